package com.ixritec.news.db.schema;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

import e.e.a.a.c.f_2;
import e.e.a.a.c.h_2;
import e.e.a.a.f.e.m_2;
import e.e.a.a.f.e.p;
import e.e.a.a.f.e.t.a;
import e.e.a.a.f.e.t.b_2;
import e.e.a.a.f.e.t.c_2;
import e.e.a.a.g.g_2;
import e.e.a.a.g.l.i_2;
import e.e.a.a.g.l.j_2;

import java.util.Date;

/**
 * Maps Notifications to the `Notifications` table. `id` is an AUTOINCREMENT primary key, and
 * `articleId` is UNIQUE ON CONFLICT FAIL, so a second row with the same non-null articleId fails
 * instead of replacing the first.
 */
public final class Notifications_Table extends g_2<Notifications> {
  public static final b_2<Long> id = new b_2<Long>(Notifications.class, "id");

  public static final b_2<Integer> notificationId = new b_2<Integer>(Notifications.class, "notificationId");

  public static final b_2<String> articleId = new b_2<String>(Notifications.class, "articleId");

  public static final b_2<String> title = new b_2<String>(Notifications.class, "title");

  /**
   * The value returned by FlowManager.e(modelClass) is cast to Notifications_Table, so any other
   * type throws ClassCastException; the converter read is the one set in the constructor.
   */
  public static final c_2<Long, Date> dateIso8601 = new c_2<Long, Date>(Notifications.class, "dateIso8601", true,
    new c_2.a() {
      @Override
      public h_2 getTypeConverter(
          Class<?> modelClass) {
        return ((Notifications_Table) FlowManager.e(modelClass)).global_typeConverterDateConverter;
      }
    });

  public static final b_2<String> source = new b_2<String>(Notifications.class, "source");

  public static final b_2<String> remoteArticle = new b_2<String>(Notifications.class, "remoteArticle");

  public static final b_2<String> image = new b_2<String>(Notifications.class, "image");

  public static final b_2<Integer> associates = new b_2<Integer>(Notifications.class, "associates");

  public static final b_2<String> videoId = new b_2<String>(Notifications.class, "videoId");

  public static final b_2<String> largeImage = new b_2<String>(Notifications.class, "largeImage");

  public static final b_2<Integer> totalVideos = new b_2<Integer>(Notifications.class, "totalVideos");

  public static final b_2<Integer> totalImages = new b_2<Integer>(Notifications.class, "totalImages");

  public static final b_2<String> sourceTitle = new b_2<String>(Notifications.class, "sourceTitle");

  /**
   * Same order as the column list in getCompiledStatementQuery.
   */
  public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id,notificationId,articleId,title,dateIso8601,source,remoteArticle,image,associates,videoId,largeImage,totalVideos,totalImages,sourceTitle};

  private final f_2 global_typeConverterDateConverter;

  public Notifications_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
    super(databaseDefinition);
    // Looked up once; every bind and load below reuses it. The cast requires the Date converter
    // registered in holder to be an f_2.
    global_typeConverterDateConverter = (f_2)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Notifications> getModelClass() {
    return Notifications.class;
  }

  @Override
  public final b_2 getProperty(String columnName) {
    // Cases compare backtick-quoted names; a name outside these 14 columns throws rather than
    // returning null.
    String delimitedColumn = e.e.a.a.f.c_2.n(columnName);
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
  public final a[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 statement, Notifications model) {
    statement.p(1, model.id);
  }

  /**
   * Binds the 13 non-id columns at start+1 to start+13. With start 0 this matches
   * getInsertStatementQuery, which leaves id out so SQLite assigns it.
   */
  @Override
  public final void bindToInsertStatement(e.e.a.a.g.l.g_2 statement, Notifications model, int start) {
    statement.p(1 + start, model.notificationId);
    statement.c(2 + start, model.articleId);
    statement.c(3 + start, model.title);
    Date v = model.dateIso8601;
    // A null date is bound as null without calling the converter.
    statement.d(4 + start, v != null ? global_typeConverterDateConverter.a(v) : null);
    statement.c(5 + start, model.source);
    statement.c(6 + start, model.remoteArticle);
    statement.c(7 + start, model.image);
    statement.p(8 + start, model.associates);
    statement.c(9 + start, model.videoId);
    statement.c(10 + start, model.largeImage);
    statement.p(11 + start, model.totalVideos);
    statement.p(12 + start, model.totalImages);
    statement.c(13 + start, model.sourceTitle);
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Notifications model) {
    values.put("`notificationId`", model.notificationId);
    values.put("`articleId`", model.articleId);
    values.put("`title`", model.title);
    Date v = model.dateIso8601;
    values.put("`dateIso8601`", v != null ? global_typeConverterDateConverter.a(v) : null);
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
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToStatement(e.e.a.a.g.l.g_2 statement, Notifications model) {
    statement.p(1, model.id);
    // With id at 1 and start 1, the other columns land at 2 to 14, matching the 14 placeholders of
    // getCompiledStatementQuery.
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Placeholders 1 to 14 fill the SET list in column order; 15 repeats id for WHERE `id`=?.
   */
  @Override
  public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 statement, Notifications model) {
    statement.p(1, model.id);
    statement.p(2, model.notificationId);
    statement.c(3, model.articleId);
    statement.c(4, model.title);
    Date v = model.dateIso8601;
    statement.d(5, v != null ? global_typeConverterDateConverter.a(v) : null);
    statement.c(6, model.source);
    statement.c(7, model.remoteArticle);
    statement.c(8, model.image);
    statement.p(9, model.associates);
    statement.c(10, model.videoId);
    statement.c(11, model.largeImage);
    statement.p(12, model.totalVideos);
    statement.p(13, model.totalImages);
    statement.c(14, model.sourceTitle);
    statement.p(15, model.id);
  }

  @Override
  public final boolean exists(Notifications model, i_2 wrapper) {
    // An id of 0 or less means the row was never inserted, so no query runs.
    return model.id > 0
    && p.c()
    .a(Notifications.class).u(getPrimaryConditionClause(model)).f(wrapper);
  }

  @Override
  public final Number getAutoIncrementingId(Notifications model) {
    return model.id;
  }

  @Override
  public final m_2 getPrimaryConditionClause(Notifications model) {
    m_2 clause = m_2.G();
    clause.D(id.a(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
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
    // Stores the new row id; longValue keeps the full 64-bit value.
    model.id = id.longValue();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void loadFromCursor(j_2 cursor, Notifications model) {
    model.id = cursor.f("id");
    model.notificationId = cursor.c("notificationId");
    model.articleId = cursor.l("articleId");
    model.title = cursor.l("title");
    // getColumnIndex gives -1 when the column is not in the cursor. In that case, or for SQL null,
    // the converter is still called with null, so the field takes whatever it returns instead of
    // keeping its old value.
    int index_dateIso8601 = cursor.getColumnIndex("dateIso8601");
    if (index_dateIso8601 != -1 && !cursor.isNull(index_dateIso8601)) {
      model.dateIso8601 = global_typeConverterDateConverter.c(cursor.getLong(index_dateIso8601));
    } else {
      model.dateIso8601 = global_typeConverterDateConverter.c(null);
    }
    model.source = cursor.l("source");
    model.remoteArticle = cursor.l("remoteArticle");
    model.image = cursor.l("image");
    model.associates = cursor.c("associates");
    model.videoId = cursor.l("videoId");
    model.largeImage = cursor.l("largeImage");
    model.totalVideos = cursor.c("totalVideos");
    model.totalImages = cursor.c("totalImages");
    model.sourceTitle = cursor.l("sourceTitle");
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
  public final e.e.a.a.f.h.c_2<Notifications> createSingleModelSaver() {
    return new e.e.a.a.f.h.a<Notifications>();
  }
}
