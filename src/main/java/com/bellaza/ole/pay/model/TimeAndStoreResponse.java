/*
 * Response built on CrvBaseResponseData whose data is one TimeAndStoreBean; getData returns null
 * if none was set.
 */
package com.bellaza.ole.pay.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;

public class TimeAndStoreResponse extends CrvBaseResponseData implements Serializable {
    private TimeAndStoreBean data;

    public TimeAndStoreBean getData() {
        return data;
    }
}
