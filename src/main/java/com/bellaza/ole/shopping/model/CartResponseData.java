/*
 * A nested Serializable model of the cart reply. RETURN_DATA holds carts, collect results, an
 * address and flags. Each Carts holds BuyItems and OrderRuleTargets, and each OrderRuleTargets
 * holds its own BuyItems. BuyItems is the only type with setters, and only for some fields, so
 * local item state such as checked, number and enable can change. Amounts and counts are mostly
 * Strings, with some int, float and long fields.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CartResponseData extends BaseResponseData implements Serializable {
    /**
     * The field and its type share the name RETURN_DATA: the first token is the nested class and
     * the second is the field.
     */
    private RETURN_DATA RETURN_DATA;

    public RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * One cart line. The same type is reused under Carts and under OrderRuleTargets.
     */
    public static class BuyItems implements Serializable {
        private String cartType;
        /**
         * Read by both getChecked and isChecked, which return the same value.
         */
        private boolean checked;
        /**
         * The quantity is a String, while sellableCount and limitcout are ints, so comparing them
         * needs parsing.
         */
        private String number;
        private String cartId;
        private String itemId;
        private String productId;
        private int sellableCount;
        private CartResponseData.BuyItems.PromotionLogoBean promotionLogo;
        private boolean enable;
        /**
         * The deposit and seckill times are Strings here, while PreSaleInfoBean and
         * SeckillInfoBean carry their end times as long.
         */
        private String depositBeginTime;
        private String depositEndTime;
        private CartResponseData.BuyItems.PreSaleInfoBean preSaleInfo;
        private String seckillBeginTime;
        private String goodId;
        private String icon;
        private String productName;
        private String unitPrice;
        private String disProperCheckBoxGroup;
        private int limitcout;
        /**
         * point_value is a String and point_amount an int, so the two need different handling.
         */
        private String point_value;
        /**
         * May be null if the reply omits it; the getter returns the held list itself.
         */
        private List<String> promotionRuleNameList;
        private CartResponseData.BuyItems.PromotionRulesInfoBean promotionRulesInfo;
        private CartResponseData.BuyItems.SeckillInfoBean seckillInfo;
        private String logo;
        private String shopCode;
        private String spuCode;
        private String deliveryWay;
        private int point_amount;
        /**
         * Held as a single String, with a getter and no setter.
         */
        private String availableRuleResults;
        private String diffPrice;
        private String invalidMsg;
        private String minNumber;
        private String preSaleType;
        private String seckillEndTime;
        private String tips;
        private boolean pointGoods;
        /**
         * minNumber and maxNumber are Strings with getters only, so local code cannot change the
         * bounds.
         */
        private String maxNumber;

        public String getCartType() {
            return cartType;
        }

        public void setCartType(String cartType) {
            this.cartType = cartType;
        }

        /**
         * Returns the same field as isChecked.
         */
        public boolean getChecked() {
            return checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCartId() {
            return cartId;
        }

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        /**
         * itemId has a getter but no setter, unlike productId.
         */
        public String getItemId() {
            return itemId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getSellableCount() {
            return sellableCount;
        }

        public void setSellableCount(int sellableCount) {
            this.sellableCount = sellableCount;
        }

        public CartResponseData.BuyItems.PromotionLogoBean getPromotionLogo() {
            return promotionLogo;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getDepositBeginTime() {
            return depositBeginTime;
        }

        public String getDepositEndTime() {
            return depositEndTime;
        }

        public CartResponseData.BuyItems.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getSeckillBeginTime() {
            return seckillBeginTime;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public void setDisProperCheckBoxGroup(String disProperCheckBoxGroup) {
            this.disProperCheckBoxGroup = disProperCheckBoxGroup;
        }

        /**
         * Exposes the limit as an int, unlike minNumber and maxNumber.
         */
        public int getLimitcout() {
            return limitcout;
        }

        public void setLimitcout(int limitcout) {
            this.limitcout = limitcout;
        }

        public String getPoint_value() {
            return point_value;
        }

        public void setPoint_value(String point_value) {
            this.point_value = point_value;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public void setPromotionRuleNameList(List<String> promotionRuleNameList) {
            this.promotionRuleNameList = promotionRuleNameList;
        }

        public CartResponseData.BuyItems.PromotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public CartResponseData.BuyItems.SeckillInfoBean getSeckillInfo() {
            return seckillInfo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShopCode() {
            return shopCode;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public String getSpuCode() {
            return spuCode;
        }

        public void setSpuCode(String spuCode) {
            this.spuCode = spuCode;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public int getPoint_amount() {
            return point_amount;
        }

        public void setPoint_amount(int point_amount) {
            this.point_amount = point_amount;
        }

        public String getAvailableRuleResults() {
            return availableRuleResults;
        }

        public String getDiffPrice() {
            return diffPrice;
        }

        public String getInvalidMsg() {
            return invalidMsg;
        }

        public void setInvalidMsg(String invalidMsg) {
            this.invalidMsg = invalidMsg;
        }

        public String getMinNumber() {
            return minNumber;
        }

        public String getPreSaleType() {
            return preSaleType;
        }

        public String getSeckillEndTime() {
            return seckillEndTime;
        }

        public String getTips() {
            return tips;
        }

        public boolean isPointGoods() {
            return pointGoods;
        }

        public void setPointGoods(boolean pointGoods) {
            this.pointGoods = pointGoods;
        }

        public String getMaxNumber() {
            return maxNumber;
        }

        /**
         * A read-only pair of activity tag and logo.
         */
        public static class PromotionLogoBean implements Serializable {
            private String activityTag;
            private String logo;

            public String getActivityTag() {
                return activityTag;
            }

            public String getLogo() {
                return logo;
            }
        }

        /**
         * Holds only the balance end time, as a long.
         */
        public static class PreSaleInfoBean implements Serializable {
            private long balanceEndTime;

            public long getBalanceEndTime() {
                return balanceEndTime;
            }
        }

        public static class PromotionRulesInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Holds the seckill end time as a long, alongside the String seckillEndTime on BuyItems.
         */
        public static class SeckillInfoBean implements Serializable {
            private long seckillEndTime;

            public long getSeckillEndTime() {
                return seckillEndTime;
            }
        }
    }

    /**
     * One cart group: its items, the promotion rules that apply to them, and money totals. The
     * totals are Strings except totalDeliveryFee.
     */
    public static class Carts implements Serializable {
        private String cartType;
        private List<BuyItems> buyItems;
        private List<OrderRuleTargets> orderRuleTargets;
        private String cartId;
        private String cartName;
        private String deliveryRuleTip;
        private String deliveryRuleTipExplain;
        private String freeFreightMoney;
        private String remainMoney;
        /**
         * The only float amount in the group; the other money values are Strings.
         */
        private float totalDeliveryFee;
        private String totalOrderProductPrice;
        private String totalPayPrice;
        private String totalTaxPrice;
        /**
         * Separate from RETURN_DATA.allChecked, and nothing in this class links the two flags.
         */
        private boolean allChecked;

        public String getCartType() {
            return cartType;
        }

        /**
         * Returns the held list itself, so changes to it change the model.
         */
        public List<BuyItems> getBuyItems() {
            return buyItems;
        }

        public List<OrderRuleTargets> getOrderRuleTargets() {
            return orderRuleTargets;
        }

        public String getCartId() {
            return cartId;
        }

        public String getCartName() {
            return cartName;
        }

        public String getDeliveryRuleTip() {
            return deliveryRuleTip;
        }

        public String getDeliveryRuleTipExplain() {
            return deliveryRuleTipExplain;
        }

        public String getFreeFreightMoney() {
            return freeFreightMoney;
        }

        public String getRemainMoney() {
            return remainMoney;
        }

        public float getTotalDeliveryFee() {
            return totalDeliveryFee;
        }

        public String getTotalOrderProductPrice() {
            return totalOrderProductPrice;
        }

        public String getTotalPayPrice() {
            return totalPayPrice;
        }

        public String getTotalTaxPrice() {
            return totalTaxPrice;
        }

        public boolean isAllChecked() {
            return allChecked;
        }
    }

    /**
     * A summary group of items with product price, integral price and count, all as Strings.
     */
    public static class CollectResult implements Serializable {
        private String collectType;
        private List<Items> items;
        private String totalProductPrice;
        private String totalIntegralPrice;
        private String totalNum;

        public String getCollectType() {
            return collectType;
        }

        public List<Items> getItems() {
            return items;
        }

        public String getTotalProductPrice() {
            return totalProductPrice;
        }

        public String getTotalIntegralPrice() {
            return totalIntegralPrice;
        }

        public String getTotalNum() {
            return totalNum;
        }
    }

    /**
     * A reference to one object by type, product id and sku id.
     */
    public static class Items implements Serializable {
        private String objType;
        private String productId;
        private String skuId;

        public String getObjType() {
            return objType;
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }
    }

    /**
     * Has the same rule fields as CartCommonPromoRule except text, plus the BuyItems the rule
     * covers. All fields have getters only.
     */
    public static class OrderRuleTargets implements Serializable {
        private String actionType;
        private String ruleName;
        private List<BuyItems> buyItems;
        private String promotionLink;
        private String ruleId;
        private String type;
        private String userFriendlyMessage;

        public String getActionType() {
            return actionType;
        }

        public String getRuleName() {
            return ruleName;
        }

        public List<BuyItems> getBuyItems() {
            return buyItems;
        }

        public String getPromotionLink() {
            return promotionLink;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getType() {
            return type;
        }

        public String getUserFriendlyMessage() {
            return userFriendlyMessage;
        }
    }

    /**
     * The top of the reply's data.
     */
    public static class RETURN_DATA implements Serializable {
        private List<CollectResult> collectResult;
        private CartResponseData.RETURN_DATA.AddressInfoBean addressInfo;
        private List<Carts> carts;
        /**
         * A String flag rather than a boolean, so callers compare its text.
         */
        private String isThreekmDelivery;
        private boolean allChecked;

        public List<CollectResult> getCollectResult() {
            return collectResult;
        }

        public CartResponseData.RETURN_DATA.AddressInfoBean getAddressInfo() {
            return addressInfo;
        }

        public List<Carts> getCarts() {
            return carts;
        }

        public String getIsThreekmDelivery() {
            return isThreekmDelivery;
        }

        public boolean isAllChecked() {
            return allChecked;
        }

        /**
         * The delivery address shown for the cart, exposed through getters only.
         */
        public static class AddressInfoBean implements Serializable {
            private String locationName;
            private String houseNumber;
            private String phone;
            private String userName;

            public String getLocationName() {
                return locationName;
            }

            public String getHouseNumber() {
                return houseNumber;
            }

            public String getPhone() {
                return phone;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
