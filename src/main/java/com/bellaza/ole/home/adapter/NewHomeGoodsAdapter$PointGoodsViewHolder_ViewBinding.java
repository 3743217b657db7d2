/*
 * Looks up each view in a PointGoodsViewHolder's row layout by resource id and assigns it to the
 * holder's matching field. unbind later sets those fields back to null. The constructor does every
 * lookup at once against the given source view. findRequiredViewAsType fails at bind time if an id
 * is missing from the layout or its view has another class. The stored target is the only state
 * the two methods share, and unbind may run once after construction.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Implements Unbinder, so the holder's view references can be released once through unbind.
 */
public class NewHomeGoodsAdapter$PointGoodsViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and unbind nulls it, and unbind uses that
     * null to detect a second call.
     */
    private NewHomeGoodsAdapter.PointGoodsViewHolder target;

    @UiThread
    public NewHomeGoodsAdapter$PointGoodsViewHolder_ViewBinding(NewHomeGoodsAdapter.PointGoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup pairs an id from the row layout with the class the field expects. The quoted
        // field name is used only in the error raised when the view is absent or of another type.
        target.tv_sgjx_price = Utils.findRequiredViewAsType(source, R.id.tv_sgjx_price, "field 'tv_sgjx_price'", TextView.class);
        target.tv_classify_product_item_point = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_point, "field 'tv_classify_product_item_point'", TextView.class);
        target.tv_classify_product_item_price_hint = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_hint, "field 'tv_classify_product_item_price_hint'", TextView.class);
        target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
        target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
        target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
        target.tv_classify_product_item_price_old = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tv_classify_product_item_price_old'", TextView.class);
        target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.rl_classify_product_item = Utils.findRequiredViewAsType(source, R.id.rl_classify_product_item, "field 'rl_classify_product_item'", RelativeLayout.class);
        target.product_state = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'product_state'", ImageView.class);
        target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
        target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
        target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
        target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
        target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
        target.cx_tag = Utils.findRequiredViewAsType(source, R.id.cx_tag, "field 'cx_tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeGoodsAdapter.PointGoodsViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_sgjx_price = null;
        target.tv_classify_product_item_point = null;
        target.tv_classify_product_item_price_hint = null;
        target.ivClassifyProductItem = null;
        target.tvClassifyProductItemName = null;
        target.tvClassifyProductItemPrice = null;
        target.tv_classify_product_item_price_old = null;
        target.ivClassifyProductItemCart = null;
        target.content = null;
        target.rl_classify_product_item = null;
        target.product_state = null;
        target.tx_tag = null;
        target.tx_product_desc = null;
        target.tx_article_tag = null;
        target.tvTag = null;
        target.tcp = null;
        target.tcps = null;
        target.jf_article_tag = null;
        target.cx_tag = null;

        // Clearing the holder reference last is what the null check above relies on to mark the
        // binding as released.
        this.target = null;
    }
}
