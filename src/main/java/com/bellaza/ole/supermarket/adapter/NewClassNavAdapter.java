/*
 * Draws a navigation floor as one view type of a delegating RecyclerView adapter: a horizontal
 * strip of tab titles with up to two goods slots below it. onCreateViewHolder inflates the layout
 * into a MarkNavViewHolder. onBindViewHolder reads the tab list from the floor item, fills the
 * strip with the tab titles and draws the first tab through showInfo; each tab click calls
 * showInfo again for that tab. showInfo takes the floors that have goods and fills each slot as a
 * horizontal list or a 3-column grid, according to the floor's show style, and loads banner images
 * with Glide. Image callbacks compare the holder's shownLoop with the tab that started them, so a
 * late load cannot resize views that another tab now uses.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.bellaza.ole.home.adapter.NewHomeGoodsAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.supermarket.fragment.NewMarkNavFragment;
import com.bellaza.ole.supermarket.model.NewFloorBeans;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only items whose view type equals MARKET_NAV_LIST_ID, as isForViewType checks.
 */
public class NewClassNavAdapter implements IDelegateAdapter<NewFloorItem>, NewMarkNavFragment.ContentAdapterCallback {
    /**
     * Used to inflate the layout, to build layout managers and goods adapters, to start Glide
     * loads, and as the context passed when a banner link is opened.
     */
    private Context mContext;
    /**
     * The view type that isForViewType compares against.
     */
    public static int MARKET_NAV_LIST_ID = 0x30;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private boolean isSelect = false;
    private FragmentManager childFragmentManager;
    private NewClassNavTitleAdapter categoryItemAdapter;
    private List<CategoryItemBean> categoryItemBeanList;

    public NewClassNavAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * True only when viewType equals MARKET_NAV_LIST_ID, which starts as 0x30 (48).
     */
    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_NAV_LIST_ID == viewType;
    }


    /**
     * Slot 1 in style 1 uses recycler, img_backgroud and content1; in style 2 it uses
     * line_background1 with line_recycler1 and line_img_backgroud1. Slot 2 uses the matching views
     * whose names end in 2. ry_classify holds the tab titles.
     */
    public static class MarkNavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ry_classify)
        RecyclerView ry_classify;
        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.content1)
        ImageView content1;

        @BindView(R.id.img_backgroud2)
        ImageView img_backgroud2;
        @BindView(R.id.recycler2)
        RecyclerView recycler2;
        @BindView(R.id.content2)
        ImageView content2;


        @BindView(R.id.line_background1)
        RelativeLayout line_background1;
        @BindView(R.id.line_recycler1)
        RecyclerView line_recycler1;
        @BindView(R.id.line_img_backgroud1)
        ImageView line_img_backgroud1;


        @BindView(R.id.line_background2)
        RelativeLayout line_background2;
        @BindView(R.id.line_recycler2)
        RecyclerView line_recycler2;
        @BindView(R.id.line_img_backgroud2)
        ImageView line_img_backgroud2;

        // The tab last passed to showInfo; image loads for any other tab are ignored.
        NewFloorListBean.NewFloorList shownLoop;

        public MarkNavViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Redraws both slots for one tab. The first floor in loop.getData() that has goods goes to
     * slot 1 and the second such floor to slot 2. Each floor's getShowStyle() picks the layout: 1
     * is a horizontal list over a background image, 2 is a 3-column grid under a rounded banner.
     */
    private void showInfo(final NewFloorListBean.NewFloorList loop, final NewClassNavAdapter.MarkNavViewHolder viewHolders) {
        // This is recorded before any load starts, so every callback started below compares
        // against this tab.
        viewHolders.shownLoop = loop;
        //统计有商品的楼层数
        int resultCodesIndex = 0;
        // Example: if getData() holds [empty, A, B, C], floorsWithGoods becomes [A, B, C] and the
        // count becomes 3. A fills slot 1, B fills slot 2, and C is not shown.
        List<NewFloorListBean.NewGoodsFloorList> floorsWithGoods = new ArrayList<>();
        // Counts only floors whose goods list is non-empty, and keeps them in order for the
        // slots to fill.
        for (int i = 0; i < loop.getData().size(); i++) {
            // A floor with an empty getNewGoodsList() is skipped, even when it has an image or a
            // link.
            if (loop.getData().get(i).getNewGoodsList().size() > 0) {
                resultCodesIndex++;
                floorsWithGoods.add(loop.getData().get(i));
            }
        }

        // With a count of 0 both slots are hidden and nothing below runs.
        if (resultCodesIndex == 0) {
            viewHolders.recycler.setVisibility(View.GONE);
            viewHolders.img_backgroud.setVisibility(View.GONE);
            viewHolders.content1.setVisibility(View.GONE);
            viewHolders.line_background1.setVisibility(View.GONE);
            viewHolders.line_background2.setVisibility(View.GONE);
            viewHolders.recycler2.setVisibility(View.GONE);
            viewHolders.img_backgroud2.setVisibility(View.GONE);
            viewHolders.content2.setVisibility(View.GONE);
        }
        if (resultCodesIndex > 0) {
            // Slot 1 always uses the first floor that has goods.
            final NewFloorListBean.NewGoodsFloorList loop2 = floorsWithGoods.get(0);
            // Slot 2 is hidden first, and the second-floor block below turns it back on. With
            // exactly one floor that has goods, slot 2 stays hidden.
            viewHolders.line_background2.setVisibility(View.GONE);
            viewHolders.recycler2.setVisibility(View.GONE);
            viewHolders.img_backgroud2.setVisibility(View.GONE);
            viewHolders.content2.setVisibility(View.GONE);

            // Style 1 shows the horizontal list over its background image and hides the style 2
            // block. A show style other than 1 or 2 changes none of slot 1's views, so they keep
            // whatever an earlier tab set.
            if(loop2.getShowStyle() ==1){
                viewHolders.recycler.setVisibility(View.VISIBLE);
                viewHolders.img_backgroud.setVisibility(View.VISIBLE);
                viewHolders.content1.setVisibility(View.VISIBLE);
                viewHolders.line_background1.setVisibility(View.GONE);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.recycler.getLayoutParams();

                // Margins scale with screen width against a 750-unit design width. On a
                // 1080-pixel-wide screen, topMargin is 1080*125/750 = 180 and each side margin is
                // 1080*15/750 = 21, since integer division drops the .6.
                linearParams.topMargin = BaseApplication.getDeviceWidth() * 125 / 750;
                linearParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                linearParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;

                viewHolders.recycler.setLayoutParams(linearParams);
                // The link is read when the tap happens. With no link the tap does nothing;
                // otherwise the bean goes through convertToLinkToBean and LinkToActivity opens it.
                viewHolders.img_backgroud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOleLinkToBean linkToBean = loop2.getNewLinkTo();
                        if (null == linkToBean) {
                            return;
                        } else {
                            NewOleLinkToBean.convertToLinkToBean(linkToBean);
                            linkToBean.LinkToActivity(mContext, false);
                        }
                    }
                });
                // TextUtils.isEmpty also covers null. With no URL, no load starts and the view
                // keeps whatever background it already had.
                if (!TextUtils.isEmpty(loop2.getImg())) {
                    Glide.with(mContext)
                            .load(loop2.getImg())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    // The height follows the image's aspect ratio at full screen
                                    // width. For example, a 750x300 image on a 1080-wide screen
                                    // gives 1080*300/750 = 432.
                                    int width = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    if (viewHolders.shownLoop != loop) {
                                        return;
                                    }
                                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.img_backgroud.getLayoutParams();

                                    linearParams.height = BaseApplication.getDeviceWidth() * height / width;
                                    linearParams.width = BaseApplication.getDeviceWidth();
                                    viewHolders.img_backgroud.setLayoutParams(linearParams);
                                    // The drawable is set as the background, so it stretches to
                                    // the size just computed.
                                    viewHolders.img_backgroud.setBackground(resource);
                                }
                            });
                }
                // Each call installs a new horizontal layout manager in place of the old one.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


                viewHolders.recycler.setLayoutManager(layoutManager);
                //设置item之间的分割线
                for (int i = 0; i < viewHolders.recycler.getItemDecorationCount(); i++) {
                    //移除所有的分割线，不移除的话，界面刷新以后分割线会一直增加
                    viewHolders.recycler.removeItemDecorationAt(i);
                }

                // Every item gets a left gap of 20/750 of the screen width, which is 1080*20/750 =
                // 28 pixels on a 1080-wide screen. Only the last item also gets the same gap on
                // its right, which closes the row.
                viewHolders.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        // Position 0 is tested first, so a list with a single item keeps a right
                        // gap of 0.
                        if (position == 0) {
                            //第一个
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;

                        } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;


                        } else {

                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;
                        }

                    }
                });
                // The horizontal list shows every goods item of the floor; the style 2 grid shows
                // at most six.
                NewMarketFlashSaleGoodsThreeAdapter newMarketHomeGoodsCategroyAdapter = new NewMarketFlashSaleGoodsThreeAdapter(mContext, loop2.getNewGoodsList());


                viewHolders.recycler.setAdapter(newMarketHomeGoodsCategroyAdapter);
                newMarketHomeGoodsCategroyAdapter.notifyDataSetChanged();
            } else if(loop2.getShowStyle() ==2){
                viewHolders.line_background1.setVisibility(View.VISIBLE);
                viewHolders.recycler.setVisibility(View.GONE);
                viewHolders.img_backgroud.setVisibility(View.GONE);
                viewHolders.content1.setVisibility(View.GONE);

                // Only the side margins are set here. The banner's height is set later, once its
                // image has loaded.
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.line_img_backgroud1.getLayoutParams();
                linearParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                linearParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                viewHolders.line_img_backgroud1.setLayoutParams(linearParams);

                // The grid manager set here is replaced by the one set after the image load is
                // started.
                viewHolders.line_recycler1.setLayoutManager(new GridLayoutManager(mContext, 3));
                viewHolders.line_recycler1.setHasFixedSize(true);
                if (viewHolders.line_recycler1.getItemDecorationCount() == 0) {
                    // The spacing comes from the w10 dimension, converted to whole pixels by
                    // getDimensionPixelOffset.
                    viewHolders.line_recycler1.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
                }
                viewHolders.line_recycler1.setItemAnimator(new DefaultItemAnimator());
                if (loop2.getImg() != null && !TextUtils.isEmpty(loop2.getImg())) {
                    Glide.with(mContext)
                            .load(loop2.getImg())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    if (viewHolders.shownLoop != loop) {
                                        return;
                                    }
                                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.line_img_backgroud1.getLayoutParams();
                                    // This is the same aspect-ratio sizing as the style 1
                                    // background.
                                    linearParams.height = BaseApplication.getDeviceWidth() * height / width;
                                    linearParams.width = BaseApplication.getDeviceWidth();
                                    viewHolders.line_img_backgroud1.setLayoutParams(linearParams);

                                    // Once the view is sized, the same URL is loaded again. It is
                                    // center-cropped, passed through GlideRoundTransformation with
                                    // 6dp converted to pixels, and shown as the view's image
                                    // content rather than its background.
                                    Glide.with(mContext).load(loop2.getImg()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6)))
                                            .into(viewHolders.line_img_backgroud1);
                                }
                            });
                }
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                viewHolders.line_recycler1.setLayoutManager(layoutManager);
                //设置item之间的分割线
                for (int i = 0; i < viewHolders.line_recycler1.getItemDecorationCount(); i++) {
                    //移除所有的分割线，不移除的话，界面刷新以后分割线会一直增加
                    viewHolders.line_recycler1.removeItemDecorationAt(i);
                }

                // Offsets depend on the column, position % 3. Column 0 gets a left gap of 20/750
                // of the screen width; column 1 gets 25/750 on the left; column 2 gets 25/750 on
                // the left and 20/750 on the right. Every item gets 20/750 on top. On a 1080-wide
                // screen that is 28, 36, 36 and 28 pixels, with 28 on top.
                viewHolders.line_recycler1.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);

                        outRect.top = BaseApplication.getDeviceWidth() * 20 / 750;

                        //根据position 确定左右Item间隔
                        int x = position % 3;

                        if (x == 0) {
                            //第一个
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;

                        } else if (x == 1) {
                            outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;

                            outRect.right = 0;


                        } else if (x == 2) {

                            outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;

                            outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                        }

                    }

                });

                List<NewFloorListBean.NewGoodsList> newFloorList1;
                newFloorList1 = new ArrayList<>();
                // The grid shows at most six goods, two full rows of three. For example, 8 goods
                // show the first 6, and 4 goods show all 4. subList is a view onto the floor's own
                // list, not a copy.
                if (loop2.getNewGoodsList().size() > 6) {
                    newFloorList1 = loop2.getNewGoodsList().subList(0, 6);
                } else {
                    newFloorList1 = loop2.getNewGoodsList();
                }
                NewHomeGoodsAdapter newMarketHomeGoodsCategroyAdapter = new NewHomeGoodsAdapter(mContext, newFloorList1, "");
                viewHolders.line_recycler1.setAdapter(newMarketHomeGoodsCategroyAdapter);

                // Taps on the rounded banner follow the floor's link in the same way as the style
                // 1 background tap.
                viewHolders.line_img_backgroud1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOleLinkToBean linkToBean = loop2.getNewLinkTo();
                        if (null == linkToBean) {
                            return;
                        } else {
                            NewOleLinkToBean.convertToLinkToBean(linkToBean);
                            linkToBean.LinkToActivity(mContext, false);
                        }
                    }
                });
            }

        }

        // Slot 2 draws only when at least two floors have goods. It uses the second of them.
        if (resultCodesIndex > 1) {
            // Slot 2 uses the second floor that has goods. It is set up like slot 1, using the
            // views whose names end in 2.
            final NewFloorListBean.NewGoodsFloorList loop2 = floorsWithGoods.get(1);
            // A style other than 1 or 2 leaves slot 2 hidden, because the block above already hid
            // all of its views.
            if(loop2.getShowStyle() ==1){
                viewHolders.line_background2.setVisibility(View.GONE);
                viewHolders.recycler2.setVisibility(View.VISIBLE);
                viewHolders.img_backgroud2.setVisibility(View.VISIBLE);
                viewHolders.content2.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.recycler2.getLayoutParams();
                // These are the same width-scaled margins as slot 1, for example 180 on top and 21
                // at each side on a 1080-wide screen.
                linearParams.topMargin = BaseApplication.getDeviceWidth() * 125 / 750;
                linearParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                linearParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                viewHolders.recycler2.setLayoutParams(linearParams);
                viewHolders.img_backgroud2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOleLinkToBean linkToBean = loop2.getNewLinkTo();
                        if (null == linkToBean) {
                            return;
                        } else {
                            NewOleLinkToBean.convertToLinkToBean(linkToBean);
                            linkToBean.LinkToActivity(mContext, false);
                        }
                    }
                });
                if (!TextUtils.isEmpty(loop2.getImg())) {
                    Glide.with(mContext)
                            .load(loop2.getImg())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    // A load that finishes after another tab was shown returns
                                    // here, so slot 2 keeps the layout of the tab now shown.
                                    if (viewHolders.shownLoop != loop) {
                                        return;
                                    }
                                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.img_backgroud2.getLayoutParams();
                                    linearParams.height = BaseApplication.getDeviceWidth() * height / width;
                                    linearParams.width = BaseApplication.getDeviceWidth();
                                    viewHolders.img_backgroud2.setLayoutParams(linearParams);
                                    viewHolders.img_backgroud2.setBackground(resource);
                                }
                            });
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


                viewHolders.recycler2.setLayoutManager(layoutManager);
                //设置item之间的分割线
                for (int i = 0; i < viewHolders.recycler2.getItemDecorationCount(); i++) {
                    //移除所有的分割线，不移除的话，界面刷新以后分割线会一直增加
                    viewHolders.recycler2.removeItemDecorationAt(i);
                }

                // These are the same horizontal offsets as slot 1: 20/750 on the left of every
                // item, and also on the right of the last one.
                viewHolders.recycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);
                        if (position == 0) {
                            //第一个
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;

                        } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;


                        } else {

                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;
                        }

                    }
                });
                NewMarketFlashSaleGoodsThreeAdapter newMarketHomeGoodsCategroyAdapter = new NewMarketFlashSaleGoodsThreeAdapter(mContext, loop2.getNewGoodsList());


                viewHolders.recycler2.setAdapter(newMarketHomeGoodsCategroyAdapter);
                newMarketHomeGoodsCategroyAdapter.notifyDataSetChanged();
            } else if(loop2.getShowStyle() ==2){
                // Only slot 2's views change here. Slot 1 was set above from the first floor.
                viewHolders.line_background2.setVisibility(View.VISIBLE);
                viewHolders.recycler2.setVisibility(View.GONE);
                viewHolders.img_backgroud2.setVisibility(View.GONE);
                viewHolders.content2.setVisibility(View.GONE);

                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.line_img_backgroud2.getLayoutParams();
                linearParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                linearParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                viewHolders.line_img_backgroud2.setLayoutParams(linearParams);

                viewHolders.line_recycler2.setLayoutManager(new GridLayoutManager(mContext, 3));
                viewHolders.line_recycler2.setHasFixedSize(true);
                if (viewHolders.line_recycler2.getItemDecorationCount() == 0) {
                    viewHolders.line_recycler2.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
                }
                viewHolders.line_recycler2.setItemAnimator(new DefaultItemAnimator());
                if (loop2.getImg() != null && !TextUtils.isEmpty(loop2.getImg())) {
                    Glide.with(mContext)
                            .load(loop2.getImg())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    if (viewHolders.shownLoop != loop) {
                                        return;
                                    }
                                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) viewHolders.line_img_backgroud2.getLayoutParams();
                                    linearParams.height = BaseApplication.getDeviceWidth() * height / width;
                                    linearParams.width = BaseApplication.getDeviceWidth();
                                    viewHolders.line_img_backgroud2.setLayoutParams(linearParams);

                                    // The second load draws the center-cropped, rounded banner
                                    // into line_img_backgroud2 after its height was set from the
                                    // aspect ratio.
                                    Glide.with(mContext).load(loop2.getImg()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6)))
                                            .into(viewHolders.line_img_backgroud2);
                                }
                            });
                }
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                viewHolders.line_recycler2.setLayoutManager(layoutManager);
                //设置item之间的分割线
                for (int i = 0; i < viewHolders.line_recycler2.getItemDecorationCount(); i++) {
                    //移除所有的分割线，不移除的话，界面刷新以后分割线会一直增加
                    viewHolders.line_recycler2.removeItemDecorationAt(i);
                }

                // This uses the same per-column offsets as slot 1's grid: 20, 25 and 25 units on
                // the left, with 20 on the right of column 2.
                viewHolders.line_recycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildAdapterPosition(view);

                        outRect.top = BaseApplication.getDeviceWidth() * 20 / 750;

                        //根据position 确定左右Item间隔
                        int x = position % 3;

                        if (x == 0) {
                            //第一个
                            outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;

                            outRect.right = 0;

                        } else if (x == 1) {
                            outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;

                            outRect.right = 0;


                        } else if (x == 2) {

                            outRect.left = BaseApplication.getDeviceWidth() * 25 / 750;

                            outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                        }

                    }

                });

                List<NewFloorListBean.NewGoodsList> newFloorList1;
                newFloorList1 = new ArrayList<>();
                // Slot 2's grid has the same six-item cap as slot 1's.
                if (loop2.getNewGoodsList().size() > 6) {
                    newFloorList1 = loop2.getNewGoodsList().subList(0, 6);
                } else {
                    newFloorList1 = loop2.getNewGoodsList();
                }
                NewHomeGoodsAdapter newMarketHomeGoodsCategroyAdapter = new NewHomeGoodsAdapter(mContext, newFloorList1, "");
                viewHolders.line_recycler2.setAdapter(newMarketHomeGoodsCategroyAdapter);

                // A banner tap with no link does nothing; otherwise the link is converted and
                // opened with this adapter's context.
                viewHolders.line_img_backgroud2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewOleLinkToBean linkToBean = loop2.getNewLinkTo();
                        if (null == linkToBean) {
                            return;
                        } else {
                            NewOleLinkToBean.convertToLinkToBean(linkToBean);
                            linkToBean.LinkToActivity(mContext, false);
                        }
                    }
                });

            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent view, and the MarkNavViewHolder constructor binds
        // its fields from it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_class_nav, null);
        return new MarkNavViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem bean) {
        // The strip and both slots are rebuilt on every bind. The cast of bean.getData() to
        // NewFloorBeans requires this item type to carry that payload.
        final MarkNavViewHolder viewHolder = (MarkNavViewHolder) holder;
        // classifyList may be null or empty. The strip then gets no titles and showInfo is not
        // called, so the slots keep whatever a recycled holder last showed.
        final List<NewFloorListBean.NewFloorList> classifyList = ((NewFloorBeans) bean.getData()).getDatas().getData();
        // An empty array rather than null, so setData always receives an array. It has one title
        // per tab, in the same order as classifyList.
        String[] stringList = new String[0];
        if (classifyList != null && classifyList.size() > 0) {
            stringList = new String[classifyList.size()];
            for (int i = 0; i < classifyList.size(); i++) {
                stringList[i] = classifyList.get(i).getTabTitle();
            }
        }
        viewHolder.ry_classify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new title adapter is made on each bind, and showInfo below always starts from the
        // first tab.
        final NewClassNavTitleAdapter mAdapter = new NewClassNavTitleAdapter(mContext);
        mAdapter.setData(stringList);
        if (classifyList != null && classifyList.size() > 0) {
            showInfo(classifyList.get(0), viewHolder);
        }
        // A tab click scrolls the strip to that tab and redraws both slots for it. position
        // indexes classifyList, which has one entry per title.
        mAdapter.setOnItemCallback(new NewClassNavTitleAdapter.ItemCallback() {
            @Override
            public void onItemClick(int position, String name) {
                viewHolder.ry_classify.scrollToPosition(position);
                showInfo(classifyList.get(position), viewHolder);
            }
        });
        viewHolder.ry_classify.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();


    }
}
