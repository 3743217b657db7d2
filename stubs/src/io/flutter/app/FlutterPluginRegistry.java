// Stand-in for the Flutter embedding (io.flutter): a small working replacement written from this app's callers; the engine is not rebuilt.
package io.flutter.app;

import android.content.Intent;

/**
 * The plugins of a FlutterView that wait for activity results. No plugin here starts an activity, so
 * no result is taken.
 */
public class FlutterPluginRegistry {

    /** Returns whether a plugin took the result: never here. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
