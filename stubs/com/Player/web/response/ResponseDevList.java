// Stand-in for the vendor web SDK's ResponseDevList bean (not available): reply to a device-list query (M=231).
package com.Player.web.response;

public class ResponseDevList extends ResponseCommon {
    public ResponseDevListBody b;
    /** Set by the client: the list is the root directory of the tree. */
    public boolean isRootDir;
    /** Set by the client: the list was read from the local cache, not from the server. */
    public boolean isDevListCache;
}
