/*
 * Builds and runs a SELECT on a model's table: from() opens a Query, where, orderBy and limit
 * accumulate its clauses, and list() makes a probe instance through the no-argument constructor to
 * find the table, joins the conditions, and reads each cursor row into a fresh instance. Nothing
 * runs until list(), and a Query can be listed again.
 */
package database;

import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of a model's table: new QueryBuilder().from(X.class).where(..).orderBy(..).limit(n).list().
 * Values go in as query parameters.
 */
public class QueryBuilder {

    public <T extends Model> Query<T> from(Class<T> type) {
        return new Query<>(type);
    }

    public static class Query<T extends Model> {
        private final Class<T> type;
        private final List<Condition> conditions = new ArrayList<>();
        private String orderBy;
        private String limit;

        Query(Class<T> type) {
            this.type = type;
        }

        public Query<T> where(Condition condition) {
            conditions.add(condition);
            return this;
        }

        public Query<T> orderBy(Column column, boolean ascending) {
            String term = column.name + (ascending ? " ASC" : " DESC");
            // Terms accumulate in call order: (a, true) then (b, false) gives "a ASC, b DESC".
            orderBy = orderBy == null ? term : orderBy + ", " + term;
            return this;
        }

        public Query<T> limit(int count) {
            // A later call replaces the earlier count.
            limit = String.valueOf(count);
            return this;
        }

        public List<T> list() throws SQLException {
            T probe = newRow();
            StringBuilder where = new StringBuilder();
            List<String> args = new ArrayList<>();
            for (Condition c : conditions) {
                // Conditions are parenthesized and joined with AND, args kept in the same order: x
                // = 1 and y = "a" give (x = ?) AND (y = ?) with ["1", "a"].
                if (where.length() > 0) {
                    where.append(" AND ");
                }
                where.append('(').append(c.sql).append(')');
                for (String a : c.args) {
                    args.add(a);
                }
            }
            List<T> rows = new ArrayList<>();
            // The probe's get() call also makes the table if needed; with no conditions the
            // selection is null, so every row is read, and the cursor is closed when the loop ends
            // or throws.
            try (Cursor cursor = AppDatabase.get(probe).query(probe.tableName(), null,
                    where.length() == 0 ? null : where.toString(), args.toArray(new String[0]),
                    null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    T row = newRow();
                    row.readFrom(cursor);
                    rows.add(row);
                }
            }
            return rows;
        }

        private T newRow() {
            try {
                // Needs an accessible no-argument constructor; failures surface as the unchecked
                // android SQLException.
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new SQLException("cannot make a " + type.getName() + ": " + e);
            }
        }
    }
}
