/*
 * Serializable invoice title details: purchaser name, an int purchaser type, email, id, and the
 * purchaser's address and phone, address, bank account, bank name and tax number as strings. Every
 * field has a getter and none has a setter, so the class is read-only to callers.
 */
package com.bellaza.ole.invoice.model;

import java.io.Serializable;

public class TitleBean implements Serializable {
    private String purchaserName;
    private int purchaserType;
    private String email;
    private String id;
    private String purchaserAddrTel;
    private String purchaserAddress;
    private String purchaserBankAccount;
    private String purchaserBankName;
    private String purchaserTaxNo;

    public String getPurchaserName() {
        return purchaserName;
    }

    public int getPurchaserType() {
        return purchaserType;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getPurchaserAddrTel() {
        return purchaserAddrTel;
    }

    public String getPurchaserAddress() {
        return purchaserAddress;
    }

    public String getPurchaserBankAccount() {
        return purchaserBankAccount;
    }

    public String getPurchaserBankName() {
        return purchaserBankName;
    }

    public String getPurchaserTaxNo() {
        return purchaserTaxNo;
    }
}
