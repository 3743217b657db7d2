/*
 * Groups goods for an activity: a spu_codes string, a type string, and a list of GoodsSequences
 * giving each SPU code a sequence number.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean implements Serializable{

    private String spu_codes;
    private String type;
    /**
     * The setter keeps the caller's list, not a copy, and the list may be null.
     */
    private List<GoodsSequences> sequences;

    public String getSpu_codes() {
        return spu_codes;
    }

    public void setSpu_codes(String spu_codes) {
        this.spu_codes = spu_codes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GoodsSequences> getSequences() {
        return sequences;
    }

    public void setSequences(List<GoodsSequences> sequences) {
        this.sequences = sequences;
    }


}
