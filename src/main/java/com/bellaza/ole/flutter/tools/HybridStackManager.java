/*
 * Keeps one process-wide instance that holds a FragmentActivity reference, and connects a
 * FlutterView to four plugins. registerWith creates the instance if it does not yet exist. It then
 * calls getInstance before registerWith on each plugin, in a fixed order, and passes the activity
 * delegate only to JumpPlugin. setCurrentActivity later replaces that delegate through
 * JumpPlugin's static setter.
 */
package com.bellaza.ole.flutter.tools;

import android.support.v4.app.FragmentActivity;

import com.bellaza.ole.flutter.plugins.GeneralPlugin;
import com.bellaza.ole.flutter.plugins.JumpPlugin;
import com.bellaza.ole.flutter.plugins.NetworkPlugin;
import com.bellaza.ole.flutter.plugins.UserInfoAsynPlugin;

import io.flutter.view.FlutterView;

public class HybridStackManager {
    private FragmentActivity dialogContext;

    public FragmentActivity getContext() {
        return dialogContext;
    }

    public void setContext(FragmentActivity dialogContext) {
        this.dialogContext = dialogContext;
    }

    private static HybridStackManager hybridStackManager;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     * Nothing locks around the null check.
     */
    public static HybridStackManager sharedInstance() {
        if (hybridStackManager != null) {
            return hybridStackManager;
        } else {
            hybridStackManager = new HybridStackManager();
        }
        return hybridStackManager;

    }

    public void setCurrentActivity(FlutterActivityDegele activity) {
        JumpPlugin.setCurActivity(activity);
    }

    /**
     * Also stores the shared instance in the static field, so a later sharedInstance call returns
     * the same object.
     */
    public static void registerWith(FlutterView flutterView, FlutterActivityDegele activityDegele) {
        hybridStackManager = sharedInstance();

        NetworkPlugin.getInstance();
        NetworkPlugin.registerWith(flutterView);
        UserInfoAsynPlugin.getInstance();
        UserInfoAsynPlugin.registerWith(flutterView);
        JumpPlugin.getInstance();
        JumpPlugin.registerWith(flutterView, activityDegele);
        GeneralPlugin.getInstance();
        GeneralPlugin.registerWith(flutterView);
    }
}
