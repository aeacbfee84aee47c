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

public final class SavedArticles_Table extends g_2<SavedArticles> {

    public static final b_2<Long> id = new b_2<>(SavedArticles.class, "id");

    public static final b_2<String> articleId = new b_2<>(SavedArticles.class, "articleId");

    public static final b_2<String> title = new b_2<>(SavedArticles.class, "title");

    /**
     * The converter is reached through the table registered for the model class, which must be a
     * SavedArticles_Table for this cast to hold.
     */
    public static final c_2<Long, Date> dateIso8601 = new c_2<Long, Date>(SavedArticles.class, "dateIso8601", true,
             new c_2.a() {
                @Override
                public h_2 getTypeConverter(Class<?> modelClass) {
                    return ((SavedArticles_Table) FlowManager.e(modelClass)).dateConverter;
                }
            });

    public static final b_2<String> source = new b_2<>(SavedArticles.class, "source");

    public static final b_2<String> image = new b_2<>(SavedArticles.class, "image");

    public static final b_2<Integer> associates = new b_2<>(SavedArticles.class, "associates");

    public static final b_2<String> videoId = new b_2<>(SavedArticles.class, "videoId");

    public static final b_2<String> largeImage = new b_2<>(SavedArticles.class, "largeImage");

    public static final b_2<Integer> totalVideos = new b_2<>(SavedArticles.class, "totalVideos");

    public static final b_2<Integer> totalImages = new b_2<>(SavedArticles.class, "totalImages");

    public static final b_2<String> sourceTitle = new b_2<>(SavedArticles.class, "sourceTitle");

    public static final b_2<String> articleJson = new b_2<>(SavedArticles.class, "articleJson");

    public static final b_2<String> remoteArticle = new b_2<>(SavedArticles.class, "remoteArticle");

    /**
     * Order matches the column list of getCompiledStatementQuery, with id first.
     */
    public static final a[] ALL_COLUMN_PROPERTIES = new a[]{id, articleId, title, dateIso8601, source, image, associates, videoId, largeImage, totalVideos, totalImages, sourceTitle, articleJson, remoteArticle};
    private final f_2 dateConverter;

    public SavedArticles_Table(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter registered for Date to be an f_2; any other type throws
        // ClassCastException when the table is built.
        dateConverter = (f_2) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final e.e.a.a.f.h.c_2<SavedArticles> createSingleModelSaver() {
        return new e.e.a.a.f.h.a<>();
    }

    @Override
    public final a[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<SavedArticles> getModelClass() {
        return SavedArticles.class;
    }

    @Override
    public final b_2 getProperty(String columnName) {
        String name = e.e.a.a.f.c_2.n(columnName);
        switch (name) {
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
            case "`articleJson`": {
                return articleJson;
            }
            case "`remoteArticle`": {
                return remoteArticle;
            }
            case "`id`": {
                return id;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * id is put ahead of the insert values so the content values cover every column, including the
     * key.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues, SavedArticles model) {
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(e.e.a.a.g.l.g_2 databaseStatement, SavedArticles model) {
        databaseStatement.p(1, model.id);
    }

    /**
     * With start 0 these fill the 13 placeholders of getInsertStatementQuery. That query leaves id
     * out, so SQLite's AUTOINCREMENT assigns it.
     */
    @Override
    public final void bindToInsertStatement(e.e.a.a.g.l.g_2 databaseStatement, SavedArticles model, int start) {
        databaseStatement.c(start + 1, model.articleId);
        databaseStatement.c(start + 2, model.title);
        Date dateValue = model.dateIso8601;
        // A null date is bound as NULL rather than passed to the converter.
        databaseStatement.d(start + 3, dateValue != null ? dateConverter.a(dateValue) : null);
        databaseStatement.c(start + 4, model.source);
        databaseStatement.c(start + 5, model.image);
        databaseStatement.p(start + 6, model.associates);
        databaseStatement.c(start + 7, model.videoId);
        databaseStatement.c(start + 8, model.largeImage);
        databaseStatement.p(start + 9, model.totalVideos);
        databaseStatement.p(start + 10, model.totalImages);
        databaseStatement.c(start + 11, model.sourceTitle);
        databaseStatement.c(start + 12, model.articleJson);
        databaseStatement.c(start + 13, model.remoteArticle);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SavedArticles model) {
        contentValues.put("`articleId`", model.articleId);
        contentValues.put("`title`", model.title);
        Date dateValue = model.dateIso8601;
        contentValues.put("`dateIso8601`", dateValue != null ? dateConverter.a(dateValue) : null);
        contentValues.put("`source`", model.source);
        contentValues.put("`image`", model.image);
        contentValues.put("`associates`", model.associates);
        contentValues.put("`videoId`", model.videoId);
        contentValues.put("`largeImage`", model.largeImage);
        contentValues.put("`totalVideos`", model.totalVideos);
        contentValues.put("`totalImages`", model.totalImages);
        contentValues.put("`sourceTitle`", model.sourceTitle);
        contentValues.put("`articleJson`", model.articleJson);
        contentValues.put("`remoteArticle`", model.remoteArticle);
    }

    @Override
    public final void bindToStatement(e.e.a.a.g.l.g_2 databaseStatement, SavedArticles model) {
        // getCompiledStatementQuery lists id first, so id takes position 1 and start 1 shifts the
        // remaining columns to 2 through 14. For example, start + 13 lands on 14, the last
        // placeholder.
        databaseStatement.p(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(e.e.a.a.g.l.g_2 databaseStatement, SavedArticles model) {
        // Position 1 rewrites id with its current value, so the key stays put, and columns 2 to 14
        // carry the data.
        databaseStatement.p(1, model.id);
        databaseStatement.c(2, model.articleId);
        databaseStatement.c(3, model.title);
        Date dateValue = model.dateIso8601;
        databaseStatement.d(4, dateValue != null ? dateConverter.a(dateValue) : null);
        databaseStatement.c(5, model.source);
        databaseStatement.c(6, model.image);
        databaseStatement.p(7, model.associates);
        databaseStatement.c(8, model.videoId);
        databaseStatement.c(9, model.largeImage);
        databaseStatement.p(10, model.totalVideos);
        databaseStatement.p(11, model.totalImages);
        databaseStatement.c(12, model.sourceTitle);
        databaseStatement.c(13, model.articleJson);
        databaseStatement.c(14, model.remoteArticle);
        // Position 15 fills WHERE `id`=?.
        databaseStatement.p(15, model.id);
    }

    @Override
    public final boolean exists(SavedArticles model, i_2 wrapper) {
        // An id of 0 or less counts as never saved and returns false without running a query.
        return model.id > 0 && p.c().a(SavedArticles.class).u(getPrimaryConditionClause(model)).f(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(SavedArticles model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * Rows are matched by id only, never by articleId.
     */
    @Override
    public final m_2 getPrimaryConditionClause(SavedArticles model) {
        m_2 clause = m_2.G();
        clause.D(id.a(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(j_2 cursor, SavedArticles model) {
        model.id = cursor.f("id");
        model.articleId = cursor.l("articleId");
        model.title = cursor.l("title");
        int index_dateIso8601 = cursor.getColumnIndex("dateIso8601");
        // A missing column (index -1) and a SQL NULL take the same path; what the model holds then
        // is up to dateConverter.
        if (index_dateIso8601 != -1 && !cursor.isNull(index_dateIso8601)) {
            model.dateIso8601 = dateConverter.c(cursor.getLong(index_dateIso8601));
        } else {
            model.dateIso8601 = dateConverter.c(null);
        }
        model.source = cursor.l("source");
        model.image = cursor.l("image");
        model.associates = cursor.c("associates");
        model.videoId = cursor.l("videoId");
        model.largeImage = cursor.l("largeImage");
        model.totalVideos = cursor.c("totalVideos");
        model.totalImages = cursor.c("totalImages");
        model.sourceTitle = cursor.l("sourceTitle");
        model.articleJson = cursor.l("articleJson");
        model.remoteArticle = cursor.l("remoteArticle");
    }

    @Override
    public final SavedArticles newInstance() {
        return new SavedArticles();
    }

    /**
     * Writes the key assigned on insert back into the model, so later updates, deletes and exists
     * checks find the row.
     */
    @Override
    public final void updateAutoIncrement(SavedArticles model, Number id) {
        model.id = id.longValue();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `SavedArticles`(`id`,`articleId`,`title`,`dateIso8601`,`source`,`image`,`associates`,`videoId`,`largeImage`,`totalVideos`,`totalImages`,`sourceTitle`,`articleJson`,`remoteArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // articleId is UNIQUE ON CONFLICT FAIL, so saving a second row with an existing articleId
        // fails even though id differs.
        return "CREATE TABLE IF NOT EXISTS `SavedArticles`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `dateIso8601` TEXT, `source` TEXT, `image` TEXT, `associates` INTEGER, `videoId` TEXT, `largeImage` TEXT, `totalVideos` INTEGER, `totalImages` INTEGER, `sourceTitle` TEXT, `articleJson` TEXT, `remoteArticle` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SavedArticles` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `SavedArticles`(`articleId`,`title`,`dateIso8601`,`source`,`image`,`associates`,`videoId`,`largeImage`,`totalVideos`,`totalImages`,`sourceTitle`,`articleJson`,`remoteArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`SavedArticles`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `SavedArticles` SET `id`=?,`articleId`=?,`title`=?,`dateIso8601`=?,`source`=?,`image`=?,`associates`=?,`videoId`=?,`largeImage`=?,`totalVideos`=?,`totalImages`=?,`sourceTitle`=?,`articleJson`=?,`remoteArticle`=? WHERE `id`=?";
    }
}
