/*
 * Bundles the member info, app config, session id and an inNative flag into one Serializable
 * object.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.home.model.ConfigResponse;
import com.bellaza.ole.home.model.MemberinfoBean;

import java.io.Serializable;

public class H5Config implements Serializable {

    /**
     * Exposed as the property userCenter: getUserCenter and setUserCenter read and write this
     * field. The field is also public and can be written directly.
     */
    public MemberinfoBean memberinfoBean;
    public ConfigResponse configInfo;
    public String sessionId;
    /**
     * Starts as "1". Only setInNative or a direct write changes it.
     */
    public String inNative = "1";

    public MemberinfoBean getUserCenter() {
        return memberinfoBean;
    }

    public void setUserCenter(MemberinfoBean memberinfoBean) {
        this.memberinfoBean = memberinfoBean;
    }

    public ConfigResponse getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigResponse configInfo) {
        this.configInfo = configInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getInNative() {
        return inNative;
    }

    public void setInNative(String inNative) {
        this.inNative = inNative;
    }
}
