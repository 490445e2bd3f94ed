/*
 * Stand-in for the SlidingMenu library's activity helper (see SlidingMenu): holds the menu and
 * joins it to the activity.
 */
package com.slidingmenu.lib.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
	public final SlidingMenu slidingMenu;
	final Activity activity;

	SlidingActivityHelper(Activity activity) {
		this.activity = activity;
		slidingMenu = new SlidingMenu(activity);
	}

	/** Views of the menu are found before it joins the window, as the callers look them up in onCreate. */
	View find(int id, View found) {
		return found != null ? found : slidingMenu.findViewById(id);
	}

	/**
	 * Lays the menu over the content once the content is set; not through addContentView, which
	 * would tell a ListActivity that its content changed and drop its list's adapter.
	 */
	void attach() {
		if (slidingMenu.getParent() == null)
			((ViewGroup) activity.getWindow().findViewById(android.R.id.content)).addView(slidingMenu, slidingMenu.behindLayoutParams());
	}
}
