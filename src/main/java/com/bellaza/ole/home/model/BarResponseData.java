/*
 * Adds a read-only state string and URL to the fields inherited from CrvBaseResponseData.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;

public class BarResponseData extends CrvBaseResponseData implements Serializable {
    private String state;
    private String url;

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
