package com.bellaza.ole.supermarket.adapter;

import android.content.Context;

import com.bellaza.ole.home.adapter.NewHomeProductAdapter;

/**
 * The supermarket's product-list floor (template_47). It is the same floor as the home page's:
 * a linked title over a two-column grid of the floor's MarketIndexDataResopnse products, so it reuses
 * NewHomeProductAdapter and its view type (MARKET_PRODUCT_LIST_ID).
 */
public class MarkProductAdapter extends NewHomeProductAdapter {

    public MarkProductAdapter(Context mContext) {
        super(mContext);
    }
}
