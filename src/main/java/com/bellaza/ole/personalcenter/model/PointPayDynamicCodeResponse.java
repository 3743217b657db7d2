/*
 * Point-payment dynamic code response: an OleBaseResponse whose data is the nested DynamicInfo,
 * holding a point value, the code and its dynamic_time, all as strings.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;

/**
 * description: 动态码返回
 */

public class PointPayDynamicCodeResponse extends OleBaseResponse implements Serializable {



    public DynamicInfo getData() {
        return data;
    }

    public void setData(DynamicInfo data) {
        this.data = data;
    }

    private DynamicInfo data;



    /**
     * Static nested, so it is built without an outer instance; its simple name matches
     * PointPayDynamicCodeSwitchResponse.DynamicInfo, so qualify it with the outer class when both
     * are in use.
     */
    public static class DynamicInfo {

        /**
         * point : 20479
         * dynamic_time : 3
         * dynamic_code : 270333
         */

        private String point;
        /**
         * A string, so it must be parsed before any arithmetic with it.
         */
        private String dynamic_time;
        /**
         * Kept as a string, so a code with leading zeros keeps them; parsing it to a number would
         * drop them.
         */
        private String dynamic_code;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getDynamic_time() {
            return dynamic_time;
        }

        public void setDynamic_time(String dynamic_time) {
            this.dynamic_time = dynamic_time;
        }

        public String getDynamic_code() {
            return dynamic_code;
        }

        public void setDynamic_code(String dynamic_code) {
            this.dynamic_code = dynamic_code;
        }
    }
}
