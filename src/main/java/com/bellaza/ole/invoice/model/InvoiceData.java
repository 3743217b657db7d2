/*
 * Serializable page of invoice results: the items plus current page, total pages and an isMore
 * counter. isMore is an int, not a boolean, and nothing here interprets it.
 */
package com.bellaza.ole.invoice.model;

import java.io.Serializable;
import java.util.List;

public class InvoiceData implements Serializable {
    private List<SellerInvoiceMainBean> items;
    private int currentPage;
    private int isMore;
    private int totalPage;

    public List<SellerInvoiceMainBean> getItems() {
        return items;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getIsMore() {
        return isMore;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
