/*
 * Mutable record for one card offered on the order-confirm screen: id, face value, effectedBegin
 * and effectedEnd texts, name, rule remark, tag, types, a position index and the choose flag.
 * Every field except maxUseAmount has a setter, so callers can edit an instance in place.
 * maxUseAmount can only be read.
 */
package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class OrderConfirmAllCardsData implements Serializable {
    private String id;
    /**
     * A float, so adding face values carries binary rounding: 0.1f + 0.2f is not exactly 0.3.
     */
    private float faceValue;
    private boolean choose;
    private String effectedBegin;
    private String effectedEnd;
    private int index;
    private String name;
    private String ruleRemarkDes;
    private String tag;
    private String types;
    /**
     * No setter exists for this field, so it keeps the value the object was built or deserialized
     * with, which is 0 for a fresh instance.
     */
    private int maxUseAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(float faceValue) {
        this.faceValue = faceValue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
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

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRuleRemarkDes() {
        return ruleRemarkDes;
    }

    public void setRuleRemarkDes(String ruleRemarkDes) {
        this.ruleRemarkDes = ruleRemarkDes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public int getMaxUseAmount() {
        return maxUseAmount;
    }
}
