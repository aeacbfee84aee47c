/*
 * Maps NewsSources objects to the NewsSources table through DBFlow's ModelAdapter. Static Property
 * objects name the six text columns for queries. The bind methods copy model fields into SQL
 * statements in the column order of the query strings below, and loadFromCursor copies a row back.
 * The key is sourceId alone, and the delete, update and exists paths all match on it. Each insert,
 * save, update and delete first runs on the NewsSources row, then repeats the same operation on
 * the list from model.getCategories() through the SourceCategories adapter, and returns only the
 * parent's result.
 */
package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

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

public final class NewsSources_Table extends ModelAdapter<NewsSources> {
  /**
   * Key column: getPrimaryConditionClause, the delete statement and the update WHERE all match on
   * it.
   */
  public static final Property<String> sourceId = new Property<String>(NewsSources.class, "sourceId");

  public static final Property<String> title = new Property<String>(NewsSources.class, "title");

  public static final Property<String> sourceGroup = new Property<String>(NewsSources.class, "sourceGroup");

  public static final Property<String> icon = new Property<String>(NewsSources.class, "icon");

  public static final Property<String> meta = new Property<String>(NewsSources.class, "meta");

  public static final Property<String> countryCode = new Property<String>(NewsSources.class, "countryCode");

  /**
   * The order matches the column order in getCreationQuery and getCompiledStatementQuery.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{sourceId,title,sourceGroup,icon,meta,countryCode};

  public NewsSources_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NewsSources> getModelClass() {
    return NewsSources.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the
    // `title` case. Any other name, such as a column of another table, falls to the default and
    // throws.
    String delimitedColumn = QueryBuilder.quoteIfNeeded(columnName);
    switch (delimitedColumn) {
      case "`sourceId`": {
        return sourceId;
      }
      case "`title`": {
        return title;
      }
      case "`sourceGroup`": {
        return sourceGroup;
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, NewsSources model) {
    // Fills the single placeholder of getDeleteStatementQuery; a null sourceId binds SQL NULL,
    // which the = comparison matches to no row.
    statement.bindStringOrNull(1, model.sourceId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NewsSources model, int start) {
    // start shifts every index so the six values can follow parameters bound earlier in the same
    // statement; with start 0 they fill places 1 to 6 of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.sourceId);
    statement.bindStringOrNull(2 + start, model.title);
    statement.bindStringOrNull(3 + start, model.sourceGroup);
    statement.bindStringOrNull(4 + start, model.icon);
    statement.bindStringOrNull(5 + start, model.meta);
    statement.bindStringOrNull(6 + start, model.countryCode);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NewsSources model) {
    // Keys carry the same backticks as getTableName and the query strings.
    values.put("`sourceId`", model.sourceId);
    values.put("`title`", model.title);
    values.put("`sourceGroup`", model.sourceGroup);
    values.put("`icon`", model.icon);
    values.put("`meta`", model.meta);
    values.put("`countryCode`", model.countryCode);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, NewsSources model) {
    // Places 1 to 6 fill the SET list of getUpdateStatementQuery in its column order; the same
    // sourceId also goes to place 7, so the row updated is the one whose key equals the model's
    // current sourceId.
    statement.bindStringOrNull(1, model.sourceId);
    statement.bindStringOrNull(2, model.title);
    statement.bindStringOrNull(3, model.sourceGroup);
    statement.bindStringOrNull(4, model.icon);
    statement.bindStringOrNull(5, model.meta);
    statement.bindStringOrNull(6, model.countryCode);
    // WHERE `sourceId`=?
    statement.bindStringOrNull(7, model.sourceId);
  }

  @Override
  public final boolean exists(NewsSources model, DatabaseWrapper wrapper) {
    // Counts rows whose sourceId equals the model's and reports whether any row came back.
    return SQLite.selectCountOf().from(NewsSources.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(NewsSources model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(sourceId.eq(model.sourceId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // sourceId is both the primary key and UNIQUE ON CONFLICT FAIL, so a plain insert with an
    // existing sourceId fails instead of replacing the row.
    return "CREATE TABLE IF NOT EXISTS `NewsSources`(`sourceId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `sourceGroup` TEXT, `icon` TEXT, `meta` TEXT, `countryCode` TEXT, PRIMARY KEY(`sourceId`))";
  }

  @Override
  public final String getTableName() {
    return "`NewsSources`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `NewsSources` SET `sourceId`=?,`title`=?,`sourceGroup`=?,`icon`=?,`meta`=?,`countryCode`=? WHERE `sourceId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `NewsSources` WHERE `sourceId`=?";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, NewsSources model) {
    // For a column missing from the cursor or holding NULL, getStringOrDefault returns the
    // cursor's string default instead of failing, so a partial projection still loads.
    model.sourceId = cursor.getStringOrDefault("sourceId");
    model.title = cursor.getStringOrDefault("title");
    model.sourceGroup = cursor.getStringOrDefault("sourceGroup");
    model.icon = cursor.getStringOrDefault("icon");
    model.meta = cursor.getStringOrDefault("meta");
    model.countryCode = cursor.getStringOrDefault("countryCode");
    // Called last, after every column field has been filled, and its return value is ignored.
    model.getCategories();
  }

  @Override
  public final boolean delete(NewsSources model) {
    // The parent row is deleted first. The categories are deleted afterward whatever successful
    // holds, and the returned value reflects only the parent.
    boolean successful = super.delete(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).deleteAll(model.getCategories());
    }
    // Cleared even when the delete failed, so the model no longer holds the list that was just
    // passed to deleteAll.
    model.categories = null;
    return successful;
  }

  @Override
  public final long insert(NewsSources model) {
    // The parent row goes in before its categories. A failed parent insert does not stop the
    // category insert, and only the parent's row id is returned.
    long successful = super.insert(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).insertAll(model.getCategories());
    }
    return successful;
  }

  @Override
  public final boolean save(NewsSources model) {
    // Runs save on the parent, then saveAll on the categories; the categories' outcome is not
    // combined into successful.
    boolean successful = super.save(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).saveAll(model.getCategories());
    }
    return successful;
  }

  @Override
  public final boolean update(NewsSources model) {
    boolean successful = super.update(model);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).updateAll(model.getCategories());
    }
    return successful;
  }

  @Override
  public final long insert(NewsSources model, DatabaseWrapper wrapper) {
    // Same cascade as insert(model), but both writes go through the given wrapper, so the category
    // rows use the same connection the caller passed in, for example an open transaction.
    long successful = super.insert(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).insertAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean save(NewsSources model, DatabaseWrapper wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).saveAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(NewsSources model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).updateAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(NewsSources model, DatabaseWrapper wrapper) {
    // Wrapper form of delete(model): the categories are deleted on the same wrapper, then the
    // field is cleared.
    boolean successful = super.delete(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.getModelAdapter(SourceCategories.class).deleteAll(model.getCategories(), wrapper);
    }
    model.categories = null;
    return successful;
  }

  @Override
  public final NewsSources newInstance() {
    return new NewsSources();
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Full-row insert with sourceId included, since this table's key is not generated;
    // bindToInsertStatement with start 0 fills its six places.
    return "INSERT INTO `NewsSources`(`sourceId`,`title`,`sourceGroup`,`icon`,`meta`,`countryCode`) VALUES (?,?,?,?,?,?)";
  }
}
