/*
 * Describes a video overlay setup: a name and serial number, time and title blend flags, a
 * selected index and an array of AreaHide entries.
 */
package app.stream;

import java.util.Arrays;

public class VideoWidget {

    public String    name         = ""; //名称
    public String    serialNo     = ""; //序列号
    public boolean   timeBlendEnabled  = false; //是否叠加编码时间
    public boolean   titleBlendEnabled = false; //是否叠加编码标题
    public int        selectedIndex = 0;
    public AreaHide[] areaHides; //区域隐藏


    @Override
    public String toString() {
        // areaHides starts null, and Arrays.toString then prints null for it.
        return "TVideoWidget [sName=" + this.name + ", sSerialNo=" + this.serialNo + ", timebIfEncodeBlend=" + this.timeBlendEnabled + ", titlebIfEncodeBlend=" + this.titleBlendEnabled + ", tAreaHides=" + Arrays.toString(this.areaHides) + "]";
    }
}
