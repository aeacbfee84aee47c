package com.ixritec.news.db.schema;

import android.content.ContentValues;

import e.e.a.a.f.e.m_2;
import e.e.a.a.f.e.p;
import e.e.a.a.f.e.t.a;
import e.e.a.a.f.e.t.b_2;
import e.e.a.a.g.g_2;
import e.e.a.a.g.l.i_2;
import e.e.a.a.g.l.j_2;

/**
 * Table mapping for PushTopics. Every row is identified by topic alone.
 */
public final class PushTopics_Table extends g_2<PushTopics> {

    public static final b_2<String> topic = new b_2<>(PushTopics.class, "topic");

    public static final b_2<String> countryCode = new b_2<>(PushTopics.class, "countryCode");

    public static final b_2<String> sourceId = new b_2<>(PushTopics.class, "sourceId");

    public static final b_2<String> type = new b_2<>(PushTopics.class, "type");

    /**
     * Order matches the INSERT column list: topic, countryCode, sourceId, type.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{topic, countryCode, sourceId, type};
    public PushTopics_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<PushTopics> getModelClass() {
        return PushTopics.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        String name = e.e.a.a.f.c_2.n(columnName);
        // Cases are the backtick-quoted column names; any other name throws.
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

    /**
     * Position 1 is the only placeholder in getDeleteStatementQuery, its WHERE `topic`=?.
     */
    @Override
    public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 databaseStatement, PushTopics model) {
        databaseStatement.c(1, model.topic);
    }

    /**
     * Offsets follow the column order of getCompiledStatementQuery: start + 1 is topic through
     * start + 4 for type.
     */
    @Override
    public final void bindToInsertStatement(e.e.a.a.g.l.g_2 databaseStatement, PushTopics model, int start) {
        databaseStatement.c(start + 1, model.topic);
        databaseStatement.c(start + 2, model.countryCode);
        databaseStatement.c(start + 3, model.sourceId);
        databaseStatement.c(start + 4, model.type);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, PushTopics model) {
        contentValues.put("`topic`", model.topic);
        contentValues.put("`countryCode`", model.countryCode);
        contentValues.put("`sourceId`", model.sourceId);
        contentValues.put("`type`", model.type);
    }

    /**
     * Positions 1 to 4 follow the SET list of getUpdateStatementQuery. Position 5 fills WHERE
     * `topic`=? with the same current topic, so an update only reaches the row that already holds
     * that topic and cannot move it to a new one.
     */
    @Override
    public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 databaseStatement, PushTopics model) {
        databaseStatement.c(1, model.topic);
        databaseStatement.c(2, model.countryCode);
        databaseStatement.c(3, model.sourceId);
        databaseStatement.c(4, model.type);
        databaseStatement.c(5, model.topic);
    }

    /**
     * Existence depends on topic only; countryCode, sourceId and type are not compared.
     */
    @Override
    public final boolean exists(PushTopics model, i_2 wrapper) {
        return p.c().a(PushTopics.class).u(getPrimaryConditionClause(model)).f(wrapper);
    }

    @Override
    public final m_2 getPrimaryConditionClause(PushTopics model) {
        m_2 clause = m_2.G();
        clause.D(topic.a(model.topic));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, PushTopics model) {
        model.topic = cursor.l("topic");
        model.countryCode = cursor.l("countryCode");
        model.sourceId = cursor.l("sourceId");
        model.type = cursor.l("type");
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
        // topic is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a topic that
        // already exists fails instead of replacing the row.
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
