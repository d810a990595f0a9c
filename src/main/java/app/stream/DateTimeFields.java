package app.stream;

/**
 * Plain holder of calendar fields; no range is checked on any of them.
 */
public final class DateTimeFields {

    public int year;//年
    public int month;//月
    public int day;//日
    public int weekday;//weekday
    public int hour;//时
    public int minute;//分
    public int second;//秒
}
