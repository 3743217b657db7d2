/*
 * Holds the city list as InitialWordRegions groups, so a caller reads getInitialWordRegions() and
 * then each group's regions; the list is null until set.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class NewCityData {
    private List<InitialWordRegions> initialWordRegions;

    public void setInitialWordRegions(List<InitialWordRegions> initialWordRegions) {
        this.initialWordRegions = initialWordRegions;
    }

    public List<InitialWordRegions> getInitialWordRegions() {
        return initialWordRegions;
    }

}
