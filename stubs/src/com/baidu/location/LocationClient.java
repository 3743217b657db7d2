// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device's location to the registered listeners. The location is Android's own last known
 * fix (LocationManager, newest over all providers), with the address from Android's Geocoder when the
 * option asks for it; coordinates are passed on as Android gives them. Reports are posted to the main
 * thread after start() and requestLocation(), and repeat every scan span (from 1000 ms up) until stop().
 * When Android knows no location, nothing is reported.
 */
public class LocationClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable periodicReport = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            report();
            if (started && option.scanSpan >= 1000) {
                mainHandler.postDelayed(this, option.scanSpan);
            }
        }
    };

    private final Runnable singleReport = new Runnable() {
        @Override
        public void run() {
            if (started) {
                report();
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(periodicReport);
    }

    public void requestLocation() {
        mainHandler.post(singleReport);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(periodicReport);
        mainHandler.removeCallbacks(singleReport);
    }

    private void report() {
        Location fix = lastKnownLocation();
        if (fix == null) {
            return;
        }
        // The coorType option is never read here, so the coordinates stay in Android's WGS-84
        // system, whereas Baidu's SDK returns them in the requested type, such as bd09ll.
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), fix.getBearing());
        if (option.isNeedAddress) {
            fillAddress(location);
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private Location lastKnownLocation() {
        // Only fixes that Android already has cached are used and no new fix is requested, unlike
        // Baidu's SDK, which runs its own positioning.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location newest = null;
        for (String provider : locationManager.getAllProviders()) {
            if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                continue;
            }
            Location candidate;
            try {
                candidate = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException noPermission) {
                candidate = null;
            }
            if (candidate != null && (newest == null || candidate.getTime() > newest.getTime())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private void fillAddress(BDLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = addresses.get(0);
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        List<Poi> poiList = new ArrayList<>();
        if (address.getFeatureName() != null) {
            poiList.add(new Poi(address.getFeatureName(), address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null));
        }
        location.setAddress(address.getAdminArea(), city, poiList, null);
    }
}
