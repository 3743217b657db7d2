/*
 * The outer serializable class declares no fields. All content lives in the nested AndroidInfo, a
 * mutable record of a version string, a download address, a flag and feature text, each with a
 * getter and a setter.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class VersionInfoEntity implements Serializable {

    public static class AndroidInfo implements Serializable {
        private String ver;
        private String downUrl;
        /**
         * This flag is false unless it is set through setMustUpdate or filled from data.
         */
        private boolean mustUpdate;
        private String features;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }

        public boolean isMustUpdate() {
            return mustUpdate;
        }

        public void setMustUpdate(boolean mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public String getFeatures() {
            return features;
        }

        public void setFeatures(String features) {
            this.features = features;
        }
    }
}
