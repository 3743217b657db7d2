/*
 * Describes a page's configuration as a serializable tree. The page config holds a root and a list
 * of components. The root's share block gives a title, a description and a picture. Each component
 * may carry its own list of entries. Every field is read through a getter. Only a component's name
 * and mode can also be set from outside, so the rest stays as the object was filled.
 */
package com.bellaza.ole.merchant.model;

import java.io.Serializable;
import java.util.List;

public class MerchantConfigInfo implements Serializable {
    private PageconfigBean page_config;

    public PageconfigBean getPage_config() {
        return page_config;
    }

    public static class Component implements Serializable {
        private String pic;
        /**
         * The getter hands out this list itself, not a copy, so a caller that changes it changes
         * the component.
         */
        private List<String> ids;
        private String name;
        private String mode;
        /**
         * Entries of this component, each with its own picture, activity id and list of effect
         * times.
         */
        private List<Entry> entry;
        private String activityId;
        private String backgroundColor;
        private String coverImage;

        public String getPic() {
            return pic;
        }

        public List<String> getIds() {
            return ids;
        }

        public String getName() {
            return name;
        }

        /**
         * Component has only two setters, for name and mode, so these two may be changed after the
         * object is filled and the other fields may not.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public List<Entry> getEntry() {
            return entry;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }

    public static class Entry implements Serializable {
        private String pic;
        private String activityId;
        /**
         * Kept as a list of strings; nothing in this class parses, orders or checks them.
         */
        private List<String> takeEffectTime;

        public String getPic() {
            return pic;
        }

        public String getActivityId() {
            return activityId;
        }

        public List<String> getTakeEffectTime() {
            return takeEffectTime;
        }
    }

    public static class PageconfigBean implements Serializable {
        /**
         * Holds the share block under the root. It stays null until filled, and getRoot returns it
         * as held.
         */
        private MerchantConfigInfo.PageconfigBean.RootBean root;
        private List<Component> components;

        public MerchantConfigInfo.PageconfigBean.RootBean getRoot() {
            return root;
        }

        public List<Component> getComponents() {
            return components;
        }

        public static class RootBean implements Serializable {
            private MerchantConfigInfo.PageconfigBean.RootBean.ShareBean share;

            public MerchantConfigInfo.PageconfigBean.RootBean.ShareBean getShare() {
                return share;
            }

            public static class ShareBean implements Serializable {
                private String title;
                private String description;
                private String pic;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
