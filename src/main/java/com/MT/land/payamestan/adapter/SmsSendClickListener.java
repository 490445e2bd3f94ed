package com.MT.land.payamestan.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;

import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.DatabaseHelper;

/**
 * Opens the SMS composer with the message text, then raises its send count on screen and in table
 * t4c.
 */
final class SmsSendClickListener implements View.OnClickListener {
	final SmsListAdapter adapter;
	private final SmsItem item;
	private final SmsViewHolder holder;

	SmsSendClickListener(SmsListAdapter adapter, SmsItem item, SmsViewHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		// The "sms:" URI has no number, so the user picks the recipient in the composer.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("sms:"));
		intent.putExtra("sms_body", item.text);
		intent.putExtra("compose_mode", true);
		adapter.context.startActivity(intent);

		// The count is read from the displayed text and kept in item.sendCount, so repeated taps
		// keep adding, also after the row is bound again: "2" on screen becomes 3.
		int sendCount = Integer.parseInt(holder.countView.getText().toString());
		sendCount++;
		item.sendCount = sendCount;
		holder.countView.setText(sendCount + "");

		DatabaseHelper databaseHelper = new DatabaseHelper(adapter.context);
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		// A row exists only once the message has been sent before
		if (sendCount > 1) {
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
