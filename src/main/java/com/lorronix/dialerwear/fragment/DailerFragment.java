/*
 * Implements a phone keypad. Each digit key appends its digit to the displayed number. The delete
 * key removes the last character, and a long press on it clears the whole number. The call key
 * passes the number to another activity. The fragment itself is the one click handler for all
 * twelve keys and branches on the view id. The displayed text is the only state the keys share,
 * and every view is looked up only once the WatchViewStub has finished inflating.
 */
package com.lorronix.dialerwear.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorronix.dialerwear.CancelCallActivity;
import com.lorronix.dialerwear.R;

public class DailerFragment extends Fragment implements View.OnClickListener {
    private WatchViewStub stub;
    private View mParent;
    /**
     * These stay null until the stub's listener runs, so onClick can fire only after that.
     */
    private RelativeLayout number_1, number_2, number_3, number_4, number_5, number_6, number_7, number_8, number_9, number_0,call;
    private CircledImageView delete;
    private TextView numberphone;
    private String nodeID ="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_dailer, container, false);
        stub = mParent.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                number_0 = stub.findViewById(R.id.number_0);
                number_1 = stub.findViewById(R.id.number_1);
                number_2 = stub.findViewById(R.id.number_2);
                number_3 = stub.findViewById(R.id.number_3);
                number_4 = stub.findViewById(R.id.number_4);
                number_5 = stub.findViewById(R.id.number_5);
                number_6 = stub.findViewById(R.id.number_6);
                number_7 = stub.findViewById(R.id.number_7);
                number_8 = stub.findViewById(R.id.number_8);
                number_9 = stub.findViewById(R.id.number_9);
                call = stub.findViewById(R.id.call);
                numberphone = stub.findViewById(R.id.numberphone);
                delete = stub.findViewById(R.id.delete);

                // Registering the fragment for every key sends all taps through the single
                // onClick, which tells them apart by view id.
                number_0.setOnClickListener(DailerFragment.this);
                number_1.setOnClickListener(DailerFragment.this);
                number_2.setOnClickListener(DailerFragment.this);
                number_3.setOnClickListener(DailerFragment.this);
                number_4.setOnClickListener(DailerFragment.this);
                number_5.setOnClickListener(DailerFragment.this);
                number_6.setOnClickListener(DailerFragment.this);
                number_7.setOnClickListener(DailerFragment.this);
                number_8.setOnClickListener(DailerFragment.this);
                number_9.setOnClickListener(DailerFragment.this);
                call.setOnClickListener(DailerFragment.this);
                delete.setOnClickListener(DailerFragment.this);
                // Returning false leaves the long press unconsumed, so the ordinary delete click
                // also fires on release; the text is already empty by then and is set empty again.
                delete.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        numberphone.setText("");
                        return false;
                    }
                });
            }
        });
        return mParent;
    }

    @Override
    public void onClick(View v) {
        // The current text is read once per click, and each digit branch appends to this copy; for
        // example "55" plus key 7 becomes "557".
        String phone = numberphone.getText().toString();
        switch (v.getId()) {
            case R.id.delete:
                // Anything longer than one character loses its last one, for example "557" becomes
                // "55". A single character or an empty string falls to the else branch, which
                // avoids calling substring on an empty string, where the end index would be -1 and
                // it would throw.
                if (phone.length() > 1) {
                    phone = phone.substring(0, phone.length() - 1);
                    numberphone.setText(phone);
                } else {
                    numberphone.setText("");
                }
                break;
            case R.id.number_1:
                numberphone.setText(phone + "1");
                break;
            case R.id.number_2:
                numberphone.setText(phone + "2");
                break;
            case R.id.number_3:
                numberphone.setText(phone + "3");
                break;
            case R.id.number_4:
                numberphone.setText(phone + "4");
                break;
            case R.id.number_5:
                numberphone.setText(phone + "5");
                break;
            case R.id.number_6:
                numberphone.setText(phone + "6");
                break;
            case R.id.number_7:
                numberphone.setText(phone + "7");
                break;
            case R.id.number_8:
                numberphone.setText(phone + "8");
                break;
            case R.id.number_9:
                numberphone.setText(phone + "9");
                break;
            case R.id.number_0:
                numberphone.setText(phone + "0");
                break;
            case R.id.call:
                // The number is re-read here, and the call screen is started only when there is at
                // least one digit; an empty number does nothing.
                if (numberphone.getText().toString().length() > 0) {
                    Intent intent =new Intent(getActivity(), CancelCallActivity.class);
                    // The callee reads the number from the "PHONE" extra, so both sides must use
                    // this exact key.
                    intent.putExtra("PHONE",numberphone.getText().toString());
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
