/*
 * Gives list screens the same right-hand sliding menu as BaseActivity, on a SlidingListActivity
 * base. onCreate attaches the menu layout and wires the seven entries. It also wires a
 * SlidingSearchButtonListener that reads the searchEdit field, then styles the menu. The action
 * bar item and the menu key toggle it, Home goes back to MainActivity, and onResume hides the
 * upgrade row once the premium flag is set.
 */
package com.MT.land.payamestan.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.MT.land.payamestan.app.MainActivity;
import com.MT.land.payamestan.customviews.ButtonAWS;
import com.MT.land.payamestan.customviews.TextViewYekan;
import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.slidingmenu.lib.SlidingMenu;

/**
 * فعالیت مشترک دیگر صفحات دارای منوی کشویی
 *
 */
public class BaseListActivity extends com.slidingmenu.lib.app.SlidingListActivity {
	
	/**
	 * Assigned in onCreate and read by SlidingSearchButtonListener at click time.
	 */
	EditText searchEdit;
	boolean premium = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Attached before the lookups below, which look for views of this menu layout.
		setBehindContentView(getLayoutInflater().inflate(R.layout.sliding_menu,
				null));

		final ButtonAWS searchbtn = (ButtonAWS) findViewById(R.id.sm_searchbtn);
		searchEdit = (EditText) findViewById(R.id.sm_searchedt);

		TextViewYekan txtfav = (TextViewYekan) findViewById(R.id.sm_txtfav);
		TextViewYekan txtupgrade = (TextViewYekan) findViewById(R.id.sm_txtupgrade);
		TextViewYekan txtpayhelp = (TextViewYekan) findViewById(R.id.sm_txtpayhelp);
		TextViewYekan txttellfriends = (TextViewYekan) findViewById(R.id.sm_txttellfriends);
		TextViewYekan txtabout = (TextViewYekan) findViewById(R.id.sm_txtabout);
		TextViewYekan txtcontact = (TextViewYekan) findViewById(R.id.sm_txtcontact);
		TextViewYekan txtrate = (TextViewYekan) findViewById(R.id.sm_txtrate);

		// Seven separate listener instances, each given this activity as the context it starts
		// screens from.
		txtfav.setOnClickListener(new MenuItemClickListener(this));
		txtupgrade.setOnClickListener(new MenuItemClickListener(this));
		txtpayhelp.setOnClickListener(new MenuItemClickListener(this));
		txttellfriends.setOnClickListener(new MenuItemClickListener(this));
		txtabout.setOnClickListener(new MenuItemClickListener(this));
		txtcontact.setOnClickListener(new MenuItemClickListener(this));
		txtrate.setOnClickListener(new MenuItemClickListener(this));

		// Uses the list variant of the search listener, because SearchButtonListener only accepts
		// a BaseActivity.
		searchbtn.setOnClickListener(new SlidingSearchButtonListener(this));
		
		// منوی کشویی این فعالیت
		SlidingMenu sm = helper.slidingMenu;
		// RIGHT places the menu on the right edge, matching the right-hand shadow drawable.
		sm.setMode(SlidingMenu.RIGHT);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		sm.setShadowDrawable(R.drawable.shadow_right);
		sm.setBehindWidthRes(R.dimen.slidingmenu_width);
		sm.setFadeDegree(0.35f);
		// Fullscreen mode opens the menu from a swipe anywhere on the content.
		sm
				.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key calls the same toggle() as the action_slmenu item. Returning true keeps the
			// key from the superclass.
			helper.slidingMenu.toggle();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_slmenu:
			helper.slidingMenu.toggle();
			break;
		case android.R.id.home:
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
			// Activities above an existing MainActivity in the task are finished, unwinding back
			// to it.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		}
		return true;
	}

	@Override
	protected void onResume() {
		// A missing isprem key reads as false, so the row stays visible unless the flag was saved
		// as true.
		premium = getSharedPreferences("datas", 0).getBoolean("isprem",false);
		Log.d("Bazaar Payment API","Loaded data: isprem = " + String.valueOf(premium));
		if(premium)
			findViewById(R.id.sm_layoutupgrade).setVisibility(View.GONE);
		super.onResume();
	}
	
}
