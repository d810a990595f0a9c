// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout, not served): the data of one
// tab of CommonTabLayout. Named as the app's tab classes implement it: a() is the selected icon,
// b() the title, c() the unselected icon (0 = no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    int a();

    String b();

    int c();
}
