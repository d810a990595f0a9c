/*
 * Provides the wheel's items as the whole numbers minValue to maxValue, computed from the index.
 * No list is stored.
 */
package wheel;

/**
 * The whole numbers minValue..maxValue; index 0 is minValue.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public final int minValue;
    public final int maxValue;
    /**
     * A String.format pattern applied to each value, such as "%02d" turning 5 into "05"; null
     * means plain decimal digits.
     */
    public final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: 0..59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Returns null for an out-of-range index instead of throwing.
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        // The digits of the value with the larger magnitude, plus one for the minus sign when
        // minValue is negative. For -10..5 that is 2 + 1 = 3, the length of "-10". A format is not
        // taken into account.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int len = Integer.toString(max).length();
        if (minValue < 0) {
            len++;
        }
        return len;
    }
}
