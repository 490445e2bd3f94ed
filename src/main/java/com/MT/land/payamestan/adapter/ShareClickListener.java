/*
 * Opens the system share chooser with a message's text. It then raises the message's send count on
 * screen, in the item and in table t4c.
 */
package com.MT.land.payamestan.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;

final class ShareClickListener implements View.OnClickListener {
	final SmsListAdapter adapter;
	private final SmsItem item;
	private final SmsViewHolder holder;

	ShareClickListener(SmsListAdapter adapter, SmsItem item, SmsViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, item.text);
		// startActivity returns at once, so the count rises as soon as the chooser opens, even if
		// the user then cancels.
		adapter.context.startActivity(Intent.createChooser(intent, PersianTextUtils.reshape("ارسال از طریق")));

		// The count is parsed from the displayed text, so countView must hold a plain integer, as
		// SmsListAdapter writes it. With "0" shown, the new count is 1.
		int sendCount = Integer.parseInt(holder.countView.getText().toString());
		sendCount++;
		item.sendCount = sendCount;
		holder.countView.setText(sendCount + "");
		DatabaseHelper databaseHelper = new DatabaseHelper(adapter.context);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		ContentValues values = new ContentValues();

		// A row exists only once the message has been sent before
		if (sendCount > 1) {
			// With a count of 3, only scn is updated in the row for this sid. A first send inserts
			// sid and scn together.
			values.put("scn", sendCount);
			db.update("t4c", values, "sid=" + item.id, null);
		} else {
			values.put("sid", item.id);
			values.put("scn", sendCount);
			db.insert("t4c", null, values);
		}
		db.close();
	}
}
