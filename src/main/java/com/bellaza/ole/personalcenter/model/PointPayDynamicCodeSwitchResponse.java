/*
 * Point-payment switch response: an OleBaseResponse whose data is a nested DynamicInfo holding one
 * switch_status string.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;

/**
 * description: 积分支付开关返回
 */

public class PointPayDynamicCodeSwitchResponse extends OleBaseResponse implements Serializable {



    public DynamicInfo getData() {
        return data;
    }

    public void setData(DynamicInfo data) {
        this.data = data;
    }

    private DynamicInfo data;



    /**
     * Shares its simple name with PointPayDynamicCodeResponse.DynamicInfo but holds only
     * switch_status, "1" in the sample.
     */
    public static class DynamicInfo {

        /**
         * switch_status : 1
         */

        private String switch_status;

        public String getSwitch_status() {
            return switch_status;
        }

        public void setSwitch_status(String switch_status) {
            this.switch_status = switch_status;
        }
    }
}
