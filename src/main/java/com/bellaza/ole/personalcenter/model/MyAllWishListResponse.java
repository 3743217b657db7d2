/*
 * Reply whose RETURN_DATA is the list itself rather than a wrapper bean. Each MyAllWishBean holds
 * only an id String and a name String.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class MyAllWishListResponse extends BaseResponseData implements Serializable {
    private List<MyAllWishBean> RETURN_DATA;

    public List<MyAllWishBean> getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class MyAllWishBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
