/*
 * Maps Notifications objects to the Notifications table through DBFlow's ModelAdapter, with an
 * AUTOINCREMENT integer id as the key. Properties name the fourteen columns for queries. The bind
 * methods copy fields into the insert, full-row, update and delete statements in the column order
 * of the matching query strings, and loadFromCursor copies a row back. The Date field passes
 * through a DateConverter fetched from the DatabaseHolder in the constructor, so every bind and
 * load depends on that constructor having run. Single-model saves use AutoIncrementModelSaver, and
 * the generated key is stored through updateAutoIncrement.
 */
package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

import java.util.Date;

public final class Notifications_Table extends ModelAdapter<Notifications> {
  /**
   * Generated key: getPrimaryConditionClause, the delete statement, and both the SET list and the
   * WHERE of the update bind it.
   */
  public static final Property<Long> id = new Property<Long>(Notifications.class, "id");

  public static final Property<Integer> notificationId = new Property<Integer>(Notifications.class, "notificationId");

  public static final Property<String> articleId = new Property<String>(Notifications.class, "articleId");

  public static final Property<String> title = new Property<String>(Notifications.class, "title");

  /**
   * The value returned by FlowManager.getInstanceAdapter(modelClass) is cast to Notifications_Table, so any other
   * type throws ClassCastException; the converter read is the one set in the constructor.
   */
  public static final TypeConvertedProperty<Long, Date> dateIso8601 = new TypeConvertedProperty<Long, Date>(Notifications.class, "dateIso8601", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> modelClass) {
        return ((Notifications_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final Property<String> source = new Property<String>(Notifications.class, "source");

  public static final Property<String> remoteArticle = new Property<String>(Notifications.class, "remoteArticle");

  public static final Property<String> image = new Property<String>(Notifications.class, "image");

  public static final Property<Integer> associates = new Property<Integer>(Notifications.class, "associates");

  public static final Property<String> videoId = new Property<String>(Notifications.class, "videoId");

  public static final Property<String> largeImage = new Property<String>(Notifications.class, "largeImage");

  public static final Property<Integer> totalVideos = new Property<Integer>(Notifications.class, "totalVideos");

  public static final Property<Integer> totalImages = new Property<Integer>(Notifications.class, "totalImages");

  public static final Property<String> sourceTitle = new Property<String>(Notifications.class, "sourceTitle");

  /**
   * The order matches getCompiledStatementQuery; the insert query leaves out only the first entry,
   * id.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,notificationId,articleId,title,dateIso8601,source,remoteArticle,image,associates,videoId,largeImage,totalVideos,totalImages,sourceTitle};

  /**
   * Converts between Date and the Long stored in dateIso8601. It is set once per adapter instance
   * and read by the static dateIso8601 property through FlowManager.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Notifications_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // Looked up once; every bind and load below reuses it. The cast requires the Date converter
    // registered in holder to be a DateConverter.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Notifications> getModelClass() {
    return Notifications.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names both match, so "id" and "`id`" both return id; a name from another
    // table throws.
    String delimitedColumn = QueryBuilder.quoteIfNeeded(columnName);
    switch (delimitedColumn) {
      case "`id`": {
        return id;
      }
      case "`notificationId`": {
        return notificationId;
      }
      case "`articleId`": {
        return articleId;
      }
      case "`title`": {
        return title;
      }
      case "`dateIso8601`": {
        return dateIso8601;
      }
      case "`source`": {
        return source;
      }
      case "`remoteArticle`": {
        return remoteArticle;
      }
      case "`image`": {
        return image;
      }
      case "`associates`": {
        return associates;
      }
      case "`videoId`": {
        return videoId;
      }
      case "`largeImage`": {
        return largeImage;
      }
      case "`totalVideos`": {
        return totalVideos;
      }
      case "`totalImages`": {
        return totalImages;
      }
      case "`sourceTitle`": {
        return sourceTitle;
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
  public final void bindToDeleteStatement(DatabaseStatement statement, Notifications model) {
    // id is a primitive long, so an unsaved model binds 0 rather than NULL.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Notifications model, int start) {
    // No id here: with start 0 this fills the 13 places of getInsertStatementQuery, so SQLite
    // assigns the key. bindToStatement passes start 1 after binding id itself.
    statement.bindLong(1 + start, model.notificationId);
    statement.bindStringOrNull(2 + start, model.articleId);
    statement.bindStringOrNull(3 + start, model.title);
    Date v = model.dateIso8601;
    // getDBValue turns the Date into a Long; a null Date binds SQL NULL without calling the
    // converter.
    statement.bindNumberOrNull(4 + start, v != null ? global_typeConverterDateConverter.getDBValue(v) : null);
    statement.bindStringOrNull(5 + start, model.source);
    statement.bindStringOrNull(6 + start, model.remoteArticle);
    statement.bindStringOrNull(7 + start, model.image);
    // The int counters go through bindLong and are never NULL, so an unset count binds 0.
    statement.bindLong(8 + start, model.associates);
    statement.bindStringOrNull(9 + start, model.videoId);
    statement.bindStringOrNull(10 + start, model.largeImage);
    statement.bindLong(11 + start, model.totalVideos);
    statement.bindLong(12 + start, model.totalImages);
    statement.bindStringOrNull(13 + start, model.sourceTitle);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Notifications model) {
    // Leaves out id so an insert from these values lets the database assign it;
    // bindToContentValues adds it.
    values.put("`notificationId`", model.notificationId);
    values.put("`articleId`", model.articleId);
    values.put("`title`", model.title);
    Date v = model.dateIso8601;
    values.put("`dateIso8601`", v != null ? global_typeConverterDateConverter.getDBValue(v) : null);
    values.put("`source`", model.source);
    values.put("`remoteArticle`", model.remoteArticle);
    values.put("`image`", model.image);
    values.put("`associates`", model.associates);
    values.put("`videoId`", model.videoId);
    values.put("`largeImage`", model.largeImage);
    values.put("`totalVideos`", model.totalVideos);
    values.put("`totalImages`", model.totalImages);
    values.put("`sourceTitle`", model.sourceTitle);
  }

  @Override
  public final void bindToContentValues(ContentValues values, Notifications model) {
    // Adds id in front of the other thirteen values for writes that carry the full row.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Notifications model) {
    // id takes place 1, and start 1 shifts the other values to places 2 to 14, matching the 14
    // placeholders of getCompiledStatementQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Notifications model) {
    // Binds the 14 SET values in column order, then id again at 15 for the WHERE; places 1 and 15
    // come from the same field.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.notificationId);
    statement.bindStringOrNull(3, model.articleId);
    statement.bindStringOrNull(4, model.title);
    Date v = model.dateIso8601;
    statement.bindNumberOrNull(5, v != null ? global_typeConverterDateConverter.getDBValue(v) : null);
    statement.bindStringOrNull(6, model.source);
    statement.bindStringOrNull(7, model.remoteArticle);
    statement.bindStringOrNull(8, model.image);
    statement.bindLong(9, model.associates);
    statement.bindStringOrNull(10, model.videoId);
    statement.bindStringOrNull(11, model.largeImage);
    statement.bindLong(12, model.totalVideos);
    statement.bindLong(13, model.totalImages);
    statement.bindStringOrNull(14, model.sourceTitle);
    statement.bindLong(15, model.id);
  }

  @Override
  public final boolean exists(Notifications model, DatabaseWrapper wrapper) {
    // A model with id 0 or below is reported as absent without querying, so a new object is never
    // matched to an existing row through its default id.
    return model.id > 0
    && SQLite.selectCountOf()
    .from(Notifications.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(Notifications model) {
    return model.id;
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Notifications model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // articleId is UNIQUE ON CONFLICT FAIL, so inserting a second notification for the same
    // articleId fails even though each row would get a new id.
    return "CREATE TABLE IF NOT EXISTS `Notifications`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notificationId` INTEGER, `articleId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `dateIso8601` TEXT, `source` TEXT, `remoteArticle` TEXT, `image` TEXT, `associates` INTEGER, `videoId` TEXT, `largeImage` TEXT, `totalVideos` INTEGER, `totalImages` INTEGER, `sourceTitle` TEXT)";
  }

  @Override
  public final String getTableName() {
    return "`Notifications`";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `Notifications`(`notificationId`,`articleId`,`title`,`dateIso8601`,`source`,`remoteArticle`,`image`,`associates`,`videoId`,`largeImage`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Notifications` SET `id`=?,`notificationId`=?,`articleId`=?,`title`=?,`dateIso8601`=?,`source`=?,`remoteArticle`=?,`image`=?,`associates`=?,`videoId`=?,`largeImage`=?,`totalVideos`=?,`totalImages`=?,`sourceTitle`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Notifications` WHERE `id`=?";
  }

  @Override
  public final void updateAutoIncrement(Notifications model, Number id) {
    // Receives the generated key after an insert; longValue accepts any Number subtype.
    model.id = id.longValue();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Notifications model) {
    // For a missing or NULL column these getters return the cursor's default instead of throwing.
    model.id = cursor.getLongOrDefault("id");
    model.notificationId = cursor.getIntOrDefault("notificationId");
    model.articleId = cursor.getStringOrDefault("articleId");
    model.title = cursor.getStringOrDefault("title");
    // getColumnIndex returns -1 when the projection lacks the column; that case and a SQL NULL
    // both go to the else branch.
    int index_dateIso8601 = cursor.getColumnIndex("dateIso8601");
    if (index_dateIso8601 != -1 && !cursor.isNull(index_dateIso8601)) {
      // The stored Long goes back through the same converter used for binding, so a value written
      // by getDBValue(d) is read back by getModelValue.
      model.dateIso8601 = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dateIso8601));
    } else {
      // Hands null to the converter instead of setting the field directly, so the converter
      // decides the value for a missing date.
      model.dateIso8601 = global_typeConverterDateConverter.getModelValue(null);
    }
    model.source = cursor.getStringOrDefault("source");
    model.remoteArticle = cursor.getStringOrDefault("remoteArticle");
    model.image = cursor.getStringOrDefault("image");
    model.associates = cursor.getIntOrDefault("associates");
    model.videoId = cursor.getStringOrDefault("videoId");
    model.largeImage = cursor.getStringOrDefault("largeImage");
    model.totalVideos = cursor.getIntOrDefault("totalVideos");
    model.totalImages = cursor.getIntOrDefault("totalImages");
    model.sourceTitle = cursor.getStringOrDefault("sourceTitle");
  }

  @Override
  public final Notifications newInstance() {
    return new Notifications();
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Notifications`(`id`,`notificationId`,`articleId`,`title`,`dateIso8601`,`source`,`remoteArticle`,`image`,`associates`,`videoId`,`largeImage`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final ModelSaver<Notifications> createSingleModelSaver() {
    // Replaces the default saver with one that handles the generated id, so single inserts fill
    // model.id through updateAutoIncrement.
    return new AutoIncrementModelSaver<Notifications>();
  }
}
