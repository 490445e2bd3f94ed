/*
 * Shows the messages of one category, or of a search, with the category title and message count in
 * the action bar. onCreate reads catID, cattitle and an optional query from the intent, counts the
 * matching rows, and sets the free-version limit and notice. It then starts LoadSmsTask, which
 * reads query, catId and queryLimit from this activity and writes cursor and items back to it.
 * onStart and onStop report the screen to analytics.
 */
package com.MT.land.payamestan.app;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.MT.land.payamestan.menu.BaseListActivity;
import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.customviews.TextViewDNaskh;
import com.MT.land.payamestan.inapp.R;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.PremiumChecker;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Window;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.text.NumberFormat;
import java.util.ArrayList;

public class SmsListsActivity extends BaseListActivity {

	ListView listView;

	String catTitle;
	int catId;
	Cursor cursor;

	ArrayList<SmsItem> items = new ArrayList<SmsItem>();
	LoadSmsTask loadTask;
	ActionBar actionBar;

	TextView emptyView;
	TextView titleView;

	/**
	 * Appended to the SQL in LoadSmsTask: it stays empty for premium users and is " limit 10"
	 * otherwise, so the leading space is needed.
	 */
	String queryLimit = "";

	/**
	 * Null for a category list; when it is set, both the count and the loaded rows are matched by
	 * text containment instead of by catId.
	 */
	String query;

	boolean limitEnabled = false;	

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before the content view is set, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smslists);

		setSupportProgressBarIndeterminateVisibility(false);

		Intent intent = getIntent();

		// Defaults to 0 when the intent carries no catID.
		catId = intent.getIntExtra("catID",0);

		emptyView = (TextView) getListView().getEmptyView();
		emptyView.setText(PersianTextUtils.reshape("هیچ پیامکی در این گروه موجود نمی باشد"));

		catTitle = getIntent().getExtras().getString("cattitle");

		listView = getListView();	

		actionBar = getSupportActionBar();

		actionBar.setDisplayHomeAsUpEnabled(true);

		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		SQLiteDatabase smsDatabases = databaseHelper.getReadableDatabase();

		// A search from the sliding menu lists the messages that contain its query instead of a category.
		query = intent.getStringExtra("query");
		// The count covers all matching rows, so the subtitle shows the full number even when a
		// free install loads only 10.
		long count = query == null ? DatabaseUtils.longForQuery(smsDatabases, "SELECT COUNT(*) FROM t2s WHERE sci="+catId, null)
				: DatabaseUtils.longForQuery(smsDatabases, "SELECT COUNT(*) FROM t2s WHERE instr(stt, ?) > 0", new String[]{query});
		// Formats with the default locale, for example 1234 becomes 1,234 in an English locale.
		String formattedCount = NumberFormat.getInstance().format(count);

		smsDatabases.close();

		SpannableString s = new SpannableString(PersianTextUtils.reshape(catTitle));
		s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		actionBar.setTitle(s);

		actionBar.setSubtitle(PersianTextUtils.reshape(formattedCount + " " + "پیامک" ));

		if(PremiumChecker.isPremium(this)){
			findViewById(R.id.footer).setVisibility(View.GONE);
		}else{
			Button upgradeBtn = (Button) findViewById(R.id.upgrade_app);
			upgradeBtn.setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));
			queryLimit = " limit 10";
			titleView = (TextViewDNaskh) findViewById(R.id.activitytitle);

			titleView.setVisibility(View.VISIBLE); 

			titleView.setText(PersianTextUtils.reshape("در نسخه رایگان تنها 10 پیامک در هر گروه نمایش داده می شود\n" +
					"با ارتقا به نسخه طلائی، لیست کامل پیامک ها را مشاهده کنید"));

		}

		// Started last because the task builds its SQL from query and queryLimit, which only reach
		// their final values once the premium check above has run.
		loadTask = new LoadSmsTask(this);
		loadTask.execute();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onStart() {
		super.onStart();

		Tracker tracker = EasyTracker.getInstance(this);

		// The screen name includes the category title, so views are reported per category title.
		tracker.set("&cd", "پیامک ها: " + catTitle);
		tracker.send(MapBuilder.createAppView().build());
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop();
	}

	public void onUpgradeAppButtonClicked(View view){
		Intent intent = new Intent(this, PremiumActivity.class);
		startActivity(intent);
	}
}
