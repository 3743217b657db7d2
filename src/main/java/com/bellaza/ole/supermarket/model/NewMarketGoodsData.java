/*
 * Carries a single spu_code string, readable only through its getter; it reads null when unset.
 */
package com.bellaza.ole.supermarket.model;

import java.io.Serializable;

public class NewMarketGoodsData implements Serializable {
    private String spu_code;

    public String getSpu_code() {
        return spu_code;
    }
}
