/*
 * Response type that adds one ProductData payload, held in the RETURN_DATA field, to the shared
 * base response fields, and is Serializable.
 */
package com.bellaza.ole.classfiy.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class ProductClassfiyResult extends BaseResponseData implements Serializable {
    private ProductData RETURN_DATA;

    public ProductData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(ProductData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
