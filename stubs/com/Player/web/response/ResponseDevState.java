// Stand-in for the vendor web SDK's ResponseDevState bean (not available): reply to a device-state query (M=237).
package com.Player.web.response;

public class ResponseDevState extends ResponseCommon {
    public ResponseDevStateBody b;
}
