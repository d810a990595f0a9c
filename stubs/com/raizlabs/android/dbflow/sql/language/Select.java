// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow, not served). x(Class) names the
// table, under the name the app calls.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    Select() {
    }

    /** FROM the table of modelClass. */
    public <T> From<T> x(Class<T> modelClass) {
        return new From<>(modelClass);
    }
}
