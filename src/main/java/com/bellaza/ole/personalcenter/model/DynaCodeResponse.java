/*
 * Carries a list of code entries on top of BaseResponseData. Each entry pairs a dynaCode with a
 * cardNo and a hiddenCardNo string.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class DynaCodeResponse extends BaseResponseData implements Serializable{

    /**
     * Null until set, and may be empty, so check both before reading an entry.
     */
    private List<DynaCodeData> RETURN_DATA;

    public List<DynaCodeData> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(List<DynaCodeData> RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * A non-static inner class, so building one outside a response needs response.new
     * DynaCodeData().
     */
    public class DynaCodeData implements Serializable {

        private String dynaCode;
        private String cardNo;
        private String hiddenCardNo;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getDynaCode() {
            return dynaCode;
        }

        public void setDynaCode(String dynaCode) {
            this.dynaCode = dynaCode;
        }

        public String getHiddenCardNo() {
            return hiddenCardNo;
        }

        public void setHiddenCardNo(String hiddenCardNo) {
            this.hiddenCardNo = hiddenCardNo;
        }
    }

}
