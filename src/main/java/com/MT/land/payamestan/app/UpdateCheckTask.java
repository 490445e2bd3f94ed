/*
 * Fetches an optional server notification in the background and posts it as a system notification.
 * fetchNotification returns early unless both stored timestamps are older than three days, and it
 * records the current time before contacting the server. It then sends a GET with the time and
 * premium status, and builds the notification from the first object of the returned JSON array.
 * Every failure is caught and logged, so the task ends quietly with no notification.
 */
package com.MT.land.payamestan.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.MT.land.payamestan.util.PremiumChecker;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

final class UpdateCheckTask extends AsyncTask<Object,Object,Void> {

	MainActivity activity;
	
	UpdateCheckTask(MainActivity mActivity){
        activity = mActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private Void fetchNotification(){
    	
		SharedPreferences settings = activity.getSharedPreferences("datas", Context.MODE_PRIVATE);
	    long lastUpdateCheckTime = settings.getLong("lastUpdateCheckTime", 0);
		long lastNotificationTime = settings.getLong("lastNotificationTime", 0);
		
		// The window is 3 * 24 * 3600 * 1000 = 259,200,000 ms, which is three days and fits in an
		// int before it is added to the long time. The check is skipped if either timestamp falls
		// inside that window, and the default of 0 on a fresh install never does.
		if (lastUpdateCheckTime + 3 * 24 * 3600 * 1000 >= System.currentTimeMillis() || lastNotificationTime + 3 * 24 * 3600 * 1000 >= System.currentTimeMillis())
		    return null;
	
		SharedPreferences.Editor editor = activity.getSharedPreferences("datas", Context.MODE_PRIVATE).edit();
		// Both times are saved before the request, so a failed or timed-out request still waits
		// three days before the next try.
		editor.putLong("lastUpdateCheckTime", System.currentTimeMillis());
		editor.putLong("lastNotificationTime", System.currentTimeMillis());
		editor.commit();
    	
    	// Every exception in this block is caught. The timeout types are IOException subclasses,
    	// so their clauses must come before the IOException one.
    	try {
	    	String server = settings.getString("updateServer", "https://updates.example");
	    	// The query carries the current time and whether the app is premium.
	    	HttpGet get = new HttpGet(server + "/webservices/payamestan/notification.php?time=" + System.currentTimeMillis() + "&premium=" + PremiumChecker.isPremium(activity));
			Log.d("get",""+get);
			Log.d("get",server + "/webservices/payamestan/notification.php?time=" + System.currentTimeMillis() + "&premium="+ PremiumChecker.isPremium(activity));
			
			BasicHttpParams httpParameters = new BasicHttpParams();		
			// Connecting and each socket read are each limited to 6000 ms, and a timeout ends in
			// one of the timeout catches below.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 6000);
			HttpConnectionParams.setSoTimeout(httpParameters, 6000);
	
			HttpClient client = new DefaultHttpClient(httpParameters);	
			HttpResponse response = client.execute(get);
			
			String content = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			client.getConnectionManager().shutdown();
	
	        Log.d("get", "" + content);
	
	        // The reply must be a JSON array whose first element has ticker, title, msg, url and
	        // asktopremium; a missing key or bad JSON throws and ends in the last catch.
	        JSONArray jArray = new JSONArray(content);
	        JSONObject json = jArray.getJSONObject(0);
	        String ticker = json.getString("ticker");
	        String title = json.getString("title");
	        String msg = json.getString("msg");
	        String url = json.getString("url");
	        int asktopremium = json.getInt("asktopremium");
	    	
	        Log.d("ticker", ticker);
	        Log.d("title", title);
	        Log.d("msg", msg);
	        Log.d("url", url);
	        Log.d("asktopremium", "" + asktopremium);
	        
	        Intent intent;
	        // An asktopremium value of 1 opens PremiumActivity, and any other value opens url with
	        // a view intent.
	        if (asktopremium == 1)
	        	intent = new Intent(activity, PremiumActivity.class);
	        else
	        	intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
	        
	    	NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
	        builder.setTicker(ticker);
	        builder.setContentTitle(title);
	        builder.setContentText(msg);
	        builder.setDefaults(Notification.DEFAULT_SOUND);
	        builder.setSmallIcon(android.R.drawable.sym_action_email);
	        builder.setContentIntent(pendingIntent);
	        Notification notification = builder.getNotification();
	         
	        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	        // hide the notification after its selected 
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        
	        // Id 0 means a later notification from this task replaces an earlier one that is still
	        // showing.
	        notificationManager.notify(0, notification);
	        
    	} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		}
    	catch (ConnectTimeoutException e){
    		Log.d("CONN TIMEOUT", e.toString());
    	}
    	catch (SocketTimeoutException e){
    		Log.d("SOCK TIMEOUT", e.toString());
    	} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e){
			Log.d("OTHER EXCEPTIONS", e.toString());
		}
    	
		return null;
	}
    
    @Override
    protected Void doInBackground(Object... params) {
        return fetchNotification();
    }
}
