package com.ixritec.news.db.schema;

import android.content.ContentValues;

import e.e.a.a.f.e.m_2;
import e.e.a.a.f.e.p;
import e.e.a.a.f.e.t.a;
import e.e.a.a.f.e.t.b_2;
import e.e.a.a.f.h.c_2;
import e.e.a.a.g.g_2;
import e.e.a.a.g.l.i_2;
import e.e.a.a.g.l.j_2;

/**
 * Maps SourceCategories to the `SourceCategories` table. The database assigns `rowId` through
 * AUTOINCREMENT, so inserts leave it out, and update, delete and exists all match on it.
 */
public final class SourceCategories_Table extends g_2<SourceCategories> {


  public static final b_2<Long> rowId =
    new b_2<Long>(SourceCategories.class, "rowId");

  public static final b_2<String> categoryId =
    new b_2<String>(SourceCategories.class, "categoryId");

  public static final b_2<String> title =
    new b_2<String>(SourceCategories.class, "title");

  public static final b_2<String> type =
    new b_2<String>(SourceCategories.class, "type");

  public static final b_2<String> url =
    new b_2<String>(SourceCategories.class, "url");

  public static final b_2<String> sourceId =
    new b_2<String>(SourceCategories.class, "sourceId");

  public static final a[] ALL_COLUMN_PROPERTIES = {rowId, categoryId, title, type, url, sourceId};

  @Override
  public final b_2 getProperty(String columnName) {
    columnName = e.e.a.a.f.c_2.n(columnName);
    // The cases are backtick-quoted column names. Any value that does not match one of them after
    // the call above falls to the default and throws IllegalArgumentException.
    switch (columnName) {
      case "`rowId`": {
        return rowId;
      }
      case "`categoryId`": {
        return categoryId;
      }
      case "`title`": {
        return title;
      }
      case "`type`": {
        return type;
      }
      case "`url`": {
        return url;
      }
      case "`sourceId`": {
        return sourceId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public SourceCategories_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final c_2<SourceCategories> createSingleModelSaver() {
    return new e.e.a.a.f.h.a<SourceCategories>();
  }

  @Override
  public final String getTableName() {
    return "`SourceCategories`";
  }

  @Override
  public final Class<SourceCategories> getModelClass() {
    return SourceCategories.class;
  }

  @Override
  public final void updateAutoIncrement(SourceCategories model, Number id) {
    // Writes the generated id back to the model so later update, delete and exists calls match the
    // new row.
    model.rowId = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(SourceCategories model) {
    return model.rowId;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "rowId";
  }

  @Override
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceCategories model,
                                    int start) {
    // Offsets follow the column order of getInsertStatementQuery. With start 0 these fill ?1 to
    // ?5. With start 1, from bindToStatement, they fill ?2 to ?6, after rowId.
    sqLiteStatement.c(start + 1, model.categoryId);
    sqLiteStatement.c(start + 2, model.title);
    sqLiteStatement.c(start + 3, model.type);
    sqLiteStatement.c(start + 4, model.url);
    sqLiteStatement.c(start + 5, model.sourceId);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SourceCategories model) {
    // rowId goes in explicitly here, while bindToInsertValues leaves it out so an insert lets the
    // database pick it.
    contentValues.put("`rowId`", model.rowId);

    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SourceCategories model) {
    values.put("`categoryId`", model.categoryId);
    values.put("`title`", model.title);
    values.put("`type`", model.type);
    values.put("`url`", model.url);
    values.put("`sourceId`", model.sourceId);
  }

  @Override
  public final void bindToStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceCategories model) {
    // Index 1 is rowId in getCompiledStatementQuery, so the other five columns are shifted by
    // passing start 1.
    sqLiteStatement.p(1, model.rowId);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceCategories model) {
    // Seven placeholders: the six SET values in order, then rowId again at 7 for the WHERE clause.
    sqLiteStatement.p(1, model.rowId);
    sqLiteStatement.c(2, model.categoryId);
    sqLiteStatement.c(3, model.title);
    sqLiteStatement.c(4, model.type);
    sqLiteStatement.c(5, model.url);
    sqLiteStatement.c(6, model.sourceId);
    sqLiteStatement.p(7, model.rowId);
  }

  @Override
  public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 sqLiteStatement, SourceCategories model) {
    sqLiteStatement.p(1, model.rowId);
  }

  @Override
  public final void loadFromCursor(j_2 cursor, SourceCategories model) {
    model.rowId = cursor.f("rowId");
    model.categoryId = cursor.l("categoryId");
    model.title = cursor.l("title");
    model.type = cursor.l("type");
    model.url = cursor.l("url");
    model.sourceId = cursor.l("sourceId");
  }

  @Override
  public final boolean exists(SourceCategories model, i_2 databaseWrapper) {
    // A rowId of 0 or less counts as never stored and returns false without running the query.
    return model.rowId > 0 && p.c().a(SourceCategories.class).u(getPrimaryConditionClause(model)).f(databaseWrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(SourceCategories model) {
    m_2 clause = m_2.G();
    clause.D(rowId.a(model.rowId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Bind indices in this class depend on the column order in these query strings. Reordering
    // columns here means changing every bind method to match.
    return "CREATE TABLE IF NOT EXISTS `SourceCategories`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryId` TEXT, `title` TEXT, `type` TEXT, `url` TEXT, `sourceId` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `SourceCategories`(`categoryId`,`title`,`type`,`url`,`sourceId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `SourceCategories`(`rowId`,`categoryId`,`title`,`type`,`url`,`sourceId`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `SourceCategories` SET `rowId`=?,`categoryId`=?,`title`=?,`type`=?,`url`=?,`sourceId`=? WHERE `rowId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SourceCategories` WHERE `rowId`=?";
  }

  @Override
  public final SourceCategories newInstance() {
    return new SourceCategories();
  }

}
