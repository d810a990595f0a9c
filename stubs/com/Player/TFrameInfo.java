// Stand-in for the vendor device SDK's TFrameInfo (not available): what the H.264 encoder reports about the frame it wrote.
package com.Player;

public class TFrameInfo {
    /** 1 for a key frame, 2 for a predicted frame. */
    public int frameType;
}
