// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow, not served): owns the app's one
// SQLite database (file "dbflow.db") and hands out a ModelAdapter per model class.
// getModelAdapter(Class) is the model-adapter lookup.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    static final String DATABASE_NAME = "dbflow.db";

    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    public static synchronized void init(FlowConfig config) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(config.context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created on first use of each model class.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        if (config.openDatabasesOnInit) {
            helper.getWritableDatabase();
        }
    }

    public static synchronized SQLiteDatabase getWritableDatabase() {
        if (helper == null) {
            throw new IllegalStateException("FlowManager.init() has not been called");
        }
        return helper.getWritableDatabase();
    }


    /** The adapter that stores and loads rows of modelClass. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        // Any class gets an adapter built from its public fields here. DBFlow looks up the adapter
        // generated for a @Table class and throws for a class it does not know.
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(modelClass);
        if (adapter == null) {
            adapter = new ModelAdapter<>(modelClass);
            adapters.put(modelClass, adapter);
        }
        return adapter;
    }
}
