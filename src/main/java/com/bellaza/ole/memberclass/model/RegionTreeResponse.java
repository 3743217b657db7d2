/*
 * Wraps a RegionTreeData payload in an OleBaseResponse subtype; data is null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class RegionTreeResponse extends OleBaseResponse {
    private RegionTreeData data;

    public RegionTreeData getData() {
        return data;
    }

    public void setData(RegionTreeData data) {
        this.data = data;
    }
}
