/*
 * Holds one gift card's number and balance, both as strings. The balance is stored as given and is
 * never parsed or checked here.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class GiftCardItemData implements Serializable {
    private String cardNo;
    private String balance;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
