/*
 * Gets one location fix from the AMap location client and hands the result to a caller-supplied
 * callback. A caller sets the callback, then calls startLocate. The client later calls
 * onLocationChanged, which forwards either a successful fix or a failure to the callback. stopLBS
 * releases the client, and the next startLocate builds a new one.
 */
package com.bellaza.ole.lbs;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bellaza.ole.utils.Log;

public class GdLocationUtil implements AMapLocationListener {

    /**
     * Created lazily by startLocate and reused until stopLBS clears it.
     */
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption clientOption;
    /**
     * Must be set before any fix arrives, because onLocationChanged calls it without a null check.
     */
    private ILocationCallBack callBack;


    /**
     * The privacy show/agree calls come before the client is built. The client constructor
     * declares a checked exception, which is why the whole block sits in a try.
     */
    public void startLocate(Context context) {
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);

        try {
            // Only the first call after construction or after stopLBS builds and configures the
            // client. Later calls just restart it with the same options.
            if (aMapLocationClient == null) {
                aMapLocationClient = new AMapLocationClient(context);
                aMapLocationClient.setLocationListener(this);

                clientOption = new AMapLocationClientOption();
                // Battery-saving mode, a single fix per start, address fields filled in so the
                // province and city getters return names, and mock locations refused.
                clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                clientOption.setNeedAddress(true);
                clientOption.setOnceLocation(true);
                clientOption.setWifiActiveScan(true);
                clientOption.setMockEnable(false);

                aMapLocationClient.setLocationOption(clientOption);
            }
            aMapLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null location is ignored, and no callback method is called for it.
        if (null != aMapLocation) {
            // Error code 0 is success; any other code takes the failure branch.
            if (aMapLocation.getErrorCode() == 0) {
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                String street = aMapLocation.getStreet();

                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                // The callback runs before the logging below.
                callBack.callBack(province, city, latitude, longitude,aMapLocation);
                Log.e("country","country:"+country);
                Log.e("province","country:"+province);
                Log.e("city","city:"+city);
                Log.e("district","district:"+district);
                Log.e("street","street:"+street);


            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // Failure is reported without details; the error code and text appear only in the
                // log line above.
                callBack.callNoBack();
            }
        }
    }

    public interface ILocationCallBack {
        void callBack(String provinceName, String cityName, double lat, double lgt, AMapLocation location);

        void callNoBack();
    }

    /**
     * Runs after startLocate, since it uses the client directly. It stops the client, destroys it
     * and nulls the field so a later startLocate builds a fresh one.
     */
    public void stopLBS() {
        aMapLocationClient.stopLocation();
        aMapLocationClient.onDestroy();
        aMapLocationClient = null;
    }

    public void setLocationCallBack(ILocationCallBack callBack) {
        this.callBack = callBack;
    }
}
