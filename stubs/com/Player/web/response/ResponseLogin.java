// Stand-in for the vendor web SDK's ResponseLogin bean (not available): reply to a login (M=202); the session is in h.s.
package com.Player.web.response;

public class ResponseLogin extends ResponseCommon {
}
