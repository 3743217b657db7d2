/*
 * Response model for one product's detail page, extending BaseResponseData with a RETURN_DATA
 * bean. RETURN_DATA gathers pricing (SkuPriceBean with current, market, special and
 * per-member-level prices) and presale rules and state (PreSaleAttrBean). It also holds
 * SeckillProductInfo with its prices, stock, per-user limit and time window, plus images, country,
 * promotion logo, rule and notify state. The rest is descriptive text such as brand, unit, shelf
 * life, spec and temperature control. Every member is a getter, so nothing here assigns or derives
 * a value, and readers walking the nested beans must null-check each level.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.supermarket.model.PromotionLogo;

import java.io.Serializable;
import java.util.List;

public class ProductDetailsInfoData extends BaseResponseData implements Serializable {
    /**
     * Null until filled. Each nested getter returns null when its level is absent, so a chain like
     * getRETURN_DATA().getSkuPrice().getCurPrice().getUnitPrice() needs a check at every step.
     */
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private ProductDetailsInfoData.RETURNDATABean.SkuPriceBean skuPrice;
        private ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean preSaleAttr;
        /**
         * Uses PromotionLogo from the supermarket model package, the same type Product holds,
         * rather than a nested bean.
         */
        private PromotionLogo promotionLogo;
        /**
         * This is the nested PromotionRulesInfoBean with a name field. It is not the empty
         * promotionRulesInfoBean at the end of the file, whose name differs only in the case of
         * its first letter.
         */
        private ProductDetailsInfoData.RETURNDATABean.PromotionRulesInfoBean promotionRulesInfo;
        /**
         * images is a list of ImagesBean, each holding one url, alongside a separate commonImage
         * string. Nothing here ties the two together.
         */
        private List<ProductDetailsInfoData.RETURNDATABean.ImagesBean> images;
        private String tag;
        private String disProperCheckBoxGroup;
        private String expectedDeliveryTimeDesc;
        private List<String> promotionRuleNameList;
        private ProductDetailsInfoData.RETURNDATABean.SeckillProductInfo seckillProductInfo;
        private String commonImage;
        private ProductDetailsInfoData.RETURNDATABean.CountryBean country;
        private String name;
        private String shareMsg;
        /**
         * deliveryWay is an int code that reads 0 when absent.
         */
        private int deliveryWay;
        /**
         * isShareGiveCoupon is a string rather than a boolean, so callers must compare it as text.
         */
        private String isShareGiveCoupon;
        private ProductDetailsInfoData.RETURNDATABean.PromotionNotifyBean promotionNotify;
        /**
         * sellableAmount reads 0 and hasPromotion reads false when absent. hasPromotion is stored
         * on its own and is not derived from promotionRuleNameList or promotionRulesInfo.
         */
        private int sellableAmount;
        private boolean hasPromotion;
        private String brand;
        private String sellUnit;
        private String shelfLife;
        private String spec;
        private String temperatureControl;

        public ProductDetailsInfoData.RETURNDATABean.SkuPriceBean getSkuPrice() {
            return skuPrice;
        }

        public ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean getPreSaleAttr() {
            return preSaleAttr;
        }

        public PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public ProductDetailsInfoData.RETURNDATABean.PromotionRulesInfoBean getPromotionRulesInfo() {
            return promotionRulesInfo;
        }

        public List<ProductDetailsInfoData.RETURNDATABean.ImagesBean> getImages() {
            return images;
        }

        public String getTag() {
            return tag;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public String getExpectedDeliveryTimeDesc() {
            return expectedDeliveryTimeDesc;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public ProductDetailsInfoData.RETURNDATABean.SeckillProductInfo getSeckillProductInfo() {
            return seckillProductInfo;
        }

        public String getCommonImage() {
            return commonImage;
        }

        public ProductDetailsInfoData.RETURNDATABean.CountryBean getCountry() {
            return country;
        }

        public String getName() {
            return name;
        }

        public String getShareMsg() {
            return shareMsg;
        }

        public int getDeliveryWay() {
            return deliveryWay;
        }

        public String getIsShareGiveCoupon() {
            return isShareGiveCoupon;
        }

        public ProductDetailsInfoData.RETURNDATABean.PromotionNotifyBean getPromotionNotify() {
            return promotionNotify;
        }

        public int getSellableAmount() {
            return sellableAmount;
        }

        public boolean isHasPromotion() {
            return hasPromotion;
        }

        public String getBrand() {
            return brand;
        }

        public String getSellUnit() {
            return sellUnit;
        }

        public String getShelfLife() {
            return shelfLife;
        }

        public String getSpec() {
            return spec;
        }

        public String getTemperatureControl() {
            return temperatureControl;
        }

        /**
         * Holds a single image url string, null when absent.
         */
        public static class ImagesBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Pairs the presale rule details (JRuleBean) with a state code (StateBean). Either can be
         * null independently.
         */
        public static class PreSaleAttrBean implements Serializable {
            private ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.JRuleBean JRule;
            private ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.StateBean state;

            public ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.JRuleBean getJRule() {
                return JRule;
            }

            public ProductDetailsInfoData.RETURNDATABean.PreSaleAttrBean.StateBean getState() {
                return state;
            }

            /**
             * Every value here is a string, including times, money, amounts and the two
             * LongTimeDif values, so any numeric comparison needs parsing first. Nothing checks
             * that the deposit window comes before the begin and end times.
             */
            public static class JRuleBean implements Serializable {
                private String depositBeginTime;
                private String totalPrice;
                private String beginTime;
                private String depositEndTime;
                private String endTime;
                private String stockingTime;
                /**
                 * deposit and totalPrice are separate strings with no enforced relation. A deposit
                 * larger than totalPrice, for example, would pass through unchanged.
                 */
                private String deposit;
                private String depositBeginLongTimeDif;
                private String depositEndLongTimeDif;
                /**
                 * limitAmount, preSellableAmount and preTotalAmount are text and are not compared
                 * with one another here.
                 */
                private String limitAmount;
                private String preSellableAmount;
                private String preTotalAmount;
                private String type;

                public String getDepositBeginTime() {
                    return depositBeginTime;
                }

                public String getTotalPrice() {
                    return totalPrice;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public String getDepositEndTime() {
                    return depositEndTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getStockingTime() {
                    return stockingTime;
                }

                public String getDeposit() {
                    return deposit;
                }

                public String getDepositBeginLongTimeDif() {
                    return depositBeginLongTimeDif;
                }

                public String getDepositEndLongTimeDif() {
                    return depositEndLongTimeDif;
                }

                public String getLimitAmount() {
                    return limitAmount;
                }

                public String getPreSellableAmount() {
                    return preSellableAmount;
                }

                public String getPreTotalAmount() {
                    return preTotalAmount;
                }

                public String getType() {
                    return type;
                }
            }

            /**
             * Presale state reduced to a single code string, compared as text.
             */
            public static class StateBean implements Serializable {
                private String code;

                public String getCode() {
                    return code;
                }
            }
        }

        /**
         * Mixes types: flag, times and prices are strings, while userLimitCount and seckillStock
         * are ints that read 0 when absent.
         */
        public static class SeckillProductInfo implements Serializable {
            private String flag;
            private int userLimitCount;
            private String endTime;
            private String beginTime;
            private String marketPrice;
            private String seckillPrice;
            private int seckillStock;

            public String getFlag() {
                return flag;
            }

            public int getUserLimitCount() {
                return userLimitCount;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getSeckillPrice() {
                return seckillPrice;
            }

            public int getSeckillStock() {
                return seckillStock;
            }
        }

        /**
         * Four views of a price, with a separate hasSpecialPrice flag. Nothing ties the flag to
         * whether specialPirce is present, so the flag can be false while specialPirce is
         * non-null.
         */
        public static class SkuPriceBean implements Serializable {
            private ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.SpecialPirceBean specialPirce;
            /**
             * Each entry pairs a memberLv with a PriceBean. The order of entries and whether
             * levels repeat are not checked here.
             */
            private List<ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MembersPricesBean> membersPrices;
            private ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.CurPriceBean curPrice;
            private ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MarketPriceBean marketPrice;
            private boolean hasSpecialPrice;

            public ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.SpecialPirceBean getSpecialPirce() {
                return specialPirce;
            }

            public List<ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MembersPricesBean> getMembersPrices() {
                return membersPrices;
            }

            public ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.CurPriceBean getCurPrice() {
                return curPrice;
            }

            public ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MarketPriceBean getMarketPrice() {
                return marketPrice;
            }

            public boolean isHasSpecialPrice() {
                return hasSpecialPrice;
            }

            /**
             * memberLv is an int that reads 0 when absent. price can be null, so
             * getPrice().getUnitPrice() needs a check.
             */
            public static class MembersPricesBean implements Serializable {
                private int memberLv;
                private ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MembersPricesBean.PriceBean price;

                public int getMemberLv() {
                    return memberLv;
                }

                public ProductDetailsInfoData.RETURNDATABean.SkuPriceBean.MembersPricesBean.PriceBean getPrice() {
                    return price;
                }

                /**
                 * Holds a single unitPrice string for one member level.
                 */
                public static class PriceBean implements Serializable {
                    private String unitPrice;

                    public String getUnitPrice() {
                        return unitPrice;
                    }
                }
            }

            /**
             * Holds a single unitPrice string, the same shape as MarketPriceBean.
             */
            public static class SpecialPirceBean implements Serializable {
                private String unitPrice;

                public String getUnitPrice() {
                    return unitPrice;
                }
            }

            /**
             * Of the four price beans, only this one also carries a skuId next to its unitPrice.
             */
            public static class CurPriceBean implements Serializable {
                private String unitPrice;
                private String skuId;

                public String getUnitPrice() {
                    return unitPrice;
                }

                public String getSkuId() {
                    return skuId;
                }
            }

            /**
             * Holds a single unitPrice string, parsed by nothing in this file.
             */
            public static class MarketPriceBean implements Serializable {
                private String unitPrice;

                public String getUnitPrice() {
                    return unitPrice;
                }
            }
        }

        /**
         * Holds a single read-only rule name.
         */
        public static class PromotionRulesInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Country of the product, as a name and an image url string.
         */
        public static class CountryBean implements Serializable {
            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Holds a single boolean state, which reads false when absent.
         */
        public static class PromotionNotifyBean implements Serializable {
            private boolean state;

            public boolean isState() {
                return state;
            }
        }
    }

    /**
     * Empty Serializable type with no fields or methods. It is distinct from the nested
     * PromotionRulesInfoBean, which RETURN_DATA actually references.
     */
    public static class promotionRulesInfoBean implements Serializable {
    }
}
