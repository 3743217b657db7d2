/*
 * Renders a shop page as RecyclerView rows. Each MerchantConfigInfo.Component is mapped by its
 * name to one of four row types; onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills it. Banner rows show either a looping carousel of unexpired entries or a
 * stack of rounded images. Picture rows fetch products for the component's ids from the
 * goods-search service and show them as three-per-page carousel pages or as a three-column grid.
 * The recommend row holds four tab fragments, and getCurrentChildRecyclerView returns that row's
 * current list. Row clicks go to the OnCallBack, while carousel pages open product details and add
 * to the cart themselves.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiMainTypeAdapter;
import com.andyyuan.nestedvvrecyclerview.java.adapter.MultiTypeAdapter;
import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;
import com.andyyuan.nestedvvrecyclerview.kotlin.holder.SimpleTextViewHolder;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.NotifiyCallBack;
import com.bellaza.ole.merchant.fragment.MerchantShopIndexProductFragment;
import com.bellaza.ole.merchant.holder.MerchantShopIndexBannerHolder;
import com.bellaza.ole.merchant.holder.MerchantShopIndexPictureProductHolder;
import com.bellaza.ole.merchant.holder.MerchantShopIndexRecommendHolder;
import com.bellaza.ole.merchant.holder.MerchantShopIndexVideoHolder;
import com.bellaza.ole.merchant.model.BannerProductBean;
import com.bellaza.ole.merchant.model.MerchantConfigInfo;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.DateUtil;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantShopIndexAdapter extends MultiTypeAdapter implements MultiMainTypeAdapter {

    /**
     * Row view types returned by getItemViewType. A component whose name matches none of them gets
     * -1 and is shown with the plain text holder.
     */
    public static final int TYPE_SLIDE_BANNER = 0;//轮播banner
    public static final int TYPE_VIDEO = 1;//视频
    public static final int TYPE_RECOMMEND = 2;//横向推荐商品
    public static final int TYPE_PICTURE = 3;//图片
    private ArrayList<MerchantConfigInfo.Component> mDataList;
    /**
     * Static so that the static nested page holders can load images and start activities. Every
     * constructor call overwrites it, so all holders use the context of the most recently created
     * adapter.
     */
    private static Context mContext;
    private OnCallBack mOnCallBack;
    /**
     * The recommend holder created most recently. getCurrentChildRecyclerView delegates to it, so
     * at most one recommend row is reachable at a time.
     */
    MerchantShopIndexRecommendHolder merchantShopIndexRecommendHolder;
    private FragmentManager fragmentManager;
    private String supplierCode;//供应商编号
    /**
     * Column count handed to the recommend fragments. getItemViewType writes it as a side effect,
     * and onCreateViewHolder reads it. RecyclerView asks for a position's view type before
     * creating its holder, so the value read belongs to the row being created.
     */
    private int recommendSpanCount=2;
    /**
     * Tab titles for the recommend row. onCreateViewHolder makes one fragment per title and passes
     * the title's index as "index".
     */
    String[] strArray={"综合","最新","销量","价格"};
    /**
     * The base adapter gets two fresh empty lists. Rows come only from dataList, which is kept by
     * reference, so later changes to the caller's list show up here once the adapter is notified.
     */
    public MerchantShopIndexAdapter(Context context, ArrayList<MerchantConfigInfo.Component> dataList,FragmentManager fragmentManager,String supplierCode) {
        super(new ArrayList<>(), new ArrayList<>(), fragmentManager);
        mContext = context;
        mDataList=dataList;
        this.fragmentManager=fragmentManager;
        this.supplierCode=supplierCode;
    }

    /**
     * The callback may be left unset; every place that uses it checks for null first.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        mOnCallBack = onCallBack;
    }

    /**
     * Matching is by exact, case-sensitive name. Each name is compared by calling equals on the
     * literal, so a component with a null name falls through to -1 instead of throwing.
     */
    @Override
    public int getItemViewType(int position) {
        if ("slideBanner".equals(mDataList.get(position).getName())) {
            //轮播banner
            return TYPE_SLIDE_BANNER;
        } else if ("video".equals(mDataList.get(position).getName())) {
            //视频
            return TYPE_VIDEO;
        } else if ("recommend".equals(mDataList.get(position).getName())) {
            //横向推荐商品
            int spanCount=2;
            // For example, mode "3" gives three columns. A null or non-numeric mode makes
            // Integer.valueOf throw, and the default of 2 is kept.
            try {
                spanCount=Integer.valueOf(mDataList.get(position).getMode());
            }catch (Exception e){
                //mode不是数字时使用默认列数
            }
            recommendSpanCount=spanCount;
            return TYPE_RECOMMEND;
        } else if ("picture".equals(mDataList.get(position).getName())) {
            //图片
            return TYPE_PICTURE;
        }
        return -1;
    }

    /**
     * Returns the adapter's own list, so edits through it change the rows directly.
     */
    public List<MerchantConfigInfo.Component>getData(){
        return mDataList;
    }

    /**
     * Each layout is inflated with the parent but not attached to it. RecyclerView attaches the
     * view itself, and the parent's layout params still apply.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SLIDE_BANNER) {//轮播banner
            RecyclerView.ViewHolder holder = new MerchantShopIndexBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_slide_banner, parent, false));
            return holder;
        } else if (viewType == TYPE_VIDEO) {//视频
            RecyclerView.ViewHolder holder = new MerchantShopIndexVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_video, parent, false));
            return holder;
        } else if (viewType==TYPE_PICTURE){//图片
            RecyclerView.ViewHolder holder = new MerchantShopIndexPictureProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_pic_product, parent, false));
            return holder;
        }else if (viewType==TYPE_RECOMMEND){//横向推荐商品
            // Builds one fragment per title. Each fragment's arguments carry its index, the
            // supplier code and the span count set by the latest getItemViewType call. Each
            // fragment's notify callback calls getCurrentChildRecyclerView and discards the
            // result.
            List<String> titles = Arrays.asList(strArray);
            List<MerchantShopIndexProductFragment> fragments=new ArrayList<>();
            for (int i=0;i<titles.size();i++){
                Bundle bundle=new Bundle();
                bundle.putInt("index",i);
                bundle.putString("supplierCode",supplierCode);
                bundle.putInt("spanCount",recommendSpanCount);
                MerchantShopIndexProductFragment fragment=MerchantShopIndexProductFragment.getInstance(bundle);
                NotifiyCallBack notifiyCallBack=new NotifiyCallBack() {
                    @Override
                    public void notifyData() {
                        getCurrentChildRecyclerView();
                    }
                };
                fragment.setNotifiyCallBack(notifiyCallBack);
                fragments.add(fragment);
            }
            // Replaces the tracked holder. If a second recommend row is created, only the newer
            // one is reached by getCurrentChildRecyclerView.
            merchantShopIndexRecommendHolder = new MerchantShopIndexRecommendHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_recommend_product, parent, false), mContext, fragmentManager,titles, fragments);
            return merchantShopIndexRecommendHolder;
        }
        // Fallback for view type -1, used for component names that are not recognised.
        SimpleTextViewHolder holder = new SimpleTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false));
        return holder;
    }

    /**
     * Dispatches on the holder's class, not on the view type. component is final so the click
     * listeners and network callbacks created below can capture it. A recommend row only calls
     * bindData here, because its fragments were already set up when the holder was created.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MerchantConfigInfo.Component component = mDataList.get(position);
        if (holder instanceof MerchantShopIndexBannerHolder) {//轮播banner
            final MerchantShopIndexBannerHolder merchantShopIndexBannerHolder = ((MerchantShopIndexBannerHolder) holder);
            // Mode "swiper" shows the timed carousel and hides the image stack. Any other mode,
            // including null, takes the stack branch further down.
            if ("swiper".equals(component.getMode())) {//自动轮播
                ((MerchantShopIndexBannerHolder) holder).rl_swipe_banner.setVisibility(View.VISIBLE);
                ((MerchantShopIndexBannerHolder) holder).ll_banners.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = merchantShopIndexBannerHolder.banner_layout.getLayoutParams();
                // The height is 370/750 of the device width, using integer division. For example,
                // a 1080 px screen gives 1080*370/750 = 532 px.
                layoutParams.height = BaseApplication.getDeviceWidth() * 370 / 750;
                merchantShopIndexBannerHolder.banner_layout.setLayoutParams(layoutParams);

                List<MerchantConfigInfo.Entry> entryList4Swipe=component.getEntry();
                List<MerchantConfigInfo.Entry> entryList4SwipeTemp=new ArrayList<>();
                // An entry is kept only if the last of its take-effect times is now or later, so
                // each entry must carry at least one time. The entries kept in entryList4SwipeTemp
                // become the carousel pages, in their original order.
                for (MerchantConfigInfo.Entry entry:entryList4Swipe){
                    List<String> times=entry.getTakeEffectTime();
                    long validEndTime= DateUtil.convertZoneTimeToLong(times.get(times.size()-1));
                    if(validEndTime>=System.currentTimeMillis()){
                        entryList4SwipeTemp.add(entry);
                    }
                }
                // When no entry is left, the carousel is hidden, but it is still given the empty
                // page list and configured below.
                if(entryList4SwipeTemp.size()>0){
                    merchantShopIndexBannerHolder.banner_layout.setVisibility(View.VISIBLE);
                }else{
                    merchantShopIndexBannerHolder.banner_layout.setVisibility(View.GONE);
                }

                // Each page is built by a LocalImageHolderView. The two indicator images mark the
                // selected page and the other pages, and the page-change listener does nothing.
                merchantShopIndexBannerHolder.banner_layout.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }


                }, entryList4SwipeTemp).setPageIndicator(new int[]{R.mipmap.icn_h, R.mipmap.icn_b})
                        .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                merchantShopIndexBannerHolder.banner_layout.setManualPageable(true);
                // A single page does not loop, so it cannot be swiped around onto itself. Two or
                // more pages loop.
                if (entryList4SwipeTemp.size()==1) {
                    merchantShopIndexBannerHolder.banner_layout.setCanLoop(false);
                } else {
                    merchantShopIndexBannerHolder.banner_layout.setCanLoop(true);
                }
                // The click position indexes the filtered list, the same list given to setPages.
                // So a tap always maps to an entry that is actually shown.
                merchantShopIndexBannerHolder.banner_layout.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        //跳转活动
                        String activityId=entryList4SwipeTemp.get(position).getActivityId();
                        // A tap does nothing when no callback is set or when the entry has no
                        // activity id.
                        if(mOnCallBack!=null&&!StringUtils.isNullOrEmpty(activityId))
                            mOnCallBack.goActionPage(activityId);
                    }
                });

                // Checking isTurning keeps a rebind of the same holder from restarting the 4000 ms
                // auto-scroll timer.
                if (!merchantShopIndexBannerHolder.banner_layout.isTurning()) {
                    merchantShopIndexBannerHolder.banner_layout.startTurning(4000);
                }

            } else {//横滑

                ((MerchantShopIndexBannerHolder) holder).ll_banners.removeAllViews();
                // Old images were removed just above, so a recycled holder does not pile up
                // images. One ImageView is added per entry. Unlike the carousel, no entries are
                // filtered out by time here.
                for (MerchantConfigInfo.Entry entry : component.getEntry()) {
                    ImageView imageView = new ImageView(mContext);
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    // The height uses the same 370/750 ratio. The width is the device width minus
                    // 10 dp, and each image has a 10 dp bottom margin.
                    layoutParams.height = BaseApplication.getDeviceWidth() * 370 / 750;
                    layoutParams.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 10);
                    layoutParams.bottomMargin = DisplayUtil.dip2px(mContext, 10);
                    imageView.setLayoutParams(layoutParams);
                    //加载圆角imageview,不加居中的话会导致图片拉伸
                    Glide.with(mContext)
                            .load(entry.getPic())
                            .transform(new FitCenter(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                            .into(imageView);
                    merchantShopIndexBannerHolder.ll_banners.addView(imageView);
                }

            }
        } else if (holder instanceof MerchantShopIndexVideoHolder) {//视频
            MerchantShopIndexVideoHolder merchantShopIndexVideoHolder = ((MerchantShopIndexVideoHolder) holder);
            // The cast requires the video container's layout params to be LinearLayout params. The
            // width is the screen minus 20 dp and the height keeps a 710:368 ratio. For example, a
            // width of 1027 px gives 1027*368/710 = 532 px.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) merchantShopIndexVideoHolder.rlVideoContainer.getLayoutParams();
            layoutParams.width=BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,20);
            layoutParams.height=layoutParams.width*368/710;
            merchantShopIndexVideoHolder.rlVideoContainer.setLayoutParams(layoutParams);
            // The component's pic field is used as the video URL, with an empty title. Its cover
            // image is drawn into the player's poster view.
            merchantShopIndexVideoHolder.jzvdStd.setUp(component.getPic(), "");
            merchantShopIndexVideoHolder.jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(component.getCoverImage()).into(merchantShopIndexVideoHolder.jzvdStd.posterImageView);
        }else if (holder instanceof MerchantShopIndexPictureProductHolder){//图片
            final MerchantShopIndexPictureProductHolder merchantShopIndexPictureProductHolder=((MerchantShopIndexPictureProductHolder)holder);
            // As with the banner, "swiper" selects the carousel. Any other mode shows the grid.
            if ("swiper".equals(component.getMode())) {//自动轮播
                merchantShopIndexPictureProductHolder.banner_layout.setVisibility(View.VISIBLE);
                merchantShopIndexPictureProductHolder.recycler.setVisibility(View.GONE);
                // The carousel area is a fixed 255 dp tall, and as wide as the screen minus 20 dp.
                ViewGroup.LayoutParams linearLayoutParams=merchantShopIndexPictureProductHolder.rl_swipe.getLayoutParams();
                linearLayoutParams.height=DisplayUtil.dip2px(mContext,255);
                linearLayoutParams.width=BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,20);
                merchantShopIndexPictureProductHolder.rl_swipe.setLayoutParams(linearLayoutParams);
                //加载圆角imageview,不加居中的话会导致图片拉伸
                Glide.with(mContext).load(component.getPic()).asBitmap().transform(new GlideRoundTransformation(mContext,DisplayUtil.dip2px(mContext,10))).into(new SimpleTarget<Bitmap>() {

                    // The first bitmap load is used only to read the picture's size.
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The background gets the display width and keeps the bitmap's aspect
                        // ratio, and then the picture is loaded a second time into it. For
                        // example, a 750x400 bitmap at a display width of 1040 px gives
                        // 1040*400/750 = 554 px.
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        int displayWidth=BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,20);
                        RelativeLayout.LayoutParams linearLayoutParams=(RelativeLayout.LayoutParams)merchantShopIndexPictureProductHolder.img_background.getLayoutParams();
                        linearLayoutParams.width=displayWidth;
                        linearLayoutParams.height=displayWidth*height/width;
                        merchantShopIndexPictureProductHolder.img_background.setLayoutParams(linearLayoutParams);

                        Glide.with(mContext).load(component.getPic())
                                .transform(new FitCenter(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                                .into(merchantShopIndexPictureProductHolder.img_background);
                    }
                });

                // A tap on the background opens the component's activity, under the same null and
                // empty-id rule as the banner.
                merchantShopIndexPictureProductHolder.img_background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //跳转活动
                        String activityId=component.getActivityId();
                        if(mOnCallBack!=null&&!StringUtils.isNullOrEmpty(activityId))
                            mOnCallBack.goActionPage(activityId);
                    }
                });


                // getIds must not be null, since it is iterated directly. All ids go into a single
                // "id" request parameter.
                List<String> goodsIds=component.getIds();
                StringBuilder stringBuilder=new StringBuilder();
                for (String goodsId:goodsIds){
                    stringBuilder.append(goodsId);
                    stringBuilder.append(",");
                }
                // Joins the ids as "a,b,c" and cuts the trailing comma. An empty id list gives an
                // empty string.
                String goodsIdStr=stringBuilder.toString().length()>0?stringBuilder.toString().substring(0,stringBuilder.toString().length()-1):"";
                //调用商品搜索查询接口

                List<BannerProductBean> resultBeanList=new ArrayList<>();
                Map<String,String>param=new HashMap<>();
                param.put("id",goodsIdStr);
                // The reply arrives after bind has returned. resultBeanList is created for each
                // bind and filled only by this reply, so the carousel has no pages until the reply
                // comes.
                ServiceManger.getInstance().getMerchantGoodsSearch(param, new BaseRequestCallback<MerchantProductSearchResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MerchantProductSearchResponseData data) {
                        // A holder now bound to another row ignores this reply.
                        int boundPosition=merchantShopIndexPictureProductHolder.getAdapterPosition();
                        // The row is compared by reference. An equal but separate component object
                        // at that position still counts as another row.
                        if(boundPosition==RecyclerView.NO_POSITION||mDataList.get(boundPosition)!=component){
                            return;
                        }
                        // A non-zero state code or a missing body is routed to onFailed. The
                        // message passed is the server's, or an empty string when data itself is
                        // null.
                        if(data!=null&&data.getStateCode()==0&&data.getData()!=null){
                            List<MerchantProductInfo.ResultBean>resultBeans=data.getData().getResult();
                            resultBeanList.clear();
                            int pageCount=0;
                            // The page count rounds up. For example, 7 results give 7/3+1 = 3
                            // pages, and 6 results give 2 pages. With 0 results there are 0 pages
                            // and the carousel stays empty.
                            if(resultBeans.size()%3==0){
                                pageCount=resultBeans.size()/3;
                            }else{
                                pageCount=resultBeans.size()/3+1;
                            }

                            //每页三个商品
                            for (int i=0;i<pageCount;i++){
                                BannerProductBean productBean=new BannerProductBean();
                                List<MerchantProductInfo.ResultBean>resultBeanListTemp=new ArrayList<>();
                                // end clamps the last page to the result count. For 7 results,
                                // page index 2 covers j from 6 to 6, so it holds one product.
                                int end=(i+1)*3>resultBeans.size()?resultBeans.size():(i+1)*3;
                                for (int j=i*3;j<end;j++){
                                    resultBeanListTemp.add(resultBeans.get(j));
                                }
                                productBean.setList(resultBeanListTemp);
                                resultBeanList.add(productBean);
                            }
                            // Each BannerProductBean becomes one page, drawn by
                            // ProductListSwipeHolderView. The point indicator is shown explicitly.
                            merchantShopIndexPictureProductHolder.banner_layout.setPages(new CBViewHolderCreator<ProductListSwipeHolderView>() {
                                @Override
                                public ProductListSwipeHolderView
                                createHolder() {
                                    return new ProductListSwipeHolderView();
                                }


                            }, resultBeanList).setPageIndicator(new int[]{R.mipmap.ic_dqlb, R.mipmap.ic_xiglb})
                                    .setPointViewVisible(true)
                                    .setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                        }
                                    }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                            merchantShopIndexPictureProductHolder.banner_layout.setManualPageable(true);
                            // Follows the same rule as the banner: one page does not loop, more
                            // pages do.
                            if (resultBeanList.size()==1) {
                                merchantShopIndexPictureProductHolder.banner_layout.setCanLoop(false);
                            } else {
                                merchantShopIndexPictureProductHolder.banner_layout.setCanLoop(true);
                            }
                            // Taps on a page are ignored at this level. The page's own views
                            // handle product and cart clicks in ProductListSwipeHolderView.
                            merchantShopIndexPictureProductHolder.banner_layout.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                }
                            });

                            // As with the banner, the running timer is left alone on a repeat
                            // reply.
                            if (!merchantShopIndexPictureProductHolder.banner_layout.isTurning()) {
                                merchantShopIndexPictureProductHolder.banner_layout.startTurning(4000);
                            }
                        }else{
                            // Reuses onFailed, so a rejected reply and a transport failure both
                            // show the same short toast.
                            onFailed(data!=null?data.getMsg():"");
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        // Shown with the static context. An empty message still shows an empty
                        // toast.
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });


            }else{
                // Grid mode hides the carousel and shows the recycler.
                merchantShopIndexPictureProductHolder.banner_layout.setVisibility(View.GONE);
                merchantShopIndexPictureProductHolder.recycler.setVisibility(View.VISIBLE);
                // Every bind sets a new three-column grid manager on the recycler.
                merchantShopIndexPictureProductHolder.recycler.setLayoutManager(new GridLayoutManager(mContext,3));
                merchantShopIndexPictureProductHolder.recycler.getItemDecorationCount();
                for (int i=0;i<merchantShopIndexPictureProductHolder.recycler.getItemDecorationCount();i++){
                    merchantShopIndexPictureProductHolder.recycler.removeItemDecorationAt(i);
                }
                // Items at adapter positions 0 to 2 form the first row and get 10 dp on top. Every
                // item gets 15 dp below.
                merchantShopIndexPictureProductHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if(parent.getChildAdapterPosition(view) == 0||parent.getChildAdapterPosition(view) == 1||parent.getChildAdapterPosition(view) == 2){
                            outRect.top = DisplayUtil.dip2px(mContext,10);
                        }else{
                            outRect.top =  0;
                        }
                        outRect.bottom =DisplayUtil.dip2px(mContext,15);
                    }
                });
                // The grid adapter holds this list by reference. The reply below fills the list
                // and notifies the adapter, so the grid starts out empty.
                final List<MerchantProductInfo.ResultBean> resultBeanList=new ArrayList<>();
                MechantPictureProductAdapter adapter = new MechantPictureProductAdapter(mContext, resultBeanList);
                // Grid add-to-cart and detail clicks go out through mOnCallBack. Carousel pages,
                // by contrast, act on their own.
                adapter.setOnCallBack(new MechantPictureProductAdapter.OnCallBack() {
                    @Override
                    public void onAddGoods(String goodsId) {
                        if(mOnCallBack!=null){
                            mOnCallBack.onAddGoods(goodsId);
                        }
                    }

                    @Override
                    public void onShowProductDetail(String goodsId) {
                        if(mOnCallBack!=null){
                            mOnCallBack.onShowProductDetail(goodsId);
                        }
                    }
                });
                merchantShopIndexPictureProductHolder.recycler.setAdapter(adapter);
                List<String> goodsIds=component.getIds();
                StringBuilder stringBuilder=new StringBuilder();
                for (String goodsId:goodsIds){
                    stringBuilder.append(goodsId);
                    stringBuilder.append(",");
                }
                // Same join as the swiper branch: the trailing comma is cut when there is one.
                String goodsIdStr=stringBuilder.toString().length()>0?stringBuilder.toString().substring(0,stringBuilder.toString().length()-1):"";
                Map<String,String>param=new HashMap<>();
                param.put("id",goodsIdStr);
                // This request is sent the same way as the carousel's. Its result fills the grid
                // instead of building pages.
                ServiceManger.getInstance().getMerchantGoodsSearch(param, new BaseRequestCallback<MerchantProductSearchResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MerchantProductSearchResponseData data) {
                        // A holder now bound to another row ignores this reply.
                        int boundPosition=merchantShopIndexPictureProductHolder.getAdapterPosition();
                        // Same stale-row check as the carousel reply.
                        if(boundPosition==RecyclerView.NO_POSITION||mDataList.get(boundPosition)!=component){
                            return;
                        }
                        if(data!=null&&data.getStateCode()==0&&data.getData()!=null){
                            List<MerchantProductInfo.ResultBean>resultBeans=data.getData().getResult();
                            resultBeanList.clear();
                            // Replaces the list's contents instead of appending, so a repeat reply
                            // for the same row does not duplicate products.
                            resultBeanList.addAll(resultBeans);
                            adapter.notifyDataSetChanged();
                            // The background is loaded only after the products arrive. Its height
                            // follows the grid rows, not the picture.
                            Glide.with((Context) mContext).load(component.getPic()).asBitmap().transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10))).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    bitmap.getWidth();
                                    bitmap.getHeight();
                                    // The row count comes from the number of ids sent, not the
                                    // number of products returned, rounded up by threes.
                                    int itemCount=component.getIds().size();
                                    int rowCount=0;
                                    if(itemCount%3==0){
                                        rowCount=itemCount/3;
                                    }else{
                                        rowCount=itemCount/3+1;
                                    }
                                    // The height in dp is a 43 header plus 174 per row plus 10.
                                    // For example, 5 ids give 2 rows, and 43+348+10 = 401 dp.
                                    int realHeight=43+174*rowCount+10;
                                    int realWidth=BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(mContext,20);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) merchantShopIndexPictureProductHolder.img_background.getLayoutParams();
                                    layoutParams.width = realWidth;
                                    layoutParams.height = DisplayUtil.dip2px(mContext,realHeight);
                                    merchantShopIndexPictureProductHolder.img_background.setLayoutParams(layoutParams);
                                    // Second load of the same picture, fit-centred and rounded,
                                    // into the background that was just resized.
                                    Glide.with((Context)mContext).load(component.getPic())
                                            .transform(new FitCenter(mContext), new GlideRoundTransformation(mContext,DisplayUtil.dip2px(mContext,10)))
                                            .into(merchantShopIndexPictureProductHolder.img_background);
                                }
                            });
                        }else{
                            onFailed(data!=null?data.getMsg():"");
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else if (holder instanceof MerchantShopIndexRecommendHolder) {
            ((MerchantShopIndexRecommendHolder)holder).bindData();
        }
    }

    /**
     * One row per component. Unrecognised names still take a row, shown with the text holder.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Page view for the banner carousel: one FIT_XY ImageView per page, created by createView and
     * filled by UpdateUI.
     */
    public static class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<MerchantConfigInfo.Entry> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // The view is kept in a field, so UpdateUI must be called after createView on the same
            // instance.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, MerchantConfigInfo.Entry entry) {
            // The image is loaded with the static adapter context, not the context passed in, and
            // gets a 10 dp rounded corner.
            Glide.with((Context) mContext).load(entry.getPic())
                    .transform(new FitCenter(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 10)))
                    .into(imageView);
        }
    }

    /**
     * Page view for the product carousel: up to three products from one BannerProductBean. Fields
     * are filled by ButterKnife in createView, so createView must come before UpdateUI.
     */
    public static class ProductListSwipeHolderView implements com.bigkoo.convenientbanner.holder.Holder<BannerProductBean> {
        /**
         * Slot one has a container, image, sold-out mark, name, selling and cost price, and cart
         * button. Slots two and three repeat this pattern.
         */
        @BindView(R.id.ll_one)
        LinearLayout ll_one;
        @BindView(R.id.im_product_one)
        ImageView im_product_one;
        @BindView(R.id.im_sell_out_one)
        ImageView im_sell_out_one;
        @BindView(R.id.tx_product_name_one)
        TextView tx_product_name_one;
        @BindView(R.id.tx_product_name_two)
        TextView tx_product_name_two;
        @BindView(R.id.tx_product_name_three)
        TextView tx_product_name_three;
        @BindView(R.id.pos_price_one)
        TextView pos_price_one;
        @BindView(R.id.cos_price_one)
        TextView cos_price_one;
        @BindView(R.id.im_add_car_one)
        ImageView im_add_car_one;

        @BindView(R.id.ll_two)
        LinearLayout ll_two;
        @BindView(R.id.im_product_two)
        ImageView im_product_two;
        @BindView(R.id.im_sell_out_two)
        ImageView im_sell_out_two;

        @BindView(R.id.pos_price_two)
        TextView pos_price_two;
        @BindView(R.id.cos_price_two)
        TextView cos_price_two;
        @BindView(R.id.im_add_car_two)
        ImageView im_add_car_two;

        @BindView(R.id.ll_three)
        LinearLayout ll_three;
        @BindView(R.id.im_product_three)
        ImageView im_product_three;
        @BindView(R.id.im_sell_out_three)
        ImageView im_sell_out_three;

        @BindView(R.id.pos_price_three)
        TextView pos_price_three;
        @BindView(R.id.cos_price_three)
        TextView cos_price_three;
        @BindView(R.id.im_add_car_three)
        ImageView im_add_car_three;


        /**
         * Inflates the page layout and binds all the fields at once.
         */
        @Override
        public View createView(Context context) {
            // Inflated without a parent, so the layout params on the XML root are not applied.
            View rootview = LayoutInflater.from(context).inflate(R.layout.item_product_banner_layout, null, false);
            ButterKnife.bind(this, rootview);
            return rootview;
        }

        /**
         * Fills slots by list size. Sizes 1 to 3 show that many slots and make the rest INVISIBLE,
         * which keeps their space. A null or empty list hides all three slots.
         */
        @Override
        public void UpdateUI(Context context, int position, final BannerProductBean data) {

            if (data.getList() != null && data.getList().size() > 0) {
                switch (data.getList().size()) {
                    case 1:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.INVISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);

                        LoadImageUtil.getInstance().loadRoundImage(im_product_one,data.getList().get(0).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        // A stock of 0 or less shows the sold-out mark over the product image.
                        if(data.getList().get(0).getStock()>0){
                            im_sell_out_one.setVisibility(View.GONE);
                        }else{
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        // With a POS price, the POS price is the main price, and the cost price is
                        // shown only when its text differs. Without a POS price, the cost price
                        // becomes the main price and the cost line is hidden.
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            // The POS price text is compared with the cost price turned into text.
                            // If the two strings are equal, for example "12.0" against a cost that
                            // prints as 12.0, the crossed-out cost is hidden.
                            if (data.getList().get(0).getPosPrice().getPrice().equals(""+data.getList().get(0).getCostPrice())) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }
                        tx_product_name_one.setText(data.getList().get(0).getProductName());

                        break;
                    case 2:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.INVISIBLE);

                        LoadImageUtil.getInstance().loadRoundImage(im_product_one,data.getList().get(0).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        if(data.getList().get(0).getStock()>0){
                            im_sell_out_one.setVisibility(View.GONE);
                        }else{
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            if (data.getList().get(0).getPosPrice().getPrice().equals(""+data.getList().get(0).getCostPrice())) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }

                        LoadImageUtil.getInstance().loadRoundImage(im_product_two,data.getList().get(1).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        if(data.getList().get(1).getStock()>0){
                            im_sell_out_two.setVisibility(View.GONE);
                        }else{
                            im_sell_out_two.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(1).getPosPrice() != null) {
                            pos_price_two.setText("¥" + data.getList().get(1).getPosPrice().getPrice());
                            cos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                            if (data.getList().get(1).getPosPrice().getPrice().equals(""+data.getList().get(1).getCostPrice())) {
                                cos_price_two.setVisibility(View.GONE);
                            } else {
                                cos_price_two.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_two.setVisibility(View.GONE);
                            pos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                        }


                        // In this case the names are set after both slots' prices. The result is
                        // the same as setting them with each slot.
                        tx_product_name_one.setText(data.getList().get(0).getProductName());
                        tx_product_name_two.setText(data.getList().get(1).getProductName());
                        break;
                    case 3:

                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.VISIBLE);
                        ll_three.setVisibility(View.VISIBLE);

                        LoadImageUtil.getInstance().loadRoundImage(im_product_one,data.getList().get(0).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        if(data.getList().get(0).getStock()>0){
                            im_sell_out_one.setVisibility(View.GONE);
                        }else{
                            im_sell_out_one.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(0).getPosPrice() != null) {
                            pos_price_one.setText("¥" + data.getList().get(0).getPosPrice().getPrice());
                            cos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                            if (data.getList().get(0).getPosPrice().getPrice().equals(""+data.getList().get(0).getCostPrice())) {
                                cos_price_one.setVisibility(View.GONE);
                            } else {
                                cos_price_one.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_one.setVisibility(View.GONE);
                            pos_price_one.setText("¥" + data.getList().get(0).getCostPrice());
                        }

                        LoadImageUtil.getInstance().loadRoundImage(im_product_two,data.getList().get(1).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        if(data.getList().get(1).getStock()>0){
                            im_sell_out_two.setVisibility(View.GONE);
                        }else{
                            im_sell_out_two.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(1).getPosPrice() != null) {
                            pos_price_two.setText("¥" + data.getList().get(1).getPosPrice().getPrice());
                            cos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                            if (data.getList().get(1).getPosPrice().getPrice().equals(""+data.getList().get(1).getCostPrice())) {
                                cos_price_two.setVisibility(View.GONE);
                            } else {
                                cos_price_two.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_two.setVisibility(View.GONE);
                            pos_price_two.setText("¥" + data.getList().get(1).getCostPrice());
                        }



                        LoadImageUtil.getInstance().loadRoundImage(im_product_three,data.getList().get(2).getPicUrl(),DisplayUtil.dip2px(mContext,10));
                        if(data.getList().get(2).getStock()>0){
                            im_sell_out_three.setVisibility(View.GONE);
                        }else{
                            im_sell_out_three.setVisibility(View.VISIBLE);
                        }
                        if (data.getList().get(2).getPosPrice() != null) {
                            pos_price_three.setText("¥" + data.getList().get(2).getPosPrice().getPrice());
                            cos_price_three.setText("¥" + data.getList().get(2).getCostPrice());
                            if (data.getList().get(2).getPosPrice().getPrice().equals(""+data.getList().get(2).getCostPrice())) {
                                cos_price_three.setVisibility(View.GONE);
                            } else {
                                cos_price_three.setVisibility(View.VISIBLE);
                            }
                        } else {
                            cos_price_three.setVisibility(View.GONE);
                            pos_price_three.setText("¥" + data.getList().get(2).getCostPrice());
                        }


                        tx_product_name_one.setText(data.getList().get(0).getProductName());
                        tx_product_name_two.setText(data.getList().get(1).getProductName());
                        tx_product_name_three.setText(data.getList().get(2).getProductName());
                        break;

                    // A list of more than three products matches no case, so the slots keep
                    // whatever an earlier bind of this view showed.
                    default:

                        break;
                }
            } else {
                // With no products, every slot is hidden and no text or image is updated.
                ll_one.setVisibility(View.INVISIBLE);
                ll_two.setVisibility(View.INVISIBLE);
                ll_three.setVisibility(View.INVISIBLE);
            }

            // Sets strike-through on all three cost texts on every call. setFlags replaces the
            // paint's other flags with just these two.
            cos_price_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            cos_price_two.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            cos_price_three.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

            // Click listeners are attached to all three slots whatever the product count. Each one
            // reads data.getList() at the moment of the click.
            ll_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //商品详情
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(0);
                    // Opens the product detail screen from the static context, passing the
                    // product's goods id as "goodsId".
                    Intent intent=new Intent(mContext, NewProductDetailActivity.class)
                            .putExtra("goodsId", resultBean.getGoodsId());
                    mContext.startActivity(intent);
                }
            });
            ll_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(1);
                    Intent intent=new Intent(mContext, NewProductDetailActivity.class)
                            .putExtra("goodsId", resultBean.getGoodsId());
                    mContext.startActivity(intent);
                }
            });
            ll_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(2);
                    Intent intent=new Intent(mContext, NewProductDetailActivity.class)
                            .putExtra("goodsId", resultBean.getGoodsId());
                    mContext.startActivity(intent);
                }
            });
            // The cart buttons call onAddGoods below directly, not the adapter's OnCallBack.
            im_add_car_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //加入购物车，数量为1
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(0);
                    onAddGoods(resultBean.getGoodsId());
                }
            });
            im_add_car_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(1);
                    onAddGoods(resultBean.getGoodsId());
                }
            });
            im_add_car_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MerchantProductInfo.ResultBean resultBean=data.getList().get(2);
                    onAddGoods(resultBean.getGoodsId());
                }
            });
        }



        /**
         * Adds one unit of the product to the cart and reports the outcome with a toast.
         */
        public void onAddGoods(String goodsId) {

            // Sends a one-item JSON array with number 1 and settlement 0. For example, it builds
            // [{"goodsId":"…","number":1,"settlement":0}]; the key order follows HashMap and may
            // vary.
            List<Map<String, Object>> goodsitems = new ArrayList<>();
            Map<String, Object> goodsItem = new HashMap<>();
            goodsItem.put("goodsId", goodsId);
            goodsItem.put("number", 1);
            goodsItem.put("settlement", 0);
            goodsitems.add(goodsItem);
            String goodsData = new Gson().toJson(goodsitems);
            ServiceManger.getInstance().addGoods(
                    goodsData,
                    new BaseRequestCallback<CrvBaseResponseData>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(CrvBaseResponseData data) {
                            // State code 0 shows the success string. Otherwise the toast uses the
                            // server's msg, then err_msg, then a generic server-error text, in
                            // that order.
                            if (data != null && data.getStateCode() == 0) {
                                ToastUtil.showToast(R.string.add_car_success);
                            } else {
                                if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                                    ToastUtil.showToast(data.getMsg());
                                } else if (data != null && !TextUtils.isEmpty(data.getErr_msg())) {
                                    ToastUtil.showToast(data.getErr_msg());
                                } else {
                                    ToastUtil.showToast("服务器异常！");
                                }
                            }
                            // Posted after every reply that reaches onSuccess, rejected ones
                            // included, so cart listeners refresh either way.
                            EventBus.getDefault().post("event_refresh_cart");
                        }

                        // A transport failure only shows the failure toast and posts no refresh
                        // event.
                        @Override
                        public void onFailed(String errorMessage) {
                            ToastUtil.showToast("加入购物车失败！");
                        }
                    });
        }

    }

    /**
     * Returns null until a recommend row has been created. After that it returns the current list
     * of the newest recommend holder.
     */
    @Override
    public ChildRecyclerView getCurrentChildRecyclerView() {
        if(merchantShopIndexRecommendHolder!=null){
           return  merchantShopIndexRecommendHolder.getCurrentChildRecyclerView();
        }
        return null;
    }

    /**
     * Row-level actions handed out by the adapter: banner and picture taps pass an activity id,
     * and grid item clicks pass a goods id.
     */
    public interface OnCallBack {
        void goActionPage(String activityId);

        void onAddGoods(String goodsId);

        void onShowProductDetail(String goodsId);
    }
}
