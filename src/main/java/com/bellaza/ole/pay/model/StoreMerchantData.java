/*
 * Response type whose RETURN_DATA is a list of StoreMerchant entries, each pairing a region id
 * with its list of StoreBean values. Both list levels are stored as passed in and stay null until
 * set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class StoreMerchantData extends BaseResponseData implements Serializable {

    /**
     * Non-static inner class, so constructing one needs an enclosing StoreMerchantData instance.
     */
    public class StoreMerchant {
        private String regionId;
        private List<StoreBean> values;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String region_id) {
            this.regionId = region_id;
        }

        public List<StoreBean> getValues() {
            return values;
        }

        public void setValues(List<StoreBean> values) {
            this.values = values;
        }

    }
    //返回数据字段
    private List<StoreMerchant> RETURN_DATA;

    public List<StoreMerchant> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(List<StoreMerchant> list) {
        this.RETURN_DATA = list;
    }
}
