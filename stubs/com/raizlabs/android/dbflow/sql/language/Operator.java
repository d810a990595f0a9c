// Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow, not served): one "column = value"
// condition; the value is passed to SQLite as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    void appendTo(StringBuilder where, List<String> args) {
        if (value == null) {
            where.append('`').append(column).append("` IS NULL");
        } else {
            where.append('`').append(column).append("` = ?");
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
    }
}
