/*
 * Inflates fragment_pic_txt_detail, binds its views with ButterKnife, and fills six labelled text
 * rows and a column of pictures from one product-details request. The id comes from the arguments
 * unless one is already set. loadData stores whatever id it is given even when it cannot send yet,
 * so onActivityCreated can use it later. setData can also be called directly with details fetched
 * elsewhere. Both loadData and setData do nothing until contentLayout is bound. onDestroyView
 * unbinds and releases the view fields.
 */
package com.bellaza.ole.shopping.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.model.ProductDetailsInfoData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 图文详情: a product's brand, origin, selling unit, shelf life, specification and storage
 * temperature, above its detail pictures. The product id comes in the arguments ("productId");
 * the details are asked for once the view is made, or when loadData is called.
 */
public class PicTxtDetailFragment extends OleBaseFragment {

    /**
     * These fields are package-private so that ButterKnife's binding can assign them.
     */
    ScrollView scrollView;
    LinearLayout contentLayout;
    TextView brandTv;
    TextView placeTv;
    TextView sellUnitTv;
    TextView shelfLifeTv;
    TextView specTv;
    TextView temControlTv;

    /**
     * Kept so the bindings can be released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Written by loadData before its checks, and read again in onCreateView and onActivityCreated.
     */
    protected String productId;

    public static PicTxtDetailFragment newInstance(String productId) {
        PicTxtDetailFragment fragment = new PicTxtDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pic_txt_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // An id already set, for example by an earlier loadData call, is not overwritten by the
        // arguments.
        if (getArguments() != null && TextUtils.isEmpty(productId)) {
            productId = getArguments().getString("productId");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // isLoad turns true only after a successful reply, so from then on this path sends
        // nothing.
        if (!isLoad) {
            loadData(productId);
        }
    }

    /**
     * Asks for the product's details and shows them.
     */
    public void loadData(String productId) {
        // Stored before the checks. A call made before the view exists returns early but keeps the
        // id for onActivityCreated.
        this.productId = productId;
        // No request is sent without an id or without bound views.
        if (TextUtils.isEmpty(productId) || contentLayout == null) {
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
                isLoad = true;
                setData(data.getRETURN_DATA());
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

    /**
     * Fills the page from product details already loaded.
     */
    public void setData(ProductDetailsInfoData.RETURNDATABean data) {
        // A null reply or unbound views leave the page untouched.
        if (data == null || contentLayout == null) {
            return;
        }
        showText(brandTv, "品牌：", data.getBrand());
        // The origin is the country's name; a missing country hides the row.
        showText(placeTv, "产地：", data.getCountry() == null ? null : data.getCountry().getName());
        showText(sellUnitTv, "销售单位：", data.getSellUnit());
        showText(shelfLifeTv, "保质期：", data.getShelfLife());
        showText(specTv, "规格：", data.getSpec());
        showText(temControlTv, "储存温度：", data.getTemperatureControl());
        // Old pictures are removed first, so calling setData twice does not duplicate them. A null
        // image list then leaves the column empty.
        contentLayout.removeAllViews();
        List<ProductDetailsInfoData.RETURNDATABean.ImagesBean> images = data.getImages();
        if (images == null) {
            return;
        }
        for (ProductDetailsInfoData.RETURNDATABean.ImagesBean image : images) {
            // Null entries and empty URLs are skipped without leaving a gap.
            if (image == null || TextUtils.isEmpty(image.getUrl())) {
                continue;
            }
            ImageView imageView = new ImageView(mContext);
            imageView.setAdjustViewBounds(true);
            // Each picture fills the full width, and adjustViewBounds lets the height follow it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            contentLayout.addView(imageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LoadImageUtil.getInstance().loadImage(imageView, image.getUrl());
        }
    }

    private void showText(TextView textView, String label, String value) {
        // An empty or null value hides the whole row, label included. For example, brand "A" shows
        // "品牌：A".
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label + value);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView harmless, since calling unbind a
        // second time throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
