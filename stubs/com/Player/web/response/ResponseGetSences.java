// Stand-in for the vendor web SDK's ResponseGetSences bean (not available): reply to a scene list query; only its header is read.
package com.Player.web.response;

public class ResponseGetSences extends ResponseCommon {
}
