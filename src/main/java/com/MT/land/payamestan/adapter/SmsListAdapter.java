/*
 * Binds SmsItem objects to list rows that show the row number, message text, date, send count and
 * a favorite star, and wires up each row's actions. A row is inflated only when none is recycled,
 * and its views are kept in an SmsViewHolder stored as its tag. On every bind the adapter sets the
 * star's tag from item.favorite. It also attaches fresh copy, send, share and favorite listeners,
 * which hold the current item and holder and read and update them.
 */
package com.MT.land.payamestan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.inapp.R;

import java.util.List;

public final class SmsListAdapter extends ArrayAdapter {
	Context context;
	List items;
	int layoutRes = R.layout.sms_list_row;

	public SmsListAdapter(Context context, List items) {
		super(context, R.layout.sms_list_row, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SmsViewHolder holder = null;
		SmsItem item = (SmsItem) items.get(position);
		if (convertView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.sms_list_row, null);
			holder = new SmsViewHolder();

			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.sendButton = (ImageView) convertView
					.findViewById(R.id.sendsms);
			holder.favButton = (ImageView) convertView.findViewById(R.id.favsms);
			holder.shareButton = (ImageView) convertView.findViewById(R.id.sharesms);
			holder.sendCountLabel = (TextView) convertView.findViewById(R.id.ersalha);
			holder.itemNumberView = (TextView) convertView.findViewById(R.id.itemnumber);
			holder.sendCountLabel.setText(PersianTextUtils.reshape("تعداد ارسال:") + " ");
			holder.addDateView = (TextView) convertView.findViewById(R.id.adddate);
			
			convertView.setTag(holder);
		} else {
			holder = (SmsViewHolder) convertView.getTag();
		}
		
		// Row numbers start at 1, so position 0 shows "1".
		holder.itemNumberView.setText((position + 1) + "");
		holder.titleView.setText(item.text);
		holder.addDateView.setText(item.addDate);
		holder.sendCountLabel.setText(PersianTextUtils.reshape("تعداد ارسال: "));
		// countView must hold only the integer, because the send and share listeners parse it back
		// with Integer.parseInt.
		holder.countView.setText(item.sendCount + "");
		
		// The tag must be exactly "isFaved" or "isNotFaved", the two strings that
		// FavoriteClickListener compares.
		if (item.favorite > 0) {
			holder.favButton.setImageResource(R.drawable.list_fav);
			holder.favButton.setTag("isFaved");
		} else {
			holder.favButton.setImageResource(R.drawable.list_fav_off);
			holder.favButton.setTag("isNotFaved");
		}

		// Listeners are replaced on each bind, so a recycled row acts on its current item and not
		// on the one it showed before.
		convertView.setOnLongClickListener(new SmsCopyListener(this, item));
		holder.sendButton.setOnClickListener(new SmsSendClickListener(this, item, holder));
		holder.shareButton.setOnClickListener(new ShareClickListener(this, item, holder));
		holder.favButton.setOnClickListener(new FavoriteClickListener(this, holder, item));

		return convertView;
	}
}
