/*
 * Mutable holder of three int colour channels, red, green and blue, each starting at 0.
 */
package app.stream;

public final class ColorRgb {

    public int red;
    public int green;
    public int blue;

}
