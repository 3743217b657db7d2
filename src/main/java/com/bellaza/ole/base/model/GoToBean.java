/*
 * Carries one request from a web page: the name of the target page, its parameters, and the name
 * and arguments of a script function to call back. It has plain getters and setters with no
 * checks, and any field may be null.
 */
package com.bellaza.ole.base.model;

import java.util.Map;

/**
 * H5 页面通过 JS 桥传来的跳转/回调信息：页面名、参数、回调函数名及回调参数。
 */
public class GoToBean {

    private String pageName;
    private Map<String, Object> params;
    private String callback;
    private Object callbackParams;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public Object getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(Object callbackParams) {
        this.callbackParams = callbackParams;
    }

    @Override
    public String toString() {
        // Prints every field for logging; params and callbackParams use their own toString, and a
        // null field shows as "null".
        return "GoToBean{pageName='" + pageName + "', params=" + params + ", callback='" + callback
                + "', callbackParams=" + callbackParams + "}";
    }
}
