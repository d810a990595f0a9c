/*
 * Callback with one no-argument hook, selectDevice.
 */
package com.evnorel.ui.Page.Preview;

public interface DeviceSelectCallback {
    void selectDevice();
}
