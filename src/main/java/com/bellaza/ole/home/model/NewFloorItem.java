/*
 * Pairs an int type with an untyped data object.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class NewFloorItem implements Serializable {
    /**
     * Object-typed: a reader casts according to type, and a wrong cast fails only at run time.
     */
    private Object data;
    private int type;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
