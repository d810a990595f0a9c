/*
 * Holds a menu button's action type, icon value and label, all fixed at construction, plus a
 * selected flag that starts false and changes only through setSelected or the public field. The
 * enum lists every action a button can take.
 */
package com.BrilaRia.Xmp321play;

/**
 * One button of the live-view menu: what it does, its icon and its label. The selected button is
 * drawn highlighted.
 */
public class Ac321MenuBean {

    public enum MenuType {
        OneScreen, FourScreen, NineScreen, SixteenScreen, HD, Playback, PTZ, VideoCall, Cloud, Alerter,
        DoubleScreenLink, LightLamp, Privacy, SMS
    }

    public MenuType type;
    public int icon;
    public String title;
    public boolean selected;

    public Ac321MenuBean(MenuType type, int icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
