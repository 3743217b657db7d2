/*
 * Carries one activity listing on top of OleBaseResponse: a single DataBean with the activity's
 * name, price, image, time window, stock, rule and article items. Nothing in this file writes a
 * field, so each getter returns what deserialization filled in.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class ArticleListResponse extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Inside this file the simple name DataBean resolves to this nested type, shadowing the
     * package-level DataBean.
     */
    public static class DataBean implements Serializable {
        private String activity_reception_name;
        private String price;
        private String activity_image;
        private String id;
        /**
         * Start and end are raw strings; nothing here parses them or checks that start comes
         * before end.
         */
        private String start_time;
        private String end_time;
        /**
         * An int, so an absent stock reads as 0, the same as a real zero.
         */
        private int stock;
        private String activity_rule;
        private List<ArticleItemBean> items;

        public String getActivity_reception_name() {
            return activity_reception_name;
        }

        public String getPrice() {
            return price;
        }

        public String getActivity_image() {
            return activity_image;
        }

        public String getId() {
            return id;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getStock() {
            return stock;
        }

        public String getActivity_rule() {
            return activity_rule;
        }

        public List<ArticleItemBean> getItems() {
            return items;
        }
    }
}
