/*
 * Fills the three public fields of the video holder with the views found by id under the item
 * view, and clears them again in unbind. Lookup order does not matter because each id goes to its
 * own field.
 */
package com.bellaza.ole.merchant.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.bellaza.ole.R;

public class MerchantShopIndexVideoHolder_ViewBinding implements Unbinder {
    private MerchantShopIndexVideoHolder target;

    /**
     * Main-thread only. A missing id or a view of the wrong type stops binding with an exception
     * that names the field.
     */
    @UiThread
    public MerchantShopIndexVideoHolder_ViewBinding(MerchantShopIndexVideoHolder target, View source) {
        this.target = target;

        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
        target.ivVideoMask = Utils.findRequiredViewAsType(source, R.id.iv_video_mask, "field 'ivVideoMask'", ImageView.class);
        target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before the fields makes unbind usable once only; a second call hits the
        // null check and throws IllegalStateException.
        MerchantShopIndexVideoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzvdStd = null;
        target.ivVideoMask = null;
        target.rlVideoContainer = null;
    }
}
