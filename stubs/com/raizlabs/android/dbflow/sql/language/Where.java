// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow, not served). querySingle() runs the query and
// returns the first matching row or null. Values are SQL parameters.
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
    public T querySingle() {
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (Operator<?> condition : conditions) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            condition.appendTo(where, args);
        }
        return FlowManager.getModelAdapter(from.modelClass).querySingle(where.length() == 0 ? null : where.toString(),
                args.isEmpty() ? null : args.toArray(new String[0]));
    }
}
