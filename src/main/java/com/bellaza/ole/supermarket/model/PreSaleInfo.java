/*
 * Carries a single state string, readable only through its getter; it reads null when unset.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class PreSaleInfo implements Serializable {
    private String state;

    public String getState() {
        return state;
    }
}
