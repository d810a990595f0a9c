// Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow, not served): maps one model
// class to a SQLite table. The columns are the class's public instance fields of type String,
// boolean, int, long, float or double; the table is created on first use. The first column is the
// row's key: saving a model whose key is already stored updates that row, otherwise inserts.
// save(model) stores a row. All values go in as SQL parameters.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ModelAdapter<T> {
    private final Class<T> modelClass;
    private final List<Field> columns = new ArrayList<>();
    private boolean tableCreated;

    public ModelAdapter(Class<T> modelClass) {
        this.modelClass = modelClass;
        // DBFlow generates its adapter from the @Column and @PrimaryKey annotations of a @Table
        // class. Here the columns are the public fields of storable types, and the key is simply
        // the first of them in the order getFields() returns, which Java leaves unspecified.
        for (Field field : modelClass.getFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(field.getType()) == null) {
                continue;
            }
            columns.add(field);
        }
        if (columns.isEmpty()) {
            throw new IllegalArgumentException(modelClass.getName() + " has no storable public fields");
        }
    }

    public String getTableName() {
        return modelClass.getSimpleName();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == boolean.class || type == int.class || type == long.class) return "INTEGER";
        if (type == float.class || type == double.class) return "REAL";
        return null;
    }

    synchronized SQLiteDatabase database() {
        SQLiteDatabase db = FlowManager.getWritableDatabase();
        if (!tableCreated) {
            // DBFlow creates its tables when the database itself is created, declaring the
            // annotated primary key. Here each table is created lazily on first use and has no key
            // constraint, so save keeps keys unique only by trying an update before an insert.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(getTableName()).append("` (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) sql.append(", ");
                sql.append('`').append(field.getName()).append("` ").append(sqlType(field.getType()));
            }
            sql.append(')');
            db.execSQL(sql.toString());
            tableCreated = true;
        }
        return db;
    }

    /** Saves the model: updates the row with the same key, or inserts a new one. */
    public boolean save(T model) {
        SQLiteDatabase db = database();
        ContentValues values = toValues(model);
        Field key = columns.get(0);
        Object keyValue = values.get(key.getName());
        int updated = 0;
        if (keyValue != null) {
            updated = db.update("`" + getTableName() + "`", values, "`" + key.getName() + "` = ?",
                    new String[]{String.valueOf(keyValue)});
        }
        if (updated == 0) {
            return db.insert("`" + getTableName() + "`", null, values) != -1;
        }
        return true;
    }

    private ContentValues toValues(T model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Float) {
                    values.put(name, (Float) value);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds a model from the cursor's current row. */
    public T loadFromCursor(Cursor cursor) {
        try {
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) field.set(model, cursor.getString(index));
                else if (type == boolean.class) field.setBoolean(model, cursor.getInt(index) != 0);
                else if (type == int.class) field.setInt(model, cursor.getInt(index));
                else if (type == long.class) field.setLong(model, cursor.getLong(index));
                else if (type == float.class) field.setFloat(model, cursor.getFloat(index));
                else if (type == double.class) field.setDouble(model, cursor.getDouble(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
    }

    /** The first row matching "where" (with its parameters), or null. */
    public T querySingle(String where, String[] args) {
        SQLiteDatabase db = database();
        try (Cursor cursor = db.query("`" + getTableName() + "`", null, where, args, null, null, null, "1")) {
            return cursor.moveToFirst() ? loadFromCursor(cursor) : null;
        }
    }
}
