/*
 * Holds a page configuration as a single list of ComponentsBean entries, with one getter, one
 * setter and no other state.
 */
package com.bellaza.ole.supermarket.model;

import java.util.List;

public class PageconfigBean {

    private List<ComponentsBean> components;

    public void setComponents(List<ComponentsBean> components){
        this.components = components;
    }
    public List<ComponentsBean> getComponents(){
        return components;
    }
}
