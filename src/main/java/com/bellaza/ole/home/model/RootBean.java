/*
 * Serializable response wrapper holding a payload, a message and a success flag; with getters only
 * and no setters or constructor, the fields are filled from outside by reflection such as
 * deserialization.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class RootBean implements Serializable {
    private DataBeans data;
    private String message;
    private boolean success;

    public DataBeans getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
