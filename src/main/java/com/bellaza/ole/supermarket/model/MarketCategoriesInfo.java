/*
 * Models a market category as a serializable tree: a category carries its id, name, image path and
 * a link, plus a list of subcategories that each carry the same four kinds of value. Both levels
 * reuse the nested LinkBean, whose DataBean holds the target's id, page name and name next to a
 * link type string. Every member is read-only, because no setter or constructor here assigns any
 * field.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;
import java.util.List;

public class MarketCategoriesInfo implements Serializable {
    private List<SubCategoriesBean> subCategories;
    private LinkBean link;
    private String id;
    private String imagePath;
    private String name;

    public List<SubCategoriesBean> getSubCategories() {
        return subCategories;
    }

    public LinkBean getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    /**
     * Used by both the category and each SubCategoriesBean, so a change to its fields changes the
     * link shape at both levels.
     */
    public static class LinkBean implements Serializable {
        private MarketCategoriesInfo.LinkBean.DataBean data;
        private String type;

        public MarketCategoriesInfo.LinkBean.DataBean getData() {
            return data;
        }

        public String getType() {
            return type;
        }

        public static class DataBean implements Serializable {
            private String id;
            private String pageName;
            private String name;

            public String getId() {
                return id;
            }

            public String getPageName() {
                return pageName;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class SubCategoriesBean implements Serializable {
        private String name;
        private String id;
        private String imagePath;
        private LinkBean link;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public LinkBean getLink() {
            return link;
        }
    }
}
