/*
 * Returns a new, unconfigured WifiNetworkSpecifier.Builder; that class needs API level 29.
 */
package app.common;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifierFactory {

    public static WifiNetworkSpecifier.Builder createBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

}
