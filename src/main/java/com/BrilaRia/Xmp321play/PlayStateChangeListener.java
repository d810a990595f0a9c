/*
 * Callbacks a playback layout uses to report each cell's zoom, speed, recording, audio, pause and
 * open state, keyed by cell index.
 */
package com.BrilaRia.Xmp321play;

/**
 * Playback state of the cells of a playback layout, per cell index.
 */
public interface PlayStateChangeListener {
    void onZoomChanged(int videoCanvasIndex, boolean isZoom);

    void onCanvasChanged(int videoCanvasIndex);

    /**
     * Carries no speed value, only which cell changed.
     */
    void onSpeedChanged(int videoCanvasIndex);

    void onRecordStateChanged(int videoCanvasIndex, boolean isRecording);

    void onAudioChanged(int videoCanvasIndex, boolean isOpenAudio);

    void onPauseChanged(int videoCanvasIndex, boolean isPause);

    void onOpenChanged(int videoCanvasIndex, boolean isOpen);

    /**
     * The state is a raw int code whose values are not defined in this interface.
     */
    void onStateChanged(int videoCanvasIndex, int state);

    /** Progress of the file being played: status, file name, time text and progress. */
    void onFileProgress(int videoCanvasIndex, int status, String fileName, String time, int progress);
}
