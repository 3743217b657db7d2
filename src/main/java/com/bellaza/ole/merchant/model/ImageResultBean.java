/*
 * An image path string with an id that is held as a double.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class ImageResultBean implements Serializable {
    private String path;
    private double id;

    public String getPath() {
        return path;
    }

    public double getId() {
        return id;
    }
}
