/*
 * Response carrying a nested RETURN_DATA object whose recordList holds SalesReturnListData rows.
 * Check both RETURN_DATA and recordList for null before iterating, since nothing here initializes
 * either.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class SaleReturnOrderListResponse extends BaseResponseData implements Serializable {
    private RETURNDATABean RETURN_DATA;

    public RETURNDATABean getRETURN_DATA() {
        return RETURN_DATA;
    }

    public static class RETURNDATABean implements Serializable {
        private List<SalesReturnListData> recordList;

        public List<SalesReturnListData> getRecordList() {
            return recordList;
        }
    }
}
