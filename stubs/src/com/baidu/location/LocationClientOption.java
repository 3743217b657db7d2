// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

/**
 * How a LocationClient should locate: address wanted, GPS on, coordinate type, and the report interval.
 */
public class LocationClientOption {
    boolean isNeedAddress;
    boolean openGps;
    String coorType;
    int scanSpan;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
