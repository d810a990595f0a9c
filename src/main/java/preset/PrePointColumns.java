/*
 * Shared column objects so the create statement, the writes and the cursor reads all use the same
 * three names.
 */
package preset;

import database.Column;

/**
 * The columns of the saved presets' table (model.PrePointBean).
 */
public class PrePointColumns {

    public static final Column DEV_ID = new Column("dev_id");
    public static final Column SER_NUM = new Column("ser_num");
    public static final Column NAME = new Column("name");
}
