/*
 * Stand-in for the SlidingMenu library's activity helper (see SlidingMenu): holds the menu in its
 * field a and joins it to the activity.
 */
package com.slidingmenu.lib.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.slidingmenu.lib.SlidingMenu;

public class c {
	public final SlidingMenu a;
	final Activity activity;

	c(Activity activity) {
		this.activity = activity;
		a = new SlidingMenu(activity);
	}

	/** Views of the menu are found before it joins the window, as the callers look them up in onCreate. */
	View find(int id, View found) {
		return found != null ? found : a.findViewById(id);
	}

	/**
	 * Lays the menu over the content once the content is set; not through addContentView, which
	 * would tell a ListActivity that its content changed and drop its list's adapter.
	 */
	void attach() {
		if (a.getParent() == null)
			((ViewGroup) activity.getWindow().findViewById(android.R.id.content)).addView(a, a.behindLayoutParams());
	}
}
