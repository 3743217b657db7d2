/*
 * Looks up three views of a TrialInfoActivity by id and stores them in its fields, then clears
 * those fields on unbind. Each lookup throws if the view is missing or is of another type, and
 * each binding can be unbound only once.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.trial.view.MyScrollViewPager;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class TrialInfoActivity_ViewBinding implements Unbinder {
    private TrialInfoActivity target;

    @UiThread
    public TrialInfoActivity_ViewBinding(TrialInfoActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrialInfoActivity_ViewBinding(TrialInfoActivity target, View source) {
        this.target = target;

        target.trial_refreshLayout = Utils.findRequiredViewAsType(source, R.id.trial_refreshLayout, "field 'trial_refreshLayout'", PullToRefreshLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyScrollViewPager.class);
        target.rl_im = Utils.findRequiredViewAsType(source, R.id.rl_im, "field 'rl_im'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialInfoActivity target = this.target;
        // Because the target is cleared next, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trial_refreshLayout = null;
        target.mViewPager = null;
        target.rl_im = null;
    }
}
