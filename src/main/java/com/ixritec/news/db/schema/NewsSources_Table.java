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
 * Maps NewsSources to the `NewsSources` table, keyed by sourceId, which is both PRIMARY KEY and
 * UNIQUE ON CONFLICT FAIL, so inserting an existing sourceId fails instead of replacing the row.
 * Insert, save, update and delete also pass the model's categories to the SourceCategories
 * adapter.
 */
public final class NewsSources_Table extends g_2<NewsSources> {
  public static final b_2<String> sourceId = new b_2<String>(NewsSources.class, "sourceId");

  public static final b_2<String> title = new b_2<String>(NewsSources.class, "title");

  public static final b_2<String> sourceGroup = new b_2<String>(NewsSources.class, "sourceGroup");

  public static final b_2<String> icon = new b_2<String>(NewsSources.class, "icon");

  public static final b_2<String> meta = new b_2<String>(NewsSources.class, "meta");

  public static final b_2<String> countryCode = new b_2<String>(NewsSources.class, "countryCode");

  /**
   * Same order as the column list in getCompiledStatementQuery.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{sourceId,title,sourceGroup,icon,meta,countryCode};

  public NewsSources_Table(com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NewsSources> getModelClass() {
    return NewsSources.class;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    String delimitedColumn = c_2.n(columnName);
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
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 statement, NewsSources model) {
    statement.c(1, model.sourceId);
  }

  /**
   * Fills placeholders start+1 to start+6 in the INSERT column order; with start 0 that is 1 to 6.
   */
  @Override
  public final void bindToInsertStatement(e.e.a.a.g.l.g_2 statement, NewsSources model, int start) {
    statement.c(1 + start, model.sourceId);
    statement.c(2 + start, model.title);
    statement.c(3 + start, model.sourceGroup);
    statement.c(4 + start, model.icon);
    statement.c(5 + start, model.meta);
    statement.c(6 + start, model.countryCode);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NewsSources model) {
    values.put("`sourceId`", model.sourceId);
    values.put("`title`", model.title);
    values.put("`sourceGroup`", model.sourceGroup);
    values.put("`icon`", model.icon);
    values.put("`meta`", model.meta);
    values.put("`countryCode`", model.countryCode);
  }

  /**
   * sourceId is bound twice: at 1 as the SET value and at 7 for WHERE `sourceId`=?, so an update
   * never changes the key.
   */
  @Override
  public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 statement, NewsSources model) {
    statement.c(1, model.sourceId);
    statement.c(2, model.title);
    statement.c(3, model.sourceGroup);
    statement.c(4, model.icon);
    statement.c(5, model.meta);
    statement.c(6, model.countryCode);
    // WHERE `sourceId`=?
    statement.c(7, model.sourceId);
  }

  @Override
  public final boolean exists(NewsSources model, i_2 wrapper) {
    // Unlike Notifications_Table there is no pre-check on the key; the lookup query always runs.
    return p.c().a(NewsSources.class).u(getPrimaryConditionClause(model)).f(wrapper);
  }

  @Override
  public final m_2 getPrimaryConditionClause(NewsSources model) {
    m_2 clause = m_2.G();
    clause.D(sourceId.a(model.sourceId));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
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
  public final void loadFromCursor(j_2 cursor, NewsSources model) {
    model.sourceId = cursor.l("sourceId");
    model.title = cursor.l("title");
    model.sourceGroup = cursor.l("sourceGroup");
    model.icon = cursor.l("icon");
    model.meta = cursor.l("meta");
    model.countryCode = cursor.l("countryCode");
    // The return value is not used; only the call itself matters here.
    model.getCategories();
  }

  /**
   * The source row is deleted before its categories, and the result reports only the source row.
   * Categories are skipped when getCategories() returns null.
   */
  @Override
  public final boolean delete(NewsSources model) {
    boolean successful = super.delete(model);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).deleteAll(model.getCategories());
    }
    // Reset whether or not the delete succeeded.
    model.categories = null;
    return successful;
  }

  /**
   * The result is that of the source row alone; the categories' insertAll result is not checked.
   * save and update below follow the same pattern.
   */
  @Override
  public final long insert(NewsSources model) {
    long successful = super.insert(model);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).insertAll(model.getCategories());
    }
    return successful;
  }

  @Override
  public final boolean save(NewsSources model) {
    boolean successful = super.save(model);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).saveAll(model.getCategories());
    }
    return successful;
  }

  @Override
  public final boolean update(NewsSources model) {
    boolean successful = super.update(model);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).updateAll(model.getCategories());
    }
    return successful;
  }

  /**
   * Same as the single-argument form, except the category write runs on the same wrapper.
   */
  @Override
  public final long insert(NewsSources model, i_2 wrapper) {
    long successful = super.insert(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).insertAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean save(NewsSources model, i_2 wrapper) {
    boolean successful = super.save(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).saveAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(NewsSources model, i_2 wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).updateAll(model.getCategories(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean delete(NewsSources model, i_2 wrapper) {
    boolean successful = super.delete(model, wrapper);
    if (model.getCategories() != null) {
      FlowManager.f(SourceCategories.class).deleteAll(model.getCategories(), wrapper);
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
    return "INSERT INTO `NewsSources`(`sourceId`,`title`,`sourceGroup`,`icon`,`meta`,`countryCode`) VALUES (?,?,?,?,?,?)";
  }
}
