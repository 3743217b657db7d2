/*
 * The reply to a like or unlike request. RETURN_DATA carries the resulting status as an int and
 * the like count as a String, and both are read-only here.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class ZanBean extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private int status;
        private String likesCount;

        public int getStatus() {
            return status;
        }

        public String getLikesCount() {
            return likesCount;
        }
    }
}
