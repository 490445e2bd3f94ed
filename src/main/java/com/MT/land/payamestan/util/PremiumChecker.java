package com.MT.land.payamestan.util;

import android.content.Context;

/**
 * Reads the "isprem" flag that PremiumActivity stores after a purchase.
 */
public final class PremiumChecker {

	public static boolean isPremium(Context context) {
		return context.getSharedPreferences("datas", 0).getBoolean("isprem", false);
	}
}
