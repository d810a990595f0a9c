/*
 * Base for stored rows: save() and QueryBuilder get the database through AppDatabase, which makes
 * the table on first use, and rely on the subclass for its name and row conversion.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A row of one table of AppDatabase. Subclasses name their table, give its CREATE statement and
 * convert themselves to and from a row; save() writes the row, replacing the one with the same key.
 */
public abstract class Model {

    public abstract String tableName();

    /** CREATE TABLE IF NOT EXISTS ... with a primary key, so save() replaces a row. */
    public abstract String createTableSql();

    public abstract ContentValues toValues();

    public abstract void readFrom(Cursor cursor);

    public void save() {
        // CONFLICT_REPLACE deletes the row with the same key and inserts the new one.
        AppDatabase.get(this).insertWithOnConflict(tableName(), null, toValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
