package com.ixritec.news.db.schema;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * Registers the Date converter before the database, whose date-holding tables look it up when
 * they are built. Passed to FlowManager.init through FlowConfig.Builder.addDatabaseHolder.
 */
public final class IxritecGeneratedDatabaseHolder extends DatabaseHolder {

    public IxritecGeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        new IxritecDb_Database(this);
    }
}
