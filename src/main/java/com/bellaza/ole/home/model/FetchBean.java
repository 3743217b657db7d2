/*
 * Describes one fetch: api id, parameter map, callback name and data, and a login requirement held
 * as a string.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.Map;

public class FetchBean implements Serializable {
    private String apiId;
    private String callbackData;
    private String callback;
    /**
     * Raw Map: entries are untyped and each read needs a cast.
     */
    private Map params;
    private String requireLogin;

    public String getApiId() {
        return apiId;
    }

    public String getCallbackData() {
        return callbackData;
    }

    public String getCallback() {
        return callback;
    }

    public Map getParams() {
        return params;
    }

    public String getRequireLogin() {
        return requireLogin;
    }
}
