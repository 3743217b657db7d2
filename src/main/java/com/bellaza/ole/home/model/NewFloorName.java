/*
 * Holds a list of floor names and a success flag; success reads false when absent.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;
import java.util.List;

public class NewFloorName implements Serializable {
    private List<NewFloorNameData> data;
    private boolean success;

    public List<NewFloorNameData> getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Declares nothing; the data field uses NewFloorNameData instead.
     */
    public static class DataBean implements Serializable {
    }
}
