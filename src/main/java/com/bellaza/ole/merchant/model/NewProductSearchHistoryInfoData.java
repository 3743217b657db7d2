/*
 * Holds one search-history entry: a key, a link and a date range. The link has a type and a data
 * block with an id and a page name. The date range keeps start and end as plain strings, which are
 * neither parsed nor compared here.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;

public class NewProductSearchHistoryInfoData implements Serializable {
    private LinkBean link;
    private DatePickerBean datePicker;
    private String key;

    public LinkBean getLink() {
        return link;
    }

    public DatePickerBean getDatePicker() {
        return datePicker;
    }

    public String getKey() {
        return key;
    }

    public static class LinkBean implements Serializable {
        private NewProductSearchHistoryInfoData.LinkBean.DataBean data;
        private String type;

        public NewProductSearchHistoryInfoData.LinkBean.DataBean getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public static class DataBean implements Serializable {
            private String id;
            private String page_name;

            public String getId() {
                return id;
            }

            public String getPage_name() {
                return page_name;
            }
        }
    }

    public static class DatePickerBean implements Serializable {
        /**
         * Start and end stay strings, and nothing here checks that start comes before end.
         */
        private String start;
        private String end;

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
