/*
 * Renders a banner above a grid of up to six products for view type POINT_HOME_BIG_TWO in a
 * delegating RecyclerView adapter. Binding casts the NewFloorItem data to a TemplateBean. When it
 * has products, binding sets the banner margins on a 750-unit design scale and cancels any banner
 * load left over from the holder's previous bind. When a banner URL is given, it loads the banner
 * once to learn its size and again into the view with rounded corners. It then fills a
 * three-column grid through PointGoodsAdapter. The holder's bannerTarget field carries the pending
 * load from one bind to the next, and without products the background and grid are hidden.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberHotGoodsListAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PointHomeProductsTwoAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    private MemberHotGoodsListAdapter mAdapter;
    public static int POINT_HOME_BIG_TWO = 1005;

    public PointHomeProductsTwoAdapter(Context context) {
        mContext = context;

    }

    @Override
    public boolean isForViewType(int viewType) {
        return POINT_HOME_BIG_TWO == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_products_two, null);
        // Inflating with a null parent drops the root's layout attributes, so the row is given
        // match-parent width and wrap-content height here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BannerProductOneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {

        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        BannerProductOneViewHolder oneViewHolder = (BannerProductOneViewHolder) viewHolder;
        // A null or empty product list hides the background and the grid instead.
        if (templateBean.getData().getProductList() != null && templateBean.getData().getProductList().size() > 0) {
            oneViewHolder.rl_background.setVisibility(View.VISIBLE);
            oneViewHolder.recycler.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oneViewHolder.img_backgroud.getLayoutParams();
            // On a 1080 px screen the top margin is 1080*15/750 = 21 px and each side margin is
            // 1080*17/750 = 24 px.
            params.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            params.leftMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            params.rightMargin = BaseApplication.getDeviceWidth() * 17 / 750;
            oneViewHolder.img_backgroud.setLayoutParams(params);


            // A second three-column manager, created further down in the same bind, replaces this
            // one.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 3);
            oneViewHolder.recycler.setLayoutManager(linearLayoutManager);
            oneViewHolder.recycler.setHasFixedSize(true);
            // This decoration is added only when the list has none yet, so rebinding a recycled
            // holder does not add it again.
            if (oneViewHolder.recycler.getItemDecorationCount() == 0) {
                oneViewHolder.recycler.addItemDecoration(new GridSpacingItemDecoration(3,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
            }
            oneViewHolder.recycler.setItemAnimator(new DefaultItemAnimator());
            // Cancelling both the view's own request and the stored banner target stops a load
            // started for an earlier item from resizing or filling this recycled holder.
            Glide.clear(oneViewHolder.img_backgroud);
            if (oneViewHolder.bannerTarget != null) {
                Glide.clear(oneViewHolder.bannerTarget);
                oneViewHolder.bannerTarget = null;
            }
            if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())) {
                // The target is stored on the holder so that the next bind can cancel it.
                oneViewHolder.bannerTarget = Glide.with(mContext).
                        load(templateBean.getData().getBanner().getImgUrl()).
                        into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                int w = glideDrawable.getIntrinsicWidth();
                                int h = glideDrawable.getIntrinsicHeight();

                                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) oneViewHolder.img_backgroud.getLayoutParams();

                                // The banner is sized to the device width less its side margins at
                                // the image's aspect ratio. A 750x300 image on a 1080 px screen becomes 1032x412.
                                int bannerWidth = BaseApplication.getDeviceWidth() - imgParams.leftMargin - imgParams.rightMargin;
                                imgParams.height = bannerWidth * h / w;
                                imgParams.width = bannerWidth;
                                // The first load only supplies the size. A second load then
                                // center-crops the same URL, rounds its corners at 8 dp and puts
                                // it into the view itself.
                                oneViewHolder.img_backgroud.setLayoutParams(imgParams);
                                //设置圆角
                                Glide.with(mContext).load(templateBean.getData().getBanner().getImgUrl())
                                        .transform(new CenterCrop(mContext),
                                                new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 8)))
                                        .into(oneViewHolder.img_backgroud);
                            }
                        });
            }


            GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext, 3);
            oneViewHolder.recycler.setLayoutManager(linearLayoutManager1);
            for (int i = 0; i < oneViewHolder.recycler.getItemDecorationCount(); i++) {
                oneViewHolder.recycler.removeItemDecorationAt(i);
            }
            // Every item gets a top gap of 20/750 of the device width, and its column is position
            // % 3. The first column gets a 20-unit left gap, the second a 25-unit left gap, and
            // the third a 25-unit left gap and a 20-unit right gap. On a 1080 px screen, 20 units
            // is 28 px and 25 units is 36 px.
            oneViewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    outRect.top = BaseApplication.getDeviceWidth() * 20 / 750;
                    if (position % 3 == 0) {
                        outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                        outRect.right = 0;
                    } else if (position % 3 == 1) {
                        outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                        outRect.right = 0;
                    } else if (position % 3 == 2) {
                        outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;
                        outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                    }

                }
            });
            List<MarketIndexDataResopnse.ProductBean> list = new ArrayList<>();
            // The list is capped at six products, which is two full rows of three. subList returns
            // a view backed by the original list, not a copy.
            if (templateBean.getData().getProductList().size() > 6) {
                list = templateBean.getData().getProductList().subList(0, 6);
            } else {
                list = templateBean.getData().getProductList();
            }
            // Each bind creates a fresh PointGoodsAdapter with the capped list and the template
            // id.
            PointGoodsAdapter adapter = new PointGoodsAdapter(mContext, list, templateBean.getTempId());
            oneViewHolder.recycler.setAdapter(adapter);


            oneViewHolder.img_backgroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is resolved when the click happens, and a missing link makes the
                    // click do nothing.
                    NewOleLinkToBean bean = templateBean.getData().getNewLinkTo();
                    if (bean == null) return;
                    NewOleLinkToBean.convertToLinkToBean(bean);
                    bean.LinkToActivity(mContext, false);
                }
            });
        } else {
            oneViewHolder.rl_background.setVisibility(View.GONE);
            oneViewHolder.recycler.setVisibility(View.GONE);
        }

    }

    /**
     * This is a non-static inner class, and bannerTarget is its only field that ButterKnife does
     * not fill.
     */
    public class BannerProductOneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        /**
         * Holds the last banner load started for this holder, or null. It is read and cleared at
         * the start of each bind that has products.
         */
        SimpleTarget<GlideDrawable> bannerTarget;

        public BannerProductOneViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
