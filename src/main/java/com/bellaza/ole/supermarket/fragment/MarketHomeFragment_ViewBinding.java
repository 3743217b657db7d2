/*
 * Binds the market home screen's header, search field, tab strip and pager, cart entry points,
 * notice bar and location states to the fragment's fields, and releases them in unbind. The
 * constructor looks up each id under the source view, casts it to the named class and stores it on
 * the fragment. unbind nulls the same twenty fields once and throws on any later call.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.NewMarqueeTextView;
import com.flyco.tablayout.SlidingTabLayout;

public class MarketHomeFragment_ViewBinding implements Unbinder {
  private MarketHomeFragment target;

  @UiThread
  public MarketHomeFragment_ViewBinding(MarketHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the
    // view's class does not match.
    target.fragment_market_tab_title_search_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_tab_title_search_layout, "field 'fragment_market_tab_title_search_layout'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The field name and the id differ here: slidingTabLayout reads
    // fragment_market_tab_title_layout.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_market_tab_title_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.gwc_count_iv = Utils.findRequiredViewAsType(source, R.id.gwc_count_iv, "field 'gwc_count_iv'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    // The cart mapping crosses the names: rlCart takes id sm_cart, and gwCart two lines down takes
    // id rl_cart. A change to the rl_cart view in the layout therefore affects gwCart.
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.sm_cart, "field 'rlCart'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.gwCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'gwCart'", RelativeLayout.class);
    target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'rlSearchContainer'", RelativeLayout.class);
    target.xx_cart = Utils.findRequiredViewAsType(source, R.id.xx_cart, "field 'xx_cart'", RelativeLayout.class);
    target.hy_cart = Utils.findRequiredViewAsType(source, R.id.hy_cart, "field 'hy_cart'", RelativeLayout.class);
    target.layoutHomeHeader = Utils.findRequiredViewAsType(source, R.id.layout_home_header, "field 'layoutHomeHeader'", RelativeLayout.class);
    // noti_content must be a NewMarqueeTextView in the layout, or the cast fails.
    target.noti_content = Utils.findRequiredViewAsType(source, R.id.noti_content, "field 'noti_content'", NewMarqueeTextView.class);
    target.notifice = Utils.findRequiredViewAsType(source, R.id.notifice, "field 'notifice'", RelativeLayout.class);
    target.noti_finish = Utils.findRequiredViewAsType(source, R.id.noti_finish, "field 'noti_finish'", TextView.class);
    target.location_fail_layout = Utils.findRequiredViewAsType(source, R.id.location_fail_layout, "field 'location_fail_layout'", LinearLayout.class);
    target.location_success_layout = Utils.findRequiredViewAsType(source, R.id.location_success_layout, "field 'location_success_layout'", RelativeLayout.class);
    target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHomeFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the header, pager, cart and notice views leaves the fragment's fields null. Code
    // that calls methods on them after unbind gets NullPointerException.
    target.fragment_market_tab_title_search_layout = null;
    target.et_search = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.gwc_count_iv = null;
    target.tvCity = null;
    target.llCity = null;
    target.rlCart = null;
    target.ivScan = null;
    target.gwCart = null;
    target.rlSearchContainer = null;
    target.xx_cart = null;
    target.hy_cart = null;
    target.layoutHomeHeader = null;
    target.noti_content = null;
    target.notifice = null;
    target.noti_finish = null;
    target.location_fail_layout = null;
    target.location_success_layout = null;
    target.add_address_btn = null;
  }
}
