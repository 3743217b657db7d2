/*
 * Holds one hot-search item as four strings: type, name, id and title. Each has a getter and a
 * setter with no checks, so any value, null included, is stored as given.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class SearchHotBean implements Serializable {
    private String type;
    private String name;
    private String id;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
