package com.bellaza.ole.home.model;

import java.io.Serializable;

public class RegionsBean implements Serializable {
    private String name;
    private String id;
    private String parentId;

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

    public String getParentId() {
        return parentId;
    }
}
