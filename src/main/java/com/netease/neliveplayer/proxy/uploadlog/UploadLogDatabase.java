/*
 * Keeps a small SQLite table of upload log entries in a private app database, shared through one
 * lazily created instance. Every public method is synchronized on that instance and opens the
 * database on first use through openDatabase, which also creates the table, so callers need no
 * setup order. close drops the connection, and the next call reopens it. insert trims old rows so
 * the table holds at most five rows after each successful insert.
 */
package com.netease.neliveplayer.proxy.uploadlog;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.neliveplayer.PlayerSdk;

import java.util.ArrayList;
import java.util.List;

public class UploadLogDatabase {
    /**
     * The column order here fixes the indexes 0 to 4 that queryAll reads from SELECT *.
     */
    private final String createTableSql =
            "CREATE TABLE IF NOT EXISTS upload_log(" +
                    "id INTEGER PRIMARY KEY autoincrement," +
                    "sdkInfo TEXT," +
                    "sdkLog VARCHAR," +
                    "status INTEGER DEFAULT 0," +
                    "createTime TEXT)";

    private static UploadLogDatabase instance;

    private SQLiteDatabase database;

    /**
     * Returns true when a connection already exists; otherwise opens or creates the database file
     * under the SDK context and runs the table creation, returning false if either step throws.
     */
    private boolean openDatabase() {
        if (database != null) {
            return true;
        }
        boolean result = true;
        try {
            database = PlayerSdk.getContext().openOrCreateDatabase("live_player_sdk.db", Context.MODE_PRIVATE, null);
            database.execSQL(createTableSql);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return database != null && result;
    }

    /**
     * 确保线程安全
     */
    public static UploadLogDatabase getInstance() {
        // Checking both before and inside the class lock keeps two racing first callers from
        // building two instances.
        if (instance == null) {
            synchronized (UploadLogDatabase.class) {
                if (instance == null) {
                    instance = new UploadLogDatabase();
                }
            }
        }
        return instance;
    }


    public final synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    /**
     * Reports the row id of the latest successful insert on this connection, as SQLite's
     * last_insert_rowid gives it; returns -1 when the database cannot be opened or the query
     * fails.
     */
    public final synchronized int getLastInsertId() {
        if (database == null && !openDatabase()) {
            return -1;
        }

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT last_insert_rowid()", null);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return -1;
    }

    /**
     * Returns every row newest first; null when the database cannot be opened or the query itself
     * throws, and only the rows read so far if a later read throws.
     */
    public final synchronized List<UploadLogEntry> queryAll() {
        if (database == null && !openDatabase()) {
            return null;
        }

        Cursor cursor = null;
        List<UploadLogEntry> entries = null;
        try {
            cursor = database.rawQuery("SELECT * FROM upload_log ORDER BY id DESC", null);

            entries = new ArrayList<>();
            UploadLogEntry item;
            while (cursor.moveToNext()) {
                item = new UploadLogEntry();
                item.id = cursor.getInt(0);
                item.sdkInfo = cursor.getString(1);
                item.sdkLog = cursor.getString(2);
                item.status = cursor.getInt(3);
                item.createTime = cursor.getString(4);

                entries.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entries;
    }

    public final synchronized void insert(UploadLogEntry uploadLog) {
        if (database == null && !openDatabase()) {
            return;
        }

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT id FROM upload_log ORDER BY id DESC", null);
            // Keeps the four newest rows before adding one: with ids 10, 9, 8, 7, 6 the count is
            // 5, position 3 holds 7, and rows below 7 are removed; with four or fewer rows nothing
            // is deleted.
            if (cursor != null && cursor.getCount() > 4) {
                cursor.moveToPosition(3);
                int id = cursor.getInt(0);
                database.delete("upload_log", "id < ?", new String[]{String.valueOf(id)});
            }
            // The id column is left out so SQLite assigns the next autoincrement value, which
            // getLastInsertId can then read.
            database.execSQL("INSERT INTO upload_log(sdkInfo,sdkLog,status,createTime) VALUES(?,?,?,?)", new Object[]{uploadLog.sdkInfo, uploadLog.sdkLog, uploadLog.status, uploadLog.createTime});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * True only when at least one row with that id was removed; false for an unknown id, an
     * unopenable database or a thrown error.
     */
    public final synchronized boolean deleteById(int id) {
        if (database == null && !openDatabase()) {
            return false;
        }

        try {
            int delete = database.delete("upload_log", "id = ?", new String[]{String.valueOf(id)});
            return delete > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
