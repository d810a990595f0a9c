// Stand-in for the vendor device SDK's DevInfo (not available): device information filled by DeviceClient.getDevInfo.
package com.Player.Source;

public class DevInfo {
    /** Firmware version number, e.g. 540. */
    public int usDevVerNo;
}
