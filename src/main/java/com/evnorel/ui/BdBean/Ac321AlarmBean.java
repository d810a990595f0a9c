/*
 * Holds the display and connection fields of one alarm entry as a plain Java-serializable bean.
 * Every accessor just reads or writes its field with no checks, so null, empty and duplicate
 * values pass through unchanged.
 */
package com.evnorel.ui.BdBean;

import com.Player.web.response.AlarmInfo;

import java.io.Serializable;

public class Ac321AlarmBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized before
     * the change fail to deserialize.
     */
    private static final long serialVersionUID = 633550967968406202L;
    private String name;
    private boolean select;
    private String alarmType;
    private String connParms;
    private String devIds;
    private String imgUrl;
    /**
     * This field is serialized with the bean, so writing a bean whose alarmInfo is non-null throws
     * NotSerializableException unless that object's class is serializable too.
     */
    private AlarmInfo alarmInfo;
    /**
     * first and last are independent flags; nothing here keeps them consistent with each other or
     * with a position in a list.
     */
    private boolean first;
    private boolean last;

    public AlarmInfo getAlarmInfo() {
        return alarmInfo;
    }

    public void setAlarmInfo(AlarmInfo alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    /**
     * 获取 连接参数 conn_parms
     *
     * @return conn_parms
     */
    public String getConnParms() {
        return connParms;
    }

    /**
     * 设置 连接参数 conn_parms
     *
     * @param connParms
     */
    public void setConnParms(String connParms) {
        this.connParms = connParms;
    }

    /**
     * 获取 设备ID 列表 devIds
     *
     * @return devIds
     */
    public String getDevIds() {
        return devIds;
    }

    /**
     * 设置 设备ID 列表 devIds
     *
     * @param devIds
     */
    public void setDevIds(String devIds) {
        this.devIds = devIds;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isLast() {
        return last;
    }

}
