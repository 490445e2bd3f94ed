package com.MT.land.payamestan.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * هندلر دکمه پیامستان در بازار
 *
 */
final class OpenMarketListener implements DialogInterface.OnClickListener {

	final MenuItemClickListener owner;

	OpenMarketListener(MenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The app's page in the store, the same address the tell-friends text gives.
		owner.context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://cafebazaar.ir/app/com.MT.land.payamestan.inapp")));
	}
}
