/*
 * Wraps a page configuration result: a success flag plus data, whose page_config holds a list of
 * components.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class NewFloorResult implements Serializable {
    private DataBean data;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private NewFloorResult.DataBean.PageconfigBean page_config;

        public NewFloorResult.DataBean.PageconfigBean getPage_config() {
            return page_config;
        }

        public static class PageconfigBean implements Serializable {
            /**
             * ComponentsBean is not nested here, so the name resolves to a type in this same
             * package.
             */
            private List<ComponentsBean> components;

            public List<ComponentsBean> getComponents() {
                return components;
            }
        }
    }
}
