/*
 * Gives the wheel its items by index, with the item count and the longest text length.
 */
package wheel;

/**
 * Items shown by an Ac321WheelView, addressed by zero-based index.
 */
public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    /**
     * Length of the longest item text.
     */
    int getMaximumLength();
}
