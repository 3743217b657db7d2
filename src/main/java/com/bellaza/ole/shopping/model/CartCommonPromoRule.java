/*
 * A Serializable holder for one promotion rule's strings: link, action type, rule id and name,
 * text, type and user message. Every field has a setter, but only promotionLink and text have
 * getters. The other five can be set but not read back through this class.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class CartCommonPromoRule implements Serializable {
    private String promotionLink;
    private String actionType;
    private String ruleId;
    private String ruleName;
    private String text;
    private String type;
    private String userFriendlyMessage;

    public String getPromotionLink() {
        return promotionLink;
    }

    public void setPromotionLink(String promotionLink) {
        this.promotionLink = promotionLink;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserFriendlyMessage(String userFriendlyMessage) {
        this.userFriendlyMessage = userFriendlyMessage;
    }
}
