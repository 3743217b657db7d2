/*
 * Response whose data is a list of MemberClassPreSaleProduct, on top of CrvBaseResponseData. The
 * list can be null.
 */
package com.bellaza.ole.memberclass.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class PreSaleProductResponse extends CrvBaseResponseData implements Serializable {
    private List<MemberClassPreSaleProduct> data;

    public List<MemberClassPreSaleProduct> getData() {
        return data;
    }
}
