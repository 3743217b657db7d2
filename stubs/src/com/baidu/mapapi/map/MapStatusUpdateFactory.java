// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.map;

/**
 * Makes map camera changes.
 */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
