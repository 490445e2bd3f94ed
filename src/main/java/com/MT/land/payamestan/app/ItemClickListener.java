/*
 * Opens the next screen when a category row is tapped: it reads the Category at the tapped
 * position in the activity's items and starts FavListsActivity, MainActivity or SmsListsActivity,
 * passing the title and id as extras.
 */
package com.MT.land.payamestan.app;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.MT.land.payamestan.model.Category;

/* Item Click Listener for categories */
final class ItemClickListener implements AdapterView.OnItemClickListener{

    MainActivity activity;
    
    ItemClickListener(MainActivity mActivity){
        activity = mActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
      Category item = (Category) activity.items.get(pos);
      int catID = item.id;
      int catType = item.hasSubcategories;
      String catTitle = item.title;
      
      Intent intent;
      
      if(catID == -1){ // favourites
    	  intent = new Intent(activity, FavListsActivity.class);
      }else{
    	  // A hasSubcategories value of 1 opens another MainActivity level, and any other value,
    	  // for example 0, opens the message list for catID.
    	  if(catType == 1)
    		// category with sub-categories
    		intent = new Intent(activity, MainActivity.class);
    	  else
    		// list of messages
    		intent = new Intent(activity, SmsListsActivity.class);
      }

      intent.putExtra("cattitle", catTitle);	
      intent.putExtra("catID",catID);
      activity.startActivity(intent);
    }
}
