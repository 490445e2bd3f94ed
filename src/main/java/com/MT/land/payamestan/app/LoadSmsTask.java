/*
 * Loads the messages for SmsListsActivity off the main thread and hands them to a list adapter.
 * onPreExecute shows the progress spinner and a loading text. doInBackground queries the database
 * and appends one SmsItem per row to the activity's items list. onPostExecute restores the empty
 * text and binds SmsListAdapter to the list view. The SQL is built from the activity's query,
 * catId and queryLimit, so these must be set before execute is called.
 */
package com.MT.land.payamestan.app;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.MT.land.payamestan.adapter.SmsListAdapter;
import com.MT.land.payamestan.model.SmsItem;
import com.MT.land.payamestan.util.DatabaseHelper;
import com.MT.land.payamestan.util.PersianTextUtils;
import com.MT.land.payamestan.util.StringDecoder;

final class LoadSmsTask extends AsyncTask<Object,Object,Void>{

    SmsListsActivity activity;
    CharSequence emptyText;
    
    LoadSmsTask(SmsListsActivity mActivity){
        activity = mActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.setSupportProgressBarIndeterminateVisibility(true);
        // The empty text comes back once loading is done, for a list that has no messages.
        emptyText = activity.emptyView.getText();
        activity.emptyView.setText(PersianTextUtils.reshape("Loading ..."));
    }

    @Override
    protected Void doInBackground(Object... params) {          

        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        SQLiteDatabase smsDatabases = databaseHelper.getReadableDatabase();

        // With no search query the rows are filtered by category: for example, catId 5 on a free
        // install gives "... where sci=? order by t2s._id desc limit 10" with the argument "5".
        // With a query, only rows whose stt contains it are kept. In both cases the newest ids
        // come first.
        activity.cursor = smsDatabases.rawQuery("" +
                "SELECT t2s._id, t2s.stt, t2s.sdt, t3f._id as sfv, t4c.scn as scn " +
                "FROM t2s " +
                "left join t3f on t2s._id=t3f.sid " +
                "left join t4c on  t2s._id=t4c.sid " +
                (activity.query == null ? "where sci=?" : "where instr(t2s.stt, ?) > 0") + " order by t2s._id desc" + activity.queryLimit, 
                new String[]{activity.query == null ? String.valueOf(activity.catId) : activity.query});

        StringDecoder decoder = new StringDecoder();

        if(activity.cursor != null){

            while(activity.cursor.moveToNext())
            {
                int sid;

                String stt;

                int scn;

                int star;

                sid = activity.cursor.getInt(activity.cursor.getColumnIndex("_id"));

                try { 

                    // The stored text goes through StringDecoder, and any exception leaves an
                    // empty message instead of ending the load.
                    stt = new String(decoder.decode(activity.cursor.getString(activity.cursor.getColumnIndex("stt")))).trim(); 

                } 
                catch (Exception e) {stt = ""; } 

                stt = PersianTextUtils.reshape(stt);

                scn = activity.cursor.getInt(activity.cursor.getColumnIndex("scn"));
                            
                // sfv comes from the left join with t3f, so it is null for a message that has no
                // t3f row.
                star = activity.cursor.getInt(activity.cursor.getColumnIndex("sfv"));
                
                activity.items.add(new SmsItem(sid, stt, scn, star, activity.cursor.getString(activity.cursor.getColumnIndex("sdt"))));          

            }
            activity.cursor.close();
        } 

        databaseHelper.close();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.setSupportProgressBarIndeterminateVisibility(false);
        activity.emptyView.setText(emptyText);
        SmsListAdapter adapter = new SmsListAdapter(activity, activity.items);     
        activity.listView.setAdapter(adapter);
    }   
}
