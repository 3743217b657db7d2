/*
 * Callbacks that a host activity supplies, passed to JumpPlugin, so Flutter code can post events,
 * switch screens and query the host.
 */
package com.bellaza.ole.flutter.tools;

import android.content.Context;

/**
 * 互动Activity代理
 */
public interface FlutterActivityDegele {

    void postEvent(String eventString);

    void openActiviy(String activityName);

    void popActivity();

    boolean isActive();

    Context getActivityContext();
}
