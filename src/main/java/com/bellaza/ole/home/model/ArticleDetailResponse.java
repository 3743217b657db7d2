/*
 * Pairs the OleBaseResponse fields with one ArticleDetailData payload; getData returns null when
 * none was filled in.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;

public class ArticleDetailResponse extends OleBaseResponse implements Serializable {
    private ArticleDetailData data;

    public ArticleDetailData getData() {
        return data;
    }
}
