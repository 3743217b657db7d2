/*
 * Region entry that the xUtils database can store in the table "city" and that can be passed
 * between components by Java serialization. It also holds two values that are kept in memory only.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "city")
public class CityBean implements Serializable {

    private int count;
    /**
     * regionName is the primary key, is supplied by the code rather than generated, and is
     * declared NOT NULL, so two beans with the same name identify the same row.
     */
    @Column(name = "regionName", isId = true, autoGen = false, property = "NOT NULL")
    private String regionName;
    @Column(name = "merchantId")
    private String merchantId;
    @Column(name = "regionId")
    private String regionId;
    @Column(name = "sort")
    private String sort;
    @Column(name = "isHotRegion")
    private String isHotRegion;
    /**
     * The history flag is a primitive that defaults to false; its accessors are isHistory and
     * setHistory, without the "is" in the setter name.
     */
    private boolean isHistory;//是否是历史

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIsHotRegion() {
        return isHotRegion;
    }

    public void setIsHotRegion(String isHotRegion) {
        this.isHotRegion = isHotRegion;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }
}
