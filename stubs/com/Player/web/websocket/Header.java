// Stand-in for the vendor web SDK's Header bean (not available): the "h" object of every request to and reply from the account server.
package com.Player.web.websocket;

import java.io.Serializable;

/**
 * Request header: a is the command code (M), m is 1 for a plain exchange and 2 when the client
 * sends encrypted text and wants an encrypted reply, s is the session id, v the protocol version.
 * Reply header: e is the result code (200 is success), s carries the session after a login.
 */
public class Header implements Serializable {
    public int a;
    public int e;
    public int m;
    public String s;
    public int v;
}
