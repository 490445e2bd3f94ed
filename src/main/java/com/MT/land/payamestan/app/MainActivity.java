/*
 * Drives the category browser. Each instance shows one level of the t1c category tree, chosen by
 * the "catID" extra, where 0 means the root. loadItems reads the children of that id in csr order,
 * decodes their titles and fills items, which CategoryListAdapter shows behind a
 * SwingRightInAnimationAdapter. A tap opens FavListsActivity for the favorites entry, a new
 * MainActivity for a category with subcategories, or SmsListsActivity for a leaf. Only the root
 * screen shows the what's-new dialog, runs the startup tasks and asks for a second back press
 * before leaving.
 */
package com.MT.land.payamestan.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.MT.land.payamestan.adapter.CategoryListAdapter;
import com.MT.land.payamestan.model.Category;
import com.MT.land.payamestan.menu.BaseListActivity;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.FirstRunChecker;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.PremiumChecker;
import com.MT.land.payamestan.util.StringDecoder;
import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingRightInAnimationAdapter;

import java.util.ArrayList;

public class MainActivity extends BaseListActivity {

    String catTitle;
    Boolean firstRun;
    int catId;
    ListView listView;
    Cursor cursor;
    ArrayList items = new ArrayList();
    boolean initialized = false;
    /**
     * Static, so the time of the last warning toast is shared by every MainActivity instance and
     * kept for as long as the process lives.
     */
    private static long lastBackPressTime = 0;

    private void loadItems(int catID) {
        // At the root, a synthetic favorites entry with id -1 and chs 0 goes first. The click
        // handler sends id -1 to FavListsActivity.
        if (catID == 0)
            items.add(new Category(-1, PersianTextUtils.reshape("گزیـده هـای مـن"), 0));


        DatabaseHelper mDbHelper = new DatabaseHelper(this);
        SQLiteDatabase mDb = mDbHelper.getReadableDatabase();

        // Rows whose cpi equals catID are the children of that category, so with catID 0 these are
        // the top-level categories.
        cursor = mDb.rawQuery("SELECT _id, ctt, chs FROM t1c where cpi=? order by csr", new String[]{String.valueOf(catID)});

        int chs, id;
        StringDecoder sd = new StringDecoder();

        if (cursor != null) {
            while (cursor.moveToNext()) {

                id = cursor.getInt(cursor.getColumnIndex("_id"));
                String s = "";
                try {
                    // A decode failure leaves the title empty, but the category is still added.
                    s = new String(sd.decode(cursor.getString(cursor.getColumnIndex("ctt")))).trim();

                } catch (Exception ex) {
                }
                s = PersianTextUtils.reshape(s);
                // chs is passed as the third Category argument, the same slot the favorites entry
                // fills with 0.
                chs = cursor.getInt(cursor.getColumnIndex("chs"));
                items.add(new Category(id, s, chs));
            }

            cursor.close();

        }
        mDbHelper.close();
    }

    @Override
    public void onBackPressed() {
        if (catId == 0) {
            // Example: with lastBackPressTime at 0, a press at time 10000 shows the toast and
            // stores 10000. A second press at 11500 fails 13000 <= 11500 and exits. A press at
            // 14000 instead passes the test and only shows the toast again.
            if (lastBackPressTime + 3000 <= System.currentTimeMillis()) {
                Toast.makeText(getBaseContext(), PersianTextUtils.reshape("برای خروج یک بار دیگر بازگشت را بزنید"), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        } else {
            // Below the root, back always returns to the parent level at once.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String title = "";
        Intent mIntent = getIntent();
        catId = mIntent.getIntExtra("catID", 0);
        if (catId == 0) {
            // isFirst10 defaults to true, so the dialog appears once, until the "datas"
            // preferences are cleared. The flag is committed as false before the dialog is shown,
            // so the dialog does not come back even if the screen is left while it is open.
            if (getSharedPreferences("datas", Context.MODE_PRIVATE).getBoolean("isFirst10", true)) {
                SharedPreferences.Editor editor = getSharedPreferences("datas", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isFirst10", false);
                editor.commit();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(PersianTextUtils.reshape("آخرین تغییرات پیامستان"));
                builder.setMessage(PersianTextUtils.reshape(getResources().getString(R.string.whats_new)));
                builder.setNegativeButton(PersianTextUtils.reshape("مشاهده شد"),
                        new CancelClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        // The first-run check, InitTableTask and UpdateCheckTask run only on the root screen.
        if (catId == 0) {
            FirstRunChecker frc = new FirstRunChecker(this);
            firstRun = frc.isFirstRun();
            if (firstRun) {
                InitTableTask initTableTask = new InitTableTask(this);
                initTableTask.execute();
            }
            new UpdateCheckTask(this).execute();

        }
        if (PremiumChecker.isPremium(this))
            findViewById(R.id.footer).setVisibility(View.GONE);
        else {
            // At the root, premium users get an empty action bar title and other users get this
            // fixed label. Below the root, cattitle replaces either one.
            title = PersianTextUtils.reshape("نسخه رایگان");
            ((Button) findViewById(R.id.upgrade_app)).setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));
        }
        listView = getListView();
        ActionBar ab = getSupportActionBar();
        if (catId > 0) {
            ab.setDisplayHomeAsUpEnabled(true);
            catTitle = getIntent().getExtras().getString("cattitle");
            title = catTitle;
        } else {
            TextView tv = (TextView) findViewById(R.id.activitytitle);
            tv.setVisibility(View.VISIBLE);
            tv.setText(PersianTextUtils.reshape("پیامستان، بانک پیامک همراه شما"));
        }
        SpannableString s = new SpannableString(title);
        s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ab.setTitle(s);


        loadItems(catId);
        CategoryListAdapter adapter = new CategoryListAdapter(this, items);
        SwingRightInAnimationAdapter swingRightInAnimationAdapter = new SwingRightInAnimationAdapter(adapter);
        // The animation wrapper needs the list view to drive its item animations. The wrapper, not
        // CategoryListAdapter, is the adapter set on the list.
        swingRightInAnimationAdapter.setAbsListView(listView);
        this.listView.setAdapter(swingRightInAnimationAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // The item comes through the wrapping adapter, which yields the Category from the
                // CategoryListAdapter.
                Category c = (Category) parent.getAdapter().getItem(position);

                if (c.id == -1) {

                    Intent intent = new Intent(MainActivity.this, FavListsActivity.class);
                    intent.putExtra("catID", c.id);
                    // The favorites screen reads this label as its action bar title, and the catID
                    // extra it receives here is -1.
                    intent.putExtra("cattitle", PersianTextUtils.reshape("گزیـده هـای مـن"));
                    startActivity(intent);
                    return;
                }
                // Categories with children open another MainActivity one level down. Leaf
                // categories open SmsListsActivity with the same extras.
                if (c.hasSubcategories > 0) {
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.putExtra("catID", c.id);
                    intent.putExtra("cattitle", c.title);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, SmsListsActivity.class);
                    intent.putExtra("catID", c.id);
                    intent.putExtra("cattitle", c.title);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker t = EasyTracker.getInstance(this);
        // The screen name goes in the "&cd" field: the category title below the root, or a fixed
        // label at the root. One app-view hit is then sent.
        if (catId > 0)
            t.set("&cd", "گروه: " + catTitle);
        else
            t.set("&cd", "صفحه اصلی");
        t.send(MapBuilder.createAppView().build());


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
