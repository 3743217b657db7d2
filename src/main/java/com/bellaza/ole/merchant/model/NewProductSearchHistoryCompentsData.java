/*
 * Holds one search-history component: a numeric display style, an asc record, a list of history
 * entries under data, a list of hot entries and a key string. Unlike the merchant product beans,
 * it does not implement Serializable.
 */
package com.bellaza.ole.merchant.model;

import java.util.List;

public class NewProductSearchHistoryCompentsData {

    /**
     * An int that defaults to 0 when never set. This class gives no meaning to particular values.
     */
    private int showStyle;
    private NewProductSearchHistoryAscData asc;
    /**
     * Both lists are stored and returned as the same objects, not copies, and stay null until set.
     */
    private List<NewProductSearchHistoryInfoData> data;
    private List<NewProductSearchHistoryHotData> hot;
    private String key;
    
    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }
    public int getShowStyle() {
        return showStyle;
    }
    public void setAsc(NewProductSearchHistoryAscData asc) {
        this.asc = asc;
    }
    public NewProductSearchHistoryAscData getAsc() {
        return asc;
    }
    public void setData(List<NewProductSearchHistoryInfoData> data) {
        this.data = data;
    }
    public List<NewProductSearchHistoryInfoData> getData() {
        return data;
    }
    public void setHot(List<NewProductSearchHistoryHotData> hot) {
        this.hot = hot;
    }
    public List<NewProductSearchHistoryHotData> getHot() {
        return hot;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getKey() {
        return key;
    }
}
