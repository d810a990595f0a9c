// Stand-in for the vendor web SDK's ResponseServerBody bean (not available): the server addresses in a server-query reply.
package com.Player.web.response;

import java.io.Serializable;

/**
 * auth_ip/http_port: user (auth) server; gumh_ip/gumh_port and umh_ip/umh_port: alternatives the
 * client prefers over auth_ip when present; ust_ip/ust_port: RTS relay; open_ip/open_port: cloud
 * API server; pay_ip/pay_port: payment server.
 */
public class ResponseServerBody implements Serializable {
    public String auth_ip;
    public int http_port;
    public String gumh_ip;
    public int gumh_port;
    public String umh_ip;
    public int umh_port;
    public String ust_ip;
    public int ust_port;
    public String open_ip;
    public int open_port;
    public String pay_ip;
    public int pay_port;
}
