/*
 * Response that wraps one ProductBean with a success flag. getSuccess returns false when the flag
 * was never set, and getData may return null.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;

public class PreGoodsRespose extends CrvBaseResponseData implements Serializable {
    private ProductBean data;
    private boolean success;

    public ProductBean getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }
}
