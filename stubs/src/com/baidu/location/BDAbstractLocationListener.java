// Stand-in for the Baidu location SDK (com.baidu.location): a small working replacement written from this app's callers.
package com.baidu.location;

/**
 * A location listener to extend rather than implement.
 */
public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
