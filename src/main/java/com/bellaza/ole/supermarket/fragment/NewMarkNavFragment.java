/*
 * Renders up to two product floors of one market category inside a single fragment. getInstance
 * stores the category in the argument Bundle, onCreate reads it back into classify, and
 * onCreateView binds the views with ButterKnife before pressData fills them; showThisPage runs
 * pressData again on the same views. pressData keeps only the floors that have goods, mapping the
 * first onto the views ending in 1 and the second onto those ending in 2. Each floor is shown
 * either as a horizontal strip with a banner (style 1) or as a three-column grid under a rounded
 * banner (style 2). Margins and the custom item offsets are scaled from
 * BaseApplication.getDeviceWidth() against a 750-unit design width.
 */
package com.bellaza.ole.supermarket.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.home.adapter.NewHomeGoodsAdapter;
import com.bellaza.ole.supermarket.adapter.NewMarketFlashSaleGoodsThreeAdapter;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMarkNavFragment extends OleBaseFragment {


    private boolean isLoading=false;

    /**
     * Category restored from the arguments in onCreate and read by pressData; the Fragment
     * lifecycle calls onCreate before onCreateView, so it is set by the first render.
     */
    private NewFloorListBean.NewFloorList classify;

    /**
     * Style-1 views of the first section: banner image, horizontal product strip and a further
     * image that is shown and hidden together with them.
     */
    @BindView(R.id.img_backgroud)
    ImageView img_backgroud;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.content1)
    ImageView content1;

    /**
     * Style-1 views of the second section, handled the same way as the first section's views but
     * fed from the second floor with goods.
     */
    @BindView(R.id.img_backgroud2)
    ImageView img_backgroud2;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.content2)
    ImageView content2;

    /**
     * Container of the first section's style-2 grid; it is made visible only when the three
     * style-1 views of that section are hidden, and the reverse.
     */
    @BindView(R.id.line_background1)
    RelativeLayout line_background1;

    @BindView(R.id.line_recycler1)
    RecyclerView line_recycler1;
    @BindView(R.id.line_img_backgroud1)
    ImageView line_img_backgroud1;

    /**
     * Container of the second section's style-2 grid, toggled against recycler2, img_backgroud2
     * and content2.
     */
    @BindView(R.id.line_background2)
    RelativeLayout line_background2;

    @BindView(R.id.line_recycler2)
    RecyclerView line_recycler2;
    @BindView(R.id.line_img_backgroud2)
    ImageView line_img_backgroud2;

    /**
     * Held per instance; each getInstance call sets the callback only for the fragment it creates.
     */
    private ContentAdapterCallback callBack;
    public interface ContentAdapterCallback {

    }

    /**
     * The category goes into the argument Bundle under "classify", which onCreate reads back, so
     * the category object must be Serializable; the callback is kept only in the field.
     */
    public static NewMarkNavFragment getInstance(NewFloorListBean.NewFloorList classify, ContentAdapterCallback callBack) {
        NewMarkNavFragment fragment = new NewMarkNavFragment();
        fragment.callBack=callBack;
        Bundle bundle = new Bundle();
        bundle.putSerializable("classify", classify);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_mark_nav, null);
        // Binding has to come before pressData, which dereferences the bound views.
        ButterKnife.bind(this,inflate);
        pressData(classify);
        return inflate;
    }


    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was built through getInstance, because the arguments Bundle
        // and its "classify" entry are read here without a check.
        classify=(NewFloorListBean.NewFloorList)getArguments().getSerializable("classify");
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
        // Re-renders from the stored classify on the same views, so pressData sets fresh adapters
        // and listeners and runs its decoration removal loops before adding offsets.
        pressData(classify);
    }

    /**
     * Precondition: classify and its data list are non-null. count gates the two sections
     * (count > 0 for the first, count > 1 for the second). The sections render the first two
     * entries of getData() whose goods lists are non-empty.
     */
    private void pressData(NewFloorListBean.NewFloorList classify) {

        // count ends equal to floorsWithGoods.size(); e.g. floors with 0, 4 and 9 goods give count
        // 2, the 4-goods floor fills section 1 and the 9-goods floor section 2.
        int count=0;
        List<NewFloorListBean.NewGoodsFloorList> floorsWithGoods = new ArrayList<>();
        for (int i = 0; i < classify.getData().size(); i++) {
            NewFloorListBean.NewGoodsFloorList item=classify.getData().get(i);
            if(item.getNewGoodsList().size()>0){
                count++;
                floorsWithGoods.add(item);
            }
        }

        if(count>0){
            final NewFloorListBean.NewGoodsFloorList item=floorsWithGoods.get(0);
            // Style 1 puts the strip 125/750 of the screen width below the top of its container; a
            // showStyle other than 1 or 2 changes nothing in this section.
            if(item.getShowStyle()==1){
                recycler.setVisibility(View.VISIBLE);
                img_backgroud.setVisibility(View.VISIBLE);
                content1.setVisibility(View.VISIBLE);
                line_background1.setVisibility(View.GONE);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
                // On a 1080 px wide screen: top margin 1080*125/750 = 180 px, side margins
                // 1080*15/750 = 21 px, since integer division drops the .6.
                params2.topMargin=BaseApplication.getDeviceWidth()*125/750;
                params2.leftMargin=BaseApplication.getDeviceWidth()*15/750;
                params2.rightMargin=BaseApplication.getDeviceWidth()*15/750;
                recycler.setLayoutParams(params2);
                // The listener captures the final item, so a click opens this floor's link; with
                // no link the click does nothing. A later pressData run replaces the listener.
                img_backgroud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewOleLinkToBean linkToBean = item.getNewLinkTo();
                        if (linkToBean == null) {
                            return;
                        }
                        NewOleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                    }
                });

                // TextUtils.isEmpty is true for null as well as "", so without an image URL no
                // load starts and the banner keeps whatever background it had.
                if (TextUtils.isEmpty(item.getImg())) {
                } else {
                    //img_backgroud 根据图片高宽比 调整imageView的高
                    Glide.with(mContext).load(item.getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // Height follows the image's aspect ratio at full screen width: a
                            // 750x400 image on a 1080 px screen gives 1080*400/750 = 576 px. The
                            // drawable is applied as the background, so it is drawn to these
                            // bounds.
                            int drawable_w = drawable.getIntrinsicWidth();
                            int drawable_h = drawable.getIntrinsicHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_backgroud.getLayoutParams();
                            int roundPx = BaseApplication.getDeviceWidth();
                            params.height = (roundPx * drawable_h) / drawable_w;
                            params.width = BaseApplication.getDeviceWidth();
                            img_backgroud.setLayoutParams(params);
                            img_backgroud.setBackground(drawable);
                        }
                    });
                }

                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Horizontal orientation is what makes the first and last items the left and right
                // ends in the offsets below.
                recycler.setLayoutManager(linearLayoutManager);
                /* 左右间隔 */
                for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
                    recycler.removeItemDecorationAt(i);
                }

                // The removal loop above runs before this add because pressData can run again on
                // the same RecyclerView, and each decoration that stays attached adds its own
                // offsets.
                recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // At width 1080 the 20/750 step is 28 px: the first item gets left 28,
                        // middle items left 28, and the last item left 28 and right 28 so the
                        // strip ends with a gap. A single item takes the first branch and gets no
                        // right gap.
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        if (childAdapterPosition == 0){
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        }else {
                            if(childAdapterPosition == parent.getAdapter().getItemCount()-1){
                                //最后一个元素
                                outRect.left = BaseApplication.getDeviceWidth()*20/750;
                                outRect.right = BaseApplication.getDeviceWidth()*20/750;
                            }else {
                                //中间元素
                                outRect.left = BaseApplication.getDeviceWidth()*20/750;
                                outRect.right = 0;
                            }
                        }
                    }
                });

                // The strip shows the floor's whole goods list, while style 2 caps its grid at
                // six.
                NewMarketFlashSaleGoodsThreeAdapter flashSaleGoodsThreeAdapter = new NewMarketFlashSaleGoodsThreeAdapter(mContext, item.getNewGoodsList());
                recycler.setAdapter(flashSaleGoodsThreeAdapter);
                flashSaleGoodsThreeAdapter.notifyDataSetChanged();

            }else if(item.getShowStyle()==2){
                // Style 2: the grid container replaces all three style-1 views of this section.
                line_background1.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                img_backgroud.setVisibility(View.GONE);
                content1.setVisibility(View.GONE);
                // Only side margins are set here; width and height of this banner are set after
                // its image loads.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) line_img_backgroud1.getLayoutParams();
                params1.leftMargin=BaseApplication.getDeviceWidth()*15/750;
                params1.rightMargin=BaseApplication.getDeviceWidth()*15/750;
                line_img_backgroud1.setLayoutParams(params1);

                line_recycler1.setLayoutManager(new GridLayoutManager(mContext,3));
                line_recycler1.setHasFixedSize(true);
                if(line_recycler1.getItemDecorationCount() == 0){
                    line_recycler1.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10),true,false));
                }
                line_recycler1.setItemAnimator(new DefaultItemAnimator());
                if(item.getImg()==null || TextUtils.isEmpty(item.getImg())){
                }else {
                    //imageView 根据图片高宽比 调整imageView的高
                    Glide.with(mContext).load(item.getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The first load only measures: height = width * h / w + 20, e.g. a
                            // 750x400 image at 1080 px gives 576 + 20 = 596 px. The same URL is
                            // then loaded again into the view, center-cropped and with 6 dp
                            // rounded corners.
                            int drawable_w = drawable.getIntrinsicWidth();
                            int drawable_h = drawable.getIntrinsicHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line_img_backgroud1.getLayoutParams();
                            int roundPx = BaseApplication.getDeviceWidth();
                            params.height = (roundPx * drawable_h) / drawable_w+20;
                            params.width = BaseApplication.getDeviceWidth();
                            line_img_backgroud1.setLayoutParams(params);
                            Glide.with(mContext).load(item.getImg())
                                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0F))})
                                    .into(line_img_backgroud1);
                        }
                    });

                }

                GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
                line_recycler1.setLayoutManager(gridLayoutManager);
                /* 上下左右间隔 */
                for (int i = 0; i < line_recycler1.getItemDecorationCount(); i++) {
                    line_recycler1.removeItemDecorationAt(i);
                }
                // As with the strip, the removal loop runs before this add because pressData can
                // run again on this grid.
                line_recycler1.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        // childAdapterPosition % 3 is the column in the three-span grid. At width
                        // 1080 every cell gets top 28; column 0 left 28, column 1 left 1080*25/750
                        // = 36, column 2 left 36 and right 28. Position 4, for example, is column
                        // 1. A view with no adapter position (-1) gives -1 % 3 = -1 and keeps only
                        // the top offset.
                        outRect.top = BaseApplication.getDeviceWidth()*20/750;
                        int extra = childAdapterPosition % 3;
                        if (extra == 0) {
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        } else if (extra == 1) {
                            outRect.left = BaseApplication.getDeviceWidth()*25/750;
                            outRect.right = 0;
                        } else if (extra == 2) {
                            outRect.left = BaseApplication.getDeviceWidth()*25/750;
                            outRect.right = BaseApplication.getDeviceWidth()*20/750;
                        }
                    }
                });

                // The grid shows at most six goods: for 8 goods subList(0,6) gives the first six
                // as a view backed by the floor's list; 6 or fewer are passed as they are.
                List<NewFloorListBean.NewGoodsList> datalist1 = new ArrayList<>();
                if(item.getNewGoodsList().size()>6){
                    datalist1 = item.getNewGoodsList().subList(0,6);
                }else {
                    datalist1 = item.getNewGoodsList();
                }

                NewHomeGoodsAdapter mGoodsListAdapter = new NewHomeGoodsAdapter(mContext, datalist1,"");
                line_recycler1.setAdapter(mGoodsListAdapter);
                // Same link handling as the style-1 banner, attached to the rounded banner of the
                // grid.
                line_img_backgroud1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewOleLinkToBean linkToBean = item.getNewLinkTo();
                        if (linkToBean == null) {
                            return;
                        }
                        NewOleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                    }
                });

            }
        }

        // Runs only when at least two floors have goods; with exactly one, the second section's
        // views are left untouched.
        if(count>1) {
            // Mirrors the first section, using the second floor with goods and the "2" views.
            final NewFloorListBean.NewGoodsFloorList item=floorsWithGoods.get(1);
            if(item.getShowStyle()==1){
                // The visibility swap mirrors section 1: the grid container goes away and the
                // strip, banner and content2 are shown.
                line_background2.setVisibility(View.GONE);
                recycler2.setVisibility(View.VISIBLE);
                img_backgroud2.setVisibility(View.VISIBLE);
                content2.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) recycler2.getLayoutParams();
                // Same scaling as section 1: 180 px top and 21 px side margins on a 1080 px
                // screen.
                params2.topMargin=BaseApplication.getDeviceWidth()*125/750;
                params2.leftMargin=BaseApplication.getDeviceWidth()*15/750;
                params2.rightMargin=BaseApplication.getDeviceWidth()*15/750;
                recycler2.setLayoutParams(params2);
                img_backgroud2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Captures this second floor, so its banner opens the second floor's link,
                        // not the first's.
                        NewOleLinkToBean linkToBean = item.getNewLinkTo();
                        if (linkToBean == null) {
                            return;
                        }
                        NewOleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                    }
                });

                if (TextUtils.isEmpty(item.getImg())) {
                } else {
                    //img_backgroud2 根据图片高宽比 调整imageView的高
                    Glide.with(mContext).load(item.getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int drawable_w = drawable.getIntrinsicWidth();
                            int drawable_h = drawable.getIntrinsicHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_backgroud2.getLayoutParams();
                            int roundPx = BaseApplication.getDeviceWidth();
                            // Same aspect-ratio sizing as section 1, e.g. 750x400 at 1080 px gives
                            // 576 px high.
                            params.height = (roundPx * drawable_h) / drawable_w;
                            params.width = BaseApplication.getDeviceWidth();
                            img_backgroud2.setLayoutParams(params);
                            img_backgroud2.setBackground(drawable);
                        }
                    });
                }

                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recycler2.setLayoutManager(linearLayoutManager);
                /* 左右间隔 */
                for (int i = 0; i < recycler2.getItemDecorationCount(); i++) {
                    recycler2.removeItemDecorationAt(i);
                }

                // Added after the removal loop for the same reason as in section 1; offsets are 28
                // px per step on a 1080 px screen.
                recycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        if (childAdapterPosition == 0){
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        }else {
                            if(childAdapterPosition == parent.getAdapter().getItemCount()-1){
                                //最后一个元素
                                outRect.left = BaseApplication.getDeviceWidth()*20/750;
                                outRect.right = BaseApplication.getDeviceWidth()*20/750;
                            }else {
                                //中间元素
                                outRect.left = BaseApplication.getDeviceWidth()*20/750;
                                outRect.right = 0;
                            }
                        }
                    }
                });

                // The whole goods list of the second floor goes into the strip.
                NewMarketFlashSaleGoodsThreeAdapter flashSaleGoodsThreeAdapter = new NewMarketFlashSaleGoodsThreeAdapter(mContext, item.getNewGoodsList());
                recycler2.setAdapter(flashSaleGoodsThreeAdapter);
                flashSaleGoodsThreeAdapter.notifyDataSetChanged();

            }else if(item.getShowStyle()==2){
                // Grid variant for the second floor; the strip, banner and content2 are hidden.
                line_background2.setVisibility(View.VISIBLE);
                recycler2.setVisibility(View.GONE);
                img_backgroud2.setVisibility(View.GONE);
                content2.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) line_img_backgroud2.getLayoutParams();
                params2.leftMargin=BaseApplication.getDeviceWidth()*15/750;
                params2.rightMargin=BaseApplication.getDeviceWidth()*15/750;
                line_img_backgroud2.setLayoutParams(params2);
                line_recycler2.setLayoutManager(new GridLayoutManager(mContext,3));
                line_recycler2.setHasFixedSize(true);
                if(line_recycler2.getItemDecorationCount() == 0){
                    line_recycler2.addItemDecoration(new GridSpacingItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.w10),true,false));
                }
                line_recycler2.setItemAnimator(new DefaultItemAnimator());

                if(item.getImg()==null || TextUtils.isEmpty(item.getImg())){
                }else {
                    //imageView 根据图片高宽比 调整imageView的高
                    Glide.with(mContext).load(item.getImg()).into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            int drawable_w = drawable.getIntrinsicWidth();
                            int drawable_h = drawable.getIntrinsicHeight();
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line_img_backgroud2.getLayoutParams();
                            int roundPx = BaseApplication.getDeviceWidth();
                            // Measure first, then load again with center-crop and 6 dp corners;
                            // the +20 adds the same extra height as in section 1.
                            params.height = (roundPx * drawable_h) / drawable_w+20;
                            params.width = BaseApplication.getDeviceWidth();
                            line_img_backgroud2.setLayoutParams(params);
                            Glide.with(mContext).load(item.getImg())
                                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 6.0F))})
                                    .into(line_img_backgroud2);
                        }
                    });

                }

                GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
                line_recycler2.setLayoutManager(gridLayoutManager);
                /* 上下左右间隔 */
                for (int i = 0; i < line_recycler2.getItemDecorationCount(); i++) {
                    line_recycler2.removeItemDecorationAt(i);
                }
                line_recycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int childAdapterPosition = parent.getChildAdapterPosition(view);
                        outRect.top = BaseApplication.getDeviceWidth()*20/750;
                        // Same column rule as section 1's grid: column 0 left 28, columns 1 and 2
                        // left 36, column 2 also right 28 on a 1080 px screen.
                        int extra = childAdapterPosition % 3;
                        if (extra == 0) {
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        } else if (extra == 1) {
                            outRect.left = BaseApplication.getDeviceWidth()*25/750;
                            outRect.right = 0;
                        } else if (extra == 2) {
                            outRect.left = BaseApplication.getDeviceWidth()*25/750;
                            outRect.right = BaseApplication.getDeviceWidth()*20/750;
                        }
                    }
                });

                List<NewFloorListBean.NewGoodsList> datalist1 = new ArrayList<>();
                // Same six-item cap: a floor with 10 goods shows its first six.
                if(item.getNewGoodsList().size()>6){
                    datalist1 = item.getNewGoodsList().subList(0,6);
                }else {
                    datalist1 = item.getNewGoodsList();
                }

                NewHomeGoodsAdapter mGoodsListAdapter = new NewHomeGoodsAdapter(mContext, datalist1,"");
                line_recycler2.setAdapter(mGoodsListAdapter);
                // Opens the second floor's link; with no link the click is ignored.
                line_img_backgroud2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NewOleLinkToBean linkToBean = item.getNewLinkTo();
                        if (linkToBean == null) {
                            return;
                        }
                        NewOleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                    }
                });

            }
        }

    }




}
