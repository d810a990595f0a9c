/*
 * Notifies a listener when an Ac321WheelView moves from one item index to another.
 */
package wheel;

import com.evnorel.ui.CustomWidget.wheelview.Ac321WheelView;

/**
 * Told when a wheel's current item changes; the values are item indexes.
 */
public interface OnWheelChangedListener {

    void onChanged(Ac321WheelView wheel, int oldValue, int newValue);
}
