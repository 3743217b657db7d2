// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

/**
 * Receives the locations a LocationClient reports.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
