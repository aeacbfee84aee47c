/*
 * Maps SavedArticles objects to the SavedArticles SQLite table for DBFlow, keyed by an
 * auto-incremented id, with articleId kept unique. The static Property fields name the columns for
 * queries, and the bind methods fill positional placeholders of the SQL strings at the bottom,
 * with id either included (compiled insert, update) or left for SQLite to assign (plain insert).
 * Dates pass through the DateConverter held by each instance, on write in the three bind methods
 * and on read in loadFromCursor. After an insert the saver returns the generated key through
 * updateAutoIncrement, and exists, delete and update then locate the row by that id.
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

public final class SavedArticles_Table extends ModelAdapter<SavedArticles> {

    public static final Property<Long> id = new Property<>(SavedArticles.class, "id");

    public static final Property<String> articleId = new Property<>(SavedArticles.class, "articleId");

    public static final Property<String> title = new Property<>(SavedArticles.class, "title");

    /**
     * Typed through a converter rather than as a plain Property; the getter fetches the adapter
     * registered for the model class and reuses its dateConverter, so query values and row binding
     * convert dates the same way.
     */
    public static final TypeConvertedProperty<Long, Date> dateIso8601 = new TypeConvertedProperty<Long, Date>(SavedArticles.class, "dateIso8601", true,
             new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((SavedArticles_Table) FlowManager.getInstanceAdapter(modelClass)).dateConverter;
                }
            });

    public static final Property<String> source = new Property<>(SavedArticles.class, "source");

    public static final Property<String> image = new Property<>(SavedArticles.class, "image");

    public static final Property<Integer> associates = new Property<>(SavedArticles.class, "associates");

    public static final Property<String> videoId = new Property<>(SavedArticles.class, "videoId");

    public static final Property<String> largeImage = new Property<>(SavedArticles.class, "largeImage");

    public static final Property<Integer> totalVideos = new Property<>(SavedArticles.class, "totalVideos");

    public static final Property<Integer> totalImages = new Property<>(SavedArticles.class, "totalImages");

    public static final Property<String> sourceTitle = new Property<>(SavedArticles.class, "sourceTitle");

    public static final Property<String> articleJson = new Property<>(SavedArticles.class, "articleJson");

    public static final Property<String> remoteArticle = new Property<>(SavedArticles.class, "remoteArticle");

    /**
     * Order matches the compiled insert query, with id first.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, articleId, title, dateIso8601, source, image, associates, videoId, largeImage, totalVideos, totalImages, sourceTitle, articleJson, remoteArticle};
    private final DateConverter dateConverter;

    public SavedArticles_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires the converter registered for Date to be a DateConverter; any other type throws
        // ClassCastException when the table is built.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final ModelSaver<SavedArticles> createSingleModelSaver() {
        // The auto-increment saver inserts with getInsertStatementQuery, which leaves id out so
        // SQLite generates it, and then hands the new key to updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<SavedArticles> getModelClass() {
        return SavedArticles.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // A bare name is wrapped in backticks before matching, so id and `id` both resolve; an
        // unknown name throws rather than returning null.
        String name = QueryBuilder.quoteIfNeeded(columnName);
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

    @Override
    public final void bindToContentValues(ContentValues contentValues, SavedArticles model) {
        // Unlike bindToInsertValues alone, this variant also carries id, so it writes the key as
        // well as the data columns.
        contentValues.put("`id`", model.id);
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, SavedArticles model) {
        // Binds the single placeholder of the delete query, so deletion targets the row whose id
        // equals model.id.
        databaseStatement.bindLong(1, model.id);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, SavedArticles model, int start) {
        // Positions are offset by start: with start 0, articleId lands on 1 and remoteArticle on
        // 13, matching getInsertStatementQuery; bindToStatement passes 1, so the same fields shift
        // to 2 through 14 behind the id.
        databaseStatement.bindStringOrNull(start + 1, model.articleId);
        databaseStatement.bindStringOrNull(start + 2, model.title);
        Date dateValue = model.dateIso8601;
        // A null date binds SQL NULL; otherwise the converter turns the Date into its millisecond
        // Long.
        databaseStatement.bindNumberOrNull(start + 3, dateValue != null ? dateConverter.getDBValue(dateValue) : null);
        databaseStatement.bindStringOrNull(start + 4, model.source);
        databaseStatement.bindStringOrNull(start + 5, model.image);
        databaseStatement.bindLong(start + 6, model.associates);
        databaseStatement.bindStringOrNull(start + 7, model.videoId);
        databaseStatement.bindStringOrNull(start + 8, model.largeImage);
        databaseStatement.bindLong(start + 9, model.totalVideos);
        databaseStatement.bindLong(start + 10, model.totalImages);
        databaseStatement.bindStringOrNull(start + 11, model.sourceTitle);
        databaseStatement.bindStringOrNull(start + 12, model.articleJson);
        databaseStatement.bindStringOrNull(start + 13, model.remoteArticle);
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, SavedArticles model) {
        contentValues.put("`articleId`", model.articleId);
        contentValues.put("`title`", model.title);
        Date dateValue = model.dateIso8601;
        contentValues.put("`dateIso8601`", dateValue != null ? dateConverter.getDBValue(dateValue) : null);
        contentValues.put("`source`", model.source);
        contentValues.put("`image`", model.image);
        // The counts are ints, so an unset count is stored as 0 rather than NULL.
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
    public final void bindToStatement(DatabaseStatement databaseStatement, SavedArticles model) {
        // Position 1 takes id for the compiled insert query; the thirteen other columns follow
        // from position 2.
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, SavedArticles model) {
        // Positions 1 to 14 feed the SET list in column order and position 15 the WHERE clause;
        // both carry model.id, so the update rewrites the row that already has this id and leaves
        // its key unchanged.
        databaseStatement.bindLong(1, model.id);
        databaseStatement.bindStringOrNull(2, model.articleId);
        databaseStatement.bindStringOrNull(3, model.title);
        Date dateValue = model.dateIso8601;
        databaseStatement.bindNumberOrNull(4, dateValue != null ? dateConverter.getDBValue(dateValue) : null);
        databaseStatement.bindStringOrNull(5, model.source);
        databaseStatement.bindStringOrNull(6, model.image);
        databaseStatement.bindLong(7, model.associates);
        databaseStatement.bindStringOrNull(8, model.videoId);
        databaseStatement.bindStringOrNull(9, model.largeImage);
        databaseStatement.bindLong(10, model.totalVideos);
        databaseStatement.bindLong(11, model.totalImages);
        databaseStatement.bindStringOrNull(12, model.sourceTitle);
        databaseStatement.bindStringOrNull(13, model.articleJson);
        databaseStatement.bindStringOrNull(14, model.remoteArticle);
        databaseStatement.bindLong(15, model.id);
    }

    @Override
    public final boolean exists(SavedArticles model, DatabaseWrapper wrapper) {
        // An id of 0 or below means the model never received a generated key, since AUTOINCREMENT
        // keys start at 1, so the method answers false without running the count query.
        return model.id > 0 && SQLite.selectCountOf().from(SavedArticles.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(SavedArticles model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(SavedArticles model) {
        OperatorGroup clause = OperatorGroup.clause();
        // Rows are identified by id only; the uniqueness of articleId is enforced by the table,
        // not by this clause.
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, SavedArticles model) {
        // Columns are read by name, so projection order does not matter; absent or NULL columns
        // get the getter's default.
        model.id = cursor.getLongOrDefault("id");
        model.articleId = cursor.getStringOrDefault("articleId");
        model.title = cursor.getStringOrDefault("title");
        // The date needs its own index check because it is converted: a missing column (-1) or SQL
        // NULL passes null to the converter, and otherwise the stored long is turned back into a
        // Date.
        int index_dateIso8601 = cursor.getColumnIndex("dateIso8601");
        if (index_dateIso8601 != -1 && !cursor.isNull(index_dateIso8601)) {
            model.dateIso8601 = dateConverter.getModelValue(cursor.getLong(index_dateIso8601));
        } else {
            model.dateIso8601 = dateConverter.getModelValue(null);
        }
        model.source = cursor.getStringOrDefault("source");
        model.image = cursor.getStringOrDefault("image");
        // These are int fields, so a NULL count comes back as the getter's default.
        model.associates = cursor.getIntOrDefault("associates");
        model.videoId = cursor.getStringOrDefault("videoId");
        model.largeImage = cursor.getStringOrDefault("largeImage");
        model.totalVideos = cursor.getIntOrDefault("totalVideos");
        model.totalImages = cursor.getIntOrDefault("totalImages");
        model.sourceTitle = cursor.getStringOrDefault("sourceTitle");
        model.articleJson = cursor.getStringOrDefault("articleJson");
        model.remoteArticle = cursor.getStringOrDefault("remoteArticle");
    }

    @Override
    public final SavedArticles newInstance() {
        return new SavedArticles();
    }

    @Override
    public final void updateAutoIncrement(SavedArticles model, Number id) {
        // Receives the key SQLite generated on insert; storing it keeps later exists, update and
        // delete calls aimed at the new row.
        model.id = id.longValue();
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Fourteen placeholders including id, filled by bindToStatement, for inserts where the key
        // is supplied.
        return "INSERT INTO `SavedArticles`(`id`,`articleId`,`title`,`dateIso8601`,`source`,`image`,`associates`,`videoId`,`largeImage`,`totalVideos`,`totalImages`,`sourceTitle`,`articleJson`,`remoteArticle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // articleId is UNIQUE ON CONFLICT FAIL, so saving a second article with an existing
        // articleId under a new id fails instead of replacing the stored one.
        return "CREATE TABLE IF NOT EXISTS `SavedArticles`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `dateIso8601` TEXT, `source` TEXT, `image` TEXT, `associates` INTEGER, `videoId` TEXT, `largeImage` TEXT, `totalVideos` INTEGER, `totalImages` INTEGER, `sourceTitle` TEXT, `articleJson` TEXT, `remoteArticle` TEXT)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `SavedArticles` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Thirteen placeholders with id omitted, filled by bindToInsertStatement with start 0, so
        // SQLite assigns the key.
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
