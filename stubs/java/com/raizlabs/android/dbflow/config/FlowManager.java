// Stand-in for DBFlow, written for this project: the entry point that finds databases and model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlowManager {

    private static final List<DatabaseHolder> databaseHolders = new CopyOnWriteArrayList<>();
    private static final List<Class<?>> loadedHolderClasses = new CopyOnWriteArrayList<>();
    private static volatile Context context;

    private FlowManager() {
    }

    /**
     * Creates each holder named in the config once. Holders loaded by an earlier init stay loaded.
     * A new application context (a new process, or a new Robolectric test) closes the open
     * databases, so they reopen in that context's files on first use.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (context != null && context != flowConfig.getContext()) {
            for (DatabaseHolder holder : databaseHolders) {
                holder.closeDatabases();
            }
        }
        context = flowConfig.getContext();
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders()) {
            if (!loadedHolderClasses.contains(holderClass)) {
                try {
                    databaseHolders.add(holderClass.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create database holder " + holderClass.getName(), e);
                }
                loadedHolderClasses.add(holderClass);
            }
        }
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        for (DatabaseHolder holder : databaseHolders) {
            DatabaseDefinition definition = holder.getDatabaseForTable(table);
            if (definition != null) {
                return definition;
            }
        }
        throw new IllegalArgumentException("No database holds " + table.getName()
                + ": was its holder added to the FlowConfig passed to FlowManager.init?");
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    /**
     * The adapters only cast the result to their own table class, so the model adapter serves.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }
}
