/*
 * Serializable holder of one type name, readable only through its getter.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class FiltrateBean implements Serializable {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
