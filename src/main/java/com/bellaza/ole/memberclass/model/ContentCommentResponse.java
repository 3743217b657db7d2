/*
 * Extends the shared base response with a ContentCommentInfo payload held in data, null until set.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ContentCommentResponse extends OleBaseResponse {

    private ContentCommentInfo data;

    public ContentCommentInfo getData() {
        return data;
    }

    public void setData(ContentCommentInfo data) {
        this.data = data;
    }
}
