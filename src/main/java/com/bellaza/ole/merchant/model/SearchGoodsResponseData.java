/*
 * Wraps a goods search reply on top of CrvBaseResponseData. data holds a total count and one list
 * of goods. totalNum is read as given and is not derived from the size of the list.
 */
package com.bellaza.ole.merchant.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SearchGoodsResponseData extends CrvBaseResponseData implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalNum;
        private List<GoodsInfoBean> result;

        public int getTotalNum() {
            return totalNum;
        }

        public List<GoodsInfoBean> getResult() {
            return result;
        }
    }
}
