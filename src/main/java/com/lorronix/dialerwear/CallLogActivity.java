/*
 * Reuses the contact list for the call log; the constructor sets provider, sort order and columns
 * before the inherited onCreate reads them.
 */
package com.lorronix.dialerwear;

import android.provider.CallLog.Calls;

/** Lists the call log, newest first, number over name. */
public class CallLogActivity extends ContactActivity {
    public CallLogActivity() {
        uri = Calls.CONTENT_URI;
        order = Calls.DEFAULT_SORT_ORDER;
        number = Calls.NUMBER;
        shown = new String[]{Calls.NUMBER, Calls.CACHED_NAME};
    }
}
