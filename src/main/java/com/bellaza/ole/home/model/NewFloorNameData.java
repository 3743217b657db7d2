/*
 * A single read-only name string, null when unset.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class NewFloorNameData implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
