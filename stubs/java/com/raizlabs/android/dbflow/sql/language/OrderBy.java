// Stand-in for DBFlow, written for this project: an ORDER BY term.
package com.raizlabs.android.dbflow.sql.language;

public class OrderBy {

    private final String term;

    private OrderBy(String term) {
        this.term = term;
    }

    /**
     * Takes the term as written, e.g. a column name.
     */
    public static OrderBy fromString(String orderByString) {
        return new OrderBy(orderByString);
    }

    /**
     * Ascending is SQL's own order, so the term stays as it is.
     */
    public OrderBy ascending() {
        return this;
    }

    public String getQuery() {
        return term;
    }
}
