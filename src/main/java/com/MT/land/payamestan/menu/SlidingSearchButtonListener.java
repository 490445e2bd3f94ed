package com.MT.land.payamestan.menu;

import android.view.View;
import android.widget.Toast;

/**
 * هندلر دکمه جستجوی منوی کشویی
 *
 */
final class SlidingSearchButtonListener implements View.OnClickListener {

	final BaseListActivity owner;

	SlidingSearchButtonListener(BaseListActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Fewer than two characters, spaces included, gets a short toast. An empty field counts as
		// zero.
		if(owner.searchEdit.getText().toString().length()<2){
			Toast.makeText(owner.getBaseContext(),
					"برای جستجو حداقل دو کاراکتر وارد کنید", Toast.LENGTH_SHORT)
					.show();
		}
		
	}
}
