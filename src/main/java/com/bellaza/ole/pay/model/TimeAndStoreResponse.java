package com.bellaza.ole.pay.model;

import java.io.Serializable;

public class TimeAndStoreResponse implements Serializable {
    private TimeAndStoreBean data;

    public TimeAndStoreBean getData() {
        return data;
    }
}
