// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Turns map points into screen points for the map's current camera (Web Mercator, 256-pixel tiles,
 * the camera target at the middle of the map view).
 */
public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus status = map.getMapStatus();
        int centerX = map.viewWidth() / 2;
        int centerY = map.viewHeight() / 2;
        if (latLng == null || status.target == null) {
            return new Point(centerX, centerY);
        }
        double worldSize = 256 * Math.pow(2, status.zoom);
        double x = worldX(latLng.longitude, worldSize) - worldX(status.target.longitude, worldSize);
        double y = worldY(latLng.latitude, worldSize) - worldY(status.target.latitude, worldSize);
        return new Point((int) Math.round(centerX + x), (int) Math.round(centerY + y));
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
