/*
 * Callback receiving a progress value as an int through onPercent.
 */
package app.stream;

public interface PercentListener {

    void onPercent(int percent);

}
