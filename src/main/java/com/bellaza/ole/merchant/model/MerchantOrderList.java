/*
 * Holds two separate lists from one reply. The first holds content detail entries, each with a
 * main image, name, id and an integer page-view count. The second holds order items. Both are read
 * through getters only.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantOrderList implements Serializable {
    private List<ContentdetaillistBean> content_detail_list;
    private List<MerchantOrderItem> result;

    public List<ContentdetaillistBean> getContent_detail_list() {
        return content_detail_list;
    }

    public List<MerchantOrderItem> getResult() {
        return result;
    }

    public static class ContentdetaillistBean implements Serializable {
        private String main_image;
        private String name;
        private String id;
        /**
         * A primitive int, so it reads 0 when never filled.
         */
        private int page_view;

        public String getMain_image() {
            return main_image;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public int getPage_view() {
            return page_view;
        }
    }
}
