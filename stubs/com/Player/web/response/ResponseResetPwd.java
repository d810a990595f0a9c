// Stand-in for the vendor web SDK's ResponseResetPwd bean (not available): reply to a password reset (M=211); only its header is read.
package com.Player.web.response;

public class ResponseResetPwd extends ResponseCommon {
}
