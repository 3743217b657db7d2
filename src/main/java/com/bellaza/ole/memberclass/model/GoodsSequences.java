/*
 * Pairs one spu_code with an int sequence; sequence reads 0 until set, and nothing here checks
 * that values are unique or ordered.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;

public class GoodsSequences implements Serializable {

    private int sequence;
    private String spu_code;

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getSpu_code() {
        return spu_code;
    }

    public void setSpu_code(String spu_code) {
        this.spu_code = spu_code;
    }

}
