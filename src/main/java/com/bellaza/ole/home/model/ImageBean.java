/*
 * Mutable image record of URL, id and size; height and width can be set but have no getters, so
 * they are readable only through serialization or reflection.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class ImageBean implements Serializable {
    private String imageUrl;
    private int id;
    private int height;
    private int width;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
