// Stand-in for DBFlow, written for this project: a whole query (conditions, order, limit) and the ways to run it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<TModel> {

    private final From<TModel> from;
    private final SQLOperator[] conditions;
    private final List<String> orderBys = new ArrayList<>();
    private int limit = -1;

    Where(From<TModel> from, SQLOperator... conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    /**
     * Adds to this query (the caller may drop the returned value) and returns it.
     */
    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orderBys.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<TModel> orderBy(OrderBy orderBy) {
        orderBys.add(orderBy.getQuery());
        return this;
    }

    public Where<TModel> limit(int count) {
        limit = count;
        return this;
    }

    public AsyncQuery<TModel> async() {
        return new AsyncQuery<>(this);
    }

    /**
     * Reads every row into a new model through the table's adapter.
     */
    public List<TModel> queryList() {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(from.getTable());
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        List<TModel> models = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getWritableDatabaseForTable(from.getTable()).rawQuery(query, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                TModel model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * For a count query (SQLite.selectCountOf): whether the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        return run(wrapper, true) > 0;
    }

    /**
     * Runs a statement that returns no rows, such as a DELETE.
     */
    public void execute() {
        run(FlowManager.getWritableDatabaseForTable(from.getTable()), false);
    }

    private long run(DatabaseWrapper wrapper, boolean count) {
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = wrapper.compileStatement(getQuery(args));
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindStringOrNull(i + 1, args.get(i));
            }
            return count ? statement.simpleQueryForLong() : statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    private String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder(from.getStatement())
                .append(FlowManager.getModelAdapter(from.getTable()).getTableName());
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            // DBFlow writes each condition's values into the SQL text; here they go to args and
            // are bound as ? parameters by run or rawQuery.
            conditions[i].appendConditionToQuery(query, args);
        }
        if (!orderBys.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orderBys));
        }
        if (limit >= 0) {
            query.append(" LIMIT ").append(limit);
        }
        return query.toString();
    }
}
