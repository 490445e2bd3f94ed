/*
 * Shows the golden-version upgrade screen and drives the store purchase. onCreate fills the
 * Persian texts and starts billing setup, and the footer button launches the purchase flow for the
 * premium item with the wait indicator on. Setup and purchase results go to the two listeners
 * passed here. checkPurchase reads an inventory into the static mIsPremium, saveProUnlock stores
 * that value as "isprem" in the "datas" preferences, and showUpgradeSuccess hides the upgrade
 * controls.
 */
package com.MT.land.payamestan.app;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.MT.land.payamestan.billing.Inventory;
import com.MT.land.payamestan.billing.StoreBillingService;
import com.MT.land.payamestan.inapp.R;
import com.MT.land.payamestan.menu.BaseActivity;
import com.MT.land.payamestan.util.CustomTypefaceSpan;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Window;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Upgrades the app to the golden version through the store's in-app billing. A bought premium item
 * is stored as the "isprem" flag that the other screens read.
 */
public class PremiumActivity extends BaseActivity {
	/**
	 * The same id is used to buy and to look up the purchase in the inventory, so it must match
	 * the store's item.
	 */
	static final String SKU_PREMIUM = "premium";
	/**
	 * Static, so checkPurchase can set it without an instance; saveProUnlock writes whatever value
	 * it holds at that moment.
	 */
	static boolean mIsPremium = false;
	StoreBillingService billing;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content is set. This one enables the
		// spinner that showWaitScreen toggles.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// The spinner stays hidden until a purchase starts.
		showWaitScreen(false);

		ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		SpannableString s = new SpannableString("نسخه طلائی");
		// The span runs from 0 to the title's length, so the whole action bar title draws in
		// Yekan.ttf.
		s.setSpan(new CustomTypefaceSpan(this, "Yekan.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ab.setTitle(s);
		((TextView) findViewById(R.id.activitytitle)).setText(PersianTextUtils.reshape("ارتقا به نسخه طلائی پیامستان"));
		((TextView) findViewById(R.id.contenttext)).setText(PersianTextUtils.reshape("در نسخه طلائی لیست کامل پیامک های همه گروه ها نمایش داده می شود"));
		((Button) findViewById(R.id.upgrade_app)).setText(PersianTextUtils.reshape(getResources().getString(R.string.upgrade_button)));

		// Created in onCreate, so billing is never null when the button handler uses it.
		billing = new StoreBillingService(this);
		billing.startSetup(new PremiumSetupListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop();
	}

	/** The footer's button here starts the purchase. */
	public void onUpgradeAppButtonClicked(View view) {
		// The spinner goes on before the flow starts, so the user sees the wait at once.
		showWaitScreen(true);
		billing.launchPurchaseFlow(this, SKU_PREMIUM, new PremiumBillingListener(this));
	}

	static void checkPurchase(Inventory inv) {
		// An inventory without the SKU sets the flag back to false.
		mIsPremium = inv.hasPurchase(SKU_PREMIUM);
	}

	/**
	 * Call this after checkPurchase; otherwise it stores a stale value. Mode 0 is private mode,
	 * and commit writes before it returns. PremiumChecker reads the same file and key.
	 */
	void saveProUnlock() {
		getSharedPreferences("datas", 0).edit().putBoolean("isprem", mIsPremium).commit();
	}

	void showWaitScreen(boolean set) {
		setSupportProgressBarIndeterminateVisibility(set);
	}

	void showError(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	void showUpgradeSuccess() {
		// Hides the footer that holds the upgrade button, together with the sm_layoutupgrade
		// layout.
		findViewById(R.id.footer).setVisibility(View.GONE);
		findViewById(R.id.sm_layoutupgrade).setVisibility(View.GONE);
		((TextView) findViewById(R.id.contenttext)).setText(PersianTextUtils.reshape("پیامستان شما به نسخه طلائی ارتقا یافت"));
	}
}
