/*
 * Negative-button handler of the rating dialog in MenuItemClickListener; a click simply cancels
 * the dialog.
 */
package com.MT.land.payamestan.menu;

import android.content.DialogInterface;

/**
 * هندلر دکمه لغو دیالوگ بازار
 *
 */
final class CancelDialogListener implements DialogInterface.OnClickListener {

	final MenuItemClickListener owner;

	CancelDialogListener(MenuItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
