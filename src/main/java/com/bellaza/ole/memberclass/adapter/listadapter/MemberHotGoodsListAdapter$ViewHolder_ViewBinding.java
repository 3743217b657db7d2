/*
 * Connects one product row's layout to the view fields of MemberHotGoodsListAdapter.ViewHolder and
 * later releases them, using ButterKnife's Unbinder contract. The constructor resolves every field
 * from the inflated row by resource id, and unbind nulls the same set of fields. The binding must
 * be created before the holder's views are touched. unbind may run only once, because the cleared
 * target reference serves as the "already unbound" marker.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberHotGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; non-null from construction until unbind, and null
     * afterwards marks the binding as cleared.
     */
    private MemberHotGoodsListAdapter.ViewHolder target;

    /**
     * Each lookup searches source by id and casts to the field's type; the quoted text names the
     * field in the exception ButterKnife throws when a required view is absent, so a layout
     * missing any of these ids fails here rather than later in onBindViewHolder.
     */
    @UiThread
    public MemberHotGoodsListAdapter$ViewHolder_ViewBinding(MemberHotGoodsListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivClassifyProductItem = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item, "field 'ivClassifyProductItem'", ImageView.class);
        target.ivClassifyProductItemCart = Utils.findRequiredViewAsType(source, R.id.iv_classify_product_item_cart, "field 'ivClassifyProductItemCart'", ImageView.class);
        target.tvClassifyProductItemName = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_name, "field 'tvClassifyProductItemName'", TextView.class);
        target.productState = Utils.findRequiredViewAsType(source, R.id.product_state, "field 'productState'", ImageView.class);
        target.tcp = Utils.findRequiredViewAsType(source, R.id.tcp, "field 'tcp'", LinearLayout.class);
        target.tcps = Utils.findRequiredViewAsType(source, R.id.tcps, "field 'tcps'", ImageView.class);
        target.cx_tag = Utils.findRequiredViewAsType(source, R.id.cx_tag, "field 'cx_tag'", TextView.class);
        target.tx_article_tag = Utils.findRequiredViewAsType(source, R.id.tx_article_tag, "field 'tx_article_tag'", TextView.class);
        target.jf_article_tag = Utils.findRequiredViewAsType(source, R.id.jf_article_tag, "field 'jf_article_tag'", TextView.class);
        target.tx_tag = Utils.findRequiredViewAsType(source, R.id.tx_tag, "field 'tx_tag'", ImageView.class);
        target.tx_product_desc = Utils.findRequiredViewAsType(source, R.id.tx_product_desc, "field 'tx_product_desc'", TextView.class);
        target.tvClassifyProductItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price, "field 'tvClassifyProductItemPrice'", TextView.class);
        target.tvClassifyProductItemPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_classify_product_item_price_old, "field 'tvClassifyProductItemPriceOld'", TextView.class);
        // content is declared as a plain View, so no cast is needed and findRequiredView is used
        // instead of the typed lookup.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvPointAmount = Utils.findRequiredViewAsType(source, R.id.tv_point_amount, "field 'tvPointAmount'", TextView.class);
    }

    /**
     * Releases the row's views so the holder no longer references them.
     */
    @Override
    @CallSuper
    public void unbind() {
        MemberHotGoodsListAdapter.ViewHolder target = this.target;
        // A second call finds target already null and fails fast instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call hits the
        // check above even though the local copy is still used below.
        this.target = null;

        target.ivClassifyProductItem = null;
        target.ivClassifyProductItemCart = null;
        target.tvClassifyProductItemName = null;
        target.productState = null;
        target.tcp = null;
        target.tcps = null;
        target.cx_tag = null;
        target.tx_article_tag = null;
        target.jf_article_tag = null;
        target.tx_tag = null;
        target.tx_product_desc = null;
        target.tvClassifyProductItemPrice = null;
        target.tvClassifyProductItemPriceOld = null;
        target.content = null;
        target.llPrice = null;
        target.tvAdd = null;
        target.tvPointAmount = null;
    }
}
