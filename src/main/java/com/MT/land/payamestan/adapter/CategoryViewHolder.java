/*
 * Caches a category row's title and arrow views so that getView skips repeated lookups.
 */
package com.MT.land.payamestan.adapter;

import android.widget.TextView;

final class CategoryViewHolder {
	TextView titleView;
	TextView arrowView;
}
