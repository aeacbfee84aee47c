/*
 * DBFlow model adapter that maps MySources objects to the MySources SQLite table. The text column
 * sourceId is the primary key and comes from the model rather than from SQLite, so inserts bind
 * every column, and update, delete and exists all locate the row by sourceId. The static
 * properties name the columns for queries. The bind methods fill statement placeholders in the
 * order of the SQL strings, and loadFromCursor reads a row back by column name.
 */
package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class MySources_Table extends ModelAdapter<MySources> {

    public static final Property<String> sourceId = new Property<String>(MySources.class, "sourceId");

    public static final Property<String> title = new Property<String>(MySources.class, "title");

    public static final Property<String> parentSourceGroup = new Property<String>(MySources.class, "parentSourceGroup");

    public static final Property<String> icon = new Property<String>(MySources.class, "icon");

    public static final Property<String> meta = new Property<String>(MySources.class, "meta");

    public static final Property<String> countryCode = new Property<String>(MySources.class, "countryCode");

    /**
     * Column order matches the creation and insert queries.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sourceId, title, parentSourceGroup, icon, meta, countryCode};

    /**
     * Takes no database holder because no column uses a type converter.
     */
    public MySources_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MySources> getModelClass() {
        return MySources.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // columnName passes through QueryBuilder.quoteIfNeeded before matching; case labels are backtick-quoted and an
        // unmatched name throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`sourceId`": {
                return sourceId;
            }
            case "`title`": {
                return title;
            }
            case "`parentSourceGroup`": {
                return parentSourceGroup;
            }
            case "`icon`": {
                return icon;
            }
            case "`meta`": {
                return meta;
            }
            case "`countryCode`": {
                return countryCode;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`MySources`";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MySources model) {
        // sourceId is included because the key is supplied by the model, not generated by SQLite.
        values.put("`sourceId`", model.sourceId);
        values.put("`title`", model.title);
        values.put("`parentSourceGroup`", model.parentSourceGroup);
        values.put("`icon`", model.icon);
        values.put("`meta`", model.meta);
        values.put("`countryCode`", model.countryCode);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MySources model, int start) {
        // Slots run from start + 1 to start + 6; with start 0 they match the six placeholders of
        // getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.sourceId);
        statement.bindStringOrNull(start + 2, model.title);
        statement.bindStringOrNull(start + 3, model.parentSourceGroup);
        statement.bindStringOrNull(start + 4, model.icon);
        statement.bindStringOrNull(start + 5, model.meta);
        statement.bindStringOrNull(start + 6, model.countryCode);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MySources model) {
        // Slots 1 to 6 are the SET values and slot 7 is the WHERE key. Both bind the model's
        // current sourceId, so after sourceId is changed a save targets the row with the new
        // value, not the row the model was loaded from.
        statement.bindStringOrNull(1, model.sourceId);
        statement.bindStringOrNull(2, model.title);
        statement.bindStringOrNull(3, model.parentSourceGroup);
        statement.bindStringOrNull(4, model.icon);
        statement.bindStringOrNull(5, model.meta);
        statement.bindStringOrNull(6, model.countryCode);
        statement.bindStringOrNull(7, model.sourceId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MySources model) {
        // Binds the single key placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.sourceId);
    }

    @Override
    public final boolean exists(MySources model, DatabaseWrapper wrapper) {
        // With no generated key to test first, this always runs a count query, including for a
        // model whose sourceId is null.
        return SQLite.selectCountOf().from(MySources.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // sourceId is both PRIMARY KEY and UNIQUE ON CONFLICT FAIL, so inserting a second row with
        // an existing sourceId fails. A TEXT primary key does not alias the rowid, so SQLite never
        // generates it.
        return "CREATE TABLE IF NOT EXISTS `MySources`(`sourceId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `parentSourceGroup` TEXT, `icon` TEXT, `meta` TEXT, `countryCode` TEXT, PRIMARY KEY(`sourceId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MySources model) {
        // Fields are read by name; a column the cursor lacks, or that holds NULL, leaves the field
        // at the cursor's default.
        model.sourceId = cursor.getStringOrDefault("sourceId");
        model.title = cursor.getStringOrDefault("title");
        model.parentSourceGroup = cursor.getStringOrDefault("parentSourceGroup");
        model.icon = cursor.getStringOrDefault("icon");
        model.meta = cursor.getStringOrDefault("meta");
        model.countryCode = cursor.getStringOrDefault("countryCode");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MySources model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Matches on sourceId alone, the only primary key column.
        clause.and(sourceId.eq(model.sourceId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `MySources`(`sourceId`,`title`,`parentSourceGroup`,`icon`,`meta`,`countryCode`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Seven placeholders, in the order bindToUpdateStatement binds them.
        return "UPDATE `MySources` SET `sourceId`=?,`title`=?,`parentSourceGroup`=?,`icon`=?,`meta`=?,`countryCode`=? WHERE `sourceId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MySources` WHERE `sourceId`=?";
    }

    @Override
    public final MySources newInstance() {
        return new MySources();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

}
