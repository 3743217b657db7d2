/*
 * Response wrapper that adds a city-list payload to the base response type. RETURN_DATA carries
 * the full record list, a list of hot cities and a default region id and name, all stored as
 * given.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CityListResponse extends BaseResponseData {

    /**
     * Both the field and its accessors are named RETURN_DATA in upper case, and the field stays
     * null until set.
     */
    private CityListData RETURN_DATA;

    public CityListData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(CityListData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * Static nested class, so it can be built without a CityListResponse instance, and
     * Serializable, so it can be passed whole; its lists hold CityBean, which is also
     * Serializable.
     */
    public static class CityListData implements Serializable {

        private List<CityBean> recordList;

        private List<CityBean> hotCityList;

        /**
         * The default region id and name are stored independently; nothing checks that they match
         * each other or an entry in either list.
         */
        private String defaultRegionId;

        private String defaultRegionName;


        public String getDefaultRegionId() {
            return defaultRegionId;
        }

        public void setDefaultRegionId(String defaultRegionId) {
            this.defaultRegionId = defaultRegionId;
        }

        public String getDefaultRegionName() {
            return defaultRegionName;
        }

        public void setDefaultRegionName(String defaultRegionName) {
            this.defaultRegionName = defaultRegionName;
        }

        public List<CityBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<CityBean> recordList) {
            this.recordList = recordList;
        }

        public List<CityBean> getHotCityList() {
            return hotCityList;
        }

        public void setHotCityList(List<CityBean> hotCityList) {
            this.hotCityList = hotCityList;
        }



    }
}
