/*
 * Builds a scrolling column in code holding an image, a name and a price, and fills it from one
 * product-details request. onActivityCreated takes the product id from the host when the host is a
 * ProductDetailsActivity and passes it to loadData. On success, loadData hands the returned data
 * to showData. A progress dialog is shown when the request starts and dismissed when it ends, and
 * the request's disposable is registered with the base fragment.
 */
package com.bellaza.ole.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.activity.ProductDetailsActivity;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The upper page of the product's two-page slide (GoodInfoFragment): the product's first picture,
 * its name and its price, in a scrolling column. The product is the one its host
 * ProductDetailsActivity shows.
 */
public class InfoPageFragment extends OleBaseFragment {

    private ImageView productImg;
    private TextView nameTv;
    private TextView priceTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(mContext);
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        // 15dp is converted to pixels once and used for both the name and the price padding.
        int padding = DisplayUtil.dip2px(mContext, 15);
        productImg = new ImageView(mContext);
        // With full width and wrap height, the image's height follows the picture's aspect ratio.
        productImg.setAdjustViewBounds(true);
        column.addView(productImg, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameTv = new TextView(mContext);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The name has no bottom padding, so the price's own top padding is the only gap between
        // the two.
        nameTv.setPadding(padding, padding, padding, 0);
        column.addView(nameTv);
        priceTv = new TextView(mContext);
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        priceTv.setPadding(padding, padding, padding, padding);
        column.addView(priceTv);
        scrollView.addView(column);
        view = scrollView;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any other host leaves the page empty, because no request is made.
        if (mContext instanceof ProductDetailsActivity) {
            loadData(((ProductDetailsActivity) mContext).getProductId());
        }
    }

    private void loadData(String productId) {
        // An empty id sends no request and shows no dialog.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        ServiceManger.getInstance().getProductDetails(params, new BaseRequestCallback<ProductDetailsInfoData>() {
            @Override
            public void onStart() {
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(ProductDetailsInfoData data) {
                // Missing data is handled like a failure, and isLoad stays false.
                if (data == null || data.getRETURN_DATA() == null) {
                    ToastUtil.showToast("获取商品详情失败！");
                    return;
                }
                // The page is marked loaded before its views are filled.
                isLoad = true;
                showData(data.getRETURN_DATA());
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast("获取商品详情失败！");
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }
        });
    }

    private void showData(ProductDetailsInfoData.RETURNDATABean data) {
        // If the views have not been built, nothing is filled.
        if (nameTv == null) {
            return;
        }
        nameTv.setText(data.getName());
        ProductDetailsInfoData.RETURNDATABean.SkuPriceBean skuPrice = data.getSkuPrice();
        // With no price information, the price view keeps whatever text it had.
        if (skuPrice != null) {
            // A special price, where there is one, is the price paid.
            if (skuPrice.getSpecialPirce() != null && !TextUtils.isEmpty(skuPrice.getSpecialPirce().getUnitPrice())) {
                priceTv.setText("¥" + ToolUtils.disposFloatStr(skuPrice.getSpecialPirce().getUnitPrice()));
            } else if (skuPrice.getCurPrice() != null && !TextUtils.isEmpty(skuPrice.getCurPrice().getUnitPrice())) {
                priceTv.setText("¥" + ToolUtils.disposFloatStr(skuPrice.getCurPrice().getUnitPrice()));
            }
        }
        // Only the first picture is shown; a null or empty image list leaves the image view unset.
        if (data.getImages() != null && !data.getImages().isEmpty()) {
            LoadImageUtil.getInstance().loadImage(productImg, data.getImages().get(0).getUrl());
        }
    }
}
