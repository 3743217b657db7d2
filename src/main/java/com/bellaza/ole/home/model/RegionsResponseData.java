/*
 * Wraps the reply to the full region download. RegionsModel checks its return code and saves the
 * whole RETURN_DATA list into the regions table in one call.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * crv.ole.address.getRegions 的返回：全部省、市、区，每条带上级 id（省的上级为空）。
 */
public class RegionsResponseData extends BaseResponseData implements Serializable {

    private List<RegionsBean> RETURN_DATA;

    public List<RegionsBean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(List<RegionsBean> RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
