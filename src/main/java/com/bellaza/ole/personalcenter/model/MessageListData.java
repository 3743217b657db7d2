/*
 * Adds a single MessageData payload, RETURN_DATA, to the fields inherited from BaseResponseData.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

public class MessageListData extends BaseResponseData{

    private MessageData RETURN_DATA;

    public MessageData getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(MessageData RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }
}
