/*
 * Wraps a card lookup result on top of BaseResponseData: RETURN_DATA holds a GetCardByCodeResult
 * whose cards list holds Card entries. Each Card keeps its batch id and code, image URL, outer
 * name, amount, card number and validity dates as strings, with no parsing or checks. A caller
 * goes through getRETURN_DATA(), then getCards(), then iterates. It must handle a null result and
 * a null or empty list.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCardByCodeReponse extends BaseResponseData implements Serializable {

    private GetCardByCodeResult RETURN_DATA;

    public GetCardByCodeResult getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(GetCardByCodeResult RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    public class GetCardByCodeResult implements Serializable {
        /**
         * Typed as ArrayList rather than List, so setCards accepts only an ArrayList or one of its
         * subclasses.
         */
        private ArrayList<Card> cards;

        public ArrayList<Card> getCards() {
            return cards;
        }

        public void setCards(ArrayList<Card> cards) {
            this.cards = cards;
        }

    }

    /**
     * A non-static inner class, so a Card built in code needs an enclosing response, as in
     * response.new Card().
     */
    public class Card implements Serializable {
        private String cardBatchId;
        private String imgUrl;
        private String outerName;
        /**
         * The amount is a string, so arithmetic needs parsing first, for example new
         * BigDecimal("12.50").
         */
        private String amount;
        private String cardBatchCode;
        private String cardNumber;
        /**
         * Both validity bounds are raw strings and are never compared here.
         */
        private String effectedBegin;
        private String effectedEnd;

        public String getCardBatchId() {
            return cardBatchId;
        }

        public void setCardBatchId(String cardBatchId) {
            this.cardBatchId = cardBatchId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getOuterName() {
            return outerName;
        }

        public void setOuterName(String outerName) {
            this.outerName = outerName;
        }


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCardBatchCode() {
            return cardBatchCode;
        }

        public void setCardBatchCode(String cardBatchCode) {
            this.cardBatchCode = cardBatchCode;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getEffectedBegin() {
            return effectedBegin;
        }

        public void setEffectedBegin(String effectedBegin) {
            this.effectedBegin = effectedBegin;
        }

        public String getEffectedEnd() {
            return effectedEnd;
        }

        public void setEffectedEnd(String effectedEnd) {
            this.effectedEnd = effectedEnd;
        }
    }
}
