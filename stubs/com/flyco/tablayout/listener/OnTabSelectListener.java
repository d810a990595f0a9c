// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout, not served). The app
// implements it under two sets of names: onTabSelect/onTabReselect, and b/a (b = select,
// a = reselect). CommonTabLayout calls onTabSelect/onTabReselect; by default they forward to b/a,
// so an implementation needs to override only the pair it uses.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    default void a(int position) {
    }

    default void b(int position) {
    }
}
