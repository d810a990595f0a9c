/*
 * Wraps a column name to build parameterized equality conditions.
 */
package database;

/**
 * A column of a model's table, for building query conditions.
 */
public class Column {

    public final String name;

    public Column(String name) {
        this.name = name;
    }

    /** column = value (the value is passed as a parameter). */
    public Condition eq(Object value) {
        // Only a ? placeholder enters the SQL; Condition keeps the value.
        return new Condition(name + " = ?", value);
    }
}
