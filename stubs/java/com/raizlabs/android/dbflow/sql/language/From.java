// Stand-in for DBFlow, written for this project: the table of a query; the rest of the query is built on Where.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import java.util.List;

public class From<TModel> {

    private final String statement;
    private final Class<TModel> table;

    From(String statement, Class<TModel> table) {
        this.statement = statement;
        this.table = table;
    }

    String getStatement() {
        return statement;
    }

    public Class<TModel> getTable() {
        return table;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<TModel> limit(int count) {
        return where().limit(count);
    }

    public AsyncQuery<TModel> async() {
        return where().async();
    }

    public List<TModel> queryList() {
        return where().queryList();
    }

    public void execute() {
        where().execute();
    }
}
