package com.bellaza.ole.home.model;

import java.io.Serializable;

/**
 * The app config (appConfig.jsx): the base URLs of the H5 pages and the service phone. It is kept
 * as JSON and handed to H5 pages as configInfo.
 */
public class ConfigResponse implements Serializable {

    private String version;
    private String h5BaseUrl;
    private String h5NativeBaseUrl;
    private String customerServicePhone;

    public String getH5BaseUrl() {
        return h5BaseUrl;
    }

    public String getH5NativeBaseUrl() {
        return h5NativeBaseUrl;
    }
}
