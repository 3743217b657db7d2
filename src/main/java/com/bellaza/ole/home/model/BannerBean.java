/*
 * Read-only banner entry of a numeric id, a title and a URL; an unset id reads 0 and unset strings
 * read null.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
