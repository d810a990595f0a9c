/*
 * Pairs a display name with the device's file record; toString prints only the name, so the file
 * record is left out of logs.
 */
package com.BrilaRia.Xmp321play;

import com.Player.Source.TVideoFile;

/**
 * A recording file a playback has opened: its name and time range on the device.
 */
public class PlaybackFileInfo {
    public String name;
    public TVideoFile file;

    public PlaybackFileInfo(String name, TVideoFile file) {
        this.name = name;
        this.file = file;
    }

    @Override
    public String toString() {
        return "PlaybackFileInfo{name=" + name + "}";
    }
}
