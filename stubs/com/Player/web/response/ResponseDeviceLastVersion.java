// Stand-in for the vendor web SDK's ResponseDeviceLastVersion bean (not available): reply to a device latest-version query; only its header is read.
package com.Player.web.response;

public class ResponseDeviceLastVersion extends ResponseCommon {
}
