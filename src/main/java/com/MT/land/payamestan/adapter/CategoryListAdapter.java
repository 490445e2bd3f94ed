/*
 * Binds Category objects to list rows, each showing a title with an icon and, for some rows, an
 * arrow. getView inflates a row only when no recycled view is passed in, keeps its two text views
 * in a CategoryViewHolder stored as the row's tag, and reuses that holder afterwards. The context
 * must be an Activity, because rows are inflated through the Activity's LayoutInflater.
 */
package com.MT.land.payamestan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.MT.land.payamestan.model.Category;
import com.MT.land.payamestan.inapp.R;

import java.util.List;

public final class CategoryListAdapter extends ArrayAdapter {
	Context context;
	List items;
	int layoutRes = R.layout.cat_list_row;

	public CategoryListAdapter(Context context, List items) {
		super(context, R.layout.cat_list_row, items);
		this.context = context;
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		CategoryViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			convertView = inflater.inflate(R.layout.cat_list_row, null);
			holder = new CategoryViewHolder();

			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.arrowView = (TextView) convertView.findViewById(R.id.arrow);

			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// The text and icons are set on every call, whether the row is new or recycled, because a
		// recycled view still shows its previous item.
		Category item = (Category) items.get(position);
		holder.titleView.setText(item.title);

		// An id of -1 marks the favorites entry
		if (item.id == -1) {
			holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.list_fav, 0);
			holder.arrowView.setVisibility(View.GONE);
		} else {
			// Both branches show the folder icon. A value of 0 hides the arrow that a recycled row
			// may still show.
			if (item.hasSubcategories == 1) {
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.list_folder, 0);
				holder.arrowView.setVisibility(View.VISIBLE);
			} else if (item.hasSubcategories == 0) {
				holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.list_folder, 0);
				holder.arrowView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
