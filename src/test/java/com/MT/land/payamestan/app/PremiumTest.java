/*
 * Robolectric tests that the upgrade flow follows what the billing stub has on record. With no
 * purchase recorded, the purchase fails with a toast and a later root start is still free, with
 * the footer shown and 10 list entries. With the premium SKU recorded, the upgrade screen shows
 * its success text, and a later root start hides the footer, the upgrade layout and the list's
 * title, and shows 12 entries.
 */
package com.MT.land.payamestan.app;

import static com.MT.land.payamestan.App.*;
import static com.MT.land.payamestan.util.PersianTextUtils.reshape;
import static org.junit.Assert.*;

import android.view.View;

import com.MT.land.payamestan.billing.StoreBillingService;
import com.MT.land.payamestan.inapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

	@After
	public void forgetPurchases() {
		// The stub keeps purchases in a static set that the tests share, so a record left by the
		// paid test would make the unpaid test succeed.
		StoreBillingService.clearPurchases();
	}

	/** Opens the upgrade screen from the root's footer button and presses its upgrade button. */
	private static PremiumActivity upgrade(MainActivity root) {
		// Both screens use the id upgrade_app: the first click opens the upgrade screen and the
		// second starts the purchase.
		root.findViewById(R.id.upgrade_app).performClick();
		PremiumActivity premium = next(root, PremiumActivity.class);
		premium.findViewById(R.id.upgrade_app).performClick();
		return premium;
	}

	@Test
	public void unpaidPurchaseFailsAndTheAppStaysFree() throws Exception {
		upgrade(start());
		// The expected text goes through reshape, because the toast holds the shaped form.
		assertEquals(reshape("عملیات انجام نشد"), ShadowToast.getTextOfLatestToast());

		// A fresh start shows whether the failed purchase changed the stored free state.
		MainActivity root = start();
		assertEquals(View.VISIBLE, root.findViewById(R.id.footer).getVisibility());
		click(root.getListView(), 1);
		assertEquals(10, next(root, SmsListsActivity.class).getListView().getAdapter().getCount());
	}

	@Test
	public void paidPurchaseMakesTheAppPremium() throws Exception {
		// This is recorded before the click, so the stub answers success with the item in its
		// inventory.
		StoreBillingService.recordPurchase(PremiumActivity.SKU_PREMIUM);
		PremiumActivity premium = upgrade(start());
		assertEquals(reshape("پیامستان شما به نسخه طلائی ارتقا یافت"), text(premium.getWindow().getDecorView(), R.id.contenttext).toString());

		MainActivity root = start();
		assertEquals(View.GONE, root.findViewById(R.id.footer).getVisibility());
		assertEquals(View.GONE, root.findViewById(R.id.sm_layoutupgrade).getVisibility());
		click(root.getListView(), 1);
		SmsListsActivity list = next(root, SmsListsActivity.class);
		// 12 entries here against 10 in the free test.
		assertEquals(12, list.getListView().getAdapter().getCount());
		assertEquals(View.GONE, list.findViewById(R.id.activitytitle).getVisibility());
	}
}
