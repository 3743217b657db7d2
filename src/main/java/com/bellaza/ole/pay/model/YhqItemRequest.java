/*
 * Request holder pairing a bigOrderType string with a list of YhqItemPackagesRequest entries.
 */
package com.bellaza.ole.pay.model;

import java.util.List;

public class YhqItemRequest {
    public String bigOrderType;
    public List<YhqItemPackagesRequest> packages;

    public void setBigOrderType(String bigOrderType) {
        this.bigOrderType = bigOrderType;
    }

    public String getBigOrderType() {
        return this.bigOrderType;
    }

    /**
     * The accessors for packages are named setPackage and getPackage, and both fields are public,
     * so they can also be set directly.
     */
    public void setPackage(List<YhqItemPackagesRequest> packages) {
        this.packages = packages;
    }

    public List<YhqItemPackagesRequest> getPackage() {
        return this.packages;
    }

}
