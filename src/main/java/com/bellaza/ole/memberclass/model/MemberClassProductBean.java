/*
 * Pairs a type string and a sort number with two product references, one a search result item and
 * one a pre-sale product. Nothing in the class ties the type value to which reference is filled,
 * so callers must set them consistently. Both references are null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.shopping.model.NewSearchProductItemData;

import java.io.Serializable;

public class MemberClassProductBean implements Serializable {
    private String type;
    private NewSearchProductItemData productItemData;
    private MemberClassPreSaleProduct preSaleProduct;
    /**
     * sort is an int, so an unset value is 0 and ties with any entry given an explicit 0.
     */
    private int sort;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public NewSearchProductItemData getProductItemData() {
        return productItemData;
    }

    public void setProductItemData(NewSearchProductItemData productItemData) {
        this.productItemData = productItemData;
    }

    public MemberClassPreSaleProduct getPreSaleProduct() {
        return preSaleProduct;
    }

    public void setPreSaleProduct(MemberClassPreSaleProduct preSaleProduct) {
        this.preSaleProduct = preSaleProduct;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
