// Stand-in for DBFlow's From (com.raizlabs.android.dbflow, not served). i1(conditions) adds the
// WHERE clause, under the name the app calls.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {
    final Class<T> modelClass;

    From(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** WHERE all the conditions hold. */
    public Where<T> i1(Operator<?>... conditions) {
        return new Where<>(this, conditions);
    }
}
