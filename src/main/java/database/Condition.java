/*
 * Pairs a WHERE fragment with its ? parameters, converted to strings in order.
 */
package database;

/**
 * A WHERE condition with its parameter values.
 */
public class Condition {

    public final String sql;
    public final String[] args;

    public Condition(String sql, Object... values) {
        this.sql = sql;
        this.args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // null stays null; anything else becomes String.valueOf, so 42 gives "42".
            args[i] = values[i] == null ? null : String.valueOf(values[i]);
        }
    }
}
