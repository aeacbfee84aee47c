/*
 * Maps SourceGroups objects to the SQLite table SourceGroups through DBFlow's ModelAdapter, keyed
 * by the text column key rather than an auto-increment id. Loading a row also loads the group's
 * NewsSources rows into the model. Each insert, save, update and delete is carried over to the
 * group's source list through the NewsSources adapter, always after the group row itself has been
 * handled. The overloads that take a DatabaseWrapper pass the same wrapper to the child adapter,
 * so the group and its sources use one database handle.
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

public final class SourceGroups_Table extends ModelAdapter<SourceGroups> {


  public static final Property<String> key =
    new Property<String>(SourceGroups.class, "key");

  public static final Property<String> countryCode =
    new Property<String>(SourceGroups.class, "countryCode");

  public static final Property<String> title =
    new Property<String>(SourceGroups.class, "title");

  public static final Property<String> icon =
    new Property<String>(SourceGroups.class, "icon");

  public static final Property<String> parentKey =
    new Property<String>(SourceGroups.class, "parentKey");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = {key, countryCode, title, icon, parentKey};

  @Override
  public final Property getProperty(String columnName) {
    // A plain name is quoted to match the backticked case labels; an unknown name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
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

  public SourceGroups_Table(DatabaseDefinition databaseDefinition) {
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
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, SourceGroups model,
                                    int start) {
    // Positions count from start. With start 0 they line up with the five placeholders of
    // getCompiledStatementQuery, key at 1 through parentKey at 5.
    sqLiteStatement.bindStringOrNull(start + 1, model.key);
    sqLiteStatement.bindStringOrNull(start + 2, model.countryCode);
    sqLiteStatement.bindStringOrNull(start + 3, model.title);
    sqLiteStatement.bindStringOrNull(start + 4, model.icon);
    sqLiteStatement.bindStringOrNull(start + 5, model.parentKey);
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
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, SourceGroups model) {
    // Position 6 fills WHERE `key`=? with the model's current key. If key is changed on a loaded
    // model, the update therefore finds no row under the old key.
    sqLiteStatement.bindStringOrNull(1, model.key);
    sqLiteStatement.bindStringOrNull(2, model.countryCode);
    sqLiteStatement.bindStringOrNull(3, model.title);
    sqLiteStatement.bindStringOrNull(4, model.icon);
    sqLiteStatement.bindStringOrNull(5, model.parentKey);
    sqLiteStatement.bindStringOrNull(6, model.key);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, SourceGroups model) {
    sqLiteStatement.bindStringOrNull(1, model.key);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SourceGroups model) {
    model.key = cursor.getStringOrDefault("key");
    model.countryCode = cursor.getStringOrDefault("countryCode");
    model.title = cursor.getStringOrDefault("title");
    model.icon = cursor.getStringOrDefault("icon");
    model.parentKey = cursor.getStringOrDefault("parentKey");
    // This must run after key is set, because getNewsSources queries by key. A model from
    // newInstance holds an empty list, so every loaded group issues one extra NewsSources query.
    model.getNewsSources();
  }

  @Override
  public final boolean exists(SourceGroups model, DatabaseWrapper databaseWrapper) {
    // No precheck on the key is done; a count query on key runs every time.
    return SQLite.selectCountOf().from(SourceGroups.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SourceGroups model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(key.eq(model.key));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // key is both UNIQUE ON CONFLICT FAIL and the primary key. Inserting a second group with an
    // existing key therefore fails with a constraint error instead of replacing the row.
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
    // The group row is deleted first. getNewsSources then returns the held list, or, if that list
    // is empty, queries the sources by key. The query still finds them because only the group row
    // has been removed.
    boolean successful = super.delete(model);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).deleteAll(model.getNewsSources());
    }

    // Clearing the list makes the next getNewsSources call query the table again instead of
    // returning sources that were just deleted.
    model.sources = null;
    return successful;
  }

  @Override
  public final long insert(SourceGroups model) {
    // The sources are inserted whatever super.insert returns, and only the group's row id is
    // returned.
    long rowId = super.insert(model);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).insertAll(model.getNewsSources());
    }

    return rowId;
  }

  @Override
  public final boolean save(SourceGroups model) {
    // Only the group's own save result is returned; the sources are saved regardless of it.
    boolean successful = super.save(model);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).saveAll(model.getNewsSources());
    }

    return successful;
  }

  @Override
  public final boolean update(SourceGroups model) {
    boolean successful = super.update(model);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).updateAll(model.getNewsSources());
    }

    return successful;
  }

  @Override
  public final long insert(SourceGroups model, DatabaseWrapper databaseWrapper) {
    // The same wrapper is passed to the child insertAll, so group and sources are written through
    // one database handle.
    long rowId = super.insert(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).insertAll(model.getNewsSources(), databaseWrapper);
    }

    return rowId;
  }

  @Override
  public final boolean save(SourceGroups model, DatabaseWrapper databaseWrapper) {
    boolean successful = super.save(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).saveAll(model.getNewsSources(), databaseWrapper);
    }

    return successful;
  }

  @Override
  public final boolean update(SourceGroups model, DatabaseWrapper databaseWrapper) {
    boolean successful = super.update(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).updateAll(model.getNewsSources(), databaseWrapper);
    }

    return successful;
  }

  @Override
  public final boolean delete(SourceGroups model, DatabaseWrapper databaseWrapper) {
    // This follows the same order as delete(model): the group row first, then its sources, then
    // the held list is cleared.
    boolean successful = super.delete(model, databaseWrapper);
    if (model.getNewsSources() != null) {
      FlowManager.getModelAdapter(NewsSources.class).deleteAll(model.getNewsSources(), databaseWrapper);
    }

    model.sources = null;
    return successful;
  }
}
