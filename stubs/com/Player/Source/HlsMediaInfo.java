// Stand-in for the vendor device SDK's HlsMediaInfo (not available): what an opened HLS stream holds.
package com.Player.Source;

public class HlsMediaInfo {
    public boolean bHaveAudio;
    public boolean bHaveVideo;
    /** Media length in seconds. */
    public int iMediaTime;
    /** Open result: 0 for success, a positive error code otherwise. */
    public int iRet;
}
