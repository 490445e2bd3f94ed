/*
 * Lists the user's favorite messages. loadFavorites queries t3f joined to t2s and t4c, decodes
 * each stt value with StringDecoder, reshapes it and appends an SmsItem to items, which onCreate
 * then hands to SmsListAdapter. The action bar title comes from the "cattitle" extra that
 * MainActivity sets when it opens this screen. The list's empty view carries a fixed message for
 * when there are no favorites, and premium users get no upgrade footer.
 */
package com.MT.land.payamestan.app;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.MT.land.payamestan.adapter.SmsListAdapter;
import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.menu.BaseListActivity;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.PremiumChecker;
import com.MT.land.payamestan.util.StringDecoder;
import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

public class FavListsActivity extends BaseListActivity {
    Cursor cursor;
    ListView listView;
    /**
     * Raw list filled by loadFavorites and shared with the adapter. It is only ever appended to,
     * so loading twice would list each favorite twice.
     */
    ArrayList items = new ArrayList();
    boolean loaded = false;

    private void loadFavorites() {

        DatabaseHelper mDbHelper = new DatabaseHelper(this);
        SQLiteDatabase mDb = mDbHelper.getReadableDatabase();

        // The inner join keeps only t3f rows whose sid matches a t2s row, and the left join keeps
        // those rows even when no t4c row matches. Ordering by t3f._id descending puts the highest
        // favorite id first.
        cursor = mDb.rawQuery("SELECT  t2s._id, t2s.stt, t2s.sdt, t4c.scn as scn, t3f._id as sfv FROM t3f inner join t2s on t3f.sid=t2s._id left join t4c on t3f.sid=t4c.sid order by t3f._id desc",

                null);

        int scn, id;
        int favoriteId = 0;
        StringDecoder sd = new StringDecoder();

        if (cursor != null) {
            while (cursor.moveToNext()) {

                id = cursor.getInt(cursor.getColumnIndex("_id"));
                String s = "";
                try {
                    // If decoding throws, the empty catch leaves s as the empty string, and the
                    // item is still added with blank text.
                    s = new String(sd.decode(cursor.getString(cursor.getColumnIndex("stt")))).trim();


                } catch (Exception ex) {
                }
                s = PersianTextUtils.reshape(s);
                scn = cursor.getInt(cursor.getColumnIndex("scn"));
                favoriteId = cursor.getInt(cursor.getColumnIndex("sfv"));
                String addDate = cursor.getString(cursor.getColumnIndex("sdt"));
                items.add(new SmsItem(id, s, scn, favoriteId, addDate));
            }


            cursor.close();

        }
        // The cursor is already closed above, so closing the helper here releases the database
        // that was opened for this one query.
        mDbHelper.close();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favlists);
        if (PremiumChecker.isPremium(this))
            findViewById(R.id.footer).setVisibility(View.GONE);
        else
            ((Button) findViewById(R.id.upgrade_app)).setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));

        ((TextView) getListView().getEmptyView()).setText(PersianTextUtils.reshape("پیامک های منتخب شما در این قسمت نمایش داده می شود\n\nپیامکی توسط شما به لیست برگزیده ها اضافه نشده است"));

        String title = getIntent().getExtras().getString("cattitle");

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        SpannableString s = new SpannableString(title);
        s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ab.setTitle(s);

        listView = getListView();
        // This must run before the adapter is built, because the adapter is given the filled items
        // list.
        loadFavorites();
        SmsListAdapter adapter = new SmsListAdapter(this, items);
        this.listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop();
    }

    public void onUpgradeAppButtonClicked(View view) {
        Intent i = new Intent(this, PremiumActivity.class);
        startActivity(i);
    }

}
