/*
 * Carries a list of RegionInfo entries; it is Serializable without a declared serialVersionUID,
 * and the list is null until set.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class RegionTreeData implements Serializable {
    private List<RegionInfo> region_list;

    public List<RegionInfo> getRegion_list() {
        return region_list;
    }

    public void setRegion_list(List<RegionInfo> region_list) {
        this.region_list = region_list;
    }
}
