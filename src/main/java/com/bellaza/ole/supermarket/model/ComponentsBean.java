/*
 * Holds one component's settings as plain fields with paired getters and setters. It groups a list
 * of EntryBean items with the store ids it applies to. No value is checked or derived: each setter
 * replaces the stored value, so a caller reads back exactly what it last set, or null if nothing
 * was set.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class ComponentsBean {
    private String floorMerging;
    /**
     * Held as a String, so ordering floors by it needs parsing first: compared as text, "10" sorts
     * before "2".
     */
    private String floorSort;
    private String name;
    private String titleBackgroundPath;
    private String uuid;
    private String floorDisplay;
    /**
     * The setter keeps the caller's list rather than a copy, so later changes to that list show
     * through getEntry().
     */
    private List<EntryBean> entry;
    private List<String> storeIds;
    private String titleBackground;

    public void setEntry(List<EntryBean> entry) {
        this.entry = entry;
    }

    public List<EntryBean> getEntry() {
        return entry;
    }

    public void setFloorMerging(String floorMerging) {
        this.floorMerging = floorMerging;
    }

    public String getFloorMerging() {
        return floorMerging;
    }

    public void setFloorSort(String floorSort) {
        this.floorSort = floorSort;
    }

    public String getFloorSort() {
        return floorSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTitleBackgroundPath(String titleBackgroundPath) {
        this.titleBackgroundPath = titleBackgroundPath;
    }

    public String getTitleBackgroundPath() {
        return titleBackgroundPath;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setFloorDisplay(String floorDisplay) {
        this.floorDisplay = floorDisplay;
    }

    public String getFloorDisplay() {
        return floorDisplay;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setTitleBackground(String titleBackground) {
        this.titleBackground = titleBackground;
    }

    public String getTitleBackground() {
        return titleBackground;
    }

}
