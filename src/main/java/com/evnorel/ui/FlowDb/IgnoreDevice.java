/*
 * Holds one per-node ignore flag as a DBFlow BaseModel that is also Serializable; isIgnore starts
 * false unless the two-argument constructor or setIgnore sets it.
 */
package com.evnorel.ui.FlowDb;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class IgnoreDevice extends BaseModel implements Serializable {
    public String dwNodeId;

    public boolean isIgnore = false;

    /**
     * The no-argument constructor leaves dwNodeId null and isIgnore false.
     */
    public IgnoreDevice() {
    }

    public String getDwNodeId() {
        return dwNodeId;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setDwNodeId(String dwNodeId) {
        this.dwNodeId = dwNodeId;
    }

    public void setIgnore(boolean ignore) {
        isIgnore = ignore;
    }

    public IgnoreDevice(String dwNodeId, boolean isIgnore) {
        this.dwNodeId = dwNodeId;
        this.isIgnore = isIgnore;
    }
}
