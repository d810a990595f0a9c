// Stand-in for the vendor device SDK's TSourceFrame (not available): one encoded media frame.
package com.Player.Source;

public class TSourceFrame {
    /** Frame data, iLen bytes. */
    public byte[] iData;
    public int iLen;
    /** Presentation time stamp in milliseconds. */
    public int iPTS;
    /** 1 for a key frame. */
    public int Framekind;
    public int EncodeType;
}
