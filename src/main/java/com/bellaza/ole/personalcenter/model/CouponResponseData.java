/*
 * Reply whose RETURN_DATA holds voucherList, a list of VoucherList entries. Each entry has card
 * numbers, amount, end date, names, descriptions, present-related Strings and several boolean
 * flags. Only selected can change after the data is filled; everything else is read-only through
 * getters.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CouponResponseData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * One voucher entry rather than a list, despite the type's name.
     */
    public static class VoucherList implements Serializable {
        private String cardNumber;
        private String presentStatus;
        /**
         * canPresent and presentStatus are Strings, not booleans, so callers compare text values.
         */
        private String canPresent;
        private boolean selected;
        private String imgUrl;
        /**
         * An int field that reads 0 when never filled.
         */
        private int time;
        private String amount;
        private String effectedEnd;
        private String outerName;
        private String ruleRemarkDes;
        private String desc;
        private String codeNo;
        /**
         * Held apart from cardNumber; nothing here derives one from the other.
         */
        private String hiddenCardNumber;
        private String presentTime;
        private String presentUserName;
        /**
         * Boolean flags default to false. detailUnfold and the two flags after it have getters
         * only.
         */
        private boolean detailUnfold;
        private boolean LYFirst;
        /**
         * The getters are isLYFirst and isZYFirst, keeping the capital letters of the field names.
         */
        private boolean ZYFirst;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getPresentStatus() {
            return presentStatus;
        }

        public String getCanPresent() {
            return canPresent;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getTime() {
            return time;
        }

        public String getAmount() {
            return amount;
        }

        public String getEffectedEnd() {
            return effectedEnd;
        }

        public String getOuterName() {
            return outerName;
        }

        public String getRuleRemarkDes() {
            return ruleRemarkDes;
        }

        public String getDesc() {
            return desc;
        }

        public String getCodeNo() {
            return codeNo;
        }

        public String getHiddenCardNumber() {
            return hiddenCardNumber;
        }

        public String getPresentTime() {
            return presentTime;
        }

        public String getPresentUserName() {
            return presentUserName;
        }

        public boolean isDetailUnfold() {
            return detailUnfold;
        }

        public boolean isLYFirst() {
            return LYFirst;
        }

        public boolean isZYFirst() {
            return ZYFirst;
        }
    }

    /**
     * voucherList may be null when absent, and the getter returns the held list itself.
     */
    public static class RETURNDATABean implements Serializable {
        private List<VoucherList> voucherList;

        public List<VoucherList> getVoucherList() {
            return voucherList;
        }
    }
}
