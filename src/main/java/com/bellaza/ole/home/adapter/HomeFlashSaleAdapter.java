/*
 * Renders the flash-sale row of the home page as a square, non-looping banner with one page per
 * flash-sale entry. onBindViewHolder sets up the banner and title. The banner creates an
 * SGJXItemHolderView for each page, and UpdateUI fills it with a rounded cover image and a
 * horizontal goods list. Tapping the cover opens the entry's link, or the flash-sale list screen
 * when there is no link. Tapping the title always opens that list screen.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageResponse;
import com.bellaza.ole.supermarket.activity.QuickBuySelectionListActivity;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

/**
 * 闪购精选
 */

public class HomeFlashSaleAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * The view type this adapter claims in isForViewType.
     */
    public static final int TYPE_FLASH_SALE = 2;
    private Context mContext;

    public HomeFlashSaleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_holder_flashsale_layout, null);
        return new HomeFlashSaleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        final HomeFlashSaleViewHolder viewHolder = ((HomeFlashSaleViewHolder) holder);
        // The row's data must be a list of FlashSalesImgBean; the cast is unchecked, so a wrong
        // element type fails only where an element is used.
        final List<NewHomePageResponse.FlashSalesImgBean> dataList = (List<NewHomePageResponse.FlashSalesImgBean>) data.getData();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.sgjx_layout.getLayoutParams();
        // The ratio is 750/750, so the banner is as tall as the screen is wide: 1080 pixels wide
        // gives 1080 high.
        layoutParams.height = BaseApplication.getDeviceWidth() * 750 / 750;
        viewHolder.sgjx_layout.setLayoutParams(layoutParams);

        // The creator makes a fresh page holder for each page, and the library calls UpdateUI with
        // that page's entry.
        viewHolder.sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
                                            @Override
                                            public SGJXItemHolderView createHolder() {
                                                return new SGJXItemHolderView();
                                            }
                                        },
                dataList)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        viewHolder.sgjx_layout.setManualPageable(true); //允许手动翻页
        viewHolder.sgjx_layout.setCanLoop(false);//不循环
        // Banner item clicks only log; navigation comes from the cover image's own listener set in
        // UpdateUI.
        viewHolder.sgjx_layout.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int itemId) {
                Log.v("闪购精选点击");
            }
        });
        // Indicator dots show only when there is more than one page; a null or single-entry list
        // hides them.
        if (dataList != null && dataList.size() > 1) {
            viewHolder.sgjx_layout.setPointViewVisible(true);
        } else {
            viewHolder.sgjx_layout.setPointViewVisible(false);
        }

        viewHolder.tv_sgjx_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the list screen with no extras, unlike the cover fallback, which passes a
                // product id.
                mContext.startActivity(new Intent(mContext, QuickBuySelectionListActivity.class));
            }
        });
    }

    @Override
    public boolean isForViewType(int viewType) {
        return TYPE_FLASH_SALE == viewType;
    }


    public static class HomeFlashSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sgjx_title)
        TextView tv_sgjx_title;
        @BindView(R.id.sgjx_layout)
        ConvenientBanner sgjx_layout;

        public HomeFlashSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A non-static inner class, so its listeners and adapters use the adapter's mContext rather
     * than the context handed to UpdateUI.
     */
    public class SGJXItemHolderView implements Holder<NewHomePageResponse.FlashSalesImgBean> {
        @BindView(R.id.iv_sgjx_image)
        ImageView ivSgjxImage;
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        @Override
        public View createView(Context context) {
            View item = LayoutInflater.from(context).inflate(R.layout.newhome_item_sgjx_list_layout, null);
            ButterKnife.bind(this, item);
            return item;
        }

        @Override
        public void UpdateUI(Context context, int position, final NewHomePageResponse.FlashSalesImgBean data) {
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OleLinkToBean oleLinkToBean = data.getLinkTo();
                    if (oleLinkToBean != null) {
                        OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                        oleLinkToBean.LinkToActivity(mContext, false);
                    } else {
                        // Without a link, the first good's product id is passed on, so this path
                        // expects the entry to have at least one good.
                        mContext.startActivity(new Intent(mContext, QuickBuySelectionListActivity.class).putExtra("floorProductId", data.getGoods().get(0).getProductid()));
                    }
                }
            });

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSgjxImage.getLayoutParams();
            // Image size is 670 by 300 parts of a 750-wide screen; at 1080 pixels wide that is 964
            // by 432 after integer division.
            layoutParams.height = 300 * BaseApplication.getDeviceWidth() / 750;
            layoutParams.width = 670 * BaseApplication.getDeviceWidth() / 750;
            ivSgjxImage.setLayoutParams(layoutParams);
            List<NewHomePageResponse.FlashSaleFloorItemBean> goodsList = data.getGoods();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(linearLayoutManager);
            recycler_goods.getItemDecorationCount();
            // Earlier decorations are cleared before one is added, so binding the same page again
            // does not add more spacing.
            for (int i = 0; i < recycler_goods.getItemDecorationCount(); i++) {
                recycler_goods.removeItemDecorationAt(i);
            }
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int left = 10 * BaseApplication.getDeviceWidth() / 750;
                    // The first good sits flush left; each later one is offset by 35/750 of the
                    // screen width, which is 50 pixels on a 1080-wide screen.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = 35 * BaseApplication.getDeviceWidth() / 750;
                    }
                    outRect.right = 0;
                }
            });
            // A new adapter over this entry's goods list is set on every bind.
            FlashSaleGoodsAdapter adapter = new FlashSaleGoodsAdapter(mContext, goodsList);
            recycler_goods.setAdapter(adapter);
            recycler_goods.setHasFixedSize(true);
            // The image is centre-cropped first and then given 4dp rounded corners, so the corners
            // apply to the cropped image.
            Glide.with(mContext)
                    .load(data.getImgurl())
                    .transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4.0F)))
                    .into(ivSgjxImage);
        }
    }
}
