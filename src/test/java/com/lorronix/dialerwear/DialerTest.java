/*
 * Drives the app through Robolectric: each test clicks keys and buttons on a fresh MainActivity,
 * checks the number field, and follows started intents by rebuilding the target activity from
 * them. Delayed calls are flushed through the main looper, and one fake ContentProvider serves
 * both contacts and call log with the same two rows. The last test checks the pay flag against
 * shared preferences.
 */
package com.lorronix.dialerwear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorronix.dialerwear.common.Constant;
import com.lorronix.dialerwear.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialerTest {
    /**
     * JUnit makes a new instance per test, so every test starts with an empty number; setup() runs
     * the activity through create, start and resume.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Clicks the keys in order, then reads the number field; with no keys it only reads it.
     */
    private String dial(int... keys) {
        for (int key : keys) {
            main.findViewById(key).performClick();
        }
        return text(main.findViewById(R.id.numberphone));
    }

    /**
     * Takes the next started intent, checks it names the expected class, and builds that activity
     * from it so getIntent carries the extras.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent afterCallDelay(Activity activity) {
        // Runs delayed posts at once, so the 3000 ms call delay fires without waiting; null comes
        // back when nothing was started.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsKeypadAndContactsScreen() {
        assertEquals("", dial());
        assertTrue(main.findViewById(R.id.open_contact).isShown());
        assertTrue(main.findViewById(R.id.open_calllog).isShown());
    }

    @Test
    public void keysAppendTheirDigit() {
        assertEquals("1234567890", dial(R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
                R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9, R.id.number_0));
    }

    @Test
    public void deleteDropsLastDigitAndLongPressClears() {
        assertEquals("12", dial(R.id.number_1, R.id.number_2, R.id.number_3, R.id.delete));
        // Two deletes empty "12" and the third, on an empty number, leaves it empty.
        assertEquals("", dial(R.id.delete, R.id.delete, R.id.delete));
        dial(R.id.number_4, R.id.number_5);
        main.findViewById(R.id.delete).performLongClick();
        assertEquals("", dial());
    }

    @Test
    public void callShowsNumberThenPlacesItAndEmptyNumberDoesNothing() {
        dial(R.id.call);
        // An empty number starts nothing, not even the countdown screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        dial(R.id.number_1, R.id.number_2, R.id.call);
        CancelCallActivity activity = opened(main, CancelCallActivity.class);
        assertEquals("12", text(activity.findViewById(R.id.phone)));
        Intent call = afterCallDelay(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:12", call.getDataString());
    }

    @Test
    public void cancelPlacesNoCall() {
        dial(R.id.number_1, R.id.call);
        CancelCallActivity cancelled = opened(main, CancelCallActivity.class);
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel removed the post, so even after the delay no call intent appears.
        assertNull(afterCallDelay(cancelled));
    }

    /** The device's contacts and call log, with the same two people. */
    public static class Provider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // These are the column names behind Phone.DISPLAY_NAME and Phone.NUMBER
            // ("display_name", "data1") and Calls.CACHED_NAME and Calls.NUMBER ("name", "number");
            // projection, selection and order are ignored, so Ann always comes first.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1", "name", "number"});
            cursor.addRow(new Object[]{1, "Ann", "111", "Ann", "111"});
            cursor.addRow(new Object[]{2, "Bob", "222", "Bob", "222"});
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private void listsAndCallsSecondRow(int entry, Class<? extends ContactActivity> type, String title, String subtitle) {
        // The contacts and call-log URIs use these two authorities, so whichever list opens reads
        // the fake rows.
        Robolectric.setupContentProvider(Provider.class, "com.android.contacts");
        Robolectric.setupContentProvider(Provider.class, "call_log");
        main.findViewById(entry).performClick();
        ContactActivity activity = opened(main, type);
        ListView list = activity.getListView();
        assertEquals(2, list.getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(title, text(row.findViewById(android.R.id.text1)));
        assertEquals(subtitle, text(row.findViewById(android.R.id.text2)));
        // Position 1 with id 2 is Bob's row; onListItemClick reads the cursor there, giving "222".
        list.performItemClick(row, 1, 2);
        assertEquals("222", opened(activity, CancelCallActivity.class).getIntent().getStringExtra("PHONE"));
    }

    @Test
    public void contactsShowNameOverNumberAndCallIt() {
        listsAndCallsSecondRow(R.id.open_contact, ContactActivity.class, "Bob", "222");
    }

    @Test
    public void callLogShowsNumberOverNameAndCallsIt() {
        listsAndCallsSecondRow(R.id.open_calllog, CallLogActivity.class, "222", "Bob");
    }

    @Test
    public void payStateIsTrueOnlyWhenStored() {
        assertFalse(Util.getPayState(main));
        // commit writes before returning, so the next read sees true.
        main.getSharedPreferences(Constant.FILE, Context.MODE_PRIVATE).edit().putBoolean(Constant.STATE, true).commit();
        assertTrue(Util.getPayState(main));
    }
}
