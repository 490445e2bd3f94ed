/*
 * Creates, on a background thread, the two user tables in the message database: t3f keeps one row
 * per favourite message id, and t4c keeps a send count per message id.
 */
package com.MT.land.payamestan.app;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.MT.land.payamestan.util.DatabaseHelper;

/**
 * Sets up the user's tables on the first run: favourites (t3f) and send counts (t4c).
 */
final class InitTableTask extends AsyncTask<Object,Object,Void>{

    MainActivity activity;

    InitTableTask(MainActivity mActivity){
        activity = mActivity;
    }

    @Override
    protected Void doInBackground(Object... params) {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // IF NOT EXISTS lets the task run again without an error and without losing stored rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS t3f (_id INTEGER PRIMARY KEY AUTOINCREMENT, sid INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t4c (sid INTEGER, scn INTEGER)");
        databaseHelper.close();
        return null;
    }
}
