/*
 * Prepares the database in the background while the splash screen shows a status text, then either
 * leaves with an error toast or moves on to MainActivity. An IOException from createDatabase is
 * kept in error on the background thread and checked in onPostExecute on the main thread.
 */
package com.MT.land.payamestan.app;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.MT.land.payamestan.customviews.TextViewDNaskh;
import com.MT.land.payamestan.inapp.R;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;

import java.io.IOException;

final class SplashLoadTask extends AsyncTask<Object,Object,Void>{
	
	SplashActivity activity;
	IOException error;
	
	SplashLoadTask(SplashActivity mActivity){
        activity = mActivity;
    }
	
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.setTitle("Loading ...");
        TextViewDNaskh statusTextView = (TextViewDNaskh) activity.findViewById(R.id.title);
        statusTextView.setText(PersianTextUtils.reshape("در حال پردازش اولیه ..."));
    }

    private Void prepareDatabase()
    {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity.getBaseContext());
        try {
            databaseHelper.createDatabase();
        } catch (IOException e) {
            error = e;
        }
        return null;
    }
    
    @Override
    protected Void doInBackground(Object... params) {          
        return prepareDatabase();
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // On failure the splash finishes without opening MainActivity.
        if (error != null) {
            Toast.makeText(activity, PersianTextUtils.reshape("خطا در آماده سازی پایگاه داده"), Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }
        activity.nextIntent = new Intent(activity, MainActivity.class);
        // The no-animation flag and overridePendingTransition(0, 0) together remove the
        // transition, and finish then takes the splash off the back stack.
        activity.nextIntent.addFlags(Intent. FLAG_ACTIVITY_NO_ANIMATION) ;
        activity.startActivityForResult(activity.nextIntent, 0);
        activity.overridePendingTransition( 0 ,  0) ;
        activity.finish();
    }   
}
