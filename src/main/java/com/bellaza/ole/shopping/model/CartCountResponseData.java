/*
 * A server reply carrying the cart count in RETURN_DATA. There are no setters, so the fields can
 * only be read.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class CartCountResponseData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        /**
         * The count is a String, so callers must parse it before doing arithmetic.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }
}
