package com.MT.land.payamestan;

import android.widget.ListView;
import android.widget.TextView;

import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.SherlockListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would, and prints the root screen:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		SherlockListActivity root = App.start();

		System.out.println("Action bar: " + root.getSupportActionBar().getTitle());
		System.out.println("Title line: " + ((TextView) root.findViewById(R.id.activitytitle)).getText());
		ListView list = root.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("Row " + (i + 1) + ": " + App.text(App.row(list, i), R.id.title));
	}
}
