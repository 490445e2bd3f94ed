/*
 * Reports a failed billing setup to the activity as an error that includes the result, while a
 * successful setup returns without doing anything further.
 */
package com.MT.land.payamestan.app;

import com.MT.land.payamestan.billing.BillingResult;
import com.MT.land.payamestan.billing.BillingSetupListener;

final class PremiumSetupListener implements BillingSetupListener {

	PremiumActivity activity;

	PremiumSetupListener(PremiumActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public void onSetupFinished(BillingResult result) {
		if (!result.isSuccess()) {
			// Oh noes, there was a problem.
			activity.showError("Problem setting up in-app billing: " + result);
			return;
		}

	}

}
