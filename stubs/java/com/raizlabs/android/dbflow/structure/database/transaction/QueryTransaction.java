// Stand-in for DBFlow, written for this project: runs a query on the database queue and hands its result to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.CursorResult;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QueryTransaction<TResult> {

    /**
     * One background thread runs every async query and delete in the order they were queued.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    public interface QueryResultCallback<TResult> {
        void onQueryResult(QueryTransaction<TResult> transaction, CursorResult<TResult> tResult);
    }

    private final Where<TResult> query;
    private final QueryResultCallback<TResult> queryResultCallback;

    public QueryTransaction(Where<TResult> query, QueryResultCallback<TResult> queryResultCallback) {
        this.query = query;
        this.queryResultCallback = queryResultCallback;
    }

    /**
     * Without a callback the statement is only executed (a DELETE); with one, the rows are read
     * on the queue and the callback gets them on the main looper.
     */
    public void execute() {
        QUEUE.execute(() -> {
            if (queryResultCallback == null) {
                query.execute();
            } else {
                CursorResult<TResult> result = new CursorResult<>(query.queryList());
                new Handler(Looper.getMainLooper()).post(() -> queryResultCallback.onQueryResult(this, result));
            }
        });
    }
}
