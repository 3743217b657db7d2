/*
 * Serializable row of a seller's invoice list: status and id as ints; amount, invoice code,
 * number, type, PDF link, purchaser and date as strings. The amount is kept as text, so nothing
 * here rounds or parses it. purchaserNo is the one field with a setter, so it is the only value
 * callers can change after the object is built.
 */
package com.bellaza.ole.invoice.model;

import java.io.Serializable;

public class SellerInvoiceMainBean implements Serializable {
    private int status;
    private String purchaserNo;
    private String amountWithTax;
    private int id;
    private String invoiceCode;
    private String invoiceNo;
    private String invoiceType;
    private String pdfUrl;
    private String purchaserName;
    private String paperDrewDate;

    public int getStatus() {
        return status;
    }

    public String getPurchaserNo() {
        return purchaserNo;
    }

    public void setPurchaserNo(String purchaserNo) {
        this.purchaserNo = purchaserNo;
    }

    public String getAmountWithTax() {
        return amountWithTax;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getPaperDrewDate() {
        return paperDrewDate;
    }
}
