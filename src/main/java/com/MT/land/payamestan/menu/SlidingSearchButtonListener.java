package com.MT.land.payamestan.menu;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.MT.land.payamestan.app.SmsListsActivity;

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
		// Fewer than two characters, spaces included, gets a short toast and no search. An empty
		// field counts as zero.
		if(owner.searchEdit.getText().toString().length()<2){
			Toast.makeText(owner.getBaseContext(),
					"برای جستجو حداقل دو کاراکتر وارد کنید", Toast.LENGTH_SHORT)
					.show();
		}else{
			// The query is both the list's title and what its messages must contain.
			Intent intent = new Intent(owner, SmsListsActivity.class);
			intent.putExtra("cattitle", owner.searchEdit.getText().toString());
			intent.putExtra("query", owner.searchEdit.getText().toString());
			owner.startActivity(intent);
		}
		
	}
}
