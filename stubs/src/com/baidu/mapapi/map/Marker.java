// Stand-in for the Baidu map SDK (com.baidu.mapapi): a small working replacement written from this app's callers.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.model.LatLng;

/**
 * A marker on the map. Its animation tells the animation's listener when it starts, and when it ends
 * (after the animation's duration and repeats, on the main thread) or is cancelled.
 */
public class Marker extends Overlay {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Point fixedScreenPosition;
    private final Bundle extraInfo;
    private Animation animation;
    private boolean animating;

    private final Runnable animationEnd = new Runnable() {
        @Override
        public void run() {
            animating = false;
            if (animation != null && animation.getAnimationListener() != null) {
                animation.getAnimationListener().onAnimationEnd();
            }
        }
    };

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.fixedScreenPosition = options.fixedScreenPosition;
        this.extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setAnimation(Animation animation) {
        cancelAnimation();
        this.animation = animation;
    }

    public void startAnimation() {
        if (animation == null) {
            return;
        }
        cancelAnimation();
        animating = true;
        if (animation.getAnimationListener() != null) {
            animation.getAnimationListener().onAnimationStart();
        }
        mainHandler.postDelayed(animationEnd, animation.getTotalDuration());
    }

    public void cancelAnimation() {
        if (!animating) {
            return;
        }
        animating = false;
        mainHandler.removeCallbacks(animationEnd);
        if (animation != null && animation.getAnimationListener() != null) {
            animation.getAnimationListener().onAnimationCancel();
        }
    }
}
