package com.MT.land.payamestan.menu;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.MT.land.payamestan.app.SmsListsActivity;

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
		// Fewer than two characters, spaces included, gets a short toast and no search. An empty
		// field counts as zero.
		if(menuActivity.searchEdit.getText().toString().length()<2){
			Toast.makeText(menuActivity.getBaseContext(),
					"برای جستجو حداقل دو کاراکتر وارد کنید", Toast.LENGTH_SHORT)
					.show();
		}else{
			// The query is both the list's title and what its messages must contain.
			Intent intent = new Intent(menuActivity, SmsListsActivity.class);
			intent.putExtra("cattitle", menuActivity.searchEdit.getText().toString());
			intent.putExtra("query", menuActivity.searchEdit.getText().toString());
			menuActivity.startActivity(intent);
		}
	}
}
