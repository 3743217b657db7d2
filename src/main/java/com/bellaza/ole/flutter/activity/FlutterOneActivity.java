/*
 * Shows a Flutter screen by creating a plain FlutterView tied to this activity's lifecycle,
 * registering that view with HybridStackManager, and adding it full-size over the content.
 */
package com.bellaza.ole.flutter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import com.bellaza.ole.flutter.tools.HybridStackManager;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

/**
 * Flutter Activity
 * <p>
 * 使用原生的Flutter View，而没有使用继承Flutter View
 */
public class FlutterOneActivity extends BaseFlutterActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout.LayoutParams matchParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The null initial route leaves the choice of the first screen to Flutter.Create
        FlutterView flutterView = Flutter.createView(this, this.getLifecycle(), null);

        HybridStackManager.registerWith(flutterView, this);
        addContentView(flutterView, matchParent);
    }



}
