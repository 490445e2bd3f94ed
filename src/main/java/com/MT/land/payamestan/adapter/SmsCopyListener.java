/*
 * Copies a message's text to the clipboard on a long press of its row and confirms with a toast.
 */
package com.MT.land.payamestan.adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.PersianTextUtils;

final class SmsCopyListener implements View.OnLongClickListener {
	private final SmsItem item;
	final SmsListAdapter adapter;

	SmsCopyListener(SmsListAdapter adapter, SmsItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final boolean onLongClick(View arg0) {
		// Before Honeycomb only the android.text ClipboardManager exists, and it takes plain text.
		// Later versions set a ClipData through the android.content manager.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			@SuppressWarnings("deprecation")
			ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(item.text);
		} else {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("label", item.text);
			clipboard.setPrimaryClip(clip);
		}
		Toast.makeText(adapter.context, PersianTextUtils.reshape("پیامک مورد نظر کپی شد"), Toast.LENGTH_SHORT).show();
		// Returning false leaves the long press unconsumed, so the view's normal touch handling
		// goes on.
		return false;
	}
}
