package com.MT.land.payamestan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Tells the first run of the app apart, with a flag in the "datas" preferences.
 */
public final class FirstRunChecker {
	private final SharedPreferences settings;

	public FirstRunChecker(Context context) {
		settings = context.getSharedPreferences("datas", Context.MODE_PRIVATE);
	}

	/** True on the first call only; the flag is cleared as it is read. */
	public boolean isFirstRun() {
		boolean firstRun = settings.getBoolean("isFirstRun", true);
		if (firstRun)
			settings.edit().putBoolean("isFirstRun", false).commit();
		return firstRun;
	}
}
