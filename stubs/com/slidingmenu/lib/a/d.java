/*
 * Stand-in for the SlidingMenu library's activity over SherlockListActivity (see SlidingMenu): its
 * field m holds the menu.
 */
package com.slidingmenu.lib.a;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockListActivity;

public class d extends SherlockListActivity {
	protected c m;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		m = new c(this);
		super.onCreate(savedInstanceState);
	}

	public void setBehindContentView(View view) {
		m.a.setMenu(view);
	}

	@Override
	public View findViewById(int id) {
		return m.find(id, super.findViewById(id));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		m.attach();
	}
}
