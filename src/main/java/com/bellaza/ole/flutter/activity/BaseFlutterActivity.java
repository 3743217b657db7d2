package com.bellaza.ole.flutter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.bellaza.ole.flutter.plugins.FlutterViewUtils;
import com.bellaza.ole.flutter.tools.FlutterActivityDegele;
import com.bellaza.ole.flutter.tools.HybridStackManager;

import io.flutter.facade.Flutter;
import io.flutter.view.FlutterView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Base of the screens that host a Flutter page. It keeps the page's route ("rootKey") and, for the
 * hosts that subscribe to app events (payment results), their EventBus registration for the
 * screen's life. As the Flutter pages' host it posts their events on EventBus and closes itself
 * when they pop. The first host makes the app's shared Flutter view, with the plugins registered
 * for it, before the host pushes its route on it.
 */
public abstract class BaseFlutterActivity extends AppCompatActivity implements FlutterActivityDegele {
    /** The Flutter route this screen shows. */
    protected String rootKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FlutterViewUtils.getInstance().getFultterView() == null) {
            FlutterView flutterView = Flutter.createView(this, getLifecycle(), null);
            HybridStackManager.registerWith(flutterView, this);
            FlutterViewUtils.getInstance().setFultterView(flutterView);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A host without @Subscribe methods has nothing to register.
            }
        }
    }

    @Override
    protected void onDestroy() {
        FlutterView sharedView = FlutterViewUtils.getInstance().getFultterView();
        if (sharedView != null && sharedView.getContext() == this) {
            FlutterViewUtils.getInstance().setFultterView(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void postEvent(String eventString) {
        EventBus.getDefault().post(eventString);
    }

    @Override
    public void openActiviy(String activityName) {
        Intent intent = new Intent();
        intent.setClassName(this, activityName);
        startActivity(intent);
    }

    @Override
    public void popActivity() {
        finish();
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
