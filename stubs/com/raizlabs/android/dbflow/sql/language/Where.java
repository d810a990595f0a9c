// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow, not served). h0() runs the query and
// returns the first matching row or null, under the name the app calls. Values are SQL parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final Operator<?>[] conditions;

    Where(From<T> from, Operator<?>[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    /** The first row matching the conditions, or null. */
    public T h0() {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Operator<?> condition : conditions) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            condition.appendTo(where, args);
        }
        return FlowManager.l(from.modelClass).querySingle(where.length() == 0 ? null : where.toString(),
                args.isEmpty() ? null : args.toArray(new String[0]));
    }
}
