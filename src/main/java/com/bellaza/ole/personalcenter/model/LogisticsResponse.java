/*
 * Wraps a logistics reply on top of BaseResponseData. RETURN_DATA holds a LogisticsBean with a
 * canFillLogistics string and a list of DelMerchantsForm entries, each an id and a
 * delMerchantName. Values pass through unchanged accessors, and nothing here fills, filters or
 * validates the list.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class LogisticsResponse extends BaseResponseData implements Serializable{

    private LogisticsBean RETURN_DATA;

    public LogisticsResponse.LogisticsBean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(LogisticsResponse.LogisticsBean RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    public class LogisticsBean implements Serializable {
        /**
         * A string, not a boolean, so any yes-or-no test on it is a text comparison.
         */
        private String canFillLogistics;
        /**
         * Null until set. The getter hands back the stored list itself.
         */
        private List<DelMerchantsForm> delMerchantsForm;

        public String getCanFillLogistics() {
            return canFillLogistics;
        }

        public void setCanFillLogistics(String canFillLogistics) {
            this.canFillLogistics = canFillLogistics;
        }

        public List<DelMerchantsForm> getDelMerchantsForm() {
            return delMerchantsForm;
        }

        public void setDelMerchantsForm(List<DelMerchantsForm> delMerchantsForm) {
            this.delMerchantsForm = delMerchantsForm;
        }
    }

    /**
     * A non-static inner class, so creating one needs an enclosing response instance.
     */
    public class DelMerchantsForm implements Serializable {
        private String delMerchantName;
        private String id;

        public String getDelMerchantName() {
            return delMerchantName;
        }

        public void setDelMerchantName(String delMerchantName) {
            this.delMerchantName = delMerchantName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
