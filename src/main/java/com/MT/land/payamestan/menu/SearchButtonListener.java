package com.MT.land.payamestan.menu;

import android.view.View;
import android.widget.Toast;

/**
 * هندلر دکمه جستجوی منوی کشویی
 *
 */
final class SearchButtonListener implements View.OnClickListener {

	final BaseActivity menuActivity;
	
	SearchButtonListener(BaseActivity menuActivity)
	{
		this.menuActivity = menuActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// Fewer than two characters, spaces included, gets a short toast. An empty field counts as
		// zero.
		if(menuActivity.searchEdit.getText().toString().length()<2){
			Toast.makeText(menuActivity.getBaseContext(),
					"برای جستجو حداقل دو کاراکتر وارد کنید", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
