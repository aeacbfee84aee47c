// Stand-in for DBFlow, written for this project: the rows of an async query, read once before the callback.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class CursorResult<TModel> {

    private final List<TModel> models;

    public CursorResult(List<TModel> models) {
        this.models = models;
    }

    public List<TModel> toList() {
        return models;
    }

    /**
     * The cursor was closed once the rows were read, so this is the same list as toList.
     */
    public List<TModel> toListClose() {
        return models;
    }
}
