/*
 * Shows the loading screen and starts SplashLoadTask. That task prepares the database, stores the
 * next screen's intent in nextIntent, opens MainActivity and finishes this activity.
 */
package com.MT.land.payamestan.app;

import android.content.Intent;
import android.os.Bundle;

import com.MT.land.payamestan.inapp.R;
import com.actionbarsherlock.app.SherlockActivity;

public class SplashActivity extends SherlockActivity {
	
	Intent nextIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_loading);
		
		SplashLoadTask loadTask = new SplashLoadTask(this);
		loadTask.execute();
		
	}
	
}
