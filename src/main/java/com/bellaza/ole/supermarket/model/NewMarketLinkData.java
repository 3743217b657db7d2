/*
 * Describes a link target. It pairs a type string with a DataBean that holds identifiers such as
 * id, spu_code, page and store_id, display fields such as name and main_image, and a nested
 * dataList of further DataBean entries.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class NewMarketLinkData implements Serializable {
    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String spu_code;
        private String page;
        private String store_id;
        /**
         * page_name and pageName are separate fields. Each getter returns only its own value, with
         * no fallback between them.
         */
        private String page_name;
        private String name;
        /**
         * A recursive list of the same type, so one link can carry several sub-targets, and each
         * of those can have its own dataList.
         */
        private List<DataBean> dataList;
        private String main_image;
        private String pageName;

        public String getId() {
            return id;
        }

        public String getSpu_code() {
            return spu_code;
        }

        public String getPage() {
            return page;
        }

        public String getStore_id() {
            return store_id;
        }

        public String getPage_name() {
            return page_name;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getDataList() {
            return dataList;
        }

        public String getMain_image() {
            return main_image;
        }

        public String getPageName() {
            return pageName;
        }
    }
}
