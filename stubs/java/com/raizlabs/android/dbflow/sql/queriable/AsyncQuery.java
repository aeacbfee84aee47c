// Stand-in for DBFlow, written for this project: runs a query off the calling thread.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

/**
 * DBFlow's AsyncQuery also takes error and success callbacks; this one takes only the result
 * callback.
 */
public class AsyncQuery<TModel> {

    private final Where<TModel> query;
    private QueryTransaction.QueryResultCallback<TModel> queryResultCallback;

    public AsyncQuery(Where<TModel> query) {
        this.query = query;
    }

    public AsyncQuery<TModel> queryResultCallback(QueryTransaction.QueryResultCallback<TModel> queryResultCallback) {
        this.queryResultCallback = queryResultCallback;
        return this;
    }

    public void execute() {
        new QueryTransaction<>(query, queryResultCallback).execute();
    }
}
