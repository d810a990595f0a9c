// Stand-in for the vendor web SDK's ResponseAddNode bean (not available): reply to adding a node (M=232).
package com.Player.web.response;

public class ResponseAddNode extends ResponseCommon {
    public ResponseAddNodeBody b;
}
