/*
 * Registers the model adapters for every table with the holder and reports the database's name and
 * schema version from IxritecDb.
 */
package com.ixritec.news.db.schema;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The IxritecDb database, file Ixritec.db. Tables are created in the order they are added here.
 */
public final class IxritecDb_Database extends DatabaseDefinition {

    public IxritecDb_Database(DatabaseHolder holder) {
        // FavoriteItem, Notifications and SavedArticles are also handed the holder. The Date
        // converter must therefore be in the holder before this constructor runs, which
        // IxritecGeneratedDatabaseHolder ensures.
        addModelAdapter(new FavoriteItem_Table(holder, this), holder);
        addModelAdapter(new MySources_Table(this), holder);
        addModelAdapter(new NewsSources_Table(this), holder);
        addModelAdapter(new Notifications_Table(holder, this), holder);
        addModelAdapter(new PushTopics_Table(this), holder);
        addModelAdapter(new SavedArticles_Table(holder, this), holder);
        addModelAdapter(new SourceCategories_Table(this), holder);
        addModelAdapter(new SourceGroups_Table(this), holder);
    }

    @Override
    public final String getDatabaseName() {
        return IxritecDb.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // DBFlow compares this with the version stored in the database file to decide on an
        // upgrade.
        return IxritecDb.VERSION;
    }
}
