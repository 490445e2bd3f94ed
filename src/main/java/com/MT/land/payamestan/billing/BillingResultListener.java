package com.MT.land.payamestan.billing;

/**
 * Told the outcome of a purchase, with what the user owns after it.
 */
public interface BillingResultListener {
	void onResult(BillingResult result, Inventory inv);
}
