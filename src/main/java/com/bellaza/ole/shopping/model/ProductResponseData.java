/*
 * A reply carrying one page of products. RETURN_DATA wraps the product list and a total count,
 * which is kept as a String. Both are only read through getters; nothing in this class assigns
 * them.
 */
package com.bellaza.ole.shopping.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ProductResponseData extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<Product> products;
        private String total;

        public List<Product> getProducts() {
            return products;
        }

        public String getTotal() {
            return total;
        }
    }
}
