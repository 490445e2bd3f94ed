/*
 * Toggles a message's favorite state when the star button in an SMS row is tapped. SmsListAdapter
 * sets the button's tag to "isFaved" or "isNotFaved" when it binds the row, and that tag picks the
 * branch. The tap then flips the tag, item.favorite and the icon, adds or removes the message id
 * in table t3f, and shows a toast.
 */
package com.MT.land.payamestan.adapter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.inapp.R;

final class FavoriteClickListener implements View.OnClickListener {
	private final SmsViewHolder holder;
    private final SmsItem item;
    final SmsListAdapter adapter;

    FavoriteClickListener(SmsListAdapter adapter, SmsViewHolder holder, SmsItem item) {
    	this.adapter = adapter;
    	this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	// Each tap opens a new helper and a writable database, and whichever branch runs closes
    	// it.
    	DatabaseHelper databaseHelper = new DatabaseHelper(adapter.context);
    	SQLiteDatabase db = databaseHelper.getWritableDatabase();

    	String status = (String) holder.favButton.getTag();
        if (status.equals("isNotFaved")) {
        	// The tag and the item flip before the database change, so the next click, or the
        	// next bind of the row, takes the opposite branch.
        	holder.favButton.setTag("isFaved");
        	item.favorite = 1;

        	ContentValues values = new ContentValues();
        	values.put("sid", item.id);
        	db.insert("t3f", null, values);
        	db.close();
        	Toast.makeText(adapter.context, PersianTextUtils.reshape("به لیست برگزیده ها اضافه شد"), Toast.LENGTH_SHORT).show();
        	holder.favButton.setImageResource(R.drawable.list_fav);

        } else if (status.equals("isFaved")) {
        	holder.favButton.setTag("isNotFaved");
        	item.favorite = 0;

        	// This removes every t3f row whose sid equals the item id, so repeated inserts of that
        	// id all go.
        	db.delete("t3f", "sid=" + item.id, null);
        	db.close();
        	Toast.makeText(adapter.context, PersianTextUtils.reshape("از لیست برگزیده ها حذف شد"), Toast.LENGTH_SHORT).show();
        	holder.favButton.setImageResource(R.drawable.list_fav_off);

        }
    }
}
