/*
 * Maps SourceCategories objects to and from the SQLite table SourceCategories through DBFlow's
 * ModelAdapter contract. The static Property constants name the six columns for building queries,
 * and getProperty turns a column name string back into one of them. Each bind method fills the
 * placeholders of a SQL string returned by one of the query getters, so the column order in a bind
 * method must match the order in its SQL. rowId is an auto-increment key: inserts leave it out,
 * the new id is written back into the model, and updates, deletes and existence checks find the
 * row by rowId alone.
 */
package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public final class SourceCategories_Table extends ModelAdapter<SourceCategories> {


  /**
   * Primary key declared AUTOINCREMENT in getCreationQuery, so SQLite assigns its value on insert.
   */
  public static final Property<Long> rowId =
    new Property<Long>(SourceCategories.class, "rowId");

  public static final Property<String> categoryId =
    new Property<String>(SourceCategories.class, "categoryId");

  public static final Property<String> title =
    new Property<String>(SourceCategories.class, "title");

  public static final Property<String> type =
    new Property<String>(SourceCategories.class, "type");

  public static final Property<String> url =
    new Property<String>(SourceCategories.class, "url");

  public static final Property<String> sourceId =
    new Property<String>(SourceCategories.class, "sourceId");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {rowId, categoryId, title, type, url, sourceId};

  @Override
  public final Property getProperty(String columnName) {
    // A plain name such as title is quoted to match the backticked case labels; any name not
    // listed throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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

  public SourceCategories_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ModelSaver<SourceCategories> createSingleModelSaver() {
    // The auto-increment saver works with updateAutoIncrement and getAutoIncrementingId below to
    // handle the rowId that the database assigns.
    return new AutoIncrementModelSaver<SourceCategories>();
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
    // Stores the id SQLite assigned back into the model, so later update, delete and exists calls
    // can find the row.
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, SourceCategories model,
                                    int start) {
    // Positions are offsets from start. With start 0 the five values line up with the five
    // placeholders of getInsertStatementQuery, categoryId at 1 through sourceId at 5. With start
    // 1, as bindToStatement passes, they fill 2 to 6 after rowId.
    sqLiteStatement.bindStringOrNull(start + 1, model.categoryId);
    sqLiteStatement.bindStringOrNull(start + 2, model.title);
    sqLiteStatement.bindStringOrNull(start + 3, model.type);
    sqLiteStatement.bindStringOrNull(start + 4, model.url);
    sqLiteStatement.bindStringOrNull(start + 5, model.sourceId);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SourceCategories model) {
    // Unlike bindToInsertValues, these values also include rowId.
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
  public final void bindToStatement(DatabaseStatement sqLiteStatement, SourceCategories model) {
    // rowId takes position 1 of getCompiledStatementQuery, so the other columns are bound from
    // start 1.
    sqLiteStatement.bindLong(1, model.rowId);
    bindToInsertStatement(sqLiteStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, SourceCategories model) {
    // Positions 1 to 6 fill the SET list, with rowId set to its own value, and position 7 fills
    // WHERE `rowId`=?. The row updated is therefore the one whose rowId the model already holds.
    sqLiteStatement.bindLong(1, model.rowId);
    sqLiteStatement.bindStringOrNull(2, model.categoryId);
    sqLiteStatement.bindStringOrNull(3, model.title);
    sqLiteStatement.bindStringOrNull(4, model.type);
    sqLiteStatement.bindStringOrNull(5, model.url);
    sqLiteStatement.bindStringOrNull(6, model.sourceId);
    sqLiteStatement.bindLong(7, model.rowId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, SourceCategories model) {
    sqLiteStatement.bindLong(1, model.rowId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SourceCategories model) {
    // Columns are read by name, so the order of the cursor's columns does not matter, and each
    // read falls back to a default value.
    model.rowId = cursor.getLongOrDefault("rowId");
    model.categoryId = cursor.getStringOrDefault("categoryId");
    model.title = cursor.getStringOrDefault("title");
    model.type = cursor.getStringOrDefault("type");
    model.url = cursor.getStringOrDefault("url");
    model.sourceId = cursor.getStringOrDefault("sourceId");
  }

  @Override
  public final boolean exists(SourceCategories model, DatabaseWrapper databaseWrapper) {
    // A rowId of 0 or below returns false without running a query, because AUTOINCREMENT only
    // assigns positive ids. Any other rowId runs a count of rows that match the rowId clause.
    return model.rowId > 0 && SQLite.selectCountOf().from(SourceCategories.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SourceCategories model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(rowId.eq(model.rowId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this harmless on an existing table. Only rowId carries a constraint, so
    // duplicate categoryId values are allowed.
    return "CREATE TABLE IF NOT EXISTS `SourceCategories`(`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `categoryId` TEXT, `title` TEXT, `type` TEXT, `url` TEXT, `sourceId` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // rowId is left out so SQLite assigns it; the five placeholders line up with
    // bindToInsertStatement at start 0.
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
