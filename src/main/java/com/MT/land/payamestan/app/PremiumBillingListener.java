/*
 * Handles the result of a purchase. A failure shows an error and hides the wait screen. A success
 * checks the inventory, saves the unlock, hides the wait screen and then shows the upgrade success
 * message.
 */
package com.MT.land.payamestan.app;

import com.MT.land.payamestan.billing.BillingResult;
import com.MT.land.payamestan.billing.BillingResultListener;
import com.MT.land.payamestan.billing.Inventory;
import com.MT.land.payamestan.util.PersianTextUtils;

final class PremiumBillingListener implements BillingResultListener {

	PremiumActivity activity;

	PremiumBillingListener(PremiumActivity mActivity) {
		activity = mActivity;
	}

	@Override
	public void onResult(BillingResult result, Inventory inv) {

		boolean resultFailed = !result.isSuccess();

		if (resultFailed) {
			activity.showError(PersianTextUtils.reshape("عملیات انجام نشد"));
			activity.showWaitScreen(false);
		} else {
			PremiumActivity.checkPurchase(inv);
			activity.saveProUnlock();
			activity.showWaitScreen(false);
			activity.showUpgradeSuccess();
		}
	}

}
