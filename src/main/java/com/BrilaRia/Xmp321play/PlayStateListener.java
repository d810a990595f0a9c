package com.BrilaRia.Xmp321play;

import com.BrilaRia.entity.SupportStreamType;

/**
 * What the live-view layout (Ac321PlayLayout) reports about its cells. The layout raises the
 * events in the first group; each reaches the screen handler of the second group that deals with
 * it. T is the menu item type the layout enables or disables (Ac321MenuBean.MenuType).
 */
public interface PlayStateListener<T> {

    // ---- raised by the layout

    /** The cell's device has a light switch (multi-switch ability). */
    default void onMultiSwitch(int position, boolean valid) {
        onLightChanged(position, valid);
    }

    default void onPrivacyAbility(int position, boolean valid) {
        onPrivacyChanged(position, valid);
    }

    /** The cell's device has a detector (alerter). */
    default void onDetectorAbility(int position, boolean valid) {
        onAlerterChanged(position, valid);
    }

    /** Dual-screen mode: whether the second lens is the linked (PTZ) one. */
    default void onPtzDevice(int position, boolean valid) {
        onDoubleScreenChanged(position, valid);
    }

    default void onStreamType(int position, SupportStreamType streamType) {
        onStreamTypeChanged(position, streamType);
    }

    /** A menu item (for example SMS) is supported or not by the selected cell. */
    default void onMenuEnabled(T menuType, int position, boolean valid) {
        onSmsChanged(menuType, position, valid);
    }

    /** Connection state of a cell (2 playing), its statistics text, title and cells per page. */
    default void onStatusChanged(int position, int state, String stats, String title, int onePageNum) {
        onStreamChanged(position, state, stats, title, onePageNum);
    }

    /** Talk state of a cell. The layout reports the cell's sound (open or closed) to onSoundChanged directly. */
    default void onTalkChanged(int position, boolean on) {
        onPauseChanged(position, on);
    }

    default void onPlayingChanged(int position, boolean playing) {
        onFirstPlay(position, playing);
    }

    default void onRecordState(int position, boolean recording) {
        onRecordChanged(position, recording);
    }

    default void onChannelInfo(int position, int channel) {
        onStatusUpdated(position, channel);
    }

    /** In one-cell mode a tap on the cell toggles its selection. */
    default void onSelected(int position, boolean selected) {
        onFlagChanged(position, selected);
    }

    // ---- handled by the screen

    void onFirstPlay(int position, boolean isPlayValid);

    void onAlerterChanged(int position, boolean valid);

    void onPauseChanged(int position, boolean isPause);

    void onStatusUpdated(int position, int status);

    void onDoubleScreenChanged(int position, boolean valid);

    void onReset();

    void onStreamChanged(int position, int state, String stats, String title, int onePageNum);

    void onStreamTypeChanged(int position, SupportStreamType streamType);

    void onSmsChanged(T menuType, int position, boolean valid);

    void onLightChanged(int position, boolean valid);

    void onPrivacyChanged(int position, boolean valid);

    void onSoundChanged(int position, boolean on);

    void onRecordChanged(int position, boolean recording);

    void onFlagChanged(int position, boolean selected);
}
