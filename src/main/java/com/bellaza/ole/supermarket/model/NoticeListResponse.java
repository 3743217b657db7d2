/*
 * Holds a notice list that arrives with the base response data. RETURN_DATA wraps a list of
 * NoticeBean entries, and each entry has content, a begin time, an end time, a state and an
 * OleLinkToBean link target.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.utils.OleLinkToBean;

import java.io.Serializable;
import java.util.List;

public class NoticeListResponse extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class NoticeBean implements Serializable {
        /**
         * Both times and the state are kept as strings. Nothing here parses them or checks that
         * beginTime comes before endTime.
         */
        private String beginTime;
        private String content;
        private String endTime;
        private OleLinkToBean linkTo;
        private String state;

        public String getBeginTime() {
            return beginTime;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public OleLinkToBean getLinkTo() {
            return linkTo;
        }

        public String getState() {
            return state;
        }
    }

    public static class RETURNDATABean implements Serializable {
        private List<NoticeBean> list;

        public List<NoticeBean> getList() {
            return list;
        }
    }
}
