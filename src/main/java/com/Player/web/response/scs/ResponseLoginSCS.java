/*
 * Login response holding a LoginInfo; toJsonString hands this whole object, including its
 * ResponseCommon part, to fastjson.
 */
package com.Player.web.response.scs;

import com.Player.web.response.ResponseCommon;
import com.alibaba.fastjson.JSON;

import model.LoginInfo;

import java.io.Serializable;

public class ResponseLoginSCS extends ResponseCommon implements Serializable {
    public LoginInfo loginInfo;

    @Override
    public String toJsonString() {
        return JSON.toJSONString(this);
    }

}
