/*
 * Sets four SplashActivity view fields (two images, the logo and a button) from their layout ids
 * and clears them on unbind.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root for all four lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType checks that each id exists with the given type; the quoted field
        // name identifies the field in its error message.
        target.img_cd = Utils.findRequiredViewAsType(source, R.id.img_cd, "field 'img_cd'", ImageView.class);
        target.image_text = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'image_text'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.splash_bn, "field 'button'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_cd = null;
        target.image_text = null;
        target.ivLogo = null;
        target.button = null;
    }
}
