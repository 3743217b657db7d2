/*
 * Shows one FloorChildItemData as a card with an image, a title, a description and two counts.
 * getInstance puts the item into the fragment arguments, and onCreate reads it back into data.
 * onCreateView then fills the bound views and installs a click listener, so data must already be
 * set before the view is built. A tap opens a detail screen chosen by the item's typename.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.model.MarketHomeChoicenessData;
import com.bellaza.ole.utils.LoadImageUtil;

/**
 * 超市首页精选 海外 下面子视图
 * */

public class MarketHomeHWItemFragment extends OleBaseFragment {


    @BindView(R.id.iv_market_home_hw_image)
    ImageView ivMarketHomeHwImage;
    @BindView(R.id.tv_market_home_hw_title)
    TextView tvMarketHomeHwTitle;
    @BindView(R.id.tv_market_home_hw_qzsj)
    TextView tvMarketHomeHwQzsj;
    @BindView(R.id.tv_market_home_hw_llcs)
    TextView tvMarketHomeHwLlcs;
    @BindView(R.id.tv_market_home_hw_scs)
    TextView tvMarketHomeHwScs;
    Unbinder unbinder;
    /**
     * Item to display, restored from the arguments in onCreate; both initView and the click
     * handler read it.
     */
    private MarketHomeChoicenessData.FloorChildItemData data;

    /**
     * Kept public and argument-free because the framework recreates fragments through this
     * constructor; the item travels in the arguments instead.
     */
    public MarketHomeHWItemFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is inherited and, once inflated, reused, so a recreated view hierarchy gets the
        // same tree, which is bound and filled again.
        if (view == null) {
            view = inflater.inflate(R.layout.market_home_hwtj_item_layout, null, false);
        }
        unbinder = ButterKnife.bind(this, view);
        initView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals tolerates null, so a null or unknown typename matches no branch
                // and the tap does nothing. For example, typename "dm" opens EDMDetailActivity
                // with the dataid under "imgLinkTo".
                if(TextUtils.equals("goodProduct", data.getTypename())){
                    startActivity(new Intent(mContext, HwDetailActivity.class).putExtra("imgLinkTo",data.getDataid()));
                }else if(TextUtils.equals("article", data.getTypename())){
                    // Articles pass the image URL and title as well as the id, while the other two
                    // branches send only the dataid.
                    Intent intent = new Intent();
                    intent.setClass(mContext, SpecialDeatail1Activity2.class);
                    intent.putExtra("id", data.getDataid());
                    intent.putExtra("headUrl", data.getImgUrl());
                    intent.putExtra("title", data.getTitle());
                    startActivity(intent);
                }else if(TextUtils.equals("dm", data.getTypename())){
                    startActivity(new Intent(mContext,EDMDetailActivity.class).putExtra("imgLinkTo",data.getDataid()));
                }
            }
        });
        return view;
    }

    private void initView() {
        LoadImageUtil.getInstance().loadImage(ivMarketHomeHwImage,data.getImgUrl());
        tvMarketHomeHwTitle.setText(data.getTitle());
        tvMarketHomeHwQzsj.setText(data.getDescription());
        // String concatenation turns the count into text; an int passed straight to setText would
        // be looked up as a string resource id instead.
        tvMarketHomeHwLlcs.setText(data.getViewcount()+"");
        tvMarketHomeHwScs.setText(data.getLikecount()+"");

    }

    public static MarketHomeHWItemFragment getInstance(MarketHomeChoicenessData.FloorChildItemData data){
        MarketHomeHWItemFragment marketHomeHwItemFragment=new MarketHomeHWItemFragment();
        Bundle bundle=new Bundle();
        // The key "goodsData" must match the one read in onCreate; the framework keeps the
        // arguments when it recreates the fragment.
        bundle.putSerializable("goodsData",data);
        marketHomeHwItemFragment.setArguments(bundle);
        return marketHomeHwItemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data= (MarketHomeChoicenessData.FloorChildItemData) getArguments().getSerializable("goodsData");
    }


}
