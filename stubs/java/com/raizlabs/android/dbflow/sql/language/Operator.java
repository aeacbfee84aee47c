// Stand-in for DBFlow, written for this project: one condition on a column, its values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String condition;
    private final Object[] values;

    public Operator(String condition, Object... values) {
        this.condition = condition;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(condition);
        for (Object value : values) {
            args.add(value == null ? null : String.valueOf(value));
        }
    }
}
