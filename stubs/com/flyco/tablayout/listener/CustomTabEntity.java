// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served): the data of one
// tab of CommonTabLayout: title, selected and unselected icon (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
