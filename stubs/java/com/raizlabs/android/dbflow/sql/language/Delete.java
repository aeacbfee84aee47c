// Stand-in for DBFlow, written for this project: the DELETE part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>("DELETE FROM ", table);
    }
}
