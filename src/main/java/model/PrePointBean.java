/*
 * Row model for the pre_point table. It supplies its own create statement, writes three columns
 * through toValues and loads them back through readFrom. editMode, exists and selected are never
 * written, so a loaded bean starts with exists true and both of the other flags false.
 */
package model;

import android.content.ContentValues;
import android.database.Cursor;

import database.Model;
import preset.PrePointColumns;

/**
 * One preset slot of a PTZ camera: its number on the device (99 is the guard point) and, once a
 * preset is stored, the path of the picture taken when it was set (kept as its name). Saved per
 * device in the local database; the edit and selection flags belong to the screen only.
 */
public class PrePointBean extends Model {

    /**
     * Returned by tableName and used in createTableSql, so both always name the same table.
     */
    public static final String TABLE = "pre_point";

    private String devId;
    private int serNum;
    /**
     * Starts as "", and setName maps null to "", so getSnapUrl never returns null.
     */
    private String name = "";
    private boolean editMode;
    /**
     * Set true by readFrom, so any bean loaded from the database counts as a stored preset.
     */
    private boolean exists;
    private boolean selected;

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getSerNum() {
        return serNum;
    }

    public void setSerNum(int serNum) {
        this.serNum = serNum;
    }

    /** The picture path of a stored preset, "" for an empty slot. */
    public String getSnapUrl() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** In edit mode stored presets can be marked for deletion. */
    public boolean isSelectable() {
        // Depends on editMode alone, so it returns true for every slot while editing, whether or
        // not a preset is stored.
        return editMode;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String tableName() {
        return TABLE;
    }

    @Override
    public String createTableSql() {
        // The composite key (dev_id, ser_num) allows one row per slot per device. For example,
        // writing device "A" slot 3 twice hits the same key.
        return "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + PrePointColumns.DEV_ID.name + " TEXT NOT NULL, "
                + PrePointColumns.SER_NUM.name + " INTEGER NOT NULL, " + PrePointColumns.NAME.name + " TEXT, "
                + "PRIMARY KEY (" + PrePointColumns.DEV_ID.name + ", " + PrePointColumns.SER_NUM.name + "))";
    }

    @Override
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        // Because dev_id is NOT NULL, a missing device id is written as "" rather than failing the
        // insert.
        values.put(PrePointColumns.DEV_ID.name, devId == null ? "" : devId);
        values.put(PrePointColumns.SER_NUM.name, serNum);
        values.put(PrePointColumns.NAME.name, name);
        return values;
    }

    @Override
    public void readFrom(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks a column, so
        // queries must select all three.
        devId = cursor.getString(cursor.getColumnIndexOrThrow(PrePointColumns.DEV_ID.name));
        serNum = cursor.getInt(cursor.getColumnIndexOrThrow(PrePointColumns.SER_NUM.name));
        // Goes through setName so that a NULL name column becomes "".
        setName(cursor.getString(cursor.getColumnIndexOrThrow(PrePointColumns.NAME.name)));
        exists = true;
    }
}
