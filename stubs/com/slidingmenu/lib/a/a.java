/*
 * Stand-in for the SlidingMenu library's activity over SherlockActivity (see SlidingMenu): its
 * field e holds the menu.
 */
package com.slidingmenu.lib.a;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockActivity;

public class a extends SherlockActivity {
	protected c e;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		e = new c(this);
		super.onCreate(savedInstanceState);
	}

	public void setBehindContentView(View view) {
		e.a.setMenu(view);
	}

	@Override
	public View findViewById(int id) {
		return e.find(id, super.findViewById(id));
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		e.attach();
	}
}
