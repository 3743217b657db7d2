package com.bellaza.ole.shopping.activity;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.shopping.model.ProductSaleInfoData;

/**
 * 商品详情. It is the same screen as NewOtherProductDetailActivity (same extras: productId, goodsType,
 * shareUserId, appoint_type, isOrderInfo) and adds what the detail's fragments call on their host:
 * the bottom "add to cart" button state, the sold-out state when a sale ends, the sale data and the
 * scroll / countdown callbacks.
 */
public class ProductDetailActivity extends NewOtherProductDetailActivity {

    private ProductSaleInfoData.RETURNDATABean productPreSaleData;

    /**
     * Distance a touch must move before the detail pages treat it as a scroll.
     */
    public static int getmTouchSlop() {
        return ViewConfiguration.get(BaseApplication.getInstance()).getScaledTouchSlop();
    }

    /**
     * Releases the drawables of a page's views when the page is destroyed, so their bitmaps can be
     * collected.
     */
    public static void unbindDrawables(View view) {
        if (view == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            if (!(view instanceof AdapterView)) {
                group.removeAllViews();
            }
        }
    }

    /**
     * Enables or greys out the "add to cart" button, e.g. while a sale has not started yet.
     */
    public void setLeftTvState(boolean enable) {
        left_tv.setEnabled(enable);
        left_tv.setBackground(getResources().getDrawable(enable ? R.color.c_222222 : R.color.tab_unselect));
    }

    /**
     * The sale has ended: the product is shown as sold out and both buttons are disabled.
     */
    public void payLast() {
        right_tv.setEnabled(false);
        left_tv.setEnabled(false);
        right_tv.setBackground(getResources().getDrawable(R.color.b_b5b5b5));
        left_tv.setBackground(getResources().getDrawable(R.color.tab_unselect));
        product_saleMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * The product's sale (promotion) data, as loaded by the product page.
     */
    public void setProductPreSaleData(ProductSaleInfoData.RETURNDATABean data) {
        productPreSaleData = data;
    }

    /**
     * Countdown state of the product page: 1 running, 2 started, 3 ended.
     */
    public interface TimeCountInter {
        void setProductState(int state);
    }

    /**
     * Asks the host to move between the detail pages (page index, downwards or not).
     */
    public interface scrollInter {
        void startScroll(int position, boolean down);
    }
}
