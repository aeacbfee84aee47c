/*
 * Maps PushTopics objects to and from the PushTopics SQLite table for DBFlow, whose four TEXT
 * columns are keyed by topic. The static Property fields name the columns for query building, and
 * getProperty resolves a column name back to one of them. The bind methods fill the positional
 * placeholders of the SQL strings returned further down, so each bind method's index order must
 * stay in step with its matching query string. loadFromCursor reads rows back by column name, and
 * exists and delete both locate a row through the topic value alone.
 */
package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class PushTopics_Table extends ModelAdapter<PushTopics> {

    public static final Property<String> topic = new Property<>(PushTopics.class, "topic");

    public static final Property<String> countryCode = new Property<>(PushTopics.class, "countryCode");

    public static final Property<String> sourceId = new Property<>(PushTopics.class, "sourceId");

    public static final Property<String> type = new Property<>(PushTopics.class, "type");

    /**
     * Same order as the columns in the insert query; DBFlow uses this array when all columns are
     * selected.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{topic, countryCode, sourceId, type};
    public PushTopics_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<PushTopics> getModelClass() {
        return PushTopics.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both topic and `topic` reach the same
        // case; any other name, including a column of another table, throws.
        String name = QueryBuilder.quoteIfNeeded(columnName);
        switch (name) {
            case "`topic`": {
                return topic;
            }
            case "`type`": {
                return type;
            }
            case "`countryCode`": {
                return countryCode;
            }
            case "`sourceId`": {
                return sourceId;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, PushTopics model) {
        // Fills the single placeholder of the delete query, so the row removed is the one whose
        // topic equals the model's current topic.
        databaseStatement.bindStringOrNull(1, model.topic);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, PushTopics model, int start) {
        // Placeholders are offset by start; with start 0 these land on positions 1 to 4, the four
        // question marks of the insert query, in the same column order.
        databaseStatement.bindStringOrNull(start + 1, model.topic);
        databaseStatement.bindStringOrNull(start + 2, model.countryCode);
        databaseStatement.bindStringOrNull(start + 3, model.sourceId);
        databaseStatement.bindStringOrNull(start + 4, model.type);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PushTopics model) {
        // Keys carry the same backticks as the creation query.
        contentValues.put("`topic`", model.topic);
        contentValues.put("`countryCode`", model.countryCode);
        contentValues.put("`sourceId`", model.sourceId);
        contentValues.put("`type`", model.type);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, PushTopics model) {
        // Positions 1 to 4 feed the SET list and position 5 repeats topic for the WHERE clause, so
        // the row matched is found by the model's current topic; a model whose topic was changed
        // in memory matches a row holding the new value, not the old one.
        databaseStatement.bindStringOrNull(1, model.topic);
        databaseStatement.bindStringOrNull(2, model.countryCode);
        databaseStatement.bindStringOrNull(3, model.sourceId);
        databaseStatement.bindStringOrNull(4, model.type);
        databaseStatement.bindStringOrNull(5, model.topic);
    }

    @Override
    public final boolean exists(PushTopics model, DatabaseWrapper wrapper) {
        // Counts rows matching the topic clause and answers true when there is at least one.
        return SQLite.selectCountOf().from(PushTopics.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(PushTopics model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(topic.eq(model.topic));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, PushTopics model) {
        // Each column is looked up by name, so column order in the cursor does not matter; the
        // OrDefault getters fall back to a default when a column is absent or NULL.
        model.topic = cursor.getStringOrDefault("topic");
        model.countryCode = cursor.getStringOrDefault("countryCode");
        model.sourceId = cursor.getStringOrDefault("sourceId");
        model.type = cursor.getStringOrDefault("type");
    }

    @Override
    public final PushTopics newInstance() {
        return new PushTopics();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `PushTopics`(`topic`,`countryCode`,`sourceId`,`type`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // topic is both UNIQUE ON CONFLICT FAIL and the primary key, so inserting a second row
        // with an existing topic fails instead of replacing the first.
        return "CREATE TABLE IF NOT EXISTS `PushTopics`(`topic` TEXT UNIQUE ON CONFLICT FAIL, `countryCode` TEXT, `sourceId` TEXT, `type` TEXT, PRIMARY KEY(`topic`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `PushTopics` WHERE `topic`=?";
    }

    @Override
    public final String getTableName() {
        return "`PushTopics`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `PushTopics` SET `topic`=?,`countryCode`=?,`sourceId`=?,`type`=? WHERE `topic`=?";
    }
}
