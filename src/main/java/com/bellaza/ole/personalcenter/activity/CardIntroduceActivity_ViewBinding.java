/*
 * Wires a CardIntroduceActivity to its layout: the constructor looks up the button and image by
 * id, stores them in the activity's fields and sends button clicks to the activity's onClick.
 * unbind clears those fields and the listener, and works only once per binding.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class CardIntroduceActivity_ViewBinding implements Unbinder {
  private CardIntroduceActivity target;

  private View cardIntroBtnView;

  @UiThread
  public CardIntroduceActivity_ViewBinding(CardIntroduceActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardIntroduceActivity_ViewBinding(final CardIntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardIntro_btn, "field 'cardIntro_btn' and method 'onClick'");
    target.cardIntro_btn = Utils.castView(view, R.id.cardIntro_btn, "field 'cardIntro_btn'", Button.class);
    // Kept so unbind can still detach the listener after the activity's field is set to null.
    cardIntroBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cardIntro_img = Utils.findRequiredViewAsType(source, R.id.cardIntro_img, "field 'cardIntro_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardIntroduceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cardIntro_btn = null;
    target.cardIntro_img = null;

    cardIntroBtnView.setOnClickListener(null);
    cardIntroBtnView = null;
  }
}
