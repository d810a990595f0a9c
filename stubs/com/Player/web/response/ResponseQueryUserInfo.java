// Stand-in for the vendor web SDK's ResponseQueryUserInfo bean (not available): reply to a user-info query (M=208); only its header is read.
package com.Player.web.response;

public class ResponseQueryUserInfo extends ResponseCommon {
}
