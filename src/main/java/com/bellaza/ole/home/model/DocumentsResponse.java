/*
 * Adds a DocumentsInfo payload named data to the fields inherited from OleBaseResponse.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class DocumentsResponse extends OleBaseResponse {
    private DocumentsInfo data;
    public DocumentsInfo getData() {
        return data;
    }

    public void setData(DocumentsInfo data) {
        this.data = data;
    }

}
