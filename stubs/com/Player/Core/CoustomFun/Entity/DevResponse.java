// Stand-in for the vendor device SDK's DevResponse (not available): the reply to a custom-function request.
package com.Player.Core.CoustomFun.Entity;

public class DevResponse {
    /** -1 when the request failed (device unknown, offline or refusing); otherwise 0. */
    public int ret = -1;
    /** The device's JSON reply, null on failure. */
    public String responseJson;

    public DevResponse(int ret, String responseJson) {
        this.ret = ret;
        this.responseJson = responseJson;
    }

    @Override
    public String toString() {
        return "DevResponse [ret=" + ret + ", responseJson=" + responseJson + "]";
    }
}
