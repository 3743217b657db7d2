/*
 * Models a serializable classify-page response: the inherited BaseResponseData part plus one
 * RETURN_DATA payload. The payload groups four lists: child categories, hot recommendations,
 * banners and floors. The product entry type FloorIconItem appears both in each hot
 * recommendation's list and in each floor's icons. Every field is private and has only a getter,
 * so no code here fills or changes the data, and values left unassigned read as null, or 0 for
 * sellAbleCount.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class MarketHomeClassifyData extends BaseResponseData implements Serializable {
    /**
     * The field and its type share the name RETURN_DATA; Java tells them apart by context, so in
     * the getter the return type names the nested class and the return expression names the field.
     */
    private RETURN_DATA RETURN_DATA;

    public RETURN_DATA getRETURN_DATA() {
        return RETURN_DATA;
    }

    /**
     * Leaf entry of the payload's subCategories list, holding an image, a name and a plain-string
     * linkTo.
     */
    public static class ChildClassifyItem implements Serializable {
        private String image;
        private String name;
        private String linkTo;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getLinkTo() {
            return linkTo;
        }
    }

    /**
     * Product entry used by both FloorItem.icons and HotRecommendsBean.list, so a field added here
     * appears in both lists. Prices are kept as strings, so any arithmetic needs the caller to
     * parse them first.
     */
    public static class FloorIconItem implements Serializable {
        /**
         * PromotionLogo is not imported, so it resolves to a type in this same package.
         */
        private PromotionLogo promotionLogo;
        private String disProperCheckBoxGroup;
        private List<String> promotionRuleNameList;
        private String linkTo;
        private String marketPrice;
        private String memberPrice;
        private MarketHomeClassifyData.FloorIconItem.PreSaleInfoBean preSaleInfo;
        private String marketPriceString;
        /**
         * Primitive int, so it reads 0 both when the value was zero and when it was never
         * assigned, whereas the String fields read null when absent.
         */
        private int sellAbleCount;
        private String imgUrl;
        private String name;

        public PromotionLogo getPromotionLogo() {
            return promotionLogo;
        }

        public String getDisProperCheckBoxGroup() {
            return disProperCheckBoxGroup;
        }

        public List<String> getPromotionRuleNameList() {
            return promotionRuleNameList;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public MarketHomeClassifyData.FloorIconItem.PreSaleInfoBean getPreSaleInfo() {
            return preSaleInfo;
        }

        public String getMarketPriceString() {
            return marketPriceString;
        }

        public int getSellAbleCount() {
            return sellAbleCount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public static class PreSaleInfoBean implements Serializable {
            private String state;

            public String getState() {
                return state;
            }
        }
    }

    /**
     * One floor of the page: a banner, a title and a list of product icons.
     */
    public static class FloorItem implements Serializable {
        private MarketHomeClassifyData.FloorItem.BannerBean banner;
        private List<FloorIconItem> icons;
        private MarketHomeClassifyData.FloorItem.TitleBean title;

        public MarketHomeClassifyData.FloorItem.BannerBean getBanner() {
            return banner;
        }

        public List<FloorIconItem> getIcons() {
            return icons;
        }

        public MarketHomeClassifyData.FloorItem.TitleBean getTitle() {
            return title;
        }

        /**
         * Distinct from RETURN_DATA.BannerBean, which lacks imgLinkTo; the fully qualified names
         * in the getters keep the two from being confused.
         */
        public static class BannerBean implements Serializable {
            private String description;
            private String imgLinkTo;
            private String linkTo;
            private String imgUrl;

            public String getDescription() {
                return description;
            }

            public String getImgLinkTo() {
                return imgLinkTo;
            }

            public String getLinkTo() {
                return linkTo;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        public static class TitleBean implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    /**
     * Payload root holding the four page lists; any list left unassigned reads null rather than
     * empty, so callers need a null check before iterating.
     */
    public static class RETURN_DATA implements Serializable {
        private List<ChildClassifyItem> subCategories;
        private List<MarketHomeClassifyData.RETURN_DATA.HotRecommendsBean> hotRecommends;
        private List<MarketHomeClassifyData.RETURN_DATA.BannerBean> bannerList;
        private List<FloorItem> floors;

        public List<ChildClassifyItem> getSubCategories() {
            return subCategories;
        }

        public List<MarketHomeClassifyData.RETURN_DATA.HotRecommendsBean> getHotRecommends() {
            return hotRecommends;
        }

        public List<MarketHomeClassifyData.RETURN_DATA.BannerBean> getBannerList() {
            return bannerList;
        }

        public List<FloorItem> getFloors() {
            return floors;
        }

        /**
         * A titled group of products; its TitleBean is a separate type from FloorItem.TitleBean
         * even though both hold only content.
         */
        public static class HotRecommendsBean implements Serializable {
            private MarketHomeClassifyData.RETURN_DATA.HotRecommendsBean.TitleBean title;
            private List<FloorIconItem> list;

            public MarketHomeClassifyData.RETURN_DATA.HotRecommendsBean.TitleBean getTitle() {
                return title;
            }

            public List<FloorIconItem> getList() {
                return list;
            }

            public static class TitleBean implements Serializable {
                private String content;

                public String getContent() {
                    return content;
                }
            }
        }

        public static class BannerBean implements Serializable {
            private String imgUrl;
            private String description;
            private String linkTo;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getDescription() {
                return description;
            }

            public String getLinkTo() {
                return linkTo;
            }
        }
    }
}
