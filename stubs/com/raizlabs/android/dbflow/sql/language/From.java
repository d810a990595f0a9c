// Stand-in for DBFlow's From (com.raizlabs.android.dbflow, not served). where(conditions) adds the
// WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    final Class<T> modelClass;

    From(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** WHERE all the conditions hold. */
    public Where<T> where(Operator<?>... conditions) {
        return new Where<>(this, conditions);
    }
}
