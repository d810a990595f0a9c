/*
 * Callbacks a playback layout sends per cell for recording, play, voice and completion state, with
 * start and stop reported as separate events.
 */
package com.BrilaRia.Xmp321play;

/**
 * Playback state of the cells of a playback layout, per channel (cell index).
 */
public interface StateChangeListener {
    void onRecordStateChanged(int channel, boolean record);

    void onPlayStateChanged(int channel, boolean playing);

    void onVoiceStateChanged(int channel, boolean activity);

    void onChannelStateChanged(int channel, boolean playing);

    /** Progress of the file being played: state, file name, time text and record type. */
    void onChannelInfo(int channel, int state, String hex, String time, int recordType);

    /**
     * The state is a raw int code whose values are not defined in this interface.
     */
    void onChannelStatus(int channel, int state);

    /**
     * Carries a flag, so a listener can tell a finished file apart from a stop that did not
     * complete it.
     */
    void onPlayComplete(int channel, boolean complete);

    void onPlayStarted(int channel);

    void onPlayStopped(int channel);
}
