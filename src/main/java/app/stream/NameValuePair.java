/*
 * Mutable pair of two strings, key and value, both null initially.
 */
package app.stream;

public final class NameValuePair {

    public String key;
    public String value;

}
