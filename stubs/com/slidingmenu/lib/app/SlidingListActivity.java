/*
 * Stand-in for the SlidingMenu library's activity over SherlockListActivity (see SlidingMenu): its
 * helper holds the menu.
 */
package com.slidingmenu.lib.app;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * Lays the menu over the list, where the library keeps it behind.
 */
public class SlidingListActivity extends SherlockListActivity {
	protected SlidingActivityHelper helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		helper = new SlidingActivityHelper(this);
		super.onCreate(savedInstanceState);
	}

	public void setBehindContentView(View view) {
		helper.slidingMenu.setMenu(view);
	}

	@Override
	public View findViewById(int id) {
		return helper.find(id, super.findViewById(id));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		helper.attach();
	}
}
