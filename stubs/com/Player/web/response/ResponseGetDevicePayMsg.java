// Stand-in for the vendor web SDK's ResponseGetDevicePayMsg bean (not available): reply to a device payment query; only its header is read.
package com.Player.web.response;

public class ResponseGetDevicePayMsg extends ResponseCommon {
}
