// Stand-in for DBFlow, written for this project: a condition that writes itself into a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends the condition with ? for each value, and adds the values to args in that order.
     */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
