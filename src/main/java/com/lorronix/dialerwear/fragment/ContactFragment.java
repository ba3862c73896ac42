/*
 * Shows a watch screen with two tappable areas, one opening the contact activity and one opening
 * the call-log activity. The fragment layout is inflated at once, but the WatchViewStub inside it
 * fills in its own content later. The two areas are looked up and given click handlers only inside
 * the stub's inflated listener, so nothing can be tapped before that point.
 */
package com.lorronix.dialerwear.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorronix.dialerwear.CallLogActivity;
import com.lorronix.dialerwear.ContactActivity;
import com.lorronix.dialerwear.R;
import com.lorronix.dialerwear.common.Constant;

public class ContactFragment extends Fragment {
    private WatchViewStub stub;
    private View mParent;
    private RelativeLayout open_contact,open_calllog;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public ContactFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mParent = inflater.inflate(R.layout.fragment_contact, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constant.FILE, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        stub = mParent.findViewById(R.id.watch_view_stub);
        // The children exist only after the stub inflates; looking them up earlier, right after
        // inflate, would return null.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                open_contact = stub.findViewById(R.id.open_contact);
                open_calllog = stub.findViewById(R.id.open_calllog);
                open_contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap starts a fresh activity, using the hosting activity as the
                        // context.
                        Intent intent = new Intent(getActivity(), ContactActivity.class);
                        startActivity(intent);
                    }
                });
                open_calllog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), CallLogActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        // Returned before the stub has necessarily finished, so the clickable areas appear a
        // moment later.
        return mParent;
    }
}
