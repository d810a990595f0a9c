/*
 * Passes ssid, password and randomCode straight through, in that order, to
 * CredentialUtils.createToken and returns its result untouched.
 */
package ble;

import app.common.CredentialUtils;

/**
 * The network-setup token for a device configured over BLE: the same token the QR and AP setups
 * build from the Wi-Fi name, password and the random code sent to the device.
 */
public class NetworkConfigUtils {

    public static String buildConfig(String ssid, String password, String randomCode) {
        return CredentialUtils.createToken(ssid, password, randomCode);
    }
}
