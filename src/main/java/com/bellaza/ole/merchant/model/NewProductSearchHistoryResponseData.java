/*
 * Layers a reply on top of OleBaseResponse. data holds a page configuration, and its component
 * list is the payload. A caller reaches the components through
 * getData().getPage_conf().getComponents(). Any link in that chain is null if the reply did not
 * fill it.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewProductSearchHistoryResponseData extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private NewProductSearchHistoryResponseData.DataBean.PageconfBean page_conf;

        public NewProductSearchHistoryResponseData.DataBean.PageconfBean getPage_conf() {
            return page_conf;
        }

        public static class PageconfBean implements Serializable {
            private List<NewProductSearchHistoryCompentsData> components;

            public List<NewProductSearchHistoryCompentsData> getComponents() {
                return components;
            }
        }
    }
}
