/*
 * Flat read-only record of a unit name, a name, a parp string and an image URL; each reads null
 * until filled.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class DataBean implements Serializable {
    private String unitName;
    private String name;
    private String parp;
    private String imageUrl;

    public String getUnitName() {
        return unitName;
    }

    public String getName() {
        return name;
    }

    public String getParp() {
        return parp;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
