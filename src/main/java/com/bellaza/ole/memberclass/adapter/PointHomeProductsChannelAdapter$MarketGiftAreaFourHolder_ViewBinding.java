/*
 * Binds the views of a MarketGiftAreaFourHolder to its fields and releases them again. The
 * constructor takes the holder and the inflated root view and looks up thirty-eight child views by
 * resource id. It stores each one, cast to the type of its field, on the holder. unbind reverses
 * this by nulling the same fields in the same order, and a second call is refused. Construct first
 * and unbind at most once; the holder's constructor triggers the binding through ButterKnife.bind.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.SyncHorizontalScrollView;

public class PointHomeProductsChannelAdapter$MarketGiftAreaFourHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it back to null, which is how a repeated unbind is detected.
   */
  private PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder target;

  /**
   * Runs on the main thread. Each lookup searches source for one id and assigns the result
   * straight to the holder's field, so the holder needs no findViewById calls of its own.
   */
  @UiThread
  public PointHomeProductsChannelAdapter$MarketGiftAreaFourHolder_ViewBinding(PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class. The quoted field name goes into that error message, so a layout that
    // lacks one of these ids fails here at bind time rather than later at first use.
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.point_txt, "field 'pointTxt'", TextView.class);
    target.pointHint = Utils.findRequiredViewAsType(source, R.id.point_hint, "field 'pointHint'", ImageView.class);
    target.pointTwoLayout = Utils.findRequiredViewAsType(source, R.id.point_two_layout, "field 'pointTwoLayout'", LinearLayout.class);
    target.pointTwoTxt = Utils.findRequiredViewAsType(source, R.id.point_two_txt, "field 'pointTwoTxt'", TextView.class);
    target.pointTwoHint = Utils.findRequiredViewAsType(source, R.id.point_two_hint, "field 'pointTwoHint'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SyncHorizontalScrollView.class);
    target.buttonOne = Utils.findRequiredViewAsType(source, R.id.button_one, "field 'buttonOne'", RelativeLayout.class);
    target.buttonOneTitle = Utils.findRequiredViewAsType(source, R.id.button_one_title, "field 'buttonOneTitle'", TextView.class);
    target.buttonOneImg = Utils.findRequiredViewAsType(source, R.id.button_one_image, "field 'buttonOneImg'", ImageView.class);
    target.buttonTwo = Utils.findRequiredViewAsType(source, R.id.button_two, "field 'buttonTwo'", RelativeLayout.class);
    target.buttonTwoTitle = Utils.findRequiredViewAsType(source, R.id.button_two_title, "field 'buttonTwoTitle'", TextView.class);
    target.buttonTwoImg = Utils.findRequiredViewAsType(source, R.id.button_two_image, "field 'buttonTwoImg'", ImageView.class);
    target.buttonThree = Utils.findRequiredViewAsType(source, R.id.button_three, "field 'buttonThree'", RelativeLayout.class);
    target.buttonThreeTitle = Utils.findRequiredViewAsType(source, R.id.button_three_title, "field 'buttonThreeTitle'", TextView.class);
    target.buttonThreeImg = Utils.findRequiredViewAsType(source, R.id.button_three_image, "field 'buttonThreeImg'", ImageView.class);
    target.buttonFour = Utils.findRequiredViewAsType(source, R.id.button_four, "field 'buttonFour'", RelativeLayout.class);
    target.buttonFourTitle = Utils.findRequiredViewAsType(source, R.id.button_four_title, "field 'buttonFourTitle'", TextView.class);
    target.buttonFourImg = Utils.findRequiredViewAsType(source, R.id.button_four_image, "field 'buttonFourImg'", ImageView.class);
    target.buttonFive = Utils.findRequiredViewAsType(source, R.id.button_five, "field 'buttonFive'", RelativeLayout.class);
    target.buttonFiveTitle = Utils.findRequiredViewAsType(source, R.id.button_five_title, "field 'buttonFiveTitle'", TextView.class);
    target.buttonFiveImg = Utils.findRequiredViewAsType(source, R.id.button_five_image, "field 'buttonFiveImg'", ImageView.class);
    target.buttonSix = Utils.findRequiredViewAsType(source, R.id.button_six, "field 'buttonSix'", RelativeLayout.class);
    target.buttonSixTitle = Utils.findRequiredViewAsType(source, R.id.button_six_title, "field 'buttonSixTitle'", TextView.class);
    target.buttonSixImg = Utils.findRequiredViewAsType(source, R.id.button_six_image, "field 'buttonSixImg'", ImageView.class);
    target.buttonSeven = Utils.findRequiredViewAsType(source, R.id.button_seven, "field 'buttonSeven'", RelativeLayout.class);
    target.buttonSevenTitle = Utils.findRequiredViewAsType(source, R.id.button_seven_title, "field 'buttonSevenTitle'", TextView.class);
    target.buttonSevenImg = Utils.findRequiredViewAsType(source, R.id.button_seven_image, "field 'buttonSevenImg'", ImageView.class);
    target.buttonEight = Utils.findRequiredViewAsType(source, R.id.button_eight, "field 'buttonEight'", RelativeLayout.class);
    target.buttonEightTitle = Utils.findRequiredViewAsType(source, R.id.button_eight_title, "field 'buttonEightTitle'", TextView.class);
    target.buttonEightImg = Utils.findRequiredViewAsType(source, R.id.button_eight_image, "field 'buttonEightImg'", ImageView.class);
    target.buttonNine = Utils.findRequiredViewAsType(source, R.id.button_nine, "field 'buttonNine'", RelativeLayout.class);
    target.buttonNineTitle = Utils.findRequiredViewAsType(source, R.id.button_nine_title, "field 'buttonNineTitle'", TextView.class);
    target.buttonNineImg = Utils.findRequiredViewAsType(source, R.id.button_nine_image, "field 'buttonNineImg'", ImageView.class);
    target.buttonTen = Utils.findRequiredViewAsType(source, R.id.button_ten, "field 'buttonTen'", RelativeLayout.class);
    target.buttonTenTitle = Utils.findRequiredViewAsType(source, R.id.button_ten_title, "field 'buttonTenTitle'", TextView.class);
    target.buttonTenImg = Utils.findRequiredViewAsType(source, R.id.button_ten_image, "field 'buttonTenImg'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call through, because the field clearing lives here.
   */
  @Override
  @CallSuper
  public void unbind() {
    PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder target = this.target;
    // A second call finds target already null and throws, so the holder's views are cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops pointing at the
    // holder even though the holder object lives on.
    this.target = null;

    // Nulls each field the constructor assigned, so the holder no longer keeps the view tree
    // reachable.
    target.pointLayout = null;
    target.pointTxt = null;
    target.pointHint = null;
    target.pointTwoLayout = null;
    target.pointTwoTxt = null;
    target.pointTwoHint = null;
    target.scrollView = null;
    target.buttonOne = null;
    target.buttonOneTitle = null;
    target.buttonOneImg = null;
    target.buttonTwo = null;
    target.buttonTwoTitle = null;
    target.buttonTwoImg = null;
    target.buttonThree = null;
    target.buttonThreeTitle = null;
    target.buttonThreeImg = null;
    target.buttonFour = null;
    target.buttonFourTitle = null;
    target.buttonFourImg = null;
    target.buttonFive = null;
    target.buttonFiveTitle = null;
    target.buttonFiveImg = null;
    target.buttonSix = null;
    target.buttonSixTitle = null;
    target.buttonSixImg = null;
    target.buttonSeven = null;
    target.buttonSevenTitle = null;
    target.buttonSevenImg = null;
    target.buttonEight = null;
    target.buttonEightTitle = null;
    target.buttonEightImg = null;
    target.buttonNine = null;
    target.buttonNineTitle = null;
    target.buttonNineImg = null;
    target.buttonTen = null;
    target.buttonTenTitle = null;
    target.buttonTenImg = null;
    target.recycler = null;
  }
}
