// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow, not served): a column of a model's
// table. eq(value) is the "equals" condition.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.columnName = columnName;
    }

    /** column = value */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }
}
