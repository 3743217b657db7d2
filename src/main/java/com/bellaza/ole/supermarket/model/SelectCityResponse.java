/*
 * Response carrying one CityBean as RETURN_DATA, null until set; every other field comes from
 * BaseResponseData.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

public class SelectCityResponse extends BaseResponseData {

    private CityBean RETURN_DATA;


    public CityBean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(CityBean RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
