/*
 * A FragmentTabHost whose tabs actually live in an inner FragmentTabHost inflated from a layout,
 * with the tabs taken from a TabProvider. Callers chain setupFragments(fm) before setupTabs,
 * because addTab needs the FragmentManager and content container that setup gives it.
 * setTabAdapter must also come first, or setupTabs returns null. Each tab change is sent to the
 * provider as the current tab index.
 */
package com.evnorel.ui.CustomWidget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;

import com.meye.evnorel.R;

import core.feature.ui.widget.tab.TabInfo;

public class Ac321MyFragmentTabLayout extends FragmentTabHost {

    //tabitem 容器
    private FragmentTabHost tabHost;

    private TabProvider tabAdapter;
    private Drawable dividerDrawable;


    public Ac321MyFragmentTabLayout(Context context) {
        super(context);

        initView();
    }

    public Ac321MyFragmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    /**
     * Static accessors used by the anonymous listener in setupTabs to reach the inner host and
     * provider.
     */
    public static FragmentTabHost getTabHost(Ac321MyFragmentTabLayout layout) {
        return layout.tabHost;
    }

    public static TabProvider getTabAdapter(Ac321MyFragmentTabLayout layout) {
        return layout.tabAdapter;
    }


    private void initAttributes(Context context, AttributeSet attrs) {
    }

    private void initView() {
        //绑定视图
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dy, this, true);
        // Tabs go to this inner host, found by the platform tabhost id, and not to the outer view.
        tabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
        dividerDrawable = null;


    }

    public FragmentTabHost getFragmentTabHost() {
        return tabHost;
    }

    public Ac321MyFragmentTabLayout setupTabs() {

        if (tabAdapter == null) {
            return null;
        }

        //freshTabHost
        tabHost.clearAllTabs();

        for (int position = 0; position < tabAdapter.getCount(); position++) {

            TabInfo info = tabAdapter.getTabInfo(position);

            // The indicator comes from TabInfo; createTabView is not used when building tabs.
            TabHost.TabSpec spec = tabHost.newTabSpec(info.getTag()).setIndicator(info.getIndicator());

            tabHost.addTab(spec, info.getFragmentClass(), info.getArgs());

            // Set on each pass, so only the last listener stays; each one forwards the host's
            // current index and ignores the tag argument.
            tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {


                @Override
                public void onTabChanged(String s) {

                    int current = getTabHost(Ac321MyFragmentTabLayout.this).getCurrentTab();

                    getTabAdapter(Ac321MyFragmentTabLayout.this).onTabSelected(current);

                }
            });

        }

        return this;
    }

    public Ac321MyFragmentTabLayout setupFragments(FragmentManager fm) {

        tabHost.setup(getContext(), fm, android.R.id.tabcontent);
        return Ac321MyFragmentTabLayout.this;
    }

    public Ac321MyFragmentTabLayout setTabAdapter(TabProvider tabAdapter) {

        this.tabAdapter = tabAdapter;

        return this;
    }

    public void setDividerDrawable(Drawable dividerDrawable) {
        this.dividerDrawable = dividerDrawable;
    }


    /**
     * Replaces the inner host, so later setup and tab calls go to the given host.
     */
    public void setFragmentTabHost(FragmentTabHost tabHost) {
        this.tabHost = tabHost;
    }

    /**
     * Supplies tabs by index from 0 to getCount() - 1 and is told which index gets selected.
     */
    public interface TabProvider {

        TabInfo getTabInfo(int index);

        View createTabView(int index);

        void onTabSelected(int index);

        int getCount();
    }


}
