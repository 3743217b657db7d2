/*
 * Connects the showcase fragment's fields to its layout: the scroll container, the pull-to-refresh
 * wrapper, several banner carousels, a recycler list, section titles, a notice marquee and
 * promotional overlays. The constructor runs every lookup under the given source view and stores
 * each typed view on the fragment. unbind reverses this by nulling the same fields and the
 * binding's own reference. Views are usable only while bound, and each binding object can be
 * unbound once.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;
import com.bellaza.ole.view.MarqueeTextView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView3;

public class MarketChoicenessItemFragment_ViewBinding implements Unbinder {
  private MarketChoicenessItemFragment target;

  /**
   * Called on the main thread with the inflated root view. All 22 lookups search beneath source,
   * so it must hold every id listed.
   */
  @UiThread
  public MarketChoicenessItemFragment_ViewBinding(MarketChoicenessItemFragment target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops binding with IllegalStateException naming
    // the field given in the third argument.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.fragment_market_common_item_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_common_item_layout, "field 'fragment_market_common_item_layout'", PullToRefreshLayout.class);
    // Several field names differ from their ids: fragmentHomeBannerContentLayout reads
    // fragment_market_banner_layout, hwLayout reads fragment_market_hw_layout and jpsyLayout reads
    // fragment_market_jpsy_layout. A renamed id must be changed in these lines, where a search by
    // field name would miss it.
    target.fragmentHomeBannerContentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_market_banner_layout, "field 'fragmentHomeBannerContentLayout'", ConvenientBanner.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.iv_discounts, "field 'ivDiscounts'", ImageView.class);
    target.tvHwtjTitle = Utils.findRequiredViewAsType(source, R.id.tv_hwtj_title, "field 'tvHwtjTitle'", TextView.class);
    target.hwLayout = Utils.findRequiredViewAsType(source, R.id.fragment_market_hw_layout, "field 'hwLayout'", MZBannerView3.class);
    target.jpsyLayout = Utils.findRequiredViewAsType(source, R.id.fragment_market_jpsy_layout, "field 'jpsyLayout'", RecyclerView.class);
    target.tvJpsyTitle = Utils.findRequiredViewAsType(source, R.id.tv_jpsy_title, "field 'tvJpsyTitle'", TextView.class);
    target.tvSgjxTitle = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_title, "field 'tvSgjxTitle'", TextView.class);
    target.fragment_market_sgjx_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_sgjx_layout, "field 'fragment_market_sgjx_layout'", ConvenientBanner.class);
    target.tvXsmsTitle = Utils.findRequiredViewAsType(source, R.id.tv_xsms_title, "field 'tvXsmsTitle'", TextView.class);
    target.fragment_market_xsms_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_xsms_layout, "field 'fragment_market_xsms_layout'", ConvenientBanner.class);
    target.tvMdhdTitle = Utils.findRequiredViewAsType(source, R.id.tv_mdhd_title, "field 'tvMdhdTitle'", TextView.class);
    target.llMdhdLayout = Utils.findRequiredViewAsType(source, R.id.ll_mdhd_layout, "field 'llMdhdLayout'", LinearLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    // tx_notice is cast to MarqueeTextView, so the layout must declare that class for this id.
    target.tx_notice = Utils.findRequiredViewAsType(source, R.id.tx_notice, "field 'tx_notice'", MarqueeTextView.class);
    target.rl_qx = Utils.findRequiredViewAsType(source, R.id.rl_qx, "field 'rl_qx'", RelativeLayout.class);
    target.rl_firstOrder = Utils.findRequiredViewAsType(source, R.id.rl_firstOrder, "field 'rl_firstOrder'", RelativeLayout.class);
    target.im_firstOrder = Utils.findRequiredViewAsType(source, R.id.im_firstOrder, "field 'im_firstOrder'", ImageView.class);
    target.rl_invitation = Utils.findRequiredViewAsType(source, R.id.rl_invitation, "field 'rl_invitation'", RelativeLayout.class);
    target.im_invitation = Utils.findRequiredViewAsType(source, R.id.im_invitation, "field 'im_invitation'", ImageView.class);
    target.im_invitation_close = Utils.findRequiredViewAsType(source, R.id.im_invitation_close, "field 'im_invitation_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketChoicenessItemFragment target = this.target;
    // Guards against a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the banners, the list and the other views lets them be collected. The fragment's
    // fields stay null until a new binding is made.
    target.scroll = null;
    target.fragment_market_common_item_layout = null;
    target.fragmentHomeBannerContentLayout = null;
    target.ivDiscounts = null;
    target.tvHwtjTitle = null;
    target.hwLayout = null;
    target.jpsyLayout = null;
    target.tvJpsyTitle = null;
    target.tvSgjxTitle = null;
    target.fragment_market_sgjx_layout = null;
    target.tvXsmsTitle = null;
    target.fragment_market_xsms_layout = null;
    target.tvMdhdTitle = null;
    target.llMdhdLayout = null;
    target.rl_notice = null;
    target.tx_notice = null;
    target.rl_qx = null;
    target.rl_firstOrder = null;
    target.im_firstOrder = null;
    target.rl_invitation = null;
    target.im_invitation = null;
    target.im_invitation_close = null;
  }
}
