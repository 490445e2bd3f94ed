package com.MT.land.payamestan.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the message database that ships in the assets. Its user_version matches VERSION, so the
 * helper never creates or upgrades it; createDatabase puts it in place first.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "payamestan.db";
	private static final int VERSION = 1;
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	/**
	 * Copies the shipped database into the database path on the first start. Later starts keep
	 * the copy, with the favourites and send counts added to it.
	 */
	public void createDatabase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists())
			return;
		file.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		int read;
		try {
			while ((read = in.read(buffer)) > 0)
				out.write(buffer, 0, read);
			out.close();
		} catch (IOException e) {
			// A part copy would pass for the database on the next start.
			file.delete();
			throw e;
		}
		in.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
