/*
 * Holds the single modify_pwd flag of a device's capacity reply.
 */
package com.BrilaRia.Xmp321play;

/**
 * The capacity JSON the server reports for a device's uid: modify_pwd 1 when the device
 * password can be changed from the app.
 */
public class Capacity {
    public int modify_pwd;
}
