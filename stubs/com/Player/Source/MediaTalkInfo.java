// Stand-in for the vendor device SDK's MediaTalkInfo (not available): video call parameters the device asks for.
package com.Player.Source;

public class MediaTalkInfo {
    public int iVideoWidth;
    public int iVideoHeight;
    public int iVideoFrameRate;
}
