/*
 * Counts down before dialing: onCreate shows the number and posts this Runnable on a main-thread
 * Handler, run starts an ACTION_CALL and closes, and Cancel or destroy removes the pending post so
 * no call follows.
 */
package com.lorronix.dialerwear;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/** Shows the number it got as "PHONE" and calls it after CALL_DELAY, unless cancelled first. */
public class CancelCallActivity extends Activity implements Runnable, View.OnClickListener {
    private static final long CALL_DELAY = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_call);
        phone = getIntent().getStringExtra("PHONE");
        ((TextView) findViewById(R.id.phone)).setText(phone);
        findViewById(R.id.cancel).setOnClickListener(this);
        handler.postDelayed(this, CALL_DELAY);
    }

    @Override
    public void run() {
        // The number goes into the URI as given, so "12" yields "tel:12".
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        finish();
    }

    @Override
    public void onClick(View v) {
        handler.removeCallbacks(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, leaving during the 3000 ms wait would still start the call afterwards.
        handler.removeCallbacks(this);
        super.onDestroy();
    }
}
