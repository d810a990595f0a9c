package listener;

import com.cretin.tools.select.model.SelectModel;

/**
 * What a SelectView list reports: the user went back, or picked an entry. The view calls onBack()
 * and onSelect(model); a listener may implement either those or onCancel() / onSelected(model).
 */
public interface CitySelectListener {

    default void onBack() {
        onCancel();
    }

    default void onCancel() {
    }

    default void onSelect(SelectModel model) {
        onSelected(model);
    }

    default void onSelected(SelectModel model) {
    }
}
