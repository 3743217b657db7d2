/*
 * Carries one entry of a component: an image name, a picture value, the store id it belongs to and
 * its own uuid, each read and written only through plain getters and setters that start out null.
 */
package com.bellaza.ole.supermarket.model;

public class EntryBean {
        private String imgName;
        private String pic;
        private String storeId;
        private String uuid;

        public void setImgName(String imgName) {
            this.imgName = imgName;
        }

        public String getImgName() {
            return imgName;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic() {
            return pic;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUuid() {
            return uuid;
        }


    }
