/*
 * Stand-in for the store's in-app billing service, a host this machine lacks. Setup succeeds; a
 * purchase answers unpaid (a failed result and an inventory without the item) unless a test's own
 * call to recordPurchase has put the item on record, and then it succeeds with the item bought.
 * Nothing in the app, no start, setting or date, records a purchase.
 */
package com.MT.land.payamestan.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class StoreBillingService {
	private static final Set<String> purchases = new HashSet<String>();

	/** For tests only: the store records the item as paid for. */
	public static void recordPurchase(String sku) {
		purchases.add(sku);
	}

	/** For tests only: the store forgets every purchase. */
	public static void clearPurchases() {
		purchases.clear();
	}

	public StoreBillingService(Context context) {
	}

	public void startSetup(BillingSetupListener listener) {
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity activity, String sku, BillingResultListener listener) {
		Inventory inventory = new Inventory(purchases);
		if (inventory.hasPurchase(sku))
			listener.onResult(new BillingResult(0, "Purchase successful."), inventory);
		else
			listener.onResult(new BillingResult(1, "Purchase not paid."), inventory);
	}
}
