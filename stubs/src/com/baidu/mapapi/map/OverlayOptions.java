// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.map;

/**
 * Describes an overlay to add to the map.
 */
public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
