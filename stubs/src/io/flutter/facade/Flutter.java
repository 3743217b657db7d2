// Stand-in for the Flutter embedding (io.flutter): a small working replacement written from this app's callers; the engine is not rebuilt.
package io.flutter.facade;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;

import io.flutter.view.FlutterView;

/**
 * Makes Flutter views for an activity.
 */
public final class Flutter {
    private Flutter() {
    }

    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        FlutterView view = new FlutterView(activity);
        if (initialRoute != null) {
            view.pushRoute(initialRoute);
        }
        return view;
    }
}
