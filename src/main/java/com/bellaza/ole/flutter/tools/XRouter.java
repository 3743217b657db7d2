/*
 * Maps a requested screen name to an activity class name; every input, null included, yields
 * MainActivity's name.
 */
package com.bellaza.ole.flutter.tools;

import com.bellaza.ole.home.activity.MainActivity;

public class XRouter {

    public static String getActivityClassName(String originName) {

        return MainActivity.class.getName();
    }
}
