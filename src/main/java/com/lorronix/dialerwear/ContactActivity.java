/*
 * Queries a provider for _id plus two columns, binds them to a two-line row, and on a tap sends
 * the row's number to CancelCallActivity as "PHONE". The package-private fields choose provider,
 * sort order, number column and shown columns; subclass constructors reassign them before onCreate
 * runs.
 */
package com.lorronix.dialerwear;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/** Lists the phone contacts, name over number; a tap calls the number. CallLogActivity reuses it. */
public class ContactActivity extends ListActivity {
    Uri uri = Phone.CONTENT_URI;
    String order = Phone.DISPLAY_NAME, number = Phone.NUMBER;
    /**
     * Exactly two entries: shown[0] fills text1, the upper line, shown[1] text2.
     */
    String[] shown = {Phone.DISPLAY_NAME, Phone.NUMBER};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // _ID is queried because SimpleCursorAdapter needs a column named _id.
        Cursor cursor = getContentResolver().query(uri,
                new String[]{BaseColumns._ID, shown[0], shown[1]}, null, null, order);
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
                shown, new int[]{android.R.id.text1, android.R.id.text2}, 0));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Cursor cursor = (Cursor) l.getItemAtPosition(position);
        Intent intent = new Intent(this, CancelCallActivity.class);
        // number must be a queried column, or getColumnIndexOrThrow throws.
        intent.putExtra("PHONE", cursor.getString(cursor.getColumnIndexOrThrow(number)));
        startActivity(intent);
    }
}
