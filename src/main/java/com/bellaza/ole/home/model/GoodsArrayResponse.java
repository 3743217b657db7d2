/*
 * Wraps a list of GoodsArray entries in an AlterInfo payload, stored as RETURN_DATA on top of
 * BaseResponseData.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class GoodsArrayResponse extends BaseResponseData implements Serializable{

    private AlterInfo RETURN_DATA;

    public AlterInfo getRETURN_DATA() {
        return RETURN_DATA;
    }

    public void setRETURN_DATA(AlterInfo RETURN_DATA) {
        this.RETURN_DATA = RETURN_DATA;
    }

    /**
     * An inner class, not static: each AlterInfo is created as outer.new AlterInfo(), and Java
     * serialization of it also writes its enclosing GoodsArrayResponse.
     */
    public class AlterInfo implements Serializable{
        private List<GoodsArray> goodsArray;

        public List<GoodsArray> getGoodsArray() {
            return goodsArray;
        }

        public void setGoodsArray(List<GoodsArray> goodsArray) {
            this.goodsArray = goodsArray;
        }
    }
}
