package com.MT.land.payamestan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.MT.land.payamestan.app.MainActivity;
import com.MT.land.payamestan.util.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Drives the app as a user would, from its launcher. */
public final class App {

	/** Starts the launcher activity, lets its loading finish and returns the root screen it opens. */
	public static MainActivity start() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		idle();
		return next(splash, MainActivity.class);
	}

	/** Starts the activity that the given one asked for last, which must be of the given class. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The row view at a position of a list screen, laid out by its adapter. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	public static CharSequence text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText();
	}

	/** Clicks the row at a position, as a tap on it does. */
	public static void click(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
	}

	public static SQLiteDatabase db() {
		return new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
	}
}
