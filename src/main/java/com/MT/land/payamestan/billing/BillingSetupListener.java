package com.MT.land.payamestan.billing;

/**
 * Told when the connection to the store's billing service is set up, or has failed.
 */
public interface BillingSetupListener {
	void onSetupFinished(BillingResult result);
}
