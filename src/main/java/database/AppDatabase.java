/*
 * Process-wide SQLite helper: init() makes the single instance from the application context, and
 * get() hands out the writable database, running a model's CREATE statement the first time this
 * process sees its table name. onCreate and onUpgrade are empty; tables appear only through get().
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's own small local database (saved presets and the like). The application calls init()
 * once at start; each model's table is made the first time it is used.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public static final String NAME = "app_local.db";
    public static final int VERSION = 1;

    private static AppDatabase instance;
    /**
     * Table names already created in this process; add() returns false on repeats, so each CREATE
     * runs once per process and must tolerate an existing table.
     */
    private final Set<String> tables = new HashSet<>();

    private AppDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
    }

    /** The database, with the table of model made if needed. */
    static synchronized SQLiteDatabase get(Model model) {
        if (instance == null) {
            throw new android.database.SQLException("AppDatabase.init() has not been called");
        }
        SQLiteDatabase db = instance.getWritableDatabase();
        if (instance.tables.add(model.tableName())) {
            db.execSQL(model.createTableSql());
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
