// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow, not served). from(Class) names the
// table.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    Select() {
    }

    /** FROM the table of modelClass. */
    public <T> From<T> from(Class<T> modelClass) {
        return new From<>(modelClass);
    }
}
