// Stand-in for DBFlow's SQLite query entry point (com.raizlabs.android.dbflow, not served).
// i() starts a SELECT, under the name the app calls.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
    private SQLite() {
    }

    /** SELECT * ... */
    public static Select i() {
        return new Select();
    }
}
