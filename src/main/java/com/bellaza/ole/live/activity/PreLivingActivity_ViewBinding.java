/*
 * ButterKnife binder that fills PreLivingActivity's view fields from a root view and wires up
 * click handling. The one-argument constructor uses the activity window's decor view as that root.
 * The two-argument constructor looks up each id and fails at once, naming the field, if a view is
 * missing or of the wrong type. It also attaches debouncing listeners that forward taps to
 * onViewClicked. unbind reverses all of this by nulling the fields and detaching the listeners,
 * and it can succeed only once per binder.
 */
package com.bellaza.ole.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PreLivingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binder as spent.
   */
  private PreLivingActivity target;

  /**
   * Kept so that unbind can detach the listener on the remind_icon view.
   */
  private View view2131298046;

  /**
   * Kept so that unbind can detach the listener on the title_iv_1 view.
   */
  private View view2131298479;

  @UiThread
  public PreLivingActivity_ViewBinding(PreLivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreLivingActivity_ViewBinding(final PreLivingActivity target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.user, "field 'mUser'", TextView.class);
    target.mRemindContent = Utils.findRequiredViewAsType(source, R.id.remind_content, "field 'mRemindContent'", TextView.class);
    // Found first as a plain View so that the same reference can be cast into the field and also
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.remind_icon, "field 'mRemindIcon' and method 'onViewClicked'");
    target.mRemindIcon = Utils.castView(view, R.id.remind_icon, "field 'mRemindIcon'", ImageView.class);
    view2131298046 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mImageBanner = Utils.findRequiredViewAsType(source, R.id.image_banner, "field 'mImageBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_iv_1, "field 'mTitleIv1' and method 'onViewClicked'");
    target.mTitleIv1 = Utils.castView(view, R.id.title_iv_1, "field 'mTitleIv1'", TextView.class);
    view2131298479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreLivingActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mTime = null;
    target.mUser = null;
    target.mRemindContent = null;
    target.mRemindIcon = null;
    target.mContent = null;
    target.mImageBanner = null;
    target.mTitleIv1 = null;

    // The listeners are removed so that the views no longer hold references back to the activity
    // through these callbacks.
    view2131298046.setOnClickListener(null);
    view2131298046 = null;
    view2131298479.setOnClickListener(null);
    view2131298479 = null;
  }
}
