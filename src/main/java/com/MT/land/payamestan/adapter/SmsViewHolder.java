/*
 * Caches one SMS row's views, looked up once at inflation and shared with the row's listeners.
 */
package com.MT.land.payamestan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SmsViewHolder {
	TextView titleView;
	TextView countView;
	ImageView sendButton;
	ImageView shareButton;
	ImageView favButton;
	TextView sendCountLabel;
	TextView itemNumberView;
	TextView addDateView;
}
