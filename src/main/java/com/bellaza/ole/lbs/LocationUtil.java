/*
 * Owns one Baidu LocationClient, set up once in the constructor to give GPS-assisted fixes with
 * address details in bd09ll coordinates. The client reports to this object, which passes each
 * non-null fix on to the listener from the latest startLBS call.
 */
package com.bellaza.ole.lbs;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：startLBS 开始定位（带地址，省、市可读），结果交给最近一次传入的监听；stopLBS 结束定位
 */
public class LocationUtil implements BDLocationListener {

    private final LocationClient locationClient;
    private BDLocationListener listener;

    public LocationUtil(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        // The client is registered with this object instead of the caller's listener, so startLBS
        // can change who hears results without registering again.
        locationClient.registerLocationListener(this);
    }

    public void startLBS(BDLocationListener listener) {
        this.listener = listener;
        // 先停再开：无论上次是否已结束，都重新定位一次
        locationClient.stop();
        locationClient.start();
    }

    public void stopLBS() {
        locationClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes that arrive before any startLBS call, and null fixes, are dropped. stopLBS does
        // not clear the listener, so a late result still reaches the last one.
        if (listener != null && location != null) {
            listener.onReceiveLocation(location);
        }
    }
}
