/*
 * A Serializable wrapper for a list of PointDetail records; getData returns null until the field
 * is filled.
 */
package com.bellaza.ole.wallet.modle;

import java.io.Serializable;
import java.util.List;

public class PointDetailData implements Serializable {
    private List<PointDetail> data;

    public List<PointDetail> getData() {
        return data;
    }
}
