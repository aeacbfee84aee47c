/*
 * Reads saved favorites out of an older SQLite database so they can be moved into the current
 * store. The database file name is a string-resource prefix followed by a fixed suffix, and
 * doesDatabaseExist checks for that file on disk without opening it. fetchLegacyFavorites wraps
 * one read in an RxJava 1 Observable that runs on the io scheduler, emits a single list and
 * completes. The read goes through LegacyDbManager, an open helper whose create and upgrade hooks
 * do nothing, so the code relies on the table already being in the file.
 */
package com.ixritec.news.managers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixritec.entities.NewsItem;
import com.ixritec.news.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class MigrationManager {

    private static final String DATABASE_NAME = "_ixritec";
    /**
     * Each method calls context.get() without a null check, so a collected context throws
     * NullPointerException; inside fetchLegacyFavorites that exception reaches onError.
     */
    private final WeakReference<Context> context;

    public MigrationManager(Context context) {
        this.context = new WeakReference<>(context);
    }

    private static class CursorHelper {
        private Cursor cursor;

        CursorHelper(Cursor c) {
            cursor = c;
        }

        /**
         * getColumnIndex returns -1 for a missing column and getString(-1) then throws; in
         * getFavorites that exception is caught by the outer catch.
         */
        String getValue(String key) {
            return cursor.getString(cursor.getColumnIndex(key));
        }
    }

    private String getDbName() {
        // A prefix of "x" gives the file name "x_ixritec", and both the existence check and the
        // helper use that same name.
        return context.get().getResources().getString(R.string.db_prefix) + DATABASE_NAME;
    }

    public boolean doesDatabaseExist() {
        File dbFile = context.get().getDatabasePath(getDbName());
        return dbFile != null && dbFile.exists();
    }

    public Observable<List<NewsItem>> fetchLegacyFavorites() {
        return Observable.create(new Observable.OnSubscribe<List<NewsItem>>() {
            @Override
            public void call(Subscriber<? super List<NewsItem>> subscriber) {
                try {
                    // getFavorites swallows query errors and returns the rows it has read, so
                    // onError mostly carries failures from a gone context or from opening the
                    // file.
                    subscriber.onNext(getLegacyDbManager().getFavorites());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public LegacyDbManager getLegacyDbManager() {
        return new LegacyDbManager(context.get(), getDbName());
    }

    private static class LegacyDbManager extends SQLiteOpenHelper {
        /**
         * If the file's stored version is higher than 3, SQLiteOpenHelper's default onDowngrade
         * throws, and getFavorites does not catch it.
         */
        private static final int DATABASE_VERSION = 3;
        private static final String TABLE_FAVORITES = "favorites";

        public LegacyDbManager(Context context, String dbName) {
            super(context, dbName, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // legacy - do nothing
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // legacy - do nothing
        }

        public List<NewsItem> getFavorites() {
            List<NewsItem> favorites = new ArrayList<>();
            // The open happens outside the try, so a failure to open propagates to the caller
            // instead of giving an empty list.
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = null;

            try {
                c = db.rawQuery("SELECT * FROM " + TABLE_FAVORITES, null);
                // A null cursor or an empty table leaves the list empty.
                if (c != null && c.getCount() > 0) {
                    // looping through all rows and adding to list
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        CursorHelper cursorHelper = new CursorHelper(c);
                        NewsItem newsItem = new NewsItem();
                        newsItem.setArticleId(cursorHelper.getValue("catch_id"));
                        newsItem.setTitle(cursorHelper.getValue("title"));
                        favorites.add(newsItem);
                        c.moveToNext();
                    }
                }
            } catch (Exception e) {
            } finally {
                if (c != null) {
                    c.close();
                }
            }

            try {
                // The close is in its own try so that a failure here cannot discard the list
                // already built.
                db.close();

            } catch (Exception e) {

            }

            return favorites;
        }

    }

}
