// Stand-in for the Flutter embedding (io.flutter): a small working replacement written from this app's callers; the engine is not rebuilt.
package io.flutter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.flutter.app.FlutterPluginRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain view in place of the Flutter surface. It keeps the routes pushed to it, starting with the
 * initial route when one was given.
 */
public class FlutterView extends View {
    private final FlutterPluginRegistry pluginRegistry = new FlutterPluginRegistry();
    private final List<String> routes = new ArrayList<>();

    public FlutterView(Context context) {
        super(context);
    }

    public FlutterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pushRoute(String route) {
        routes.add(route);
    }

    /** The routes pushed so far, oldest first. */
    public List<String> getRoutes() {
        return Collections.unmodifiableList(new ArrayList<>(routes));
    }

    public FlutterPluginRegistry getPluginRegistry() {
        return pluginRegistry;
    }
}
