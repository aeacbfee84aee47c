// Stand-in for DBFlow, written for this project: a table column and the conditions built on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Property<T> implements IProperty {

    private final String column;

    public Property(Class<?> table, String columnName) {
        column = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return column;
    }

    /**
     * Compares with a bound parameter; null compares with IS NULL.
     */
    public Operator<T> eq(T value) {
        // A null value gives IS NULL here, while DBFlow's eq writes =NULL, which matches no row.
        return value == null ? new Operator<>(column + " IS NULL") : new Operator<>(column + "=?", value);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return value == null ? isNotNull() : new Operator<>(column + "!=?", value);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(column + " IS NOT NULL");
    }

    public Operator<T> in(Collection<T> values) {
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            marks.add("?");
        }
        return new Operator<>(column + " IN (" + String.join(",", marks) + ")", values.toArray());
    }
}
