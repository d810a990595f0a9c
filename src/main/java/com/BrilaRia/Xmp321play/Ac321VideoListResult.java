/*
 * Pairs the recording files found on a device with the numeric code its search returned; both
 * fields are public and set directly.
 */
package com.BrilaRia.Xmp321play;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

/**
 * Recordings found on one device for a time range, with the search's return code (state).
 */
public class Ac321VideoListResult implements Serializable {
    public List<TVideoFile> multiData;
    public long state;
}
