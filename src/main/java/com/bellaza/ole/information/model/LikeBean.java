/*
 * Serializable response model whose RETURN_DATA holds two int counts, collections and likes. Both
 * stay 0 if never assigned, and nothing here changes them.
 */
package com.bellaza.ole.information.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class LikeBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private int collections;
        private int likes;

        public int getCollections() {
            return collections;
        }

        public int getLikes() {
            return likes;
        }
    }
}
