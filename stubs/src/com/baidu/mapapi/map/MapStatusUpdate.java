// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.map;

/**
 * A change of the map camera; parts the new status leaves unset keep their current value.
 */
public class MapStatusUpdate {
    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
