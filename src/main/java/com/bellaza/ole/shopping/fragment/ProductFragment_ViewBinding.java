/*
 * Connects the product fragment to its inflated layout: the constructor looks up each view by
 * resource id and stores it in a field of the fragment. It also wires three views to the
 * fragment's single onClick method. unbind later reverses both steps: it nulls every field,
 * detaches those three listeners, and drops its own references. The constructor must run against
 * the fragment's root view before the fragment touches any bound field. unbind may be called only
 * once per binding object. The fragment tells the three clickable views apart by the View passed
 * to onClick.
 */
package com.bellaza.ole.shopping.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bellaza.ole.R;

public class ProductFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Clearing it before the fields are reset makes a
   * repeated unbind fail fast rather than detach listeners twice.
   */
  private ProductFragment target;

  /**
   * The three views that received click listeners, kept here because unbind needs them after the
   * fragment's own fields are already null. Each is the same object stored in the matching
   * fragment field.
   */
  private View preSaleRemindClickView;
  private View cxContentClickView;
  private View chooseNumClickView;

  @UiThread
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: first found as a plain View, then cast for the
    // field, then given a listener.
    View view;
    // Every required lookup throws at bind time if the id is missing from source or the view has
    // another class. A layout change that drops or retypes any of these views breaks binding of
    // the whole screen, not just one field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.product_content, "field 'contentLayout'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.product_banner, "field 'banner'", ConvenientBanner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.product_nameTv, "field 'nameTv'", TextView.class);
    // Bound as an ImageView, so the layout element with this id must be an image view whatever the
    // field's name suggests.
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.product_brandIv, "field 'brandTv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.product_priceTv, "field 'priceTv'", TextView.class);
    target.myPriceLayout = Utils.findRequiredViewAsType(source, R.id.product_myPrice_layout, "field 'myPriceLayout'", RelativeLayout.class);
    target.myPriceTv = Utils.findRequiredViewAsType(source, R.id.product_myPriceTv, "field 'myPriceTv'", TextView.class);
    target.myPriceTagIv = Utils.findRequiredViewAsType(source, R.id.product_myPriceTagIv, "field 'myPriceTagIv'", ImageView.class);
    target.primePriceTv = Utils.findRequiredViewAsType(source, R.id.product_primePriceTv, "field 'primePriceTv'", TextView.class);
    target.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.product_vipPrice_layout, "field 'vipPriceLayout'", LinearLayout.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.product_tagTv, "field 'tagTv'", TextView.class);
    target.preSaleMsg = Utils.findRequiredViewAsType(source, R.id.product_preSaleMsgTv, "field 'preSaleMsg'", TextView.class);
    // The message names both the field and the method, since this view is needed for both. A
    // missing view is reported at this lookup, before the cast.
    view = Utils.findRequiredView(source, R.id.product_saleRemindTv, "field 'preSaleRemindTv' and method 'onClick'");
    // castView checks the class separately because findRequiredView returned an untyped View.
    target.preSaleRemindTv = Utils.castView(view, R.id.product_saleRemindTv, "field 'preSaleRemindTv'", TextView.class);
    preSaleRemindClickView = view;
    // The debouncing listener passes a click on to doClick only when no other debounced click has
    // just been handled. This keeps a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so the fragment must
        // branch on that view or its id, here product_saleRemindTv.
        target.onClick(p0);
      }
    });
    target.saleMsg = Utils.findRequiredViewAsType(source, R.id.product_saleMsgTv, "field 'saleMsg'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.ll_img_info = Utils.findRequiredViewAsType(source, R.id.ll_img_info, "field 'll_img_info'", LinearLayout.class);
    target.ll_product_info = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'll_product_info'", LinearLayout.class);
    // Bound as an ImageView, so the layout element with this id must be an image view.
    target.ll_baoyou = Utils.findRequiredViewAsType(source, R.id.ll_baoyou, "field 'll_baoyou'", ImageView.class);
    target.ll_share_coupon = Utils.findRequiredViewAsType(source, R.id.ll_share_coupon, "field 'll_share_coupon'", LinearLayout.class);
    target.tx_share_desc = Utils.findRequiredViewAsType(source, R.id.tx_share_desc, "field 'tx_share_desc'", TextView.class);
    target.productPresellMsgTv = Utils.findRequiredViewAsType(source, R.id.product_presellMsgTv, "field 'productPresellMsgTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.preSale_progress, "field 'progressBar'", ProgressBar.class);
    target.syTxt = Utils.findRequiredViewAsType(source, R.id.sy_txt, "field 'syTxt'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.ydTime = Utils.findRequiredViewAsType(source, R.id.time1, "field 'ydTime'", TextView.class);
    target.wkTime = Utils.findRequiredViewAsType(source, R.id.time2, "field 'wkTime'", TextView.class);
    target.dj = Utils.findRequiredViewAsType(source, R.id.dj_txt, "field 'dj'", TextView.class);
    target.wkzf = Utils.findRequiredViewAsType(source, R.id.wkzf_txt, "field 'wkzf'", TextView.class);
    target.fh = Utils.findRequiredViewAsType(source, R.id.fh_txt, "field 'fh'", TextView.class);
    target.fhTime = Utils.findRequiredViewAsType(source, R.id.time3, "field 'fhTime'", TextView.class);
    target.tx_price_type = Utils.findRequiredViewAsType(source, R.id.tx_price_type, "field 'tx_price_type'", TextView.class);
    target.num_ind = Utils.findRequiredViewAsType(source, R.id.num_ind, "field 'num_ind'", TextView.class);
    target.ll_ms = Utils.findRequiredViewAsType(source, R.id.ll_ms, "field 'll_ms'", LinearLayout.class);
    target.tx_ms_price = Utils.findRequiredViewAsType(source, R.id.tx_ms_price, "field 'tx_ms_price'", TextView.class);
    target.tx_market_price = Utils.findRequiredViewAsType(source, R.id.tx_market_price, "field 'tx_market_price'", TextView.class);
    target.tx_time = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'tx_time'", TextView.class);
    target.ll_price_info = Utils.findRequiredViewAsType(source, R.id.ll_price_info, "field 'll_price_info'", LinearLayout.class);
    target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
    target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
    target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
    target.tx_flag = Utils.findRequiredViewAsType(source, R.id.tx_flag, "field 'tx_flag'", TextView.class);
    target.choose_ry = Utils.findRequiredViewAsType(source, R.id.choose_ry, "field 'choose_ry'", TextView.class);
    // Same pattern as the pre-sale remind view: field and click view come from one lookup, and the
    // listener reports cx_content as the clicked view.
    view = Utils.findRequiredView(source, R.id.cx_content, "field 'cx_content' and method 'onClick'");
    target.cx_content = Utils.castView(view, R.id.cx_content, "field 'cx_content'", TextView.class);
    cxContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
    target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
    // The third clickable view is cast to RelativeLayout, so the whole row is clickable rather
    // than a single text view.
    view = Utils.findRequiredView(source, R.id.choose_num, "field 'choose_num' and method 'onClick'");
    target.choose_num = Utils.castView(view, R.id.choose_num, "field 'choose_num'", RelativeLayout.class);
    chooseNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Left as a plain View with no class check, so any view type with this id is accepted; the
    // same holds for ps_line below.
    target.choose_num_view = Utils.findRequiredView(source, R.id.choose_num_view, "field 'choose_num_view'");
    target.ps_line = Utils.findRequiredView(source, R.id.ps_line, "field 'ps_line'");
    target.ps_layout = Utils.findRequiredViewAsType(source, R.id.ps_layout, "field 'ps_layout'", RelativeLayout.class);
    target.ps_content = Utils.findRequiredViewAsType(source, R.id.ps_content, "field 'ps_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // The null check covers both a repeated unbind and use after clearing. Because it runs before
    // any field is touched, the fragment's fields stay as they were when it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the layout's views once the view is
    // torn down. Any fragment code that runs after unbind has to expect these fields to be null.
    target.rootLayout = null;
    target.contentLayout = null;
    target.banner = null;
    target.nameTv = null;
    target.brandTv = null;
    target.priceTv = null;
    target.myPriceLayout = null;
    target.myPriceTv = null;
    target.myPriceTagIv = null;
    target.primePriceTv = null;
    target.vipPriceLayout = null;
    target.tagTv = null;
    target.preSaleMsg = null;
    target.preSaleRemindTv = null;
    target.saleMsg = null;
    target.tvTips = null;
    target.tvTag = null;
    target.ll_img_info = null;
    target.ll_product_info = null;
    target.ll_baoyou = null;
    target.ll_share_coupon = null;
    target.tx_share_desc = null;
    target.productPresellMsgTv = null;
    target.progressBar = null;
    target.syTxt = null;
    target.tag = null;
    target.ydTime = null;
    target.wkTime = null;
    target.dj = null;
    target.wkzf = null;
    target.fh = null;
    target.fhTime = null;
    target.tx_price_type = null;
    target.num_ind = null;
    target.ll_ms = null;
    target.tx_ms_price = null;
    target.tx_market_price = null;
    target.tx_time = null;
    target.ll_price_info = null;
    target.tx_article_tag = null;
    target.tx_tag = null;
    target.tx_product_desc = null;
    target.tx_flag = null;
    target.choose_ry = null;
    target.cx_content = null;
    target.tcp = null;
    target.tcps = null;
    target.choose_num = null;
    target.choose_num_view = null;
    target.ps_line = null;
    target.ps_layout = null;
    target.ps_content = null;

    // Listeners are removed through the saved views because the fragment fields were just nulled.
    // Leaving them attached would keep the anonymous listeners, and through them the fragment,
    // reachable from the views.
    preSaleRemindClickView.setOnClickListener(null);
    preSaleRemindClickView = null;
    cxContentClickView.setOnClickListener(null);
    cxContentClickView = null;
    // Both steps are repeated for the third view, so after unbind this object holds no reference
    // to the fragment or its views.
    chooseNumClickView.setOnClickListener(null);
    chooseNumClickView = null;
  }
}
