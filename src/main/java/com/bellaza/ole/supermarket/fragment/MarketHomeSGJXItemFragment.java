/*
 * Holds one FloorChildItemData for a layout with a header image and title plus three goods slots,
 * each with an image, a name, a price, an old price and an enclosing layout. getInstance puts the
 * item into the arguments under "data", and onCreate reads it back. onCreateView inflates the
 * layout once and binds its views through ButterKnife.
 */
package com.bellaza.ole.supermarket.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.supermarket.model.MarketHomeChoicenessData;

/**
 * 三个商品item
 * */

public class MarketHomeSGJXItemFragment extends OleBaseFragment {


    @BindView(R.id.iv_sgjx_image)
    ImageView ivSgjxImage;
    @BindView(R.id.tv_sgjx_title)
    TextView tvSgjxTitle;
    @BindView(R.id.iv_sgjx_goods_image1)
    ImageView ivSgjxGoodsImage1;
    @BindView(R.id.tv_sgjx_goods_name1)
    TextView tvSgjxGoodsName1;
    @BindView(R.id.tv_sgjx_price1)
    TextView tvSgjxPrice1;
    @BindView(R.id.tv_sgjx_price_old1)
    TextView tvSgjxPriceOld1;
    @BindView(R.id.rl_sgjx_goods_layout1)
    RelativeLayout rlSgjxGoodsLayout1;
    @BindView(R.id.iv_sgjx_goods_image2)
    ImageView ivSgjxGoodsImage2;
    @BindView(R.id.tv_sgjx_goods_name2)
    TextView tvSgjxGoodsName2;
    @BindView(R.id.tv_sgjx_price2)
    TextView tvSgjxPrice2;
    @BindView(R.id.tv_sgjx_price_old2)
    TextView tvSgjxPriceOld2;
    @BindView(R.id.rl_sgjx_goods_layout2)
    RelativeLayout rlSgjxGoodsLayout2;
    @BindView(R.id.iv_sgjx_goods_image3)
    ImageView ivSgjxGoodsImage3;
    @BindView(R.id.tv_sgjx_goods_name3)
    TextView tvSgjxGoodsName3;
    @BindView(R.id.tv_sgjx_price3)
    TextView tvSgjxPrice3;
    @BindView(R.id.tv_sgjx_price_old3)
    TextView tvSgjxPriceOld3;
    @BindView(R.id.rl_sgjx_goods_layout3)
    RelativeLayout rlSgjxGoodsLayout3;
    /**
     * Binding returned by ButterKnife.bind; calling unbind on it clears every bound view field.
     */
    Unbinder unbinder;
    private MarketHomeChoicenessData.FloorChildItemData data;

    /**
     * The framework recreates fragments with this argument-free constructor, so the item has to
     * travel through the arguments.
     */
    public MarketHomeSGJXItemFragment() {
    }

    public static MarketHomeSGJXItemFragment getInstance(MarketHomeChoicenessData.FloorChildItemData data){
        MarketHomeSGJXItemFragment mFragment=new MarketHomeSGJXItemFragment();
        Bundle bundle=new Bundle();
        // This key differs from the HW item fragment's "goodsData"; it must match the one used in
        // onCreate.
        bundle.putSerializable("data",data);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data= (MarketHomeChoicenessData.FloorChildItemData) getArguments().getSerializable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is inherited and reused once created, so later calls bind the same tree again.
        if (view == null) {
            // Passing container with attachToRoot false applies its layout params while leaving
            // attachment to the fragment manager.
            view = inflater.inflate(R.layout.item_sgjx_list_layout, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
    }
}
