/*
 * Response bean with a success flag and a data object wrapping one list of ResultBean; getResult
 * returns null when that list was never set.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class CommentListBean extends CrvBaseResponseData implements Serializable {
    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }
    }
}
