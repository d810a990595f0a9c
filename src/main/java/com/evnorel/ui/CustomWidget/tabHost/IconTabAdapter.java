/*
 * Builds the TabInfo for position i from the title and fragment class at i, plus the view a
 * subclass makes in createTabView. The tab count follows fragments, so titles and icons need at
 * least as many entries. icons and selectedIndex are only stored here, for subclasses to read when
 * they build tab views.
 */
package com.evnorel.ui.CustomWidget.tabHost;

import android.view.View;

import com.evnorel.ui.CustomWidget.tab.Ac321MyFragmentTabLayout;

import java.util.List;

import core.feature.ui.widget.tab.TabInfo;

/**
 * Tabs built from three lists paired by index: the fragment class, the title and the icon of each
 * tab. The title doubles as the tab tag. Subclasses supply the tab view.
 */
public abstract class IconTabAdapter implements Ac321MyFragmentTabLayout.TabProvider {

    public final List<Class> fragments;
    public final List<String> titles;
    public final List<Integer> icons;
    public int selectedIndex = 0;

    public IconTabAdapter(List<Class> fragments, List<String> titles, List<Integer> icons) {
        this.fragments = fragments;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public TabInfo getTabInfo(int index) {
        return new TabInfo(titles.get(index), createTabView(index), fragments.get(index), null);
    }

    @Override
    public abstract View createTabView(int index);

    @Override
    public void onTabSelected(int index) {
        selectedIndex = index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
