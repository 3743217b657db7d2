/*
 * A Serializable, read-only model with a type, an event name, a callback string, an untyped params
 * map and a nested DataBean of string fields, all exposed by getters only. Nothing in the class
 * sets these fields, so each may be null and callers need to check.
 */
package com.bellaza.ole.webaction.model;

import java.io.Serializable;
import java.util.Map;

public class WebActionEventBean implements Serializable {
    private DataBean data;
    private String type;
    /**
     * The values are typed as Object, so callers must cast them to the type they expect.
     */
    private Map<String, Object> params;
    private String eventName;
    private String callback;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCallback() {
        return callback;
    }

    /**
     * Groups twelve String fields whose names mix camelCase and snake_case. Each getter returns
     * its field unchanged.
     */
    public static class DataBean implements Serializable {
        private String goodsId;
        private String productId;
        private String activityId;
        private String shop_code;
        private String appoint_tag;
        private String id;
        private String spu_code;
        private String data;
        private String page_name;
        private String name;
        private String page;
        private String store_id;

        public String getGoodsId() {
            return goodsId;
        }

        public String getProductId() {
            return productId;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getShop_code() {
            return shop_code;
        }

        public String getAppoint_tag() {
            return appoint_tag;
        }

        public String getId() {
            return id;
        }

        public String getSpu_code() {
            return spu_code;
        }

        public String getData() {
            return data;
        }

        public String getPage_name() {
            return page_name;
        }

        public String getName() {
            return name;
        }

        public String getPage() {
            return page;
        }

        public String getStore_id() {
            return store_id;
        }
    }
}
