/*
 * Response type whose data holds a list of after-sale reason strings; both levels are plain fields
 * with accessors and stay null until set.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class OleAfterSaleReasonResponse extends CrvBaseResponseData {


    public OleAfaterSaleReasonBean getData() {
        return data;
    }

    public void setData(OleAfaterSaleReasonBean data) {
        this.data = data;
    }

    private OleAfaterSaleReasonBean data;

    /**
     * Non-static inner class, so creating one needs an enclosing response instance.
     */
    public class OleAfaterSaleReasonBean implements Serializable {

        private List<String> reason_list;

        public List<String> getReason_list() {
            return reason_list;
        }

        public void setReason_list(List<String> reason_list) {
            this.reason_list = reason_list;
        }
    }
}
