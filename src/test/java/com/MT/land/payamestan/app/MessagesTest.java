/*
 * Robolectric tests of the message list screen and its row actions. Categories are opened from the
 * root list by position. Each test then checks the row texts, the send count after sending or
 * sharing, the favourite star, and copying, reading the t3f and t4c tables to confirm what the
 * screens wrote.
 */
package com.MT.land.payamestan.app;

import static com.MT.land.payamestan.App.*;
import static com.MT.land.payamestan.util.PersianTextUtils.reshape;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.MT.land.payamestan.inapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * Clicks the root row at the position and builds the list screen that the click started.
	 */
	private static SmsListsActivity open(MainActivity root, int position) {
		click(root.getListView(), position);
		return next(root, SmsListsActivity.class);
	}

	/**
	 * Runs a one-value query on a freshly opened database, so the check sees what the screen
	 * committed.
	 */
	private static long count(String sql) {
		return DatabaseUtils.longForQuery(db(), sql, null);
	}

	@Test
	public void leafListsTenNewestMessagesWithTheFreeNotice() throws Exception {
		// Root position 1 is the "عاشقانه" category; position 0 is the favourites row.
		SmsListsActivity list = open(start(), 1);
		assertEquals(reshape("عاشقانه"), list.getSupportActionBar().getTitle().toString());
		// The subtitle counts all 12 messages of the category, while the adapter holds only 10.
		assertEquals(reshape("12 پیامک"), list.getSupportActionBar().getSubtitle().toString());
		assertEquals(10, list.getListView().getAdapter().getCount());
		View first = row(list.getListView(), 0);
		assertEquals(reshape("تو دلیل لبخند هر روز منی"), text(first, R.id.title).toString());
		assertEquals("1392/05/12", text(first, R.id.adddate).toString());
		// A message that has never been sent shows a count of 0.
		assertEquals("0", text(first, R.id.count).toString());
		assertEquals(View.VISIBLE, list.findViewById(R.id.activitytitle).getVisibility());
		// The notice line above the list mentions the 10 shown.
		assertTrue(text(list.getWindow().getDecorView(), R.id.activitytitle).toString().contains("10"));
	}

	@Test
	public void emptyLeafShowsTheEmptyText() throws Exception {
		// Root position 3 is a category with no messages.
		SmsListsActivity list = open(start(), 3);
		assertEquals(0, list.getListView().getAdapter().getCount());
		assertEquals(reshape("هیچ پیامکی در این گروه موجود نمی باشد"), list.emptyView.getText().toString());
	}

	@Test
	public void sendAndShareRaiseTheSendCountOnScreenAndInTheDatabase() throws Exception {
		SmsListsActivity list = open(start(), 1);
		View row = row(list.getListView(), 0);
		row.findViewById(R.id.sendsms).performClick();
		Intent sms = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("sms:", sms.getDataString());
		assertEquals(reshape("تو دلیل لبخند هر روز منی"), sms.getStringExtra("sms_body"));
		assertEquals("1", text(row, R.id.count).toString());
		// The first row's message has id 12, and one send leaves a t4c row with count 1.
		assertEquals(1, count("SELECT scn FROM t4c WHERE sid=12"));

		// Scrolling the row away and back binds it again from its item.
		row = row(list.getListView(), 0);
		assertEquals("1", text(row, R.id.count).toString());
		row.findViewById(R.id.sharesms).performClick();
		Intent chooser = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(reshape("تو دلیل لبخند هر روز منی"), share.getStringExtra(Intent.EXTRA_TEXT));
		// Sharing counts as a send too, so the same message goes from 1 to 2.
		assertEquals("2", text(row(list.getListView(), 0), R.id.count).toString());
		assertEquals(2, count("SELECT scn FROM t4c WHERE sid=12"));
		// Still a single t4c row: the second send updated the row for id 12 instead of adding
		// another.
		assertEquals(1, count("SELECT COUNT(*) FROM t4c"));

		// The count is read back from the database when the list is opened again.
		assertEquals("2", text(row(open(start(), 1).getListView(), 0), R.id.count).toString());
	}

	@Test
	public void favouriteTogglesAndTheFavouritesScreenListsIt() throws Exception {
		MainActivity root = start();
		// Root position 0 opens the favourites screen, which is empty before anything is starred.
		click(root.getListView(), 0);
		FavListsActivity favs = next(root, FavListsActivity.class);
		assertEquals(0, favs.getListView().getAdapter().getCount());
		assertTrue(((TextView) favs.getListView().getEmptyView()).getText().toString().startsWith(reshape("پیامک های منتخب شما")));

		SmsListsActivity list = open(root, 1);
		// The second row is the message with id 11.
		View fav = row(list.getListView(), 1).findViewById(R.id.favsms);
		fav.performClick();
		assertEquals(reshape("به لیست برگزیده ها اضافه شد"), ShadowToast.getTextOfLatestToast());
		// The star's drawable switches to list_fav once the message is added.
		assertEquals(R.drawable.list_fav, shadowOf(((ImageView) fav).getDrawable()).getCreatedFromResId());
		assertEquals(1, count("SELECT COUNT(*) FROM t3f WHERE sid=11"));
		// Stars the third row as well, so the favourites screen should list two messages.
		row(list.getListView(), 2).findViewById(R.id.favsms).performClick();

		click(root.getListView(), 0);
		ListView favList = next(root, FavListsActivity.class).getListView();
		assertEquals(2, favList.getAdapter().getCount());
		// The first favourite row shows the message of id 11, the one starred first.
		assertEquals(reshape("هر جا که باشی دلم پیش توست"), text(row(favList, 0), R.id.title).toString());

		// The row is bound again from its item when it scrolls back, and its star still removes.
		row(list.getListView(), 1).findViewById(R.id.favsms).performClick();
		assertEquals(reshape("از لیست برگزیده ها حذف شد"), ShadowToast.getTextOfLatestToast());
		assertEquals(0, count("SELECT COUNT(*) FROM t3f WHERE sid=11"));
	}

	@Test
	public void longPressCopiesTheMessage() throws Exception {
		SmsListsActivity list = open(start(), 1);
		View row = row(list.getListView(), 0);
		// The long-click listener is called directly, which stands for a long press on the row.
		shadowOf(row).getOnLongClickListener().onLongClick(row);
		ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(reshape("تو دلیل لبخند هر روز منی"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(reshape("پیامک مورد نظر کپی شد"), ShadowToast.getTextOfLatestToast());
	}
}
