package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

import e.e.a.a.f.c_2;
import e.e.a.a.f.e.m_2;
import e.e.a.a.f.e.p;
import e.e.a.a.f.e.t.a;
import e.e.a.a.f.e.t.b_2;
import e.e.a.a.g.g_2;
import e.e.a.a.g.l.i_2;
import e.e.a.a.g.l.j_2;

/**
 * Adapter for the `SourceGroups` table, keyed by the text column `key`. Every insert, save, update
 * and delete is repeated for the group's NewsSources through their own adapter.
 */
public final class SourceGroups_Table extends g_2<SourceGroups> {


  public static final b_2<String> key =
    new b_2<String>(SourceGroups.class, "key");

  public static final b_2<String> countryCode =
    new b_2<String>(SourceGroups.class, "countryCode");

  public static final b_2<String> title =
    new b_2<String>(SourceGroups.class, "title");

  public static final b_2<String> icon =
    new b_2<String>(SourceGroups.class, "icon");

  public static final b_2<String> parentKey =
    new b_2<String>(SourceGroups.class, "parentKey");

  public static final a[] ALL_COLUMN_PROPERTIES = {key, countryCode, title, icon, parentKey};

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = c_2.n(columnName);
    switch (columnName) {
      case "`key`": {
        return key;
      }
      case "`countryCode`": {
        return countryCode;
      }
      case "`title`": {
        return title;
      }
      case "`icon`": {
        return icon;
      }
      case "`parentKey`": {
        return parentKey;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public SourceGroups_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final String getTableName() {
    return "`SourceGroups`";
  }

  @Override
  public final Class<SourceGroups> getModelClass() {
    return SourceGroups.class;
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceGroups model,
                                    int start) {
    // Order matches the column list in getCompiledStatementQuery, with `key` first.
    sqLiteStatement.c(start + 1, model.key);
    sqLiteStatement.c(start + 2, model.countryCode);
    sqLiteStatement.c(start + 3, model.title);
    sqLiteStatement.c(start + 4, model.icon);
    sqLiteStatement.c(start + 5, model.parentKey);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SourceGroups model) {
    values.put("`key`", model.key);
    values.put("`countryCode`", model.countryCode);
    values.put("`title`", model.title);
    values.put("`icon`", model.icon);
    values.put("`parentKey`", model.parentKey);
  }

  @Override
  public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceGroups model) {
    sqLiteStatement.c(1, model.key);
    sqLiteStatement.c(2, model.countryCode);
    sqLiteStatement.c(3, model.title);
    sqLiteStatement.c(4, model.icon);
    sqLiteStatement.c(5, model.parentKey);
    // `key` is bound twice: at 1 for SET and at 6 for WHERE. Both take the model's current key, so
    // a row stored under an earlier key is not matched.
    sqLiteStatement.c(6, model.key);
  }

  @Override
  public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceGroups model) {
    sqLiteStatement.c(1, model.key);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, SourceGroups model) {
    model.key = cursor.l("key");
    model.countryCode = cursor.l("countryCode");
    model.title = cursor.l("title");
    model.icon = cursor.l("icon");
    model.parentKey = cursor.l("parentKey");
    // Must come after `key` is read, because the source query filters on it. Each loaded group
    // therefore costs one extra query whenever its list is empty.
    model.getNewsSources();
  }

  @Override
  public final boolean exists(SourceGroups model, i_2 databaseWrapper) {
    // Unlike the rowId check on SourceCategories, this always queries, including when `key` is
    // null.
    return p.c().a(SourceGroups.class).u(getPrimaryConditionClause(model)).f(databaseWrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(SourceGroups model) {
    m_2 clause = m_2.G();
    clause.D(key.a(model.key));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // `key` is both the primary key and UNIQUE ON CONFLICT FAIL, so inserting a duplicate key
    // fails instead of replacing the row.
    return "CREATE TABLE IF NOT EXISTS `SourceGroups`(`key` TEXT UNIQUE ON CONFLICT FAIL, `countryCode` TEXT, `title` TEXT, `icon` TEXT, `parentKey` TEXT, PRIMARY KEY(`key`))";
  }


  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SourceGroups`(`key`,`countryCode`,`title`,`icon`,`parentKey`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SourceGroups` SET `key`=?,`countryCode`=?,`title`=?,`icon`=?,`parentKey`=? WHERE `key`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SourceGroups` WHERE `key`=?";
  }

  @Override
  public final SourceGroups newInstance() {
    return new SourceGroups();
  }

  @Override
  public final boolean delete(SourceGroups model) {
    // The group row is deleted before its sources. If `sources` is empty at this point,
    // getNewsSources first reloads it from the database by key, so stored children are found and
    // deleted too.
    boolean successful = super.delete(model);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).deleteAll(model.getNewsSources());
    }

    // Reset to null so the next getNewsSources call reloads from the database and does not hand
    // back sources that were just deleted.
    model.sources = null;
    return successful;
  }

  @Override
  public final long insert(SourceGroups model) {
    // Sources are written after the group row, whatever value the group insert returned.
    long rowId = super.insert(model);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).insertAll(model.getNewsSources());
    }

    return rowId;
  }

  @Override
  public final boolean save(SourceGroups model) {
    boolean successful = super.save(model);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).saveAll(model.getNewsSources());
    }

    return successful;
  }

  @Override
  public final boolean update(SourceGroups model) {
    boolean successful = super.update(model);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).updateAll(model.getNewsSources());
    }

    return successful;
  }

  /**
   * The databaseWrapper overloads pass the same wrapper to the child writes, so group and sources
   * go through one database handle.
   */
  @Override
  public final long insert(SourceGroups model, i_2 databaseWrapper) {
    long rowId = super.insert(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).insertAll(model.getNewsSources(), databaseWrapper);
    }

    return rowId;
  }

  @Override
  public final boolean save(SourceGroups model, i_2 databaseWrapper) {
    boolean successful = super.save(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).saveAll(model.getNewsSources(), databaseWrapper);
    }

    return successful;
  }

  @Override
  public final boolean update(SourceGroups model, i_2 databaseWrapper) {
    boolean successful = super.update(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).updateAll(model.getNewsSources(), databaseWrapper);
    }

    return successful;
  }

  @Override
  public final boolean delete(SourceGroups model, i_2 databaseWrapper) {
    boolean successful = super.delete(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.f(NewsSources.class).deleteAll(model.getNewsSources(), databaseWrapper);
    }

    model.sources = null;
    return successful;
  }
}
