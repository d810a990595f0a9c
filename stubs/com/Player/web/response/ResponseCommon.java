// Stand-in for the vendor web SDK's ResponseCommon bean (not available): an account-server reply with only its header read.
package com.Player.web.response;

import com.Player.web.websocket.Header;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class ResponseCommon implements Serializable {
    public Header h;
    /** Set by the client for a reply it made itself in local login mode; never sent by the server. */
    public boolean isLocalLogin;

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
