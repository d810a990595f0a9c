/*
 * One tab's settings for a fragment tab layout, kept as public final fields that the getters
 * return as is; nothing is copied or checked, so null arguments stay null.
 */
package core.feature.ui.widget.tab;

import android.os.Bundle;
import android.view.View;

/**
 * One tab of a fragment tab layout: its tag, the indicator view, the fragment class it shows and
 * that fragment's arguments.
 */
public class TabInfo {

    public final String tag;
    public final View indicator;
    public final Class<?> fragmentClass;
    /**
     * The Bundle is kept by reference, so later changes to it show through.
     */
    public final Bundle args;

    public TabInfo(String tag, View indicator, Class<?> fragmentClass, Bundle args) {
        this.tag = tag;
        this.indicator = indicator;
        this.fragmentClass = fragmentClass;
        this.args = args;
    }

    public String getTag() {
        return tag;
    }

    public View getIndicator() {
        return indicator;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getArgs() {
        return args;
    }
}
