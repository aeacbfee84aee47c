package com.ixritec.news.db.schema;

import android.content.ContentValues;

import e.e.a.a.f.c_2;
import e.e.a.a.f.e.m_2;
import e.e.a.a.f.e.p;
import e.e.a.a.f.e.t.a;
import e.e.a.a.f.e.t.b_2;
import e.e.a.a.g.g_2;
import e.e.a.a.g.l.i_2;
import e.e.a.a.g.l.j_2;

public final class MySources_Table extends g_2<MySources> {

    public static final b_2<String> sourceId = new b_2<String>(MySources.class, "sourceId");

    public static final b_2<String> title = new b_2<String>(MySources.class, "title");

    public static final b_2<String> parentSourceGroup = new b_2<String>(MySources.class, "parentSourceGroup");

    public static final b_2<String> icon = new b_2<String>(MySources.class, "icon");

    public static final b_2<String> meta = new b_2<String>(MySources.class, "meta");

    public static final b_2<String> countryCode = new b_2<String>(MySources.class, "countryCode");

    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{sourceId, title, parentSourceGroup, icon, meta, countryCode};

    public MySources_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MySources> getModelClass() {
        return MySources.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // columnName passes through c_2.n before matching; case labels are backtick-quoted and an
        // unmatched name throws IllegalArgumentException.
        columnName = c_2.n(columnName);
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
        values.put("`sourceId`", model.sourceId);
        values.put("`title`", model.title);
        values.put("`parentSourceGroup`", model.parentSourceGroup);
        values.put("`icon`", model.icon);
        values.put("`meta`", model.meta);
        values.put("`countryCode`", model.countryCode);
    }

    @Override
    public final void bindToInsertStatement(e.e.a.a.g.l.g_2 statement, MySources model, int start) {
        // Positions start+1 to start+6 follow the column order of getCompiledStatementQuery; the
        // key is supplied by the caller, not generated, so it is bound like any other column.
        statement.c(start + 1, model.sourceId);
        statement.c(start + 2, model.title);
        statement.c(start + 3, model.parentSourceGroup);
        statement.c(start + 4, model.icon);
        statement.c(start + 5, model.meta);
        statement.c(start + 6, model.countryCode);
    }

    @Override
    public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 statement, MySources model) {
        // sourceId is bound to SET at 1 and to WHERE at 7, both from the model, so an update finds
        // the row by the model's current id and cannot change a row's key.
        statement.c(1, model.sourceId);
        statement.c(2, model.title);
        statement.c(3, model.parentSourceGroup);
        statement.c(4, model.icon);
        statement.c(5, model.meta);
        statement.c(6, model.countryCode);
        statement.c(7, model.sourceId);
    }

    @Override
    public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 statement, MySources model) {
        // Deletes by key only; the other fields of the model are ignored.
        statement.c(1, model.sourceId);
    }

    @Override
    public final boolean exists(MySources model, i_2 wrapper) {
        // Unlike FavoriteItem_Table, always runs the query, as there is no generated key to test
        // first.
        return p.c().a(MySources.class).u(getPrimaryConditionClause(model)).f(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // sourceId is both PRIMARY KEY and UNIQUE ON CONFLICT FAIL, so inserting an existing id
        // fails rather than replacing the row.
        return "CREATE TABLE IF NOT EXISTS `MySources`(`sourceId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `parentSourceGroup` TEXT, `icon` TEXT, `meta` TEXT, `countryCode` TEXT, PRIMARY KEY(`sourceId`))";
    }

    @Override
    public final void loadFromCursor(j_2 cursor, MySources model) {
        model.sourceId = cursor.l("sourceId");
        model.title = cursor.l("title");
        model.parentSourceGroup = cursor.l("parentSourceGroup");
        model.icon = cursor.l("icon");
        model.meta = cursor.l("meta");
        model.countryCode = cursor.l("countryCode");
    }

    @Override
    public final m_2 getPrimaryConditionClause(MySources model) {
        m_2 clause = m_2.G();
        clause.D(sourceId.a(model.sourceId));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes sourceId, since this table has no autoincrement column.
        return "INSERT INTO `MySources`(`sourceId`,`title`,`parentSourceGroup`,`icon`,`meta`,`countryCode`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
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
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

}
