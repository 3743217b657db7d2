/*
 * One message entry with content, type, send time, target id, title and id Strings. Most of its
 * fields have both a getter and a setter.
 */
package com.bellaza.ole.personalcenter.model;

import java.io.Serializable;

public class MessageItemData implements Serializable {
    private String content;
    /**
     * Written through setMessageType, but no getter in this class returns it.
     */
    private String messageType;
    private String sendTime;
    private String targetObjId;
    private String title;
    /**
     * Has a getter but no setter, so only filling from outside gives it a value.
     */
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTargetObjId() {
        return targetObjId;
    }

    public void setTargetObjId(String targetObjId) {
        this.targetObjId = targetObjId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }
}
