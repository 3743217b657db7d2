/*
 * Builds the supermarket home page: it binds a scrolling layout, requests the page floors and a
 * notice list, and fills each section from the response. onCreateView binds views, sets up the
 * widgets and refresh listener, then calls getData; a successful response reaches showData, which
 * matches each floor by name and hands its items to the matching init or set method. Two maps are
 * shared across sections: timeMap holds every countdown timer started by the trial adapter and the
 * seckill setup so onDestroyView can cancel them, and time caches remaining seckill milliseconds
 * per product for the page holders. isLoadData records the first successful load so showThisPage
 * fetches again only before it.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.model.AlterInfoResponse;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.activity.GoodProductListActivity;
import com.bellaza.ole.supermarket.activity.QuickBuySelectionListActivity;
import com.bellaza.ole.supermarket.activity.StoreActivity;
import com.bellaza.ole.supermarket.interfaces.GetSearchKeyListener;
import com.bellaza.ole.supermarket.model.MarketHomeChoicenessData;
import com.bellaza.ole.supermarket.model.NoticeListResponse;
import com.bellaza.ole.supermarket.view.HorizontalItemDecoration;
import com.bellaza.ole.trial.activity.TrialAndEvaListActivity;
import com.bellaza.ole.trial.activity.TrialInfoActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.ole.view.MarqueeTextView;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.vondear.rxtools.RxTextUtils;
import com.zhouwei.mzbanner.MZBannerView3;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Instances come from getInstance with no arguments; all content is fetched over the network after
 * the view is created rather than passed in.
 */
public class MarketChoicenessItemFragment extends OleBaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where it is also
     * set to null so a repeated destroy does not unbind twice.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_market_banner_layout)
    ConvenientBanner fragmentHomeBannerContentLayout;
    @BindView(R.id.tv_hwtj_title)
    TextView tvHwtjTitle;
    @BindView(R.id.fragment_market_hw_layout)
    MZBannerView3 hwLayout;
    @BindView(R.id.tv_jpsy_title)
    TextView tvJpsyTitle;
    @BindView(R.id.fragment_market_jpsy_layout)
    RecyclerView jpsyLayout;
    @BindView(R.id.tv_sgjx_title)
    TextView tvSgjxTitle;
    @BindView(R.id.fragment_market_sgjx_layout)
    ConvenientBanner fragment_market_sgjx_layout;
    @BindView(R.id.tv_mdhd_title)
    TextView tvMdhdTitle;
    @BindView(R.id.ll_mdhd_layout)
    LinearLayout llMdhdLayout;
    @BindView(R.id.tx_notice)
    MarqueeTextView tx_notice;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.rl_qx)
    RelativeLayout rl_qx;
    @BindView(R.id.fragment_market_common_item_layout)
    PullToRefreshLayout fragment_market_common_item_layout;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.iv_discounts)
    ImageView ivDiscounts;
    @BindView(R.id.tv_xsms_title)
    TextView tvXsmsTitle;
    @BindView(R.id.fragment_market_xsms_layout)
    ConvenientBanner fragment_market_xsms_layout;
    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;
    @BindView(R.id.rl_firstOrder)
    RelativeLayout rl_firstOrder;
    @BindView(R.id.im_firstOrder)
    ImageView im_firstOrder;
    private int jpsyPageIndex = 0;
    /**
     * Set to true only at the end of showData, after a response carrying the success code; nothing
     * in this class sets it back to false.
     */
    private boolean isLoadData = false;
    private MarketHomeChoicenessData marketHomeChoicenessData;//数据实体
    private GetSearchKeyListener getSearchKeyListener;//搜索关键字回调
    /**
     * Backing list for SYAdapter, replaced as a whole in initSYView; while it is still null the
     * adapter reports zero rows.
     */
    private List<MarketHomeChoicenessData.FloorChildItemData> jpsyList;//试用好品列表数据
    /**
     * Created empty in initView and attached to the trial RecyclerView before any data exists.
     */
    private SYAdapter syAdapter;
    //时间缓存
    private Map<Object, CountDownTimer> timeMap = new HashMap<Object, CountDownTimer>();
    /**
     * Remaining milliseconds per seckill product id, written on every tick of the seckill timers;
     * a page holder reads it so a rebuilt page resumes from the elapsed value instead of the full
     * end time. initXSMSView replaces it with a new map on each call.
     */
    private Map<String, Long> time = new HashMap<String, Long>();
    /**
     * Suspension-window payload stored by getAlertForIndex; it stays null until a response with a
     * non-empty image url arrives, and until then a tap on the invitation image does nothing.
     */
    private AlterInfoResponse.AlterInfo alterInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so layout_* attributes on the XML root element are not
        // applied at this point.
        view = inflater.inflate(R.layout.fragment_market_choiceness_item_layout, null, false);
        // Binding has to happen before initView and initListener, which both read the @BindView
        // fields and would fail on unbound nulls.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        // The first load shows the progress dialog; pull-to-refresh calls getData(false) so the
        // refresh header is the only indicator there.
        getData(true);
        // The popup alert is requested only for a logged-in member, while the floating invitation
        // below is requested for every user.
        if (MemberUtils.isLogin()) {
            getAlertForWindow();
        }
        getAlertForIndex();

        // Hiding the invitation affects only this view; the next onCreateView requests the
        // suspension window again and may show it.
        im_invitation_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_invitation.setVisibility(View.GONE);
            }
        });
        im_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty return url takes priority and opens WelComeGiftActivity with it;
                // otherwise the payload's linkTo is converted by OleLinkToBean and routed from
                // there.
                if (alterInfo != null) {
                    if (!TextUtils.isEmpty(alterInfo.getReturnUrl())) {
                        Intent intent = new Intent(mContext, WelComeGiftActivity.class);
                        intent.putExtra("url", alterInfo.getReturnUrl());
                        startActivity(intent);
                    } else {
                        OleLinkToBean.convertToLinkToBean(alterInfo.getLinkTo()).LinkToActivity(mContext, false);
                    }
                }
            }
        });

        return view;
    }

    private void initView() {
        // Only pull-to-refresh is used; the loadMore callback registered in initListener is empty.
        fragment_market_common_item_layout.setCanLoadMore(false);
        // The banner height is fixed here, before any data arrives, so the layout does not jump
        // when pages are set later.
        initBanner();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The trial list scrolls sideways, and the PagerSnapHelper attached below makes a fling
        // settle on one card at a time; HorizontalItemDecoration adds the spacing between cards.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jpsyLayout.setLayoutManager(layoutManager);
        jpsyLayout.addItemDecoration(new HorizontalItemDecoration(mContext, 10));
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(jpsyLayout);
        // The adapter is attached while jpsyList is still null; initSYView later fills the list
        // and notifies it.
        syAdapter = new SYAdapter();
        jpsyLayout.setAdapter(syAdapter);
        // Tapping the close area slides the notice bar up and out over two seconds with a
        // constant-speed interpolator.
        rl_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation closeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_out);
                closeAnimation.setDuration(2000);
                // fillAfter keeps the bar at its slid-out position after the animation;
                // onAnimationEnd then sets it GONE so it no longer takes up layout space.
                closeAnimation.setFillAfter(true);
                closeAnimation.setFillEnabled(true);
                closeAnimation.setInterpolator(new LinearInterpolator());
                closeAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl_notice.setVisibility(View.GONE);
                    }

                });
                rl_notice.startAnimation(closeAnimation);
            }
        });
    }

    /**
     * Requests the mallHomePage popup alert; only on the success code with non-null data and a
     * non-empty image url is the payload copied into a RewardInfo and shown. Any other response
     * shows nothing, and no failure callback is overridden here.
     */
    private void getAlertForWindow() {
        ServiceManger.getInstance().getAlertForIndex("mallHomePage", "popup", new BaseRequestCallback<AlterInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AlterInfoResponse notifications) {
                if ("S0A00000".equals(notifications.getRETURN_CODE())) {
                    if (notifications.getRETURN_DATA() != null) {
                        AlterInfoResponse.AlterInfo alertinfo = notifications.getRETURN_DATA();
                        if (!TextUtils.isEmpty(alertinfo.getImgUrl())) {
                            RewardInfo rewardInfo = new RewardInfo();
                            rewardInfo.setImageUrl(alertinfo.getImgUrl());
                            rewardInfo.setDirectUrl(alertinfo.getReturnUrl());
                            // The rule state value is fixed at "3" for every popup built from this
                            // alert.
                            rewardInfo.setRulestateval("3");
                            rewardInfo.setButtonText(alertinfo.getBtnWords());
                            rewardInfo.setLinkTo(alertinfo.getLinkTo());
                            showWindoDialog(rewardInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the popup as its own activity with the RewardInfo as an intent extra; putExtra accepts
     * it only as a Serializable or Parcelable, so RewardInfo has to stay one of those.
     */
    private void showWindoDialog(RewardInfo rewardInfo) {
        Intent intent = new Intent(mContext, WindowActivity.class);
        intent.putExtra("rewardInfo", rewardInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Same alert endpoint as getAlertForWindow but with the suspensionWindow type; on the success
     * code with a non-empty image url the payload is kept in alterInfo, the invitation container
     * is made visible and Glide loads the image into it.
     */
    private void getAlertForIndex() {
        ServiceManger.getInstance().getAlertForIndex("mallHomePage", "suspensionWindow", new BaseRequestCallback<AlterInfoResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AlterInfoResponse notifications) {
                if ("S0A00000".equals(notifications.getRETURN_CODE())) {
                    if (notifications.getRETURN_DATA() != null && !TextUtils.isEmpty(notifications.getRETURN_DATA().getImgUrl())) {
                        alterInfo = notifications.getRETURN_DATA();
                        rl_invitation.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(notifications.getRETURN_DATA().getImgUrl()).into(im_invitation);
                    }
                }
            }
        });
    }

    /**
     * Chooses the banner height from the crop type ToolUtils derives from the device width: types
     * 1 to 5 map to 407, 610, 814, 651 and 305 pixels. Any other type keeps the height already in
     * the layout params.
     */
    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = fragmentHomeBannerContentLayout.getLayoutParams();
        int height = layoutParams.height;
        int deviceWidth = BaseApplication.getDeviceWidth();
        int cropMaxType = ToolUtils.getCropMaxType(deviceWidth);
        switch (cropMaxType) {
            case 1: {
                height = 407;
            }
            break;
            case 2: {
                height = 610;
            }
            break;
            case 3: {
                height = 814;
            }
            break;
            case 4: {
                height = 651;
            }
            break;
            case 5: {
                height = 305;
            }
            break;
        }
        // setLayoutParams is needed so the view requests a new layout with the changed height.
        layoutParams.height = height;
        fragmentHomeBannerContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 在线图片
     */
    private void setBannerData(final List<MarketHomeChoicenessData.FloorChildItemData> list) {
        fragmentHomeBannerContentLayout.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, list)
                //设置指示器
                .setPageIndicator(new int[]{R.mipmap.ic_wxz2, R.mipmap.ic_xz2})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Swiping and looping are enabled here; automatic turning is started in onResume and
        // stopped in onPause.
        fragmentHomeBannerContentLayout.setManualPageable(true);
        fragmentHomeBannerContentLayout.setCanLoop(true);
        fragmentHomeBannerContentLayout.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Routing is chosen by typename: trialPage, goodThingPage, articlePage,
                        // dmPage and webPage open their activities directly, and any other type
                        // becomes an OleLinkToBean with the typename as page type and the
                        // description as value. Most branches pass the description as id or url,
                        // while dmPage passes dataid. Any exception, such as a position outside
                        // the list, is printed and the tap is ignored.
                        try {
                            Log.w("banner标志：" + list.get(position).getTypename());
                            Intent intent = new Intent();
                            if (TextUtils.equals(list.get(position).getTypename(), "trialPage")) {//试用
                                intent.setClass(mContext, TrialInfoActivity.class);
                                intent.putExtra("url", list.get(position).getImgUrl());
                                intent.putExtra("title", list.get(position).getTitle());
                                intent.putExtra("activeId", list.get(position).getDescription());
                                startActivity(intent);
                            } else if (TextUtils.equals(list.get(position).getTypename(), "goodThingPage")) {//好物
                                intent.setClass(mContext, HwDetailActivity.class);
                                intent.putExtra("imgLinkTo", list.get(position).getDescription());
                                startActivity(intent);
                            } else if (TextUtils.equals(list.get(position).getTypename(), "articlePage")) {//文章
                                intent.setClass(mContext, SpecialDeatail1Activity2.class);
                                intent.putExtra("id", list.get(position).getDescription());
                                intent.putExtra("headUrl", list.get(position).getImgUrl());
                                intent.putExtra("title", list.get(position).getTitle());
                                startActivity(intent);
                            } else if ("dmPage".equals(list.get(position).getTypename())) {//电子刊目录
                                startActivity(new Intent(mContext, EDMDetailActivity.class)
                                        .putExtra("imgLinkTo", list.get(position).getDataid())
                                        .putExtra("title", list.get(position).getTitle())
                                        .putExtra("headUrl", list.get(position).getImgUrl())
                                        .putExtra("from", "dm"));
                            } else if ("webPage".equals(list.get(position).getTypename())) {//web页面
                                startActivity(new Intent(mContext, WelComeGiftActivity.class)
                                        .putExtra("url", list.get(position).getDescription())
                                        .putExtra("title", list.get(position).getTitle()));
                            } else {
                                OleLinkToBean oleLinkToBean = new OleLinkToBean();
                                oleLinkToBean.setPageType(list.get(position).getTypename());
                                oleLinkToBean.setValue(list.get(position).getDescription());
                                OleLinkToBean.convertToLinkToBean(oleLinkToBean);
                                oleLinkToBean.LinkToActivity(mContext, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }


    /**
     * 好物推荐
     *
     * @param hwList
     */
    private void initHWView(final List<MarketHomeChoicenessData.FloorChildItemData> hwList) {
        // The good-things pager is 580/750 of the device width tall, multiplying before dividing
        // to keep integer precision: on a 1080 px screen, 580 * 1080 / 750 = 835 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hwLayout.getLayoutParams();
        int width = BaseApplication.getDeviceWidth();
        layoutParams.height = 580 * width / 750;
        hwLayout.setLayoutParams(layoutParams);
        hwLayout.setViewMargin(getResources().getDimensionPixelOffset(R.dimen.w10), 0, getResources().getDimensionPixelOffset(R.dimen.w10), 0);
        // A negative page margin of the w11 dimension pulls neighbouring pages closer so their
        // edges show beside the current one.
        hwLayout.setPagerSpaceMargin(getResources().getDimensionPixelOffset(R.dimen.w11) * -1);
        hwLayout.setIndicatorVisible(false);
        // goodThingPage, articlePage and dmPage pass dataid, while trialPage passes the
        // description as activeId, matching the top banner's trial branch; any other type does
        // nothing on tap.
        hwLayout.setBannerPageClickListener(new MZBannerView3.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Log.d("好物点击了一个item  type:" + hwList.get(position).getTypename());
                if (TextUtils.equals("goodThingPage", hwList.get(position).getTypename())) {
                    startActivity(new Intent(mContext, HwDetailActivity.class)
                            .putExtra("imgLinkTo", hwList.get(position).getDataid()));
                } else if (TextUtils.equals("articlePage", hwList.get(position).getTypename())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SpecialDeatail1Activity2.class);
                    intent.putExtra("id", hwList.get(position).getDataid());
                    intent.putExtra("headUrl", hwList.get(position).getImgUrl());
                    intent.putExtra("title", hwList.get(position).getTitle());
                    startActivity(intent);
                } else if (TextUtils.equals("dmPage", hwList.get(position).getTypename())) {
                    startActivity(new Intent(mContext, EDMDetailActivity.class)
                            .putExtra("imgLinkTo", hwList.get(position).getDataid())
                            .putExtra("title", hwList.get(position).getTitle())
                            .putExtra("headUrl", hwList.get(position).getImgUrl())
                            .putExtra("from", "dm"));
                } else if (TextUtils.equals(hwList.get(position).getTypename(), "trialPage")) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, TrialInfoActivity.class);
                    intent.putExtra("url", hwList.get(position).getImgUrl());
                    intent.putExtra("title", hwList.get(position).getTitle());
                    intent.putExtra("activeId", hwList.get(position).getDescription());
                    startActivity(intent);

                }
            }
        });
        hwLayout.setPages(hwList, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                // Views are looked up once in createView and reused on each onBind of this holder.
                return new MZViewHolder<MarketHomeChoicenessData.FloorChildItemData>() {

                    TextView tvMarketHomeHwTitle;
                    TextView tvMarketHomeHwQzsj;
                    TextView tvMarketHomeHwLlcs;
                    TextView tvMarketHomeHwScs;
                    ImageView ivMarketHomeHwImage, im_logo, iv_market_home_hw_image_bg;

                    @Override
                    public View createView(Context context) {
                        View view = LayoutInflater.from(context).inflate(R.layout.market_home_hwtj_item_layout, null);
                        iv_market_home_hw_image_bg = (ImageView) view.findViewById(R.id.iv_market_home_hw_image_bg);
                        ivMarketHomeHwImage = (ImageView) view.findViewById(R.id.iv_market_home_hw_image);
                        tvMarketHomeHwTitle = (TextView) view.findViewById(R.id.tv_market_home_hw_title);
                        tvMarketHomeHwQzsj = (TextView) view.findViewById(R.id.tv_market_home_hw_qzsj);
                        tvMarketHomeHwLlcs = (TextView) view.findViewById(R.id.tv_market_home_hw_llcs);
                        tvMarketHomeHwScs = (TextView) view.findViewById(R.id.tv_market_home_hw_scs);
                        im_logo = (ImageView) view.findViewById(R.id.im_logo);
                        return view;
                    }

                    @Override
                    public void onBind(Context context, int position, final MarketHomeChoicenessData.FloorChildItemData data) {
                        // The image is first loaded as a 4 dp rounded bitmap only to learn that
                        // loading succeeded; the callback then sizes the frame and image and loads
                        // the url again straight into the ImageView, this second load without the
                        // rounding transform. On failure the view gets the bg mipmap as
                        // background.
                        Glide.with(mContext).load(data.getImgUrl()).asBitmap().transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // On a 1080 px screen the background is 1080 * 428 / 750 = 616 px
                                // tall, the image 1080 * 382 / 750 = 550 px tall and 1080 px minus
                                // 40 dp wide, with a top margin of 1080 * 17 / 750 = 24 px.
                                int dip2px = DisplayUtil.dip2px(mContext, 40);
                                int width = BaseApplication.getDeviceWidth();
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_market_home_hw_image_bg.getLayoutParams();
                                layoutParams.height = width * 428 / 750;
                                iv_market_home_hw_image_bg.setLayoutParams(layoutParams);

                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivMarketHomeHwImage.getLayoutParams();
                                layoutParams1.height = width * 382 / 750;
                                layoutParams1.width = width - dip2px;
                                layoutParams1.topMargin = width * 17 / 750;
                                layoutParams1.leftMargin = DisplayUtil.dip2px(mContext, 10);
                                ivMarketHomeHwImage.setLayoutParams(layoutParams1);
                                Glide.with(mContext).load(data.getImgUrl()).asBitmap().into(ivMarketHomeHwImage);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                ivMarketHomeHwImage.setBackgroundResource(R.mipmap.bg);
                            }
                        });
                        tvMarketHomeHwTitle.setText(data.getTitle());
                        tvMarketHomeHwQzsj.setText(data.getDescription());
                        // The counts are joined with an empty string to turn them into text;
                        // passing an int straight to setText would be taken as a string resource
                        // id.
                        tvMarketHomeHwLlcs.setText(data.getViewcount() + "");
                        tvMarketHomeHwScs.setText(data.getLikecount() + "");
                        // Only articlePage and goodThingPage items show the column logo, sized
                        // from the device width: on 1080 px it is 1080 * 126 / 750 = 181 px wide
                        // and 1080 * 136 / 750 = 195 px tall.
                        if ("articlePage".equals(data.getTypename()) || "goodThingPage".equals(data.getTypename())) {
                            im_logo.setVisibility(View.VISIBLE);
                            Glide.with(context).load(data.getColumnLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    int width = BaseApplication.getDeviceWidth() * 136 / 750;
                                    int width1 = BaseApplication.getDeviceWidth() * 126 / 750;
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) im_logo.getLayoutParams();
                                    layoutParams.height = width;
                                    layoutParams.width = width1;
                                    im_logo.setLayoutParams(layoutParams);
                                    Glide.with(context).load(data.getColumnLogo()).asBitmap().into(im_logo);
                                }
                            });
                        } else {
                            // The else branch matters because holders are reused; without it a
                            // logo from a previous item could remain visible.
                            im_logo.setVisibility(View.GONE);
                        }
                    }
                };
            }
        });
    }

    /**
     * 试用精选
     *
     * @param jpsyList
     */
    private void initSYView(final List<MarketHomeChoicenessData.FloorChildItemData> jpsyList) {
        // The list is stored by reference and every row redrawn; running timers are not restarted
        // because the adapter checks timeMap before creating one.
        this.jpsyList = jpsyList;
        syAdapter.notifyDataSetChanged();
    }

    /**
     * Each card shows image, title, description and a status line that is either a fixed label or
     * a running countdown driven by a CountDownTimer.
     */
    public class SYAdapter extends RecyclerView.Adapter<SYAdapter.SYHolder> {

        @Override
        public SYHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.market_home_jpsy_item_layout, null, false);
            // The two assignments below overwrite the constructor sizes, so the card ends up with
            // the h260 dimension as width and h221 as height.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(getResources().getDimensionPixelSize(R.dimen.w221), getResources().getDimensionPixelSize(R.dimen.h260));
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.h260);
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.h221);
            view.setLayoutParams(layoutParams);
            return new SYHolder(view);
        }

        @Override
        public void onBindViewHolder(final SYHolder holder, final int position) {
            // CenterCrop runs before the 4 dp rounding so the corners are cut on the already
            // cropped image.
            Glide.with(mContext).load(jpsyList.get(position).getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(holder.iv_market_home_jpsy);
            // The click captures the position from this bind and opens the trial detail with that
            // row's dataid.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TrialInfoActivity.class);
                    intent.putExtra("activeId", jpsyList.get(position).getDataid());
                    startActivity(intent);
                }
            });
            holder.tv_market_home_jpsy_title.setText(jpsyList.get(position).getTitle());
            holder.tv_market_home_jpsy_desc.setText(jpsyList.get(position).getDescription());
            // onDestroyView sets the map to null, so it is recreated here if rows bind again
            // afterwards.
            if (timeMap == null) {
                timeMap = new HashMap<Object, CountDownTimer>();
            }
            // An empty timemsg or "0" gives a fixed label: the view-trial-report text when the
            // item has trial reports, otherwise the activity-ended text.
            if (!TextUtils.isEmpty(jpsyList.get(position).getTimemsg())) {
                if ("0".equals(jpsyList.get(position).getTimemsg())) {
                    if(jpsyList.get(position).isHasTrialReports()){
                        holder.tv_market_home_jpsy_time.setText("查看试用报告");
                    }else {
                        holder.tv_market_home_jpsy_time.setText("活动已结束");
                    }
                } else {
                    // A timer is created only when none exists for this dataid and position key;
                    // when the row is bound again the earlier timer keeps running and no second
                    // one starts.
                    if (timeMap.get(jpsyList.get(position).getDataid() + position) == null) {
                        // timemsg is parsed as the remaining milliseconds; a non-numeric value
                        // throws NumberFormatException from Long.valueOf, which is not caught in
                        // this method.
                        CountDownTimer countDownTimer = new CountDownTimer(Long.valueOf(jpsyList.get(position).getTimemsg()), 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The tag holds the last position bound to this TextView, so a
                                // timer writes only while its holder still shows its own row. The
                                // tag is set at the end of the bind, and CountDownTimer delivers
                                // ticks through a Handler after start returns, so the tag exists
                                // before the first tick.
                                if (position == (Integer) holder.tv_market_home_jpsy_time.getTag()) {
                                    // Status "0" counts down to the start, "2" shows the report or
                                    // ended label, and any other status counts down the remaining
                                    // activity time, each formatted by formatMines6.
                                    if ("0".equals(jpsyList.get(position).getStatus())) {
                                        holder.tv_market_home_jpsy_time.setText("距离活动开始:" + DateTimeUtil.formatMines6(millisUntilFinished));
                                    } else if ("2".equals(jpsyList.get(position).getStatus())) {
                                        if(jpsyList.get(position).isHasTrialReports()){
                                            holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                        }else {
                                            holder.tv_market_home_jpsy_time.setText("活动已结束");
                                        }

                                    } else {
                                        holder.tv_market_home_jpsy_time.setText("活动剩余时间:" + DateTimeUtil.formatMines6(millisUntilFinished));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the label falls back to the same
                                // report-or-ended choice used for a zero timemsg.
                                if(jpsyList.get(position).isHasTrialReports()){
                                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                                }else {
                                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                                }
                            }
                        };
                        countDownTimer.start();
                        // Stored so onDestroyView can cancel it, and so a later bind of the same
                        // key skips creating another.
                        timeMap.put(jpsyList.get(position).getDataid() + position, countDownTimer);
                    }
                }
            } else {
                if(jpsyList.get(position).isHasTrialReports()){
                    holder.tv_market_home_jpsy_time.setText("查看试用报告");
                }else {
                    holder.tv_market_home_jpsy_time.setText("活动已结束");
                }
            }
            // Set last so both the timer check and later binds see the position this view now
            // shows.
            holder.tv_market_home_jpsy_time.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Zero rows while no trial floor has been received.
            return jpsyList != null ? jpsyList.size() : 0;
        }

        public class SYHolder extends RecyclerView.ViewHolder {
            ImageView iv_market_home_jpsy;
            TextView tv_market_home_jpsy_title;
            TextView tv_market_home_jpsy_desc;
            TextView tv_market_home_jpsy_time;
            RelativeLayout content;

            public SYHolder(View view) {
                super(view);
                iv_market_home_jpsy = (ImageView) view.findViewById(R.id.iv_market_home_jpsy);
                tv_market_home_jpsy_title = (TextView) view.findViewById(R.id.tv_market_home_jpsy_title);
                tv_market_home_jpsy_desc = (TextView) view.findViewById(R.id.tv_market_home_jpsy_desc);
                tv_market_home_jpsy_time = (TextView) view.findViewById(R.id.tv_market_home_jpsy_time);
                content = (RelativeLayout) view.findViewById(R.id.content);
            }
        }
    }

    /**
     * 闪购精选
     *
     * @param jpjxList
     */
    private void initSGJXView(final List<MarketHomeChoicenessData.FloorChildItemData> jpjxList) {
        // The flash-sale banner is square: width * 750 / 750 equals the device width, for example
        // 1080 px tall on a 1080 px screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment_market_sgjx_layout.getLayoutParams();
        int width = BaseApplication.getDeviceWidth();
        layoutParams.height = width * 750 / 750;
        fragment_market_sgjx_layout.setLayoutParams(layoutParams);
        fragment_market_sgjx_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
            @Override
            public SGJXItemHolderView createHolder() {
                return new SGJXItemHolderView();
            }
        }, jpjxList)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        fragment_market_sgjx_layout.setManualPageable(true);
        // Looping is off for this banner, and the page indicator is shown only when there is more
        // than one group.
        fragment_market_sgjx_layout.setCanLoop(false);
        fragment_market_sgjx_layout.setOnItemClickListener(
                new OnItemClickListener() {
                    // The page tap only logs; navigation comes from the listeners the holder sets
                    // on its own image and goods cells.
                    @Override
                    public void onItemClick(int position) {
                        Log.v("闪购精选点击");
                    }
                }
        );
        if (jpjxList != null && jpjxList.size() > 1) {
            fragment_market_sgjx_layout.setPointViewVisible(true);
        } else {
            fragment_market_sgjx_layout.setPointViewVisible(false);
        }
    }

    /**
     * 闪购精选itemView
     */
    public class SGJXItemHolderView implements Holder<MarketHomeChoicenessData.FloorChildItemData> {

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
        @BindView(R.id.rl_sgjx_goods_layout1)
        RelativeLayout rlSgjxGoodsLayout1;
        @BindView(R.id.tv_sgjx_price_old2)
        TextView tvSgjxPriceOld2;
        @BindView(R.id.iv_sgjx_goods_image2)
        ImageView ivSgjxGoodsImage2;
        @BindView(R.id.tv_sgjx_goods_name2)
        TextView tvSgjxGoodsName2;
        @BindView(R.id.tv_sgjx_price2)
        TextView tvSgjxPrice2;
        @BindView(R.id.rl_sgjx_goods_layout2)
        RelativeLayout rlSgjxGoodsLayout2;
        @BindView(R.id.tv_sgjx_price_old3)
        TextView tvSgjxPriceOld3;
        @BindView(R.id.iv_sgjx_goods_image3)
        ImageView ivSgjxGoodsImage3;
        @BindView(R.id.tv_sgjx_goods_name3)
        TextView tvSgjxGoodsName3;
        @BindView(R.id.tv_sgjx_price3)
        TextView tvSgjxPrice3;
        @BindView(R.id.rl_sgjx_goods_layout3)
        RelativeLayout rlSgjxGoodsLayout3;
        @BindView(R.id.tv_sgjx_price_old1)
        TextView tvSgjxPriceOld1;
        @BindView(R.id.tx_tag_1)
        ImageView tx_tag_1;
        @BindView(R.id.tx_tag_2)
        ImageView tx_tag_2;
        @BindView(R.id.tx_tag_3)
        ImageView tx_tag_3;
        @BindView(R.id.product_state_1)
        ImageView product_state_1;

        @BindView(R.id.tx_article_tag_1)
        TextView tx_article_tag_1;
        @BindView(R.id.tx_article_tag_2)
        TextView tx_article_tag_2;
        @BindView(R.id.tx_article_tag_3)
        TextView tx_article_tag_3;
        @BindView(R.id.product_state_2)
        ImageView product_state_2;
        @BindView(R.id.product_state_3)
        ImageView product_state_3;
        @BindView(R.id.tx_product_desc_1)
        TextView tx_product_desc_1;
        @BindView(R.id.tx_product_desc_2)
        TextView tx_product_desc_2;
        @BindView(R.id.tx_product_desc_3)
        TextView tx_product_desc_3;
        @BindView(R.id.rl_sgjx_good_name1)
        RelativeLayout rl_sgjx_good_name1;
        @BindView(R.id.rl_sgjx_good_name2)
        RelativeLayout rl_sgjx_good_name2;
        @BindView(R.id.rl_sgjx_good_name3)
        RelativeLayout rl_sgjx_good_name3;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sgjx_list_layout, null);
            // Binds this holder's own @BindView fields; createHolder returns a new holder for each
            // page, so each has its own view set.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(final Context context, int position, final MarketHomeChoicenessData.FloorChildItemData data) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_sgjx_good_name1.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rl_sgjx_good_name2.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) rl_sgjx_good_name3.getLayoutParams();
            // Three goods share the width left after 74 dp of margins, and the height keeps a
            // 200:216 ratio. On a 1080 px screen at density 3, (1080 - 222) / 3 = 286 px wide and
            // 286 * 216 / 200 = 308 px tall.
            int goodWidth = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 74)) / 3;
            int goodHeight = goodWidth * 216 / 200;
            layoutParams1.width = goodWidth;
            layoutParams2.width = goodWidth;
            layoutParams4.width = goodWidth;
            layoutParams1.height = goodHeight;
            layoutParams2.height = goodHeight;
            layoutParams4.height = goodHeight;
            rl_sgjx_good_name1.setLayoutParams(layoutParams1);
            rl_sgjx_good_name2.setLayoutParams(layoutParams2);
            rl_sgjx_good_name3.setLayoutParams(layoutParams4);
            //闪购精选图点击
            ivSgjxImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header image opens the quick-buy list with the first good's product id
                    // as floorProductId.
                    startActivity(new Intent(mContext, QuickBuySelectionListActivity.class).putExtra("floorProductId", data.getFristGood().getProductid()));
                }
            });
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSgjxImage.getLayoutParams();
            // The header is 300/750 of the device width tall (432 px on a 1080 px screen) and the
            // width minus 40 dp wide.
            layoutParams.height = BaseApplication.getDeviceWidth() * 300 / 750;
            layoutParams.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(mContext, 40);
            ivSgjxImage.setLayoutParams(layoutParams);
            // The activity-tag labels get the same width as their goods cell so a tag lines up
            // under its product.
            RelativeLayout.LayoutParams layoutParams12 = (RelativeLayout.LayoutParams) tx_article_tag_1.getLayoutParams();
            layoutParams12.width = goodWidth;
            tx_article_tag_1.setLayoutParams(layoutParams12);

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) tx_article_tag_2.getLayoutParams();
            layoutParams3.width = goodWidth;
            tx_article_tag_2.setLayoutParams(layoutParams3);

            RelativeLayout.LayoutParams layoutParams45 = (RelativeLayout.LayoutParams) tx_article_tag_3.getLayoutParams();
            layoutParams45.width = goodWidth;
            tx_article_tag_3.setLayoutParams(layoutParams45);

            Glide.with(mContext).load(data.getImgUrl()).transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivSgjxImage);
            // Goods images are center-cropped and then rounded by 4 dp so every cell fills the
            // same box.
            Glide.with(mContext).load(data.getFristGood().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivSgjxGoodsImage1);
            Glide.with(mContext).load(data.getSecondGood().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivSgjxGoodsImage2);
            Glide.with(mContext).load(data.getThirdGood().getImgUrl()).transform(new CenterCrop(mContext), new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 4))).into(ivSgjxGoodsImage3);
            tvSgjxGoodsName1.setText(data.getFristGood().getGoodname());
            RelativeLayout.LayoutParams layoutParams4a = (RelativeLayout.LayoutParams) tvSgjxGoodsName1.getLayoutParams();
            // The name is limited to 193/750 of the device width, 277 px on a 1080 px screen.
            layoutParams4a.width = BaseApplication.getDeviceWidth() * 193 / 750;
            tvSgjxGoodsName1.setLayoutParams(layoutParams4a);
            // The literal "暂无价格" value is shown unchanged; any other value gets the ¥ prefix, and
            // a null price hides the view.
            tvSgjxPrice1.setText(("暂无价格".equals(data.getFristGood().getCurPrice()) ? "暂无价格" : "¥" + data.getFristGood().getCurPrice()));
            if (data.getFristGood().getCurPrice() == null) {
                tvSgjxPrice1.setVisibility(View.GONE);
            }
            tvSgjxPriceOld1.setText("¥" + data.getFristGood().getMarketPrice());
            RxTextUtils.getBuilder("¥" + data.getFristGood().getMarketPrice()).setStrikethrough().into(tvSgjxPriceOld1);
            if ("暂无价格".equals(data.getFristGood().getMarketPrice())) {
                tvSgjxPriceOld1.setVisibility(View.GONE);
            }
            tvSgjxPriceOld1.setVisibility(View.GONE);
            // Tapping the first cell opens the product detail for the first good's product id.
            rlSgjxGoodsLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, ProductDetailActivity.class)
                            .putExtra("productId", data.getFristGood().getProductid()));
                }
            });


            //给商品添加是否抢完标签
            product_state_1.setVisibility(data.getFristGood().getSellAbleCount() > 0 ? View.GONE : View.VISIBLE);
            product_state_2.setVisibility(data.getSecondGood().getSellAbleCount() > 0 ? View.GONE : View.VISIBLE);
            product_state_3.setVisibility(data.getThirdGood().getSellAbleCount() > 0 ? View.GONE : View.VISIBLE);


            // Without presale info or with an empty presale state the cell shows promotion labels;
            // any non-empty state takes the presale branch below.
            if (data.getFristGood().getPreSaleInfo() == null || TextUtils.isEmpty(data.getFristGood().getPreSaleInfo().getState())) { //非预售

                // The logo, subscript and activity tag each show only when their text is
                // non-empty; the logo url is loaded as a bitmap into tx_tag_1 through a
                // SimpleTarget. A null promotionLogo leaves all three as they were.
                if (data.getFristGood().getPromotionLogo() != null) {
                    tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    tx_product_desc_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                    tx_article_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);

                    tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo())) {
                        Glide.with(mContext).load(data.getFristGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                tx_tag_1.setImageBitmap(resource);
                            }
                        });
                    }
                    tx_product_desc_1.setText(data.getFristGood().getPromotionLogo().getSubscript());
                    tx_article_tag_1.setText(data.getFristGood().getPromotionLogo().getActivityTag());
                }

            } else {//预售
                // INVISIBLE keeps the activity tag's space so the rest of the cell does not shift,
                // while the ys mipmap marks the tag as presale.
                tx_article_tag_1.setVisibility(View.INVISIBLE);
                tx_tag_1.setVisibility(View.VISIBLE);
                tx_product_desc_1.setVisibility(View.VISIBLE);
                tx_tag_1.setBackgroundResource(R.mipmap.ys);

                // Java string switches match by value, so the default placed before "3" and "4" is
                // taken only when the state is none of "0", "3" or "4". "0" shows the
                // starting-soon label, "3" and "4" fall back to the promotion rules, and every
                // other state shows the in-presale label.
                switch (data.getFristGood().getPreSaleInfo().getState()) {
                    case "0":
                        tx_product_desc_1.setText("预售即将开始");
                        tx_product_desc_1.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;

                    default:
                        tx_product_desc_1.setText("预售中");
                        tx_product_desc_1.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;

                    case "3":
                        // Both views are hidden first; when promotionLogo is null they stay
                        // hidden, so the ended text set next is not seen.
                        tx_product_desc_1.setVisibility(View.GONE);
                        tx_tag_1.setVisibility(View.GONE);
                        tx_product_desc_1.setText("已结束");
                        tx_product_desc_1.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getFristGood().getPromotionLogo() != null) {
                            tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getFristGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_1.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_1.setText(data.getFristGood().getPromotionLogo().getSubscript());
                            tx_article_tag_1.setText(data.getFristGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                    case "4":
                        tx_product_desc_1.setVisibility(View.GONE);
                        tx_tag_1.setVisibility(View.GONE);
                        tx_product_desc_1.setText("已结束");
                        tx_product_desc_1.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getFristGood().getPromotionLogo() != null) {
                            tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_1.setVisibility(TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getFristGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getFristGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_1.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_1.setText(data.getFristGood().getPromotionLogo().getSubscript());
                            tx_article_tag_1.setText(data.getFristGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                }
            }


            // The second good repeats the first good's promotion and presale rules, writing to the
            // views numbered 2.
            if (data.getSecondGood().getPreSaleInfo() == null || TextUtils.isEmpty(data.getSecondGood().getPreSaleInfo().getState())) { //非预售

                if (data.getSecondGood().getPromotionLogo() != null) {
                    tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    tx_product_desc_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                    tx_article_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                    tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo())) {
                        Glide.with(mContext).load(data.getSecondGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                tx_tag_2.setImageBitmap(resource);
                            }
                        });
                    }
                    tx_product_desc_2.setText(data.getSecondGood().getPromotionLogo().getSubscript());
                    tx_article_tag_2.setText(data.getSecondGood().getPromotionLogo().getActivityTag());
                }

            } else {//预售
                tx_article_tag_2.setVisibility(View.INVISIBLE);
                tx_tag_2.setVisibility(View.VISIBLE);
                tx_product_desc_2.setVisibility(View.VISIBLE);
                tx_tag_2.setBackgroundResource(R.mipmap.ys);

                switch (data.getSecondGood().getPreSaleInfo().getState()) {
                    // Same state mapping as the first good: "0" is starting soon, "3" and "4" use
                    // promotion labels, anything else is in presale.
                    case "0":
                        tx_product_desc_2.setText("预售即将开始");
                        tx_product_desc_2.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;

                    default:
                        tx_product_desc_2.setText("预售中");
                        tx_product_desc_2.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;

                    case "3":
                        tx_product_desc_2.setVisibility(View.GONE);
                        tx_tag_2.setVisibility(View.GONE);
                        tx_product_desc_2.setText("已结束");
                        tx_product_desc_2.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getSecondGood().getPromotionLogo() != null) {
                            tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getSecondGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_2.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_2.setText(data.getSecondGood().getPromotionLogo().getSubscript());
                            tx_article_tag_2.setText(data.getSecondGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                    case "4":
                        tx_product_desc_2.setVisibility(View.GONE);
                        tx_tag_2.setVisibility(View.GONE);
                        tx_product_desc_2.setText("已结束");
                        tx_product_desc_2.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getSecondGood().getPromotionLogo() != null) {
                            tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_2.setVisibility(TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getSecondGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getSecondGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_2.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_2.setText(data.getSecondGood().getPromotionLogo().getSubscript());
                            tx_article_tag_2.setText(data.getSecondGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                }
            }


            // The third good repeats the same rules, writing to the views numbered 3.
            if (data.getThirdGood().getPreSaleInfo() == null || TextUtils.isEmpty(data.getThirdGood().getPreSaleInfo().getState())) { //非预售

                if (data.getThirdGood().getPromotionLogo() != null) {
                    tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    tx_product_desc_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                    tx_article_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                    tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo())) {
                        Glide.with(mContext).load(data.getThirdGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                tx_tag_3.setImageBitmap(resource);
                            }
                        });
                    }
                    tx_product_desc_3.setText(data.getThirdGood().getPromotionLogo().getSubscript());
                    tx_article_tag_3.setText(data.getThirdGood().getPromotionLogo().getActivityTag());
                }

            } else {//预售
                tx_article_tag_3.setVisibility(View.INVISIBLE);
                tx_tag_3.setVisibility(View.VISIBLE);
                tx_product_desc_3.setVisibility(View.VISIBLE);
                tx_tag_3.setBackgroundResource(R.mipmap.ys);

                switch (data.getThirdGood().getPreSaleInfo().getState()) {
                    // Same state mapping as the first and second goods.
                    case "0":
                        tx_product_desc_3.setText("预售即将开始");
                        tx_product_desc_3.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;

                    default:
                        tx_product_desc_3.setText("预售中");
                        tx_product_desc_3.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;

                    case "3":
                        tx_product_desc_3.setVisibility(View.GONE);
                        tx_tag_3.setVisibility(View.GONE);
                        tx_product_desc_3.setText("已结束");
                        tx_product_desc_3.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getThirdGood().getPromotionLogo() != null) {
                            tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getThirdGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_3.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_3.setText(data.getThirdGood().getPromotionLogo().getSubscript());
                            tx_article_tag_3.setText(data.getThirdGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                    case "4":
                        tx_product_desc_3.setVisibility(View.GONE);
                        tx_tag_3.setVisibility(View.GONE);
                        tx_product_desc_3.setText("已结束");
                        tx_product_desc_3.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (data.getThirdGood().getPromotionLogo() != null) {
                            tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            tx_product_desc_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            tx_article_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            tx_tag_3.setVisibility(TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(data.getThirdGood().getPromotionLogo().getLogo())) {
                                Glide.with(mContext).load(data.getThirdGood().getPromotionLogo().getLogo()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        tx_tag_3.setImageBitmap(resource);
                                    }
                                });
                            }
                            tx_product_desc_3.setText(data.getThirdGood().getPromotionLogo().getSubscript());
                            tx_article_tag_3.setText(data.getThirdGood().getPromotionLogo().getActivityTag());
                        }
                        break;

                }
            }

            // The second and third cells repeat the first cell's name width, price text and
            // product click, each inside a null check on its good.
            if (data.getSecondGood() != null) {
                rlSgjxGoodsLayout2.setVisibility(View.VISIBLE);
                tvSgjxGoodsName2.setText(data.getSecondGood().getGoodname());

                RelativeLayout.LayoutParams layoutParams4b = (RelativeLayout.LayoutParams) tvSgjxGoodsName2.getLayoutParams();
                layoutParams4b.width = BaseApplication.getDeviceWidth() * 193 / 750;
                tvSgjxGoodsName2.setLayoutParams(layoutParams4b);
                tvSgjxPrice2.setText(("暂无价格".equals(data.getSecondGood().getCurPrice()) ? "暂无价格" : "¥" + data.getSecondGood().getCurPrice()));
                if (data.getSecondGood().getCurPrice() == null) {
                    tvSgjxPrice2.setVisibility(View.GONE);
                }
                RxTextUtils.getBuilder("¥" + data.getSecondGood().getMarketPrice()).setStrikethrough().into(tvSgjxPriceOld2);
                if ("暂无价格".equals(data.getSecondGood().getMarketPrice())) {
                    tvSgjxPriceOld2.setVisibility(View.GONE);
                }
                tvSgjxPriceOld2.setVisibility(View.GONE);
                rlSgjxGoodsLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ProductDetailActivity.class)
                                .putExtra("productId", data.getSecondGood().getProductid()));
                    }
                });

            }
            // Same as the second cell; the third cell opens its own good's product detail when
            // tapped.
            if (data.getThirdGood() != null) {
                rlSgjxGoodsLayout3.setVisibility(View.VISIBLE);
                tvSgjxGoodsName3.setText(data.getThirdGood().getGoodname());
                RelativeLayout.LayoutParams layoutParams4b = (RelativeLayout.LayoutParams) tvSgjxGoodsName3.getLayoutParams();
                layoutParams4b.width = BaseApplication.getDeviceWidth() * 193 / 750;
                tvSgjxGoodsName3.setLayoutParams(layoutParams4b);
                tvSgjxPrice3.setText(("暂无价格".equals(data.getThirdGood().getCurPrice()) ? "暂无价格" : "¥" + data.getThirdGood().getCurPrice()));
                if (data.getThirdGood().getCurPrice() == null) {
                    tvSgjxPrice3.setVisibility(View.GONE);
                }
                RxTextUtils.getBuilder("¥" + data.getThirdGood().getMarketPrice()).setStrikethrough().into(tvSgjxPriceOld3);
                if ("暂无价格".equals(data.getThirdGood().getMarketPrice())) {
                    tvSgjxPriceOld3.setVisibility(View.GONE);
                }
                tvSgjxPriceOld3.setVisibility(View.GONE);
                rlSgjxGoodsLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ProductDetailActivity.class)
                                .putExtra("productId", data.getThirdGood().getProductid()));
                    }
                });
            }
        }

    }

    /**
     * 秒杀活动itemView
     */
    public class XSMSItemHolderView implements Holder<MarketHomeChoicenessData.FloorChildItemData> {
        @BindView(R.id.iv_xsms_goods_image)
        ImageView ivXsmsGoodsImage;
        @BindView(R.id.tv_xsms_goods_price)
        TextView tvXsmsGoodsPrice;
        @BindView(R.id.tv_xsms_goods_name)
        TextView tvXsmsGoodsName;
        @BindView(R.id.tv_xsms_goods_now)
        TextView tvXsmsGoodsNow;
        @BindView(R.id.tv_xsms_goods_follow)
        TextView tvXsmsGoodsFollow;
        @BindView(R.id.tv_xsms_time)
        TextView tv_xsms_time;
        @BindView(R.id.tv_xsms_goods_price_market)
        TextView tv_xsms_goods_price_market;
        @BindView(R.id.rl_mgl)
        ImageView rl_mgl;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.tx_limt)
        TextView tx_limt;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_home_xsms_item_layout, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final MarketHomeChoicenessData.FloorChildItemData data) {
            // Name and seckill price are set for every page, before the end-time check that guards
            // the rest of the fields.
            tvXsmsGoodsName.setText(data.getProductName());
            tvXsmsGoodsPrice.setText("¥" + data.getSeckillPrice());
            // The sold-out overlay shows when the seckill stock is zero or less.
            if (data.getSeckillSock() <= 0) {
                rl_mgl.setVisibility(View.VISIBLE);
            } else {
                rl_mgl.setVisibility(View.GONE);
            }
            // The countdown starts from the cached remaining time when the product has one,
            // otherwise from the full end time: with an end time of 60000 and a cached 42000, the
            // page counts down from 42000.
            long rTime = data.getEndTime();
            if (time.get(data.getProductId()) != null) {
                rTime = time.get(data.getProductId());
            }


            // Only a positive end time starts the countdown and fills image, market price, limit
            // and click; otherwise the page keeps just name, price and overlay.
            if (data.getEndTime() > 0) {
                CountDownTimer countDownTimer = new CountDownTimer(rTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick refreshes the shared cache, so a page recreated later resumes
                        // from this value.
                        time.put(data.getProductId(), millisUntilFinished);
                        tv_xsms_time.setText(DateTimeUtil.formatMines4(millisUntilFinished) + "");
                    }

                    @Override
                    public void onFinish() {
                        tv_xsms_time.setText("秒杀活动结束");

                    }
                };
                countDownTimer.start();
                LoadImageUtil.getInstance().loadImage(ivXsmsGoodsImage, data.getImgUrl());
                if (!TextUtils.isEmpty(data.getMarketPrice())) {
                    tv_xsms_goods_price_market.setVisibility(View.VISIBLE);
                    tv_xsms_goods_price_market.setText("¥" + data.getMarketPrice());
                    // setFlags replaces the whole flag set, so ANTI_ALIAS_FLAG is included with
                    // the strikethrough to keep text smoothing.
                    tv_xsms_goods_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tv_xsms_goods_price_market.setVisibility(View.GONE);
                }
                // A positive limit shows the per-person limit text; otherwise INVISIBLE keeps its
                // space in the row.
                if (data.getUserLimitCount() > 0) {
                    tx_limt.setText("每人限购" + data.getUserLimitCount() + "件");
                    tx_limt.setVisibility(View.VISIBLE);
                } else {
                    tx_limt.setVisibility(View.INVISIBLE);
                }

                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, ProductDetailActivity.class)
                                .putExtra("productId", data.getProductId()));
                    }
                });
            }
        }
    }

    /**
     * 秒杀活动
     *
     * @param xsmsList
     */
    private void initXSMSView(final List<MarketHomeChoicenessData.FloorChildItemData> xsmsList) {
        //时间缓存
        time = new HashMap<String, Long>();
        // The time cache is replaced first, dropping remaining values from an earlier response;
        // then one timer per product runs from its end time and writes the remaining milliseconds
        // into the cache every second. These timers are stored in timeMap by product id so
        // onDestroyView can cancel them.
        if (timeMap == null) {
            timeMap = new HashMap<Object, CountDownTimer>();
        }
        //计时器初始化
        for (final MarketHomeChoicenessData.FloorChildItemData data : xsmsList) {
            CountDownTimer countDownTimer = new CountDownTimer(data.getEndTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    time.put(data.getProductId(), millisUntilFinished);
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
            timeMap.put(data.getProductId(), countDownTimer);
        }

        // The indicator is always shown and looping is off; the page tap is empty because the
        // holder's content layout handles the tap.
        fragment_market_xsms_layout.setPages(new CBViewHolderCreator<XSMSItemHolderView>() {
            @Override
            public XSMSItemHolderView createHolder() {
                return new XSMSItemHolderView();
            }
        }, xsmsList)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        fragment_market_xsms_layout.setManualPageable(true);
        fragment_market_xsms_layout.setCanLoop(false);
        fragment_market_xsms_layout.setOnItemClickListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }
        );

    }


    /**
     * 门店活动
     *
     * @param list
     */
    private void initMDHDView(List<MarketHomeChoicenessData.FloorChildItemData> list) {
        // Removing old children first keeps repeated refreshes from stacking cards; a null list
        // leaves the section empty.
        if (llMdhdLayout != null) {
            llMdhdLayout.removeAllViews();
        }
        if (list != null) {
            for (final MarketHomeChoicenessData.FloorChildItemData data : list) {
                // Each item gets its own inflated card sized from the device width. On 1080 px the
                // background is 1041 by 848 px, and the image is 964 by 783 px with a 21 px top
                // margin.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_activity_layout, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail with the item's dataid and title and marks the source
                        // as store_activity.
                        startActivity(new Intent(mContext, EDMDetailActivity.class).putExtra("imgLinkTo", data.getDataid()).putExtra("title", data.getTitle()).putExtra("from", "store_activity"));
                    }
                });
                LinearLayout ll_store_activity_layout = (LinearLayout) view.findViewById(R.id.ll_store_activity_layout);
                ImageView iv_shop_bg = (ImageView) view.findViewById(R.id.iv_shop_bg);
                ImageView iv_shop = (ImageView) view.findViewById(R.id.iv_shop);
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_shop_bg.getLayoutParams();
                layoutParams1.height = BaseApplication.getDeviceWidth() * 589 / 750;
                layoutParams1.width = BaseApplication.getDeviceWidth() * 723 / 750;
                layoutParams1.leftMargin = DisplayUtil.dip2px(mContext, 15);
                layoutParams1.rightMargin = DisplayUtil.dip2px(mContext, 15);
                iv_shop_bg.setLayoutParams(layoutParams1);

                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_shop.getLayoutParams();
                layoutParams2.height = BaseApplication.getDeviceWidth() * 544 / 750;
                layoutParams2.width = BaseApplication.getDeviceWidth() * 670 / 750;
                layoutParams2.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
                iv_shop.setLayoutParams(layoutParams2);

                Glide.with(mContext).load(data.getImgUrl()).transform(new GlideRoundTransformation(mContext, DisplayUtil.dip2px(mContext, 2))).into(iv_shop);


                // The card is added with the MATCH_PARENT params built above, which take the place
                // of any root params from the inflated layout.
                llMdhdLayout.addView(view, layoutParams);
            }
        }
    }

    /**
     * @param isShowProgressDialog 是否显示dialog
     */
    private void getData(final boolean isShowProgressDialog) {
        // Starts two independent requests, page floors and notices, with no ordering between them;
        // both disposables are handed to addDisposable.
        Map<String, String> params = new HashMap<>();
        ServiceManger.getInstance().getMarketChoicenessData(params, new BaseRequestCallback<MarketHomeChoicenessData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                Log.v("精选首页，开始请求数据！！！");
                // The dialog appears only for the first load and showThisPage; refreshes rely on
                // the pull header.
                if (isShowProgressDialog) { //显示dialog
                    mDialog.showProgressDialog("加载中...", null);
                }
            }

            @Override
            public void onSuccess(MarketHomeChoicenessData marketHomeChoicenessData2) {
                if (marketHomeChoicenessData2 != null) {
                    try {
                        // The success code scrolls back to the top and renders the floors; any
                        // other code shows the returned description as a toast. A null code or an
                        // exception inside showData is caught and printed, leaving sections
                        // already updated in place.
                        if (marketHomeChoicenessData2.getRETURN_CODE().equals("S0A00000")) {
                            scroll.scrollTo(0, 0);
                            showData(marketHomeChoicenessData2.getRETURN_DATA());
                        } else {
                            ToastUtil.showToast(marketHomeChoicenessData2.getRETURN_DESC());
                        }
                        // finishRefresh is also called from onEnd and onFailed, so the refresh
                        // header closes on every path that reaches one of these callbacks.
                        fragment_market_common_item_layout.finishRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onEnd() {
                Log.v("onEnd--精选首页，请求数据结束！！！");
                // The dialog may never have been created, so it is checked before dismissing.
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                fragment_market_common_item_layout.finishRefresh();
            }

            @Override
            public void onFailed(String s) {
                Log.e("onFailed--精选首页，请求失败：" + s);
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                fragment_market_common_item_layout.finishRefresh();
            }

        });
        ServiceManger.getInstance().getNoticeList(new HashMap<String, String>(), new BaseRequestCallback<NoticeListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                // The bar is hidden at the start of each notice request, so a refresh that yields
                // no current notice leaves it hidden.
                rl_notice.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(NoticeListResponse noticeListResponse) {
                try {
                    // Null data, a null list or a non-numeric time in the loop throws inside this
                    // try; the exception is printed and the bar stays hidden.
                    if (noticeListResponse != null && noticeListResponse.getRETURN_DATA().getList() != null && noticeListResponse.getRETURN_DATA().getList().size() > 0 && noticeListResponse.getRETURN_CODE().equals("S0A00000")) {
                        final List<NoticeListResponse.NoticeBean> noticeBeans = new ArrayList<>();
                        noticeBeans.clear();
                        for (NoticeListResponse.NoticeBean noticeBean : noticeListResponse.getRETURN_DATA().getList()) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A notice is kept only if the current time lies strictly between its
                            // begin and end times and its state is "Y": with begin 1000 and end
                            // 5000, a time of 3000 keeps it while exactly 5000 drops it.
                            if (currentTimeMillis > Long.valueOf(noticeBean.getBeginTime()) && currentTimeMillis < Long.valueOf(noticeBean.getEndTime()) && "Y".equals(noticeBean.getState())) {
                                noticeBeans.add(noticeBean);
                            }
                        }
                        if (noticeBeans.size() > 0) {
                            rl_notice.setVisibility(View.VISIBLE);
                            // Slides the bar in over two seconds with fillAfter so it stays in
                            // place afterwards.
                            Animation openAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_in);
                            openAnimation.setDuration(2000);
                            openAnimation.setFillAfter(true);
                            openAnimation.setFillEnabled(true);
                            openAnimation.setInterpolator(new LinearInterpolator());
                            rl_notice.startAnimation(openAnimation);
                            // contents keeps the order of noticeBeans, so the position passed to
                            // the click listener indexes the same notice.
                            String[] contents = new String[noticeBeans.size()];
                            for (int i = 0; i < noticeBeans.size(); i++) {
                                contents[i] = noticeBeans.get(i).getContent();
                            }

                            tx_notice.setTextArraysAndClickListener(contents, new MarqueeTextView.MarqueeTextViewClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    // The tapped notice's linkTo is converted and routed through
                                    // OleLinkToBean.
                                    OleLinkToBean oleLinkToBean = OleLinkToBean.convertToLinkToBean(noticeBeans.get(pos).getLinkTo());
                                    oleLinkToBean.LinkToActivity(mContext, false);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    /**
     * 设置数据展示
     */
    private void showData(MarketHomeChoicenessData.ReturnData returnData) {
        // The search keyword goes to the listener first, if one has been set.
        if (getSearchKeyListener != null) {
            getSearchKeyListener.getSearchKey(returnData.getSearchKeyword());
        }
        // Floors are handled in response order and matched by name; a name not listed here is
        // ignored. Most sections are shown only when their show flag is set and hidden otherwise.
        if (returnData.getFloors() != null && returnData.getFloors().size() > 0) {
            for (int i = 0; i < returnData.getFloors().size(); i++) {
                if (TextUtils.equals("banners", returnData.getFloors().get(i).getFloorsName())) {//banner
                    setBannerData(returnData.getFloors().get(i).getItems());
                } else if (TextUtils.equals("discounts", returnData.getFloors().get(i).getFloorsName())) {
                    // The discounts floor reuses setBannerData, so its items replace the top
                    // banner's pages when the flag is on.
                    if (returnData.isShowDiscount()) {
                        ivDiscounts.setVisibility(View.VISIBLE);
                        setBannerData(returnData.getFloors().get(i).getItems());
                    } else {
                        ivDiscounts.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("goodProducts", returnData.getFloors().get(i).getFloorsName())) {//好物推荐
                    if (returnData.isShowGoodProduct()) {
                        tvHwtjTitle.setVisibility(View.VISIBLE);
                        hwLayout.setVisibility(View.VISIBLE);
                        initHWView(returnData.getFloors().get(i).getItems());
                    } else {
                        tvHwtjTitle.setVisibility(View.GONE);
                        hwLayout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("tryOut", returnData.getFloors().get(i).getFloorsName())) {//精品试用
                    if (returnData.isShowTryOut()) {
                        tvJpsyTitle.setVisibility(View.VISIBLE);
                        jpsyLayout.setVisibility(View.VISIBLE);
                        initSYView(returnData.getFloors().get(i).getItems());
                    } else {
                        tvJpsyTitle.setVisibility(View.GONE);
                        jpsyLayout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("flashSales", returnData.getFloors().get(i).getFloorsName())) {//闪购精选
                    if (returnData.isShowFlashSales()) {
                        tvSgjxTitle.setVisibility(View.VISIBLE);
                        fragment_market_sgjx_layout.setVisibility(View.VISIBLE);
                        initSGJXView(returnData.getFloors().get(i).getItems());
                    } else {
                        tvSgjxTitle.setVisibility(View.GONE);
                        fragment_market_sgjx_layout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("seckillProductList", returnData.getFloors().get(i).getFloorsName())) {//秒杀活动
                    // Seckill also needs at least one item; a null item list throws here, and
                    // getData's catch prints it.
                    if (returnData.isShowSeckillProduct() && returnData.getFloors().get(i).getItems().size() > 0) {
                        tvXsmsTitle.setVisibility(View.VISIBLE);
                        fragment_market_xsms_layout.setVisibility(View.VISIBLE);
                        initXSMSView(returnData.getFloors().get(i).getItems());
                    } else {
                        tvXsmsTitle.setVisibility(View.GONE);
                        fragment_market_xsms_layout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("shopactivity", returnData.getFloors().get(i).getFloorsName())) {//门店活动
                    if (returnData.isShowShop()) {
                        tvMdhdTitle.setVisibility(View.VISIBLE);
                        llMdhdLayout.setVisibility(View.VISIBLE);
                        initMDHDView(returnData.getFloors().get(i).getItems());
                    } else {
                        tvMdhdTitle.setVisibility(View.GONE);
                        llMdhdLayout.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals("firstOrderImg", returnData.getFloors().get(i).getFloorsName())) {//首单
                    // Only the first item is used, sized 669/750 by 180/750 of the device width:
                    // 963 by 259 px on a 1080 px screen.
                    if (returnData.getFloors().get(i).getItems() != null && returnData.getFloors().get(i).getItems().size() > 0) {
                        rl_firstOrder.setVisibility(View.VISIBLE);
                        MarketHomeChoicenessData.FloorChildItemData childItemData = returnData.getFloors().get(i).getItems().get(0);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) im_firstOrder.getLayoutParams();
                        layoutParams.width = BaseApplication.getDeviceWidth() * 669 / 750;
                        layoutParams.height = BaseApplication.getDeviceWidth() * 180 / 750;
                        im_firstOrder.setLayoutParams(layoutParams);
                        LoadImageUtil.getInstance().loadImage(im_firstOrder, childItemData.getImgUrl());
                    } else {
                        rl_firstOrder.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Set even when no floors came back, so showThisPage does not fetch again after any
        // response with the success code.
        isLoadData = true;
    }

    /**
     * Must be set before a response arrives for that response's keyword to be delivered.
     */
    public void setGetSearchKeyListener(GetSearchKeyListener getSearchKeyListener) {
        this.getSearchKeyListener = getSearchKeyListener;
    }

    /**
     * Pull-to-refresh reloads without a dialog, and each section title except seckill opens a full
     * list page; the seckill title's listener is empty.
     */
    private void initListener() {
        fragment_market_common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData(false);
            }

            @Override
            public void loadMore() {

            }
        });
        tvHwtjTitle.setOnClickListener(new View.OnClickListener() {//更多好物
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, GoodProductListActivity.class));
            }
        });
        tvJpsyTitle.setOnClickListener(new View.OnClickListener() {//更多试用精选
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, TrialAndEvaListActivity.class));

            }
        });
        tvSgjxTitle.setOnClickListener(new View.OnClickListener() {//更多超值好货
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, QuickBuySelectionListActivity.class));
            }
        });
        tvMdhdTitle.setOnClickListener(new View.OnClickListener() {//更多门店活动
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, StoreActivity.class));
            }
        });
        tvXsmsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * One ImageView per banner page, created in createView and reused by UpdateUI for that page's
     * url.
     */
    public class LocalImageHolderView implements Holder<MarketHomeChoicenessData.FloorChildItemData> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final MarketHomeChoicenessData.FloorChildItemData data) {
            LogUtil.e("url" + data.getImgUrl());
            LoadImageUtil.getInstance().loadImage(imageView, data.getImgUrl());
        }
    }

    /**
     * No arguments are passed; the fragment loads everything itself once its view is created.
     */
    public static MarketChoicenessItemFragment getInstance() {
        MarketChoicenessItemFragment marketChoicenessItemFragment = new MarketChoicenessItemFragment();
        return marketChoicenessItemFragment;
    }

    /**
     * Fetches with the dialog only until the first successful load; after that, showing the page
     * again keeps the current content.
     */
    @Override
    public void showThisPage() {
        Log.v("MarketChoicenessItemFragment-->>showThisPage-->>" + isLoadData);
        if (!isLoadData) {
            getData(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("MarketChoicenessItemFragment-->>onResume-->>");
        // Auto-turning every 4000 ms runs only while resumed; onPause stops it so the banner does
        // not turn in the background.
        fragmentHomeBannerContentLayout.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentHomeBannerContentLayout.stopTurning();
    }

    /**
     * Teardown unbinds the views, calls ServiceManger.onDestory, cancels every timer in timeMap
     * and releases the marquee.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        ServiceManger.getInstance().onDestory();
        if (timeMap != null) {
            for (Map.Entry<Object, CountDownTimer> entry : timeMap.entrySet()) {
                entry.getValue().cancel();
            }
        }
        // Set to null after cancelling, so any later bind creates a fresh map instead of reusing
        // cancelled timers.
        timeMap = null;

        if (tx_notice != null) {
            tx_notice.releaseResources();
        }
        super.onDestroyView();
    }


}
