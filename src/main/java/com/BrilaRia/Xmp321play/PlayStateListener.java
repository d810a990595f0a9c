/*
 * Callbacks by which the live-view layout tells its screen, per cell position, what each cell's
 * device can do, how its connection and playback stand, and which menu items to enable. The
 * generic T lets the layout pass its own menu type without this interface depending on it.
 */
package com.BrilaRia.Xmp321play;

import com.BrilaRia.entity.SupportStreamType;

/**
 * What the live-view layout (Ac321PlayLayout) reports about its cells to the screen. T is the menu
 * item type the layout enables or disables (Ac321MenuBean.MenuType).
 */
public interface PlayStateListener<T> {

    /** The cell's device has a light switch (multi-switch ability). */
    void onMultiSwitch(int position, boolean valid);

    /**
     * Whether the cell's device offers the privacy ability.
     */
    void onPrivacyAbility(int position, boolean valid);

    /** The cell's device has a detector (alerter). */
    void onDetectorAbility(int position, boolean valid);

    /** Dual-screen mode: whether the second lens is the linked (PTZ) one. */
    void onPtzDevice(int position, boolean valid);

    /**
     * Reports which stream types the cell's device offers.
     */
    void onStreamType(int position, SupportStreamType streamType);

    /** A menu item (for example SMS) is supported or not by the selected cell. */
    void onMenuEnabled(T menuType, int position, boolean valid);

    /** Connection state of a cell (2 playing), its statistics text, title and cells per page. */
    void onStatusChanged(int position, int state, String stats, String title, int onePageNum);

    /** Talk state of a cell. */
    void onTalkChanged(int position, boolean on);

    /**
     * Whether the cell is currently playing video.
     */
    void onPlayingChanged(int position, boolean playing);

    /**
     * Whether the cell is currently recording.
     */
    void onRecordState(int position, boolean recording);

    /**
     * Channel number of the device the cell shows.
     */
    void onChannelInfo(int position, int channel);

    /** In one-cell mode a tap on the cell toggles its selection. */
    void onSelected(int position, boolean selected);

    /** The cell's sound (open or closed). */
    void onSoundChanged(int position, boolean on);

    /**
     * Takes no position, so it applies to the whole layout and not to one cell.
     */
    void onReset();
}
