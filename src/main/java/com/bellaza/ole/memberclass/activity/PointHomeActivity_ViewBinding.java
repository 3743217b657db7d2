/*
 * Looks up each view the PointHomeActivity needs inside a source view and assigns it to the
 * activity field of the same role. unbind later nulls all of those fields and permits only one
 * call. Unlike the sign-in binding, no listener is attached here, so clearing the fields is all
 * unbind has to do. Any missing id or mismatched view type stops the constructor with an
 * exception.
 */
package com.bellaza.ole.memberclass.activity;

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
import com.bellaza.ole.utils.NewVerticalScrollTextView;
import com.bellaza.ole.view.SyncHorizontalScrollView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class PointHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It is null once unbind has run, and unbind uses that as its
   * guard against a second call.
   */
  private PointHomeActivity target;

  @UiThread
  public PointHomeActivity_ViewBinding(PointHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before binding. Otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointHomeActivity_ViewBinding(PointHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
    // from the source tree or the view is not of the requested class. Fields bound before the
    // failing one keep their values.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBackBtn = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'titleBackBtn'", ImageView.class);
    // The search hint is bound as NewVerticalScrollTextView, not a plain TextView or EditText, so
    // the layout must use that class at et_search_hint.
    target.etSearchHint = Utils.findRequiredViewAsType(source, R.id.et_search_hint, "field 'etSearchHint'", NewVerticalScrollTextView.class);
    target.txCartNum = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'txCartNum'", TextView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // Ten entries follow the same pattern, from one to ten: a RelativeLayout container at
    // button_X, a TextView at button_X_title and an ImageView at button_X_image bound to the field
    // buttonXImg. The id spells out "image" while the field uses "Img". Adding an entry means
    // adding three lookups here and three nulls in unbind.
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
    // The id scrollView is bound to the field syncHorizontalScrollView as that custom class, so a
    // plain HorizontalScrollView in the layout would fail the type check.
    target.syncHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'syncHorizontalScrollView'", SyncHorizontalScrollView.class);
    // The pull-to-refresh container uses the same library class as the sign-in screen's
    // refreshLayout, here under the field name pull_layout.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    // The id order_list goes into the field tvrderList. Renaming either side means updating this
    // line and the matching null in unbind.
    target.tvrderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'tvrderList'", TextView.class);
    // Two parallel groups follow, point_ and point_two_. Each is a LinearLayout holding a TextView
    // and an ImageView, and the hint views are ImageViews despite their names.
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
    target.pointTxt = Utils.findRequiredViewAsType(source, R.id.point_txt, "field 'pointTxt'", TextView.class);
    target.pointHint = Utils.findRequiredViewAsType(source, R.id.point_hint, "field 'pointHint'", ImageView.class);
    target.pointTwoLayout = Utils.findRequiredViewAsType(source, R.id.point_two_layout, "field 'pointTwoLayout'", LinearLayout.class);
    target.pointTwoTxt = Utils.findRequiredViewAsType(source, R.id.point_two_txt, "field 'pointTwoTxt'", TextView.class);
    target.pointTwoHint = Utils.findRequiredViewAsType(source, R.id.point_two_hint, "field 'pointTwoHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeActivity target = this.target;
    // Throws before any change when the bindings were already cleared, so unbind may run at most
    // once per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call even while the fields below are
    // still being nulled.
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity stops referencing its
    // views. Any field added to the constructor needs a matching line in this list.
    target.recyclerView = null;
    target.titleBackBtn = null;
    target.etSearchHint = null;
    target.txCartNum = null;
    target.rlCart = null;
    target.title = null;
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
    target.syncHorizontalScrollView = null;
    target.pull_layout = null;
    target.point = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvrderList = null;
    target.pointLayout = null;
    target.pointTxt = null;
    target.pointHint = null;
    target.pointTwoLayout = null;
    target.pointTwoTxt = null;
    target.pointTwoHint = null;
  }
}
