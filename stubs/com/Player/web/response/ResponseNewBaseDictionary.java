// Stand-in for the vendor web SDK's ResponseNewBaseDictionary bean (not available): reply of the cloud API (open server, /api paths).
package com.Player.web.response;

import java.io.Serializable;

/**
 * code is the result (200 is success); data is the parsed JSON value (object or array) whose
 * toString() gives its JSON text.
 */
public class ResponseNewBaseDictionary implements Serializable {
    public int code;
    public Object data;
}
