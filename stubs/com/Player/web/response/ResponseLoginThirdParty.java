// Stand-in for the vendor web SDK's ResponseLoginThirdParty bean (not available): reply to a third-party login (M=204).
package com.Player.web.response;

import java.io.Serializable;

public class ResponseLoginThirdParty extends ResponseCommon {
    public Body b;

    public static class Body implements Serializable {
        /** The user id the server assigned to the third-party account. */
        public String user_id;
    }
}
