/*
 * Response type whose RETURN_DATA is a Data object holding a merchant id, a list of ShowTimeList
 * entries and a nested list of TimeDetailList entries. Data and ShowTimeList are static nested
 * classes, so they can be built without a TimeResponse, and both implement Serializable like the
 * outer class. Every field is a plain get/set property with no validation.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class TimeResponse extends BaseResponseData implements Serializable {

    private Data RETURN_DATA;

    public void setRETURN_DATA(Data RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    public Data getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class Data implements Serializable{

        private String merchant_id;
        private List<ShowTimeList> showTimeList;
        /**
         * A list of lists: callers index the outer list and then the inner one, and either level
         * may be null or empty, because nothing here fills them.
         */
        private List<List<TimeDetailList>> timeDetailList;

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public void setShowTimeList(List<ShowTimeList> showTimeList) {
            this.showTimeList = showTimeList;
        }

        public List<ShowTimeList> getShowTimeList() {
            return showTimeList;
        }

        public void setTimeDetailList(List<List<TimeDetailList>> timeDetailList) {
            this.timeDetailList = timeDetailList;
        }

        public List<List<TimeDetailList>> getTimeDetailList() {
            return timeDetailList;
        }
    }

    public static class ShowTimeList implements Serializable{

        private String showTime;
        private String time;

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }
    }
}
