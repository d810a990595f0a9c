// Stand-in for the vendor device SDK's Date_Time (not available): the device-side date and time, narrow fields.
package com.Player.Source;

public class Date_Time {
    public short year;
    public short month;
    public byte day;
    public byte hour;
    public byte minute;
    public byte second;
    public short minsecond;
}
