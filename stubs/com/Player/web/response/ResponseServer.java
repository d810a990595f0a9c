// Stand-in for the vendor web SDK's ResponseServer bean (not available): reply to the server queries (M=100, M=103).
package com.Player.web.response;

/**
 * Besides the reply itself, the client keeps bookkeeping fields on it when it caches the entry:
 * the user it belongs to, the host it came from and the month/day/hour it was stored.
 */
public class ResponseServer extends ResponseCommon {
    public ResponseServerBody b;
    public String userName;
    public boolean isSelect;
    public String host;
    public boolean loginIsThirdParty;
    public int month;
    public int day;
    public int hour;
}
