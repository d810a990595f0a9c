// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served): CommonTabLayout
// calls onTabSelect when another tab is tapped, onTabReselect when the current one is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
