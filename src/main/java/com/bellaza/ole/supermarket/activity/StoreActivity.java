/*
 * Shows a store page with two sections, filled by two separate network requests that onCreate
 * starts together. getData fetches promotion images, and showDetail inflates one clickable card
 * per image into ll_store_list. getStoresData fetches stores for the saved latitude, longitude and
 * city and hands them to StoreAdapter, which fills a horizontal, page-snapping RecyclerView of
 * StoreViewHoder cards. The stores field is the state shared between that request's callback and
 * the adapter. One progress dialog is opened before both requests, and each request's onFailed and
 * onEnd dismiss it.
 */
package com.bellaza.ole.supermarket.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.supermarket.model.StoreData;
import com.bellaza.ole.supermarket.model.StoreHomeData;
import com.bellaza.ole.supermarket.view.HorizontalItemDecorationNegative;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreActivity extends BaseActivity {

    @BindView(R.id.ll_store_home_layout)
    LinearLayout llStoreHomeLayout;

    @BindView(R.id.btn_all_store)
    TextView btnAllStore;

    @BindView(R.id.ll_store_list)
    LinearLayout ll_store_list;

    @BindView(R.id.recycler_stores)
    RecyclerView recycler_stores;

    @BindView(R.id.tx_loaction_fail)
    TextView tx_loaction_fail;

    /**
     * Store list from the latest successful location request; null until then, and replaced as a
     * whole rather than edited.
     */
    private List<StoreData.StoreItemData> stores;
    private StoreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's views; every bound field below is null
        // until this runs, so it must stay ahead of the listener and RecyclerView setup.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("门店");

        btnAllStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithAnim(new Intent(StoreActivity.this, StoreAllActivity.class));
            }
        });

        // The horizontal layout plus PagerSnapHelper makes the store cards scroll sideways and
        // settle on one card after each fling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_stores.setLayoutManager(layoutManager);
        HorizontalItemDecorationNegative horizontalItemDecorationNegative = new HorizontalItemDecorationNegative(mContext, 10.0F);
        recycler_stores.addItemDecoration(horizontalItemDecorationNegative);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recycler_stores);
        // The adapter is attached while empty; getStoresData later supplies stores and calls
        // notifyDataSetChanged.
        adapter = new StoreAdapter();
        recycler_stores.setAdapter(adapter);

        // Both requests dismiss this one dialog in onFailed and onEnd, so whichever request
        // reaches one of those first closes it.
        mDialog.showProgressDialog(R.string.loading);
        getData();
        getStoresData();
    }

    /********************门店首页*****************************************************************************************************/
    /**
     * 获取门店首页数据
     */
    private void getData() {
        Map params = new HashMap<>();
        ServiceManger.getInstance().getStoreHomeData(params, new BaseRequestCallback<StoreHomeData>() {
            @Override
            public void onSuccess(StoreHomeData data) {
                Log.v("门店首页数据");
                // Only this return code leads to showDetail; any other code shows RETURN_DESC as a
                // toast and leaves the activity section as it was.
                if (TextUtils.equals("S0A00000", data.getRETURN_CODE())) {
                    showDetail(data.getRETURN_DATA().getShopActivityImgList());
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * 显示门店首页列表
     */
    private void showDetail(List<StoreHomeData.ActivityItemData> list) {
        // Old cards are removed first, so a repeated call replaces the section instead of
        // appending to it; a null or empty list therefore leaves it blank.
        ll_store_list.removeAllViews();
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            final StoreHomeData.ActivityItemData data = list.get(i);
            // Inflating with a null parent drops the root's XML layout params, so lp is set here
            // and passed again to addView.
            View shopView = LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_layout, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            shopView.setLayoutParams(lp);
            shopView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured per card as a final, so each click reads its own item's
                    // link; a card without a link does nothing.
                    OleLinkToBean linkToBean = data.getLinkTo();
                    if (linkToBean == null) {
                        return;
                    }
                    OleLinkToBean.convertToLinkToBean(linkToBean).LinkToActivity(mContext, false);
                }
            });
            LinearLayout ll_store_activity_layout = shopView.findViewById(R.id.ll_store_activity_layout);
            ImageView iv_shop_bg = shopView.findViewById(R.id.iv_shop_bg);
            ImageView iv_shop = shopView.findViewById(R.id.iv_shop);

            // Sizes are device width times a ratio over 750, multiplied before dividing so integer
            // division truncates only once. On a device 1080 pixels wide the background becomes
            // 1041 by 848, and the image 964 by 783 with a 21-pixel top margin.
            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) iv_shop_bg.getLayoutParams();
            lp1.height = BaseApplication.getDeviceWidth() * 589 / 750;
            lp1.width = BaseApplication.getDeviceWidth() * 723 / 750;
            lp1.leftMargin = DisplayUtil.dip2px(mContext, 15.0F);
            lp1.rightMargin = DisplayUtil.dip2px(mContext, 15.0F);
            iv_shop_bg.setLayoutParams(lp1);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) iv_shop.getLayoutParams();
            lp2.height = BaseApplication.getDeviceWidth() * 544 / 750;
            lp2.width = BaseApplication.getDeviceWidth() * 670 / 750;
            lp2.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            iv_shop.setLayoutParams(lp2);

            // Only iv_shop gets the server image, with its corners rounded to a 4dp radius;
            // iv_shop_bg keeps whatever its layout supplies.
            Glide.with(mContext)
                    .load(data.getImgUrl())
                    .transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F)))
                    .into(iv_shop);

            ll_store_list.addView(shopView, lp);
        }
    }

    private void getStoresData() {
        Map params = new HashMap<>();
        // Nearby stores are requested for the latitude, longitude and city read from
        // BaseApplication.
        params.put("lat", BaseApplication.getInstance().fetchEnterShopLatitude());
        params.put("lng", BaseApplication.getInstance().fetchEnterShopLongitude());
        params.put("city", BaseApplication.getInstance().fetchStoreCity());

        ServiceManger.getInstance().getStoreListByLocationData(params, new BaseRequestCallback<StoreData>() {
            @Override
            public void onSuccess(StoreData data) {
                if (TextUtils.equals("S0A00000", data.getRETURN_CODE())) {
                    // The list is replaced before notifyDataSetChanged so the adapter redraws from
                    // the new data; an empty result then swaps the carousel for the
                    // tx_loaction_fail text.
                    stores = data.getRETURN_DATA().getMerchants();
                    adapter.notifyDataSetChanged();

                    if (data.getRETURN_DATA().getMerchants().size() == 0) {
                        tx_loaction_fail.setVisibility(View.VISIBLE);
                        recycler_stores.setVisibility(View.GONE);
                    } else {
                        tx_loaction_fail.setVisibility(View.GONE);
                        recycler_stores.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Besides the toast, a non-success code hides the carousel and shows the same
                    // fallback text as an empty result.
                    ToastUtil.showToast(data.getRETURN_DESC());
                    tx_loaction_fail.setVisibility(View.VISIBLE);
                    recycler_stores.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the carousel and the fallback text keep their current visibility;
                // only the log, the base handling and the dialog are affected.
                Log.e("获取附近门店出错：" + errorMsg);
                super.onFailed(errorMsg);
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }
        });
    }

    /**
     * Binds one StoreViewHoder per entry of the activity's stores field. It keeps no copy of that
     * list, so the item count follows whichever list the field holds when asked.
     */
    public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null parent the item root's XML layout params are not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_fjmd_layout, null);
            StoreViewHoder viewHolder = new StoreViewHoder(view);
            return viewHolder;
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            LoadImageUtil.getInstance().loadImage(((StoreViewHoder) holder).imageView, stores.get(position).getLogo());

            ((StoreViewHoder) holder).tv_store_fjmd_name.setText(stores.get(position).getName());
            ((StoreViewHoder) holder).tv_store_fjmd_address.setText(stores.get(position).getAddress());

            // Every bind resizes the card from device width, so recycled holders are rescaled the
            // same way. At 1080 pixels wide the bag is 720 by 604, the card 662 by 547 with a
            // 17-pixel top margin, and the logo 662 by 276.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((StoreViewHoder) holder).im_bag.getLayoutParams();
            layoutParams.width = BaseApplication.getDeviceWidth() * 500 / 750;
            layoutParams.height = BaseApplication.getDeviceWidth() * 420 / 750;
            ((StoreViewHoder) holder).im_bag.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) ((StoreViewHoder) holder).content.getLayoutParams();
            contentParams.width = BaseApplication.getDeviceWidth() * 460 / 750;
            contentParams.height = BaseApplication.getDeviceWidth() * 380 / 750;
            contentParams.topMargin = BaseApplication.getDeviceWidth() * 12 / 750;
            ((StoreViewHoder) holder).content.setLayoutParams(contentParams);

            // The logo's params are cast to LinearLayout.LayoutParams, so its parent in
            // item_store_fjmd_layout must stay a LinearLayout; im_bag and content likewise need a
            // RelativeLayout parent.
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) ((StoreViewHoder) holder).imageView.getLayoutParams();
            imageParams.width = BaseApplication.getDeviceWidth() * 460 / 750;
            imageParams.height = BaseApplication.getDeviceWidth() * 192 / 750;
            ((StoreViewHoder) holder).imageView.setLayoutParams(imageParams);

            ((StoreViewHoder) holder).content.setOnClickListener(new View.OnClickListener() {
                // Tapping the card opens StoreDetailActivity with the store's id under the
                // store_id extra.
                @Override
                public void onClick(View v) {
                    //跳转门店详情
                    startActivityWithAnim(new Intent(StoreActivity.this, StoreDetailActivity.class).
                            putExtra("store_id", stores.get(position).getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The null check lets the adapter be attached in onCreate before any data arrives.
            return stores == null ? 0 : stores.size();
        }
    }

    /**
     * Holds the five views of one store card; its constructor binds them into the fields below
     * through ButterKnife.
     */
    public class StoreViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_bag)
        ImageView im_bag;

        @BindView(R.id.content)
        CardView content;

        @BindView(R.id.iv_store_fjmd_image)
        ImageView imageView;

        @BindView(R.id.tv_store_fjmd_name)
        TextView tv_store_fjmd_name;

        @BindView(R.id.tv_store_fjmd_address)
        TextView tv_store_fjmd_address;

        public StoreViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
