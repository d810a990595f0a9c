/*
 * Plain holder for a device's id, numeric type, display name, status and an extra string. Its
 * getters and setters read and write the public fields directly.
 */
package com.BrilaRia.Xmp321play;

public class DeviceInfo {

    public String id;
    public int type;
    public String name;
    public int status;
    public String extra;

    /**
     * The short form sets name to an empty string but leaves status at 0 and extra null.
     */
    public DeviceInfo(String id, int type) {
        this.name = "";
        this.id = id;
        this.type = type;
    }
    /**
     * Stores all five arguments exactly as given, nulls included.
     */
    public DeviceInfo(String id, int type, String name, int status, String extra) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.status = status;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getExtra() {
        return extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
