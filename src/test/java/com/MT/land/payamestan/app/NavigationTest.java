/*
 * Robolectric tests of the start-up path and of moving between screens. They cover the splash
 * copying the database and opening the root, the splash stopping when the copy fails, the root's
 * rows and first-run setup, the subcategory and up navigation, and the two-press exit on back.
 * Background tasks run inline through the executor override, so idle finishes a task and its
 * follow-up on the main looper.
 */
package com.MT.land.payamestan.app;

import static com.MT.land.payamestan.App.*;
import static com.MT.land.payamestan.util.PersianTextUtils.reshape;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Test
	public void splashShowsLoadingThenPreparesTheDatabaseAndOpensTheRoot() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Checked before idle, while the loading text is still on screen.
		assertEquals(reshape("در حال پردازش اولیه ..."), text(splash.getWindow().getDecorView(), R.id.title).toString());
		idle();
		// After idle the database copy exists at its database path.
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("payamestan.db").exists());
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashReportsADatabaseThatCannotBeCopiedAndGoesNoFurther() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The database folder is swapped for a plain file of the same name, so the copy into it
		// cannot be written.
		File folder = RuntimeEnvironment.getApplication().getDatabasePath("payamestan.db").getParentFile();
		folder.delete();
		// The parent must exist for createNewFile to succeed.
		folder.getParentFile().mkdirs();
		assertTrue(folder.createNewFile());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle();
		assertEquals(reshape("خطا در آماده سازی پایگاه داده"), ShadowToast.getTextOfLatestToast());
		assertTrue(splash.isFinishing());
		// After the failure no root screen is started.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void rootListsFavouritesThenTopCategoriesAndSetsUpOnFirstRun() throws Exception {
		MainActivity root = start();
		// With no "isprem" flag stored, the title names the free version.
		assertEquals(reshape("نسخه رایگان"), root.getSupportActionBar().getTitle().toString());
		assertEquals(View.VISIBLE, root.findViewById(R.id.activitytitle).getVisibility());
		// Row 0 is the favourites entry; the top categories follow in their stored order.
		String[] rows = {"گزیـده هـای مـن", "عاشقانه", "مناسبت ها", "سخن بزرگان"};
		assertEquals(rows.length, root.getListView().getAdapter().getCount());
		for (int i = 0; i < rows.length; i++)
			assertEquals(reshape(rows[i]), text(row(root.getListView(), i), R.id.title).toString());
		assertEquals(View.VISIBLE, root.findViewById(R.id.footer).getVisibility());
		// InitTableTask has created both user tables by the time the root shows.
		assertEquals(2, DatabaseUtils.longForQuery(db(), "SELECT COUNT(*) FROM sqlite_master WHERE name IN ('t3f','t4c')", null));

		// The what's-new dialog shows on the first start only.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Clears the recorded dialogs, so the next check sees only what a second start shows.
		ShadowAlertDialog.reset();
		Robolectric.buildActivity(MainActivity.class).setup();
		// The second start is not a first run, so no what's-new dialog is recorded.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Each screen reports its view.
		assertEquals("صفحه اصلی", EasyTracker.getInstance(root).hits.get(EasyTracker.getInstance(root).hits.size() - 1).get("&cd"));
	}

	@Test
	public void parentCategoryOpensItsSubcategoriesAndUpReturnsToTheRoot() throws Exception {
		MainActivity root = start();
		// Root position 2 is a parent category, so it opens another root-type screen listing its
		// two subcategories.
		click(root.getListView(), 2);
		MainActivity sub = next(root, MainActivity.class);
		assertEquals(reshape("مناسبت ها"), sub.getSupportActionBar().getTitle().toString());
		assertTrue((sub.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(2, sub.getListView().getAdapter().getCount());
		assertEquals(reshape("تبریک تولد"), text(row(sub.getListView(), 0), R.id.title).toString());

		shadowOf(sub).clickMenuItem(android.R.id.home);
		Intent up = shadowOf(sub).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
		// catID 0 selects the top level, and CLEAR_TOP brings the user back to the existing root
		// instead of stacking a new one.
		assertEquals(0, up.getIntExtra("catID", 0));
		assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void backExitsTheRootOnlyWhenPressedTwiceWithinThreeSeconds() throws Exception {
		MainActivity root = start();
		root.onBackPressed();
		assertEquals(reshape("برای خروج یک بار دیگر بازگشت را بزنید"), ShadowToast.getTextOfLatestToast());
		assertFalse(root.isFinishing());

		// The time is a static field, set through reflection with a null target.
		Field last = MainActivity.class.getDeclaredField("lastBackPressTime");
		last.setAccessible(true);
		// A press made 3000 ms ago is already outside the window, so the next press counts as a
		// first press again.
		last.setLong(null, System.currentTimeMillis() - 3000);
		ShadowToast.reset();
		root.onBackPressed();
		assertFalse(root.isFinishing());
		// It shows the toast once more and does not exit.
		assertEquals(1, ShadowToast.shownToastCount());

		// This press falls within three seconds of the previous one, so the root finishes.
		root.onBackPressed();
		assertTrue(root.isFinishing());
	}
}
