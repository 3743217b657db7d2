/*
 * Puts one DocumentData under data, on top of OleBaseResponse. The data field is typed
 * DocumentData, not the nested DataBean, which declares no fields.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;

public class DocumentResponse extends OleBaseResponse implements Serializable {
    private DocumentData data;

    public DocumentData getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
