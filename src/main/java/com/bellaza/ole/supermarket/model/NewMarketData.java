/*
 * Root of the market page data: an id, a page name and a page type as strings, plus a
 * NewMarketPageConfData that holds the page's components and page-wide props. There are accessors
 * only, and every field is null until set, so callers must null-check page_conf before walking
 * down to its components.
 */
package com.bellaza.ole.supermarket.model;

/**
 * 超市页面源数据
 */
public class NewMarketData {
    private String id;
    private NewMarketPageConfData page_conf;
    private String page_name;
    private String page_type;
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPage_conf(NewMarketPageConfData page_conf){
        this.page_conf = page_conf;
    }
    public NewMarketPageConfData getPage_conf(){
        return page_conf;
    }
    public void setPage_type(String page_type){
        this.page_type = page_type;
    }
    public String getPage_type(){
        return page_type;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }
}
