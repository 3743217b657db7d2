/*
 * Attaches the views of an inflated home-screen layout to the matching fields of a
 * NewHomeFragment, and detaches them again later. The constructor looks up each view by its R.id
 * in the given root view, casts it to the field's declared type and writes it straight into the
 * fragment's field. unbind() then sets every one of those fields back to null and marks this
 * binding as spent. The fragment must make exactly one construct-then-unbind pair per inflated
 * view, and both steps run on the UI thread.
 */
package com.bellaza.ole.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.utils.VerticalScrollTextView;
import com.bellaza.ole.view.NewMarqueeTextView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared in unbind(), so a null
   * value here means unbind() has already run.
   */
  private NewHomeFragment target;

  /**
   * The constructor must run on the UI thread, and source must be the root of a layout that holds
   * every id looked up below. After it returns, all 44 fields are non-null.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the fields assigned before
    // it stay set on the fragment, and the caller gets no binding to unbind.
    this.target = target;

    // ButterKnife's findRequiredViewAsType searches source for the id and casts the result to the
    // given class. It throws IllegalStateException if the id is absent or the view has another
    // type. The quoted text, such as field 'pull_layout', only names the field in that error
    // message.
    target.pull_layout = Utils.findRequiredViewAsType(source, R.id.pull_layout, "field 'pull_layout'", PullToRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rl_invitation = Utils.findRequiredViewAsType(source, R.id.rl_invitation, "field 'rl_invitation'", RelativeLayout.class);
    target.im_invitation = Utils.findRequiredViewAsType(source, R.id.im_invitation, "field 'im_invitation'", ImageView.class);
    target.im_invitation_close = Utils.findRequiredViewAsType(source, R.id.im_invitation_close, "field 'im_invitation_close'", ImageView.class);
    // The id and the field name differ here, as with etSearch and et_search. The lookup uses the
    // R.id constant, so renaming the Java field alone does not change which view is found.
    target.fragmentMarketTabTitleSearchLayout = Utils.findRequiredViewAsType(source, R.id.fragment_market_tab_title_search_layout, "field 'fragmentMarketTabTitleSearchLayout'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvPopCity = Utils.findRequiredViewAsType(source, R.id.tv_pop_city, "field 'tvPopCity'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvCheckCityTips = Utils.findRequiredViewAsType(source, R.id.tv_check_city_tips, "field 'tvCheckCityTips'", TextView.class);
    target.layoutCityCheck = Utils.findRequiredViewAsType(source, R.id.layout_city_check, "field 'layoutCityCheck'", RelativeLayout.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.layoutHomeHeader = Utils.findRequiredViewAsType(source, R.id.layout_home_header, "field 'layoutHomeHeader'", RelativeLayout.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_container, "field 'rlSearchContainer'", RelativeLayout.class);
    target.jx = Utils.findRequiredViewAsType(source, R.id.jx, "field 'jx'", TextView.class);
    target.hw = Utils.findRequiredViewAsType(source, R.id.hw, "field 'hw'", TextView.class);
    target.zz = Utils.findRequiredViewAsType(source, R.id.zz, "field 'zz'", TextView.class);
    target.ty = Utils.findRequiredViewAsType(source, R.id.ty, "field 'ty'", TextView.class);
    // Four separate fields use PullToRefreshLayout: pull_layout, this one,
    // fragment_market_zz_layout and pullToRefresher. Each is its own id, so each needs a distinct
    // view in the layout.
    target.fragment_market_special_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_layout, "field 'fragment_market_special_layout'", PullToRefreshLayout.class);
    // Both this list and fragment_market_zz_list are plain ListView casts, while recycler and
    // ry_exp_list are RecyclerView. Changing a widget's class in the layout needs the class
    // literal here changed to match.
    target.fragment_market_special_list = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_list, "field 'fragment_market_special_list'", ListView.class);
    target.fragment_market_zz_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_zz_layout, "field 'fragment_market_zz_layout'", PullToRefreshLayout.class);
    target.fragment_market_zz_list = Utils.findRequiredViewAsType(source, R.id.fragment_market_zz_list, "field 'fragment_market_zz_list'", ListView.class);
    target.three_line = Utils.findRequiredViewAsType(source, R.id.three_line, "field 'three_line'", ImageView.class);
    target.two_line = Utils.findRequiredViewAsType(source, R.id.two_line, "field 'two_line'", ImageView.class);
    target.one_line = Utils.findRequiredViewAsType(source, R.id.one_line, "field 'one_line'", ImageView.class);
    target.four_line = Utils.findRequiredViewAsType(source, R.id.four_line, "field 'four_line'", ImageView.class);
    target.jx_layout = Utils.findRequiredViewAsType(source, R.id.jx_layout, "field 'jx_layout'", LinearLayout.class);
    target.hw_layout = Utils.findRequiredViewAsType(source, R.id.hw_layout, "field 'hw_layout'", LinearLayout.class);
    target.zz_layout = Utils.findRequiredViewAsType(source, R.id.zz_layout, "field 'zz_layout'", LinearLayout.class);
    target.ty_layout = Utils.findRequiredViewAsType(source, R.id.ty_layout, "field 'ty_layout'", LinearLayout.class);
    target.xx_cart = Utils.findRequiredViewAsType(source, R.id.xx_cart, "field 'xx_cart'", RelativeLayout.class);
    target.pullToRefresher = Utils.findRequiredViewAsType(source, R.id.pullToRefresher, "field 'pullToRefresher'", PullToRefreshLayout.class);
    target.ry_exp_list = Utils.findRequiredViewAsType(source, R.id.ry_exp_list, "field 'ry_exp_list'", RecyclerView.class);
    // These two lookups cast to the app's own view classes. The layout must therefore declare a
    // VerticalScrollTextView and a NewMarqueeTextView, or subclasses of them, at these ids, or
    // binding fails.
    target.etSearchHint = Utils.findRequiredViewAsType(source, R.id.et_search_hint, "field 'etSearchHint'", VerticalScrollTextView.class);
    target.noti_content = Utils.findRequiredViewAsType(source, R.id.noti_content, "field 'noti_content'", NewMarqueeTextView.class);
    target.notifice = Utils.findRequiredViewAsType(source, R.id.notifice, "field 'notifice'", RelativeLayout.class);
    target.noti_finish = Utils.findRequiredViewAsType(source, R.id.noti_finish, "field 'noti_finish'", TextView.class);
    target.location_fail_layout = Utils.findRequiredViewAsType(source, R.id.location_fail_layout, "field 'location_fail_layout'", LinearLayout.class);
    target.location_success_layout = Utils.findRequiredViewAsType(source, R.id.location_success_layout, "field 'location_success_layout'", RelativeLayout.class);
    target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
    // This is the last required lookup. A view added to the fragment needs a line here and a
    // matching null line in unbind().
    target.add_location_btn = Utils.findRequiredViewAsType(source, R.id.add_location_btn, "field 'add_location_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target is cleared before the fields. A second call
    // then finds null and throws instead of clearing them again.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The 44 assignments mirror the constructor one for one. Afterwards the fragment holds no
    // reference to the detached views, and any use of them reads null.
    target.pull_layout = null;
    target.recycler = null;
    target.rl_invitation = null;
    target.im_invitation = null;
    target.im_invitation_close = null;
    target.fragmentMarketTabTitleSearchLayout = null;
    target.ivScan = null;
    target.tvCity = null;
    target.etSearch = null;
    target.tvPopCity = null;
    target.ivCancel = null;
    target.tvCheckCityTips = null;
    target.layoutCityCheck = null;
    target.llCity = null;
    target.layoutHomeHeader = null;
    target.rlCart = null;
    target.rlSearchContainer = null;
    target.jx = null;
    target.hw = null;
    target.zz = null;
    target.ty = null;
    target.fragment_market_special_layout = null;
    target.fragment_market_special_list = null;
    target.fragment_market_zz_layout = null;
    target.fragment_market_zz_list = null;
    target.three_line = null;
    target.two_line = null;
    target.one_line = null;
    target.four_line = null;
    target.jx_layout = null;
    target.hw_layout = null;
    target.zz_layout = null;
    target.ty_layout = null;
    target.xx_cart = null;
    target.pullToRefresher = null;
    target.ry_exp_list = null;
    target.etSearchHint = null;
    target.noti_content = null;
    target.notifice = null;
    target.noti_finish = null;
    target.location_fail_layout = null;
    target.location_success_layout = null;
    target.add_address_btn = null;
    // Once this line runs, this binding can't be reused. Binding a new view requires a new
    // instance.
    target.add_location_btn = null;
  }
}
