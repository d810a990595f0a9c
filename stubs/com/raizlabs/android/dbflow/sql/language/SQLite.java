// Stand-in for DBFlow's SQLite query entry point (com.raizlabs.android.dbflow, not served).
// select() starts a SELECT.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    /** SELECT * ... */
    public static Select select() {
        return new Select();
    }
}
