/*
 * DBFlow model adapter that maps FavoriteItem objects to the FavoriteItem SQLite table and back.
 * The static Property fields name each column for query building. The bind methods copy model
 * fields into statements in the exact placeholder order of the matching SQL strings, and
 * loadFromCursor copies a result row back into a model. The id column is auto-incremented: plain
 * inserts leave it out, the generated value comes back through updateAutoIncrement, and update,
 * delete and exists key on it. The date column goes through a DateConverter that the constructor
 * takes from the database holder.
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

public final class FavoriteItem_Table extends ModelAdapter<FavoriteItem> {

    public static final Property<Long> id = new Property<Long>(FavoriteItem.class, "id");

    public static final Property<String> articleId = new Property<String>(FavoriteItem.class, "articleId");

    public static final Property<String> title = new Property<String>(FavoriteItem.class, "title");

    /**
     * A static field cannot reach the instance field that holds the converter, so the converter is
     * fetched on demand from the adapter instance registered with FlowManager; this depends on
     * that adapter already being registered.
     */
    public static final TypeConvertedProperty<Long, Date> dateIso8601 = new TypeConvertedProperty<Long, Date>(FavoriteItem.class, "dateIso8601", true,
            new TypeConvertedProperty.TypeConverterGetter() {
                @Override
                public TypeConverter getTypeConverter(Class<?> modelClass) {
                    return ((FavoriteItem_Table) FlowManager.getInstanceAdapter(modelClass)).global_typeConverterDateConverter;
                }
            });

    public static final Property<Integer> categoryId = new Property<Integer>(FavoriteItem.class, "categoryId");

    public static final Property<String> source = new Property<String>(FavoriteItem.class, "source");

    public static final Property<String> image = new Property<String>(FavoriteItem.class, "image");

    public static final Property<Integer> associates = new Property<Integer>(FavoriteItem.class, "associates");

    public static final Property<String> videoId = new Property<String>(FavoriteItem.class, "videoId");

    public static final Property<String> largeImage = new Property<String>(FavoriteItem.class, "largeImage");

    public static final Property<String> remoteArticle = new Property<String>(FavoriteItem.class, "remoteArticle");

    public static final Property<Integer> totalVideos = new Property<Integer>(FavoriteItem.class, "totalVideos");

    public static final Property<Integer> totalImages = new Property<Integer>(FavoriteItem.class, "totalImages");

    public static final Property<String> sourceTitle = new Property<String>(FavoriteItem.class, "sourceTitle");

    /**
     * Every column in table order: id first, then the same order as the creation query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, articleId, title, dateIso8601, categoryId, source,
            image, associates, videoId, largeImage, remoteArticle, totalVideos, totalImages, sourceTitle};

    /**
     * Converts java.util.Date to and from the numeric value bound to statements; set once in the
     * constructor and read by every bind and load method.
     */
    private final DateConverter global_typeConverterDateConverter;

    public FavoriteItem_Table(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast fails with ClassCastException if the holder's converter for Date is some other
        // TypeConverter type.
        global_typeConverterDateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final ModelSaver<FavoriteItem> createSingleModelSaver() {
        // Pairs with getAutoIncrementingColumnName and updateAutoIncrement so that a saved item
        // gets its generated id.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final Class<FavoriteItem> getModelClass() {
        return FavoriteItem.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        // columnName passes through QueryBuilder.quoteIfNeeded before matching; the case labels are backtick-quoted,
        // and an unmatched name throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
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
        // Leaves out id so SQLite assigns it; bindToContentValues puts id first when the key must
        // be written too.
        values.put("`articleId`", model.articleId);
        values.put("`title`", model.title);
        // A null date is put as null instead of being passed to the converter.
        values.put("`dateIso8601`", model.dateIso8601 != null ? global_typeConverterDateConverter.getDBValue(model.dateIso8601) : null);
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
    public final void bindToInsertStatement(DatabaseStatement statement, FavoriteItem model, int start) {
        // Placeholders start at start + 1. With start 0 this fills the 13 slots of
        // getInsertStatementQuery; bindToStatement binds id at slot 1 and passes start 1, so these
        // values fill slots 2 to 14 of getCompiledStatementQuery.
        statement.bindStringOrNull(start + 1, model.articleId);
        statement.bindStringOrNull(start + 2, model.title);
        // Same null handling as bindToInsertValues; bindNumberOrNull writes SQL NULL when given
        // null.
        statement.bindNumberOrNull(start + 3, model.dateIso8601 != null ? global_typeConverterDateConverter.getDBValue(model.dateIso8601) : null);
        statement.bindLong(start + 4, model.categoryId);
        statement.bindStringOrNull(start + 5, model.source);
        statement.bindStringOrNull(start + 6, model.image);
        statement.bindLong(start + 7, model.associates);
        statement.bindStringOrNull(start + 8, model.videoId);
        statement.bindStringOrNull(start + 9, model.largeImage);
        statement.bindStringOrNull(start + 10, model.remoteArticle);
        statement.bindLong(start + 11, model.totalVideos);
        statement.bindLong(start + 12, model.totalImages);
        statement.bindStringOrNull(start + 13, model.sourceTitle);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, FavoriteItem model) {
        // Slots 1 to 14 follow the SET list of getUpdateStatementQuery, including id itself, and
        // slot 15 is the WHERE id. Both bind the same model.id, so an update never moves a row to
        // another id.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.articleId);
        statement.bindStringOrNull(3, model.title);
        statement.bindNumberOrNull(4, model.dateIso8601 != null ? global_typeConverterDateConverter.getDBValue(model.dateIso8601) : null);
        statement.bindLong(5, model.categoryId);
        statement.bindStringOrNull(6, model.source);
        statement.bindStringOrNull(7, model.image);
        statement.bindLong(8, model.associates);
        statement.bindStringOrNull(9, model.videoId);
        statement.bindStringOrNull(10, model.largeImage);
        statement.bindStringOrNull(11, model.remoteArticle);
        statement.bindLong(12, model.totalVideos);
        statement.bindLong(13, model.totalImages);
        statement.bindStringOrNull(14, model.sourceTitle);
        statement.bindLong(15, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, FavoriteItem model) {
        // Only the key is bound, for the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, model.id);
    }

    @Override
    public final void bindToContentValues(ContentValues values, FavoriteItem model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, FavoriteItem model) {
        statement.bindLong(1, model.id);
        // Start 1 shifts the remaining columns one slot to the right, after id in slot 1.
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final boolean exists(FavoriteItem model, DatabaseWrapper wrapper) {
        // An id of 0 or less means the item was never inserted, so no count query runs and the
        // result is false; otherwise a row with that id must exist.
        return model.id > 0 && SQLite.selectCountOf().from(FavoriteItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final String getCreationQuery() {
        // articleId is UNIQUE ON CONFLICT FAIL, so inserting a second favourite whose articleId is
        // already stored fails instead of adding a row. AUTOINCREMENT keeps SQLite from reusing
        // ids of deleted rows.
        return "CREATE TABLE IF NOT EXISTS `FavoriteItem`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `articleId` TEXT UNIQUE ON CONFLICT FAIL, `title` TEXT, `dateIso8601` TEXT, `categoryId` INTEGER, `source` TEXT, `image` TEXT, `associates` INTEGER, `videoId` TEXT, `largeImage` TEXT, `remoteArticle` TEXT, `totalVideos` INTEGER, `totalImages` INTEGER, `sourceTitle` TEXT)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, FavoriteItem model) {
        // Columns are read by name, so cursors from partial selects also work; a column the cursor
        // lacks, or that holds NULL, leaves the field at the cursor's default.
        model.id = cursor.getLongOrDefault("id");
        model.articleId = cursor.getStringOrDefault("articleId");
        model.title = cursor.getStringOrDefault("title");
        // getColumnIndex returns -1 when the cursor lacks the column; that case and SQL NULL both
        // hand null to the converter.
        int index__dateIso8601 = cursor.getColumnIndex("dateIso8601");
        if (index__dateIso8601 != -1 && !cursor.isNull(index__dateIso8601)) {
            model.dateIso8601 = global_typeConverterDateConverter.getModelValue(cursor.getLong(index__dateIso8601));
        } else {
            model.dateIso8601 = global_typeConverterDateConverter.getModelValue(null);
        }
        model.categoryId = cursor.getIntOrDefault("categoryId");
        model.source = cursor.getStringOrDefault("source");
        model.image = cursor.getStringOrDefault("image");
        model.associates = cursor.getIntOrDefault("associates");
        model.videoId = cursor.getStringOrDefault("videoId");
        model.largeImage = cursor.getStringOrDefault("largeImage");
        model.remoteArticle = cursor.getStringOrDefault("remoteArticle");
        model.totalVideos = cursor.getIntOrDefault("totalVideos");
        model.totalImages = cursor.getIntOrDefault("totalImages");
        model.sourceTitle = cursor.getStringOrDefault("sourceTitle");
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(FavoriteItem model) {
        // exists matches the row by id alone through this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }

    @Override
    public final String getInsertStatementQuery() {
        // Plain insert of the 13 non-key columns, matching bindToInsertStatement when start is 0.
        return "INSERT INTO `FavoriteItem`(`articleId`,`title`,`dateIso8601`,`categoryId`,`source`,`image`,`associates`,`videoId`,`largeImage`,`remoteArticle`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes id, so its 14 placeholders pair with bindToStatement.
        return "INSERT INTO `FavoriteItem`(`id`,`articleId`,`title`,`dateIso8601`,`categoryId`,`source`,`image`,`associates`,`videoId`,`largeImage`,`remoteArticle`,`totalVideos`,`totalImages`,`sourceTitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // 15 placeholders: 14 SET columns and then the WHERE id, in the order
        // bindToUpdateStatement binds them.
        return "UPDATE `FavoriteItem` SET `id`=?,`articleId`=?,`title`=?,`dateIso8601`=?,`categoryId`=?,`source`=?,`image`=?,`associates`=?,`videoId`=?,`largeImage`=?,`remoteArticle`=?,`totalVideos`=?,`totalImages`=?,`sourceTitle`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `FavoriteItem` WHERE `id`=?";
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Plain column name without backticks, unlike the quoted names used in the bind methods.
        return "id";
    }

    @Override
    public final Number getAutoIncrementingId(FavoriteItem model) {
        return model.id;
    }

    @Override
    public final void updateAutoIncrement(FavoriteItem model, Number id) {
        // Receives the key SQLite generated for the insert; longValue keeps the full range of the
        // long id.
        model.id = id.longValue();
    }

    @Override
    public final FavoriteItem newInstance() {
        // Empty instance that loadFromCursor then fills; relies on FavoriteItem's implicit
        // no-argument constructor.
        return new FavoriteItem();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

}
