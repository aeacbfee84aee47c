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
 * Parameter positions in the bind methods must follow the column order of the matching query
 * string exactly, so adding or moving a column means changing both together.
 */
public final class FavoriteItem_Table extends g_2<FavoriteItem> {

    public static final b_2<Long> id = new b_2<Long>(FavoriteItem.class, "id");

    public static final b_2<String> articleId = new b_2<String>(FavoriteItem.class, "articleId");

    public static final b_2<String> title = new b_2<String>(FavoriteItem.class, "title");

    /**
     * The converter is taken from the FavoriteItem_Table instance looked up for the model class at
     * call time, because this static field cannot reach the instance field.
     */
    public static final c_2<Long, Date> dateIso8601 = new c_2<Long, Date>(FavoriteItem.class, "dateIso8601", true,
            new c_2.a() {
                @Override
                public h_2 getTypeConverter(Class<?> modelClass) {
                    return ((FavoriteItem_Table) FlowManager.e(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final b_2<Integer> categoryId = new b_2<Integer>(FavoriteItem.class, "categoryId");

    public static final b_2<String> source = new b_2<String>(FavoriteItem.class, "source");

    public static final b_2<String> image = new b_2<String>(FavoriteItem.class, "image");

    public static final b_2<Integer> associates = new b_2<Integer>(FavoriteItem.class, "associates");

    public static final b_2<String> videoId = new b_2<String>(FavoriteItem.class, "videoId");

    public static final b_2<String> largeImage = new b_2<String>(FavoriteItem.class, "largeImage");

    public static final b_2<String> remoteArticle = new b_2<String>(FavoriteItem.class, "remoteArticle");

    public static final b_2<Integer> totalVideos = new b_2<Integer>(FavoriteItem.class, "totalVideos");

    public static final b_2<Integer> totalImages = new b_2<Integer>(FavoriteItem.class, "totalImages");

    public static final b_2<String> sourceTitle = new b_2<String>(FavoriteItem.class, "sourceTitle");

    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, articleId, title, dateIso8601, categoryId, source,
            image, associates, videoId, largeImage, remoteArticle, totalVideos, totalImages, sourceTitle};

    private final f_2 global_typeConverterDateConverter;

    public FavoriteItem_Table(com.raizlabs.android.dbflow.config.c_2 databaseHolder, com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
        super(databaseDefinition);
        // Every date read and write in this class goes through this converter, which is cast from
        // what the holder returns for Date.
        global_typeConverterDateConverter = (f_2) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final e.e.a.a.f.h.c_2<FavoriteItem> createSingleModelSaver() {
        return new e.e.a.a.f.h.a<>();
    }

    @Override
    public final Class<FavoriteItem> getModelClass() {
        return FavoriteItem.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        // columnName passes through c_2.n before matching; the case labels are backtick-quoted,
        // and an unmatched name throws IllegalArgumentException.
        columnName = e.e.a.a.f.c_2.n(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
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
            case "`categoryId`": {
                return categoryId;
            }
            case "`source`": {
                return source;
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
            case "`remoteArticle`": {
                return remoteArticle;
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
    public final String getTableName() {
        return "`FavoriteItem`";
    }

    @Override
    public final void bindToInsertValues(ContentValues values, FavoriteItem model) {
        // Leaves out id so SQLite's autoincrement assigns it.
        values.put("`articleId`", model.articleId);
        values.put("`title`", model.title);
        // A null date is stored as null; otherwise the converter's result is stored.
        values.put("`dateIso8601`", model.dateIso8601 != null ? global_typeConverterDateConverter.a(model.dateIso8601) : null);
        values.put("`categoryId`", model.categoryId);
        values.put("`source`", model.source);
        values.put("`image`", model.image);
        values.put("`associates`", model.associates);
        values.put("`videoId`", model.videoId);
        values.put("`largeImage`", model.largeImage);
        values.put("`remoteArticle`", model.remoteArticle);
        values.put("`totalVideos`", model.totalVideos);
        values.put("`totalImages`", model.totalImages);
        values.put("`sourceTitle`", model.sourceTitle);
    }

    @Override
    public final void bindToInsertStatement(e.e.a.a.g.l.g_2 statement, FavoriteItem model, int start) {
        // Positions start+1 to start+13 follow the 13 columns of getInsertStatementQuery. With
        // start 1, as bindToStatement passes, they become 2 to 14 after id at 1, matching
        // getCompiledStatementQuery.
        statement.c(start + 1, model.articleId);
        statement.c(start + 2, model.title);
        statement.d(start + 3, model.dateIso8601 != null ? global_typeConverterDateConverter.a(model.dateIso8601) : null);
        statement.p(start + 4, model.categoryId);
        statement.c(start + 5, model.source);
        statement.c(start + 6, model.image);
        statement.p(start + 7, model.associates);
        statement.c(start + 8, model.videoId);
        statement.c(start + 9, model.largeImage);
        statement.c(start + 10, model.remoteArticle);
        statement.p(start + 11, model.totalVideos);
        statement.p(start + 12, model.totalImages);
        statement.c(start + 13, model.sourceTitle);
    }

    @Override
    public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 statement, FavoriteItem model) {
        // Positions 1 to 14 fill the SET list of getUpdateStatementQuery and 15 the WHERE, so id
        // is bound twice and the row is found by the model's current id.
        statement.p(1, model.id);
        statement.c(2, model.articleId);
        statement.c(3, model.title);
        statement.d(4, model.dateIso8601 != null ? global_typeConverterDateConverter.a(model.dateIso8601) : null);
        statement.p(5, model.categoryId);
        statement.c(6, model.source);
        statement.c(7, model.image);
        statement.p(8, model.associates);
        statement.c(9, model.videoId);
        statement.c(10, model.largeImage);
        statement.c(11, model.remoteArticle);
        statement.p(12, model.totalVideos);
        statement.p(13, model.totalImages);
        statement.c(14, model.sourceTitle);
        statement.p(15, model.id);
    }

    @Override
    public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 statement, FavoriteItem model) {
        statement.p(1, model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues values, FavoriteItem model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(e.e.a.a.g.l.g_2 statement, FavoriteItem model) {
        // id takes position 1, so the insert fields shift by one.
        statement.p(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean exists(FavoriteItem model, i_2 wrapper) {
        // An id of 0 or below means the model was never inserted, so no query runs and it counts
        // as absent.
        return model.id > 0 && p.c().a(FavoriteItem.class).u(getPrimaryConditionClause(model)).f(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // articleId is UNIQUE ON CONFLICT FAIL: a duplicate insert fails instead of replacing the
        // row, while SQLite still allows several null articleIds.
        return "CREATE TABLE IF NOT EXISTS `FavoriteItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `dateIso8601` TEXT, `categoryId` INTEGER, `source` TEXT, `image` TEXT, `associates` INTEGER, `videoId` TEXT, `largeImage` TEXT, `remoteArticle` TEXT, `totalVideos` INTEGER, `totalImages` INTEGER, `sourceTitle` TEXT)";
    }

    @Override
    public final void loadFromCursor(j_2 cursor, FavoriteItem model) {
        model.id = cursor.f("id");
        model.articleId = cursor.l("articleId");
        model.title = cursor.l("title");
        int index__dateIso8601 = cursor.getColumnIndex("dateIso8601");
        // A missing column (index -1) and a SQL NULL both hand null to the converter instead of
        // reading a long.
        if (index__dateIso8601 != -1 && !cursor.isNull(index__dateIso8601)) {
            model.dateIso8601 = global_typeConverterDateConverter.c(cursor.getLong(index__dateIso8601));
        } else {
            model.dateIso8601 = global_typeConverterDateConverter.c(null);
        }
        model.categoryId = cursor.c("categoryId");
        model.source = cursor.l("source");
        model.image = cursor.l("image");
        model.associates = cursor.c("associates");
        model.videoId = cursor.l("videoId");
        model.largeImage = cursor.l("largeImage");
        model.remoteArticle = cursor.l("remoteArticle");
        model.totalVideos = cursor.c("totalVideos");
        model.totalImages = cursor.c("totalImages");
        model.sourceTitle = cursor.l("sourceTitle");
    }

    @Override
    public final m_2 getPrimaryConditionClause(FavoriteItem model) {
        m_2 clause = m_2.G();
        clause.D(id.a(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `FavoriteItem`(`articleId`,`title`,`dateIso8601`,`categoryId`,`source`,`image`,`associates`,`videoId`,`largeImage`,`remoteArticle`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `FavoriteItem`(`id`,`articleId`,`title`,`dateIso8601`,`categoryId`,`source`,`image`,`associates`,`videoId`,`largeImage`,`remoteArticle`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `FavoriteItem` SET `id`=?,`articleId`=?,`title`=?,`dateIso8601`=?,`categoryId`=?,`source`=?,`image`=?,`associates`=?,`videoId`=?,`largeImage`=?,`remoteArticle`=?,`totalVideos`=?,`totalImages`=?,`sourceTitle`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FavoriteItem` WHERE `id`=?";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(FavoriteItem model) {
        return model.id;
    }

    @Override
    public final void updateAutoIncrement(FavoriteItem model, Number id) {
        // Writes the generated row id back after insert; later updates, deletes and exists checks
        // all match on it.
        model.id = id.longValue();
    }

    @Override
    public final FavoriteItem newInstance() {
        return new FavoriteItem();
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

}
