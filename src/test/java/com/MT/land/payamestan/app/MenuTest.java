/*
 * Robolectric tests of the root screen's slide menu and search box. Each test starts the app
 * through App.start, taps a view, and checks the activity, chooser, dialog or toast that results.
 * Expected screen texts go through reshape, because the screens show shaped text and comparing raw
 * strings would fail.
 */
package com.MT.land.payamestan.app;

import static com.MT.land.payamestan.App.*;
import static com.MT.land.payamestan.util.PersianTextUtils.reshape;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.MT.land.payamestan.inapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * getNextStartedActivity removes the intent it returns, so each tap sees only its own start,
	 * or null if nothing started.
	 */
	private static Intent tap(MainActivity root, int id) {
		root.findViewById(id).performClick();
		return shadowOf(root).getNextStartedActivity();
	}

	@Test
	public void actionItemAndMenuKeyOpenAndCloseTheMenu() throws Exception {
		MainActivity root = start();
		// The favourites row serves as a marker for the menu: it is not shown while the menu is
		// closed.
		View menu = root.findViewById(R.id.sm_txtfav);
		assertFalse(menu.isShown());
		shadowOf(root).clickMenuItem(R.id.action_slmenu);
		assertTrue(menu.isShown());
		// The menu key toggles the menu, so after the action item opened it, this press closes it.
		root.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		assertFalse(menu.isShown());
	}

	@Test
	public void menuRowsOpenTheirScreensAndIntents() throws Exception {
		MainActivity root = start();
		assertEquals(FavListsActivity.class.getName(), tap(root, R.id.sm_txtfav).getComponent().getClassName());
		assertEquals(PremiumActivity.class.getName(), tap(root, R.id.sm_txtupgrade).getComponent().getClassName());
		assertEquals(PayHelpActivity.class.getName(), tap(root, R.id.sm_txtpayhelp).getComponent().getClassName());
		// Tell-friends and contact each start a chooser, and the real share or mail intent sits in
		// its EXTRA_INTENT.
		Intent tell = tap(root, R.id.sm_txttellfriends).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(tell.getStringExtra(Intent.EXTRA_TEXT).contains("com.MT.land.payamestan.inapp"));
		Intent mail = tap(root, R.id.sm_txtcontact).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Payamestan 1.0 Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// Rate starts no activity of its own; it opens a dialog, and the store page opens only
		// from its positive button.
		tap(root, R.id.sm_txtrate);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the main looper run the work the button click posted before the started intent is
		// read.
		idle();
		Intent store = shadowOf(root).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://cafebazaar.ir/app/com.MT.land.payamestan.inapp", store.getDataString());

		// The about screen is built with next, because its text is only readable once the activity
		// exists; "1.0" is the same version that the mail subject carries.
		root.findViewById(R.id.sm_txtabout).performClick();
		AboutActivity about = next(root, AboutActivity.class);
		assertTrue(text(about.getWindow().getDecorView(), R.id.contenttext).toString().contains("1.0"));
	}

	@Test
	public void payHelpShowsTheQuestionsAndAnswers() throws Exception {
		MainActivity root = start();
		root.findViewById(R.id.sm_txtpayhelp).performClick();
		PayHelpActivity help = next(root, PayHelpActivity.class);
		assertTrue(text(help.getWindow().getDecorView(), R.id.contenttext).toString().contains(reshape("نسخه طلائی ارتقا پیدا کرده؟")));
		assertEquals(reshape("راهنما و سوالات متداول پرداخت/ارتقای پیامستان"), text(help.getWindow().getDecorView(), R.id.activitytitle).toString());
	}

	@Test
	public void searchListsTheMessagesThatContainTheQuery() throws Exception {
		MainActivity root = start();
		((EditText) root.findViewById(R.id.sm_searchedt)).setText("تولد");
		root.findViewById(R.id.sm_searchbtn).performClick();
		SmsListsActivity found = next(root, SmsListsActivity.class);
		// Three messages in the shipped database contain the query, and the subtitle counts them.
		assertEquals(reshape("3 پیامک"), found.getSupportActionBar().getSubtitle().toString());
		ListView list = found.getListView();
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++)
			assertTrue(text(row(list, i), R.id.title).toString().contains(reshape("تولد")));

		((EditText) found.findViewById(R.id.sm_searchedt)).setText("کهکشان");
		found.findViewById(R.id.sm_searchbtn).performClick();
		SmsListsActivity none = next(found, SmsListsActivity.class);
		assertEquals(0, none.getListView().getAdapter().getCount());
		// A search with no match still opens a list screen, which shows the empty-group text.
		assertEquals(reshape("هیچ پیامکی در این گروه موجود نمی باشد"), none.emptyView.getText().toString());
	}

	@Test
	public void searchOfFewerThanTwoLettersOnlyShowsTheToast() throws Exception {
		MainActivity root = start();
		((EditText) root.findViewById(R.id.sm_searchedt)).setText("ت");
		root.findViewById(R.id.sm_searchbtn).performClick();
		// The toast text is compared unshaped, because it is shown as written.
		assertEquals("برای جستجو حداقل دو کاراکتر وارد کنید", ShadowToast.getTextOfLatestToast());
		// Null means the short query opened no screen.
		assertNull(shadowOf(root).getNextStartedActivity());
	}
}
