/*
 * Models a page of favourite goods. RETURN_DATA holds favorList and pageTotal, and each GoodsData
 * entry carries price Strings, stock counts, flags and two small beans. Only the selected flag has
 * a setter, so it is the one per-entry value that can change after the data is filled in.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CollectionGoodsListData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * One favourite entry. Prices are Strings, while canBuyCount and sellAbleCount are ints that
     * read 0 when never set.
     */
    public static class GoodsData implements Serializable {
        private CollectionGoodsListData.GoodsData.PromotionLogoBean promotionLogo;
        private String realPrice;
        private String productId;
        /**
         * Defaults to false, and it is the only field in the entry with a setter.
         */
        private boolean selected;
        private String price;
        private List<String> promotionRuleNameList;
        private String imgSrc;
        private CollectionGoodsListData.GoodsData.PreSaleInfoBean preSaleInfo;
        /**
         * Spelled specialPirce in both the field and the getter. hasSpecialPrice is a separate
         * flag, read through getHasSpecialPrice rather than an "is" getter.
         */
        private String specialPirce;
        private String vipLevel;
        private int canBuyCount;
        private String diffPrice;
        private boolean hasSpecialPrice;
        private String name;
        /**
         * Kept apart from canBuyCount; nothing here keeps the flag consistent with the count.
         */
        private boolean canBuy;
        private String id;
        private int sellAbleCount;

        public CollectionGoodsListData.GoodsData.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getProductId() {
            return productId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public CollectionGoodsListData.GoodsData.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getSpecialPirce() {
            return specialPirce;
        }

        public String getVipLevel() {
            return vipLevel;
        }

        public int getCanBuyCount() {
            return canBuyCount;
        }

        public String getDiffPrice() {
            return diffPrice;
        }

        public boolean getHasSpecialPrice() {
            return hasSpecialPrice;
        }

        public String getName() {
            return name;
        }

        public boolean isCanBuy() {
            return canBuy;
        }

        public String getId() {
            return id;
        }

        public int getSellAbleCount() {
            return sellAbleCount;
        }

        /**
         * A pair of Strings, logo and subscript, each null when absent.
         */
        public static class PromotionLogoBean implements Serializable {
            private String logo;
            private String subscript;

            public String getLogo() {
                return logo;
            }

            public String getSubscript() {
                return subscript;
            }
        }

        /**
         * Holds only a state String, and no mapping of its values is done here.
         */
        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }
    }

    /**
     * Page payload. favorList may be null or empty, and pageTotal is an int that reads 0 when the
     * field was never filled.
     */
    public static class RETURNDATABean implements Serializable {
        private List<GoodsData> favorList;
        private int pageTotal;

        public List<GoodsData> getFavorList() {
            return favorList;
        }

        public int getPageTotal() {
            return pageTotal;
        }
    }
}
