/*
 * Plain data holder for one attendance record. It holds three int indices and the library number
 * and name, with on-duty and off-duty times each split into weekday, hour, minute and second ints.
 * It also holds on-duty and off-duty status codes, a remark, four head counts and a flag value. No
 * logic beyond toString.
 */
package app.stream;

public class AttendRecord {

    public int    sessionIndex;
    public int    libIndex;
    public int    recordIndex;
    public String libNum;
    public String libName;
    public int    onDutyTimeWeek; //上班时间, 星期几
    public int    onDutyTimeHour; //上班时间, 几点
    public int    onDutyTimeMin; //上班时间, 几分
    public int    onDutyTimeSecond; //上班时间, 几秒
    public int    offDutyTimeWeek; //下班时间, 星期几
    public int    offDutyTimeHour; //下班时间, 几点
    public int    offDutyTimeMin; //下班时间, 几分
    public int    offDutyTimeSecond; //下班时间, 几秒
    public int    onDutyStat; //上班状态
    public int    offDutyStat; //下班状态
    public String remark;
    public int    absentNum; //缺勤人数
    public int    earlyNum; //早退人数
    public int    lateNum; //迟到人数
    public int    normalNum; //正常人数
    public int    flagValue;

    @Override
    public String toString() {
        // Prints the library fields, both statuses, the four counts, libIndex and all eight time
        // parts; sessionIndex, recordIndex, remark and flagValue are left out.
        return "AttendRecord [sLibName=" + this.libName + ", sLibNum=" + this.libNum + ", tOnDutyStat=" + this.onDutyStat + ", tOffDutyStat=" + this.offDutyStat + ", iNormalNum=" + this.normalNum + ", iLateNum=" + this.lateNum + ", iEarlyNum=" + this.earlyNum + ", iAbsentNum=" + this.absentNum + ", iLibIndex=" + this.libIndex + ", tOnDutyTimeWeek=" + this.onDutyTimeWeek + ", tOnDutyTimeHour=" + this.onDutyTimeHour + ", tOnDutyTimeMin=" + this.onDutyTimeMin + ", tOnDutyTimeSecond=" + this.onDutyTimeSecond + ", tOffDutyTimeWeek=" + this.offDutyTimeWeek + ", tOffDutyTimeHour=" + this.offDutyTimeHour + ", tOffDutyTimeMin=" + this.offDutyTimeMin + ", tOffDutyTimeSecond=" + this.offDutyTimeSecond + "]";
    }

}
