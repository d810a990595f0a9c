/*
 * Callback pair for a selection list: onSelect receives the chosen SelectModel, and onBack carries
 * no data.
 */
package listener;

import com.cretin.tools.select.model.SelectModel;

/**
 * What a SelectView list reports: the user went back, or picked an entry.
 */
public interface CitySelectListener {

    void onBack();

    void onSelect(SelectModel model);
}
