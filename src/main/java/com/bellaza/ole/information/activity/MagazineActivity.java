/*
 * Shows one magazine as swipeable image pages, with a bottom bar for like, favorite, share and
 * comment. onCreate wires the views, holds the shared-element enter transition until the header
 * bitmap arrives, builds the pager over the shared datas list, and fetches the magazine detail.
 * The detail callback fills datas, the counters, the like and favorite state and the share text,
 * then builds the bottom bar's slide animators and hides the bar; tapping a page image toggles the
 * bar with those animators. Liking, unliking and unfavoriting go through addCommentOrLike,
 * favoriting goes through a CollectionUtils dialog, and picture results for that dialog come back
 * through onActivityResult.
 */
package com.bellaza.ole.information.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.adapter.MyMagazinePageAdapter;
import com.bellaza.ole.information.fragment.ReadFragment;
import com.bellaza.ole.information.model.InfoBean;
import com.bellaza.ole.information.model.LikeBean;
import com.bellaza.ole.information.view.ReaderViewPager;
import com.bellaza.ole.information.view.SlidingUpPanelLayout;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.utils.UmengUtils;
import com.bellaza.ole.utils.fileupload.FileUtils;
import com.bellaza.ole.utils.fileupload.UploadPhotoHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 杂志详情
 */
public class MagazineActivity extends BaseActivity {
    private TextView tx_page_index;
    private ReaderViewPager readerViewPager;
    private LinearLayout bottom;
    private ImageButton scIbtn, dzIbtn;
    private TextView plTxt, scTxt, dzTxt;
    /**
     * Page entries shown by the pager; the adapter is built over this list, so it is refilled in
     * place and never replaced while pages are shown.
     */
    private List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> datas = new ArrayList<>();
    private String ID, pageFrom;
    private ImageView shadowView;
    private MyMagazinePageAdapter myMagazinePageAdapter;
    /**
     * True once the bottom bar has finished sliding out of view, false once it has finished
     * sliding back; it only changes when an animation ends.
     */
    private boolean isHidding;
    private SlidingUpPanelLayout mLayout;
    private ReadFragment.OnImageClickListener listener;
    private InfoBean.RETURNDATABean.InfoDetailBean infoDetailBean;
    /**
     * Boxed, so both stay null until the detail request succeeds; the click handlers use
     * Boolean.TRUE.equals, which treats null as not liked or not favorited.
     */
    private Boolean isDz, isSc;
    /**
     * Operation codes sent as isComment by addCommentOrLike and compared there by reference: like,
     * cancel like, favorite, cancel favorite.
     */
    private String DZ = "1", QXDZ = "2", SC = "3", QXSC = "4";
    //分享
    private String shareUrl = "", sharetitle = "", shareContent = "", shareImage = "";
    /**
     * One-based page number: the pager position plus one, used for the "current/total" label.
     */
    private int currentPage = 1;//当前的页码
    /**
     * Total page count, equal to datas.size() after a successful load and 0 before.
     */
    private int count = 0;//总页数
    private float currentOffset = 0;//当前viewpager读滑动的距离
    /**
     * Starts at 0 and is only reassigned when it already equals the scrolled position, so the
     * header-image tracking in onPageScrolled follows page 0.
     */
    private int currentPosition = 0;//当前viewpager的位置
    private UploadPhotoHelper mUploadPhotoHelper;
    private ProgressBar progress_bar;
    /**
     * Built by setAnimationView once the bottom bar exists; null until the first successful load,
     * which the start methods check for.
     */
    private ValueAnimator hiddenAnim;
    private ValueAnimator apperaAnim;
    private ImageView imageView;
    private String id;
    private String im_tran_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the shared-element enter transition so it does not run before the header bitmap is
        // ready; the Glide callback below releases it.
        supportPostponeEnterTransition();

        ID = getIntent().getStringExtra("id");
        pageFrom = getIntent().getStringExtra("pageFrom");
        im_tran_url = getIntent().getStringExtra("url");
        // The header image starts hidden; only the Glide load and the page-0 scroll tracking touch
        // it afterwards.
        imageView = (ImageView) findViewById(R.id.im_tran_url);
        imageView.setVisibility(View.GONE);
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        // The panel and bottom bar are wired before the detail request starts, because the request
        // callback writes into the bottom bar's text views and buttons.
        initSlidingUoPanel();
        initBottom();
        //加载共享元素
        Glide.with(this)
                .load(im_tran_url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is requested a second time into the view itself; once the
                        // first load has delivered it, the postponed transition is started.
                        Glide.with(MagazineActivity.this)
                                .load(im_tran_url)
                                .asBitmap()
                                .into(imageView);
                        //开启过渡动画
                        supportStartPostponedEnterTransition();
                    }
                });
        // The pager and its adapter must exist before getMagazineInfo, since the success callback
        // calls notifyDataSetChanged on this adapter.
        initReadViewPager();
        getMagazineInfo();
    }

    @Override
    protected int getLayoutId() {
        // Android accepts requestWindowFeature only before the content view is set, so the
        // no-title and fullscreen window setup is done in the hook that returns the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_magazine_layout;
    }

    private void initBottom() {
        plTxt = (TextView) findViewById(R.id.pl_txt);
        scTxt = (TextView) findViewById(R.id.sc_txt);
        dzTxt = (TextView) findViewById(R.id.dz_txt);
        scIbtn = (ImageButton) findViewById(R.id.sc_image);
        dzIbtn = (ImageButton) findViewById(R.id.dz_image);
        bottom = (LinearLayout) findViewById(R.id.bottom_layout);
        tx_page_index = (TextView) findViewById(R.id.tx_page_index);
        // An empty click listener makes the bar clickable, so taps on it are consumed instead of
        // falling through to the pager underneath.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 点赞
         * */
        findViewById(R.id.dz_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // Chooses by the last known state: when the article is liked the tap cancels
                    // the like, otherwise (including before the detail has loaded) it sends a
                    // like.
                    if (Boolean.TRUE.equals(isDz)) {//改为取消点赞
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_likes", "取消点赞");
                        // The empty file name means addCommentOrLike sends no articleFileName
                        // parameter.
                        addCommentOrLike(QXDZ, "");
                    } else {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_likes", "点赞");
                        addCommentOrLike(DZ, "");
                    }

                } else {
                    MemberUtils.pushLoginVc(mContext);
                }

            }
        });
        /**
         * 收藏
         */
        findViewById(R.id.sc_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    // Unfavoriting is a direct request, while favoriting opens the collection
                    // dialog, whose listener updates the counters and icon itself.
                    if (Boolean.TRUE.equals(isSc)) {//改为取消收藏
                        addCommentOrLike(QXSC, "");
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_collect", "取消收藏");
                    } else {
                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_collect", "收藏");
                        CollectionUtils.getInstance().showCollectionDialog(MagazineActivity.this, CollectionUtils.CollectionTypeEnum.INFORMATION_COLLECTION, ID, "杂志");
                        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
                            @Override
                            public void onCollection(int collected, int favorited) {
                                // Favorited goes into the favorite counter and collected into the
                                // like counter; zero values hide the text but keep its space.
                                scTxt.setText("" + favorited);
                                dzTxt.setText("" + collected);
                                setVisiableOrGone(favorited, scTxt);
                                setVisiableOrGone(collected, dzTxt);
                                isSc = true;
                                scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                                ToastUtil.showToast("收藏成功");
                            }

                            @Override
                            public void onFailed(String msg) {
                                ToastUtil.showToast(msg);
                            }
                        });

                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }

            }
        });

        /***
         * 分享
         */
        findViewById(R.id.fx_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_share", "点击分享");
                // Shares the title, description, page link and image taken from the detail
                // response; before the detail loads these are all empty strings.
                UmengUtils.shareUrl(MagazineActivity.this, sharetitle, shareContent, shareUrl, shareImage, R.drawable.logo_ole, new UmengUtils.ShareCallBack() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onStart(UmengUtils.ShareType shareType) {
                        // Only the four named platforms are tracked when a share starts; any other
                        // share type sends no event.
                        if (shareType == UmengUtils.ShareType.QQ) {
                            OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_qq", "分享至qq");
                        } else if (shareType == UmengUtils.ShareType.WECHAT) {
                            OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wx", "分享至微信");
                        } else if (shareType == UmengUtils.ShareType.WEIXIN_CIRCLE) {
                            OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_pyq", "分享至朋友圈");
                        } else if (shareType == UmengUtils.ShareType.SINA) {
                            OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_click_wb", "分享至微博");
                        }
                    }

                    @Override
                    public void onResult(UmengUtils.ShareType platform) {
                        ToastUtil.showToast("分享成功");
                        // A completed share triggers the shared-article reward task; its response
                        // is ignored.
                        excuteRewardPointTask();
                    }

                    @Override
                    public void onError(UmengUtils.ShareType platform, Throwable t) {
                        ToastUtil.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(UmengUtils.ShareType platform) {
                        // A cancelled share to QQ still runs the reward task, while cancellations
                        // on other platforms only send the cancel event.
                        if (platform == UmengUtils.ShareType.QQ) {
                            excuteRewardPointTask();
                        }

                        OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_cancel_share", "取消分享");
                    }
                });

            }
        });

        /**
         * 评论
         */
        findViewById(R.id.pl_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()) {
                    OleStatService.onEvent(mContext, "pageview_zz_detail", "zz_appraise", "评论");
                    // The comment screen opens only after the detail has loaded, and receives the
                    // id from the response rather than the id from the intent.
                    if (infoDetailBean != null) {
                        Intent intent = new Intent();
                        intent.setClass(MagazineActivity.this, SpecialCommentActivity.class);
                        intent.putExtra("id", infoDetailBean.getId());
                        startActivity(intent);
                    }
                } else {
                    MemberUtils.pushLoginVc(mContext);
                }

            }
        });
    }

    private void excuteRewardPointTask() {
        // Asks the server to run the "shared_article" reward task; the callback ignores the
        // result.
        Map paramsMap = new HashMap<>();
        paramsMap.put("taskInitId", "shared_article");


        ServiceManger.getInstance().excuteRewardPointTask(paramsMap, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData result) {


            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    private void initReadViewPager() {
        shadowView = (ImageView) findViewById(R.id.shadowView);
        readerViewPager = ((ReaderViewPager) findViewById(R.id.readerViewPager));
        // Page image taps toggle the bottom bar: a tap while it is shown slides it out, a tap
        // while it is hidden slides it back.
        listener = new ReadFragment.OnImageClickListener() {
            @Override
            public void onImageClick() {
                if (!isHidding) {
                    startHiddenAnimation();
                } else {
                    startApperaAnimation();
                }
            }
        };
        // The adapter is handed the same datas list that getMagazineInfo fills, and the tap
        // listener is passed to the pages it creates.
        myMagazinePageAdapter = new MyMagazinePageAdapter(getSupportFragmentManager(), datas, listener);
        readerViewPager.setAdapter(myMagazinePageAdapter);

        readerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The shadow sits at the drag edge: with a 1080 px pager and 300 px dragged it is
                // placed at 780 px.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
                LogUtil.e("onPageScrolled:--position:" + position + "positionOffset:" + positionOffset);
                if (currentPosition == position) {
                    if (position == 0) {
                        // The header image moves left by the dragged fraction of the screen width:
                        // with width 1080 and offset 0.25 it lands at -1080 + 810 = -270.
                        imageView.setTranslationX(-1 * BaseApplication.getDeviceWidth() + BaseApplication.getDeviceWidth() * (1 - positionOffset));
                    }
                    currentOffset = positionOffset;
                    currentPosition = position;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Example: position 2 of 10 pages shows "3/10", and position 9 gives page 10,
                // which equals count and shows the last-page label instead.
                currentPage = position + 1;
                if (currentPage == count) {
                    tx_page_index.setText("最后一页");
                } else {
                    tx_page_index.setText(currentPage + "/" + count);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化上滑面板布局
     */
    private void initSlidingUoPanel() {
        // Registers a slide listener whose callbacks do nothing, so the panel behaves only as the
        // layout itself defines.
        mLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    /**
     * 获取杂志内容信息
     */
    private void getMagazineInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", ID);
        // Asks for the image type of the detail, which carries the page list in imgContent.
        params.put("type", "IMG");
        ServiceManger.getInstance().getZzDetial(params, new BaseRequestCallback<InfoBean>() {
            @Override
            public void onSuccess(InfoBean simpleResponse) {

                // A response counts as successful only with the "S0A00000" return code; anything
                // else shows the load-failure toast.
                if (simpleResponse != null && "S0A00000".equals(simpleResponse.getRETURN_CODE())) {
                    UmengEventUtils.articleMagazine(simpleResponse.getRETURN_DATA().getInfoDetail().getTitle(), pageFrom);
                    dismissProgressDialog();
                    // The list is cleared in place rather than replaced, so the adapter keeps
                    // reading the same instance.
                    if (datas == null)
                        datas = new ArrayList<>();
                    datas.clear();

                    List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> imgContent = simpleResponse.getRETURN_DATA().getInfoDetail().getImgContent();
                    // Entries are appended in server order, one page per entry; the set calls
                    // write back the url or base64 value the entry already holds.
                    for (int i = 0; i < imgContent.size(); i++) {
                        InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean imgContentBean = imgContent.get(i);
                        if (imgContentBean.getType().equals("HTTP")) {
                            imgContentBean.setUrl(imgContent.get(i).getUrl());
                        } else {
                            imgContentBean.setBase64(imgContent.get(i).getBase64());
                        }
                        datas.add(imgContentBean);
                    }
                    infoDetailBean = simpleResponse.getRETURN_DATA().getInfoDetail();
                    // Like and favorite state come from the response; they drive both the initial
                    // icons below and the next tap on those buttons.
                    isDz = simpleResponse.getRETURN_DATA().getInfoDetail().isWhetherLike();
                    isSc = simpleResponse.getRETURN_DATA().getInfoDetail().isWhetherFavorite();
                    // A zero count is shown as empty text instead of "0".
                    plTxt.setText(simpleResponse.getRETURN_DATA().getInfoDetail().getCommentCount() == 0 ? "" : "" + simpleResponse.getRETURN_DATA().getInfoDetail().getCommentCount());
                    scTxt.setText(simpleResponse.getRETURN_DATA().getInfoDetail().getFavoriteCount() == 0 ? "" : "" + simpleResponse.getRETURN_DATA().getInfoDetail().getFavoriteCount());
                    dzTxt.setText(simpleResponse.getRETURN_DATA().getInfoDetail().getLikeCount() == 0 ? "" : "" + simpleResponse.getRETURN_DATA().getInfoDetail().getLikeCount());

                    setVisiableOrGone(simpleResponse.getRETURN_DATA().getInfoDetail().getFavoriteCount(), scTxt);
                    setVisiableOrGone(simpleResponse.getRETURN_DATA().getInfoDetail().getLikeCount(), dzTxt);

                    // The share link is built from the cached H5 base URL plus
                    // "MagazineDetail?id=" and the detail id; title, text and image come from the
                    // response's share map.
                    shareUrl = OleCacheUtils.fetchH5BaseUrl() + "MagazineDetail?id=" + simpleResponse.getRETURN_DATA().getInfoDetail().getId();
                    sharetitle = (String) simpleResponse.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareTitle");
                    shareContent = (String) simpleResponse.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareDescription");
                    shareImage = (String) simpleResponse.getRETURN_DATA().getInfoDetail().getShareInfo().get("shareImg");
                    if (isDz) {
                        dzIbtn.setBackground(getResources().getDrawable(R.drawable.btn_dbldz_ydz));
                    }
                    if (isSc) {
                        scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_selection_product));
                    }
                    // The label is set here too because onPageSelected only fires on a page
                    // change: with one page, currentPage 1 equals count 1 and shows the last-page
                    // label, and with no pages it shows the same label.
                    count = datas.size();
                    if (currentPage == count || count == 0) {
                        tx_page_index.setText("最后一页");
                    } else {
                        tx_page_index.setText(currentPage + "/" + count);
                    }
                    // The bar's slide distance is its height at this moment, so the animators are
                    // rebuilt from the laid-out bar, then the bar is slid down out of view.
                    setAnimationView(bottom);
                    startHiddenAnimation();

                    // Tells the adapter the shared list now holds the pages, which makes the pager
                    // create them.
                    myMagazinePageAdapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showToast("杂志加载失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Both failure and end close the base dialog; onEnd also hides the inline progress
                // bar shown in onStart.
                mDialog.dissmissDialog();
                ToastUtil.showToast("杂志加载失败:" + errorMsg);
            }

            @Override
            public void onStart() {
                progress_bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
                progress_bar.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the base activity so it can be disposed with
                // it.
                addDisposable(d);
            }

        });
    }

    /**
     * 头图渐隐动画，透明度降为0时隐藏头图
     */
    private void iniAlphAnimo() {
        // Fades the header image from fully opaque to transparent over 500 ms, hiding it once
        // alpha reaches 0 while it is visible.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        alpha.setDuration(500L);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (((Float) alpha.getAnimatedValue()) == 0 && imageView.getVisibility() == View.VISIBLE) {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点赞、取消点赞或取消收藏
     *
     * @param comment 操作类型：DZ点赞，QXDZ取消点赞，QXSC取消收藏
     */
    private void addCommentOrLike(final String comment, final String articleFileName) {
        // Request body: the operation code, the article id from the intent, and the file name only
        // when it is not empty.
        HashMap map = new HashMap<>();
        map.put("isComment", comment);
        map.put("articleId", ID);
        if (!articleFileName.equals("")) {
            map.put("articleFileName", articleFileName);
        }
        ServiceManger.getInstance().zanComment(map, new BaseRequestCallback<LikeBean>() {

            @Override
            public void onSuccess(LikeBean likeBean) {
                // Nothing changes unless the return code is "S0A00000"; the request's own onEnd
                // still closes the progress dialog.
                if (likeBean.getRETURN_CODE().equals("S0A00000")) {
                    dismissProgressDialog();
                    // Matching is by reference, so callers must pass the DZ, QXDZ or QXSC field
                    // itself, as the click handlers do; a favorite (SC) reaching here would only
                    // refresh the counters.
                    if (comment == DZ) {//点赞
                        isDz = true;
                        dzIbtn.setBackground(getResources().getDrawable(R.drawable.btn_dbldz_ydz));
                    }
                    if (comment == QXDZ) {//取消点赞
                        isDz = false;
                        dzIbtn.setBackground(getResources().getDrawable(R.drawable.td_dz_selector));
                    }
                    if (comment == QXSC) {//取消收藏
                        isSc = false;
                        scIbtn.setBackground(getResources().getDrawable(R.mipmap.ic_sc_unchecked_product));
                        ToastUtil.showToast("取消收藏成功");
                    }
                    // Counters are refreshed from the server's totals for every successful
                    // operation, e.g. likes 0 hides the like text and likes 5 shows "5".
                    if (likeBean.getRETURN_DATA() != null) {
                        scTxt.setText("" + likeBean.getRETURN_DATA().getCollections());
                        setVisiableOrGone(likeBean.getRETURN_DATA().getCollections(), scTxt);
                    }
                    if (likeBean.getRETURN_DATA() != null) {
                        dzTxt.setText("" + likeBean.getRETURN_DATA().getLikes());
                        setVisiableOrGone(likeBean.getRETURN_DATA().getLikes(), dzTxt);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                dismissProgressDialog();
            }

            @Override
            public void onStart() {

                // The dialog opens when the request starts and is closed in onEnd and in onFailed.
                showProgressDialog("加载中...", null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                dismissProgressDialog();
            }
        });


    }

    /**
     * Builds two 500 ms animators that move the view vertically between 0 and its own height:
     * hiding slides it down by its height, showing slides it back to 0, and each sets isHidding at
     * its end.
     */
    public void setAnimationView(final View animationView) {
        // The distance is read from the view's height at call time; a view that has not been laid
        // out has height 0, so both animators would then move it by 0.
        hiddenAnim = ValueAnimator.ofFloat(0f, animationView.getHeight());
        hiddenAnim.setDuration(500);
        hiddenAnim.setTarget(animationView);
        hiddenAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float trans = (Float) animation.getAnimatedValue();
                animationView.setTranslationY(trans);
            }
        });
        hiddenAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHidding = true;
            }
        });
        apperaAnim = ValueAnimator.ofFloat(animationView.getHeight(), 0f);
        apperaAnim.setDuration(500);
        apperaAnim.setTarget(animationView);
        apperaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float trans = (Float) animation.getAnimatedValue();
                animationView.setTranslationY(trans);
            }
        });
        apperaAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isHidding = false;
            }
        });
    }

    private void startHiddenAnimation() {
        // Starts only when the animators exist, hiding is not already running, and the bar is not
        // already hidden.
        if (hiddenAnim != null && !hiddenAnim.isRunning() && !isHidding) {
            hiddenAnim.start();
        }
    }


    private void startApperaAnimation() {
        // Checks only that the show animation exists and is not running; started from the hidden
        // state it moves the bar from its height back to 0.
        if (apperaAnim != null && !apperaAnim.isRunning()) {
            apperaAnim.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UploadPhotoHelper.REQUEST_CODE_ALBUM:

                // A picked picture is sent to the crop step with a 690 by 900 output; the helper
                // is taken from CollectionUtils when this activity has none yet.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        if (mUploadPhotoHelper == null)
                            mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();
                        mUploadPhotoHelper.startPhotoZoom(data.getData(), 690.0F, 900.0F, 690, 900);
                    }
                }

                break;
            case UploadPhotoHelper.REQUEST_CODE_CROP:
                if (mUploadPhotoHelper == null)
                    mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();

                // The crop result is judged by the output file instead of resultCode: a non-empty
                // file becomes the selected image path for the collection dialog, an empty one is
                // deleted.
                if (mUploadPhotoHelper.getPhoto().exists()) {
                    long length = FileUtils.fileSize(mUploadPhotoHelper.getPhoto().getPath());
                    if (length > 0) {
                        String path = mUploadPhotoHelper.getPhoto().getPath();
                        CollectionUtils.getInstance().setSelectImgPath(path);
                    } else {
                        mUploadPhotoHelper.getPhoto().delete();
                    }
                }
                break;
            case UploadPhotoHelper.REQUEST_CODE_CAMERA:
                if (mUploadPhotoHelper == null)
                    mUploadPhotoHelper = CollectionUtils.getInstance().getUploadPhotoHelper();

                // A captured photo is cropped with the same 690 by 900 settings as a picked one,
                // provided the capture succeeded and the file exists.
                File photo = mUploadPhotoHelper.getCapturePhotoHelper().getPhoto();
                if (resultCode == RESULT_OK && photo.exists()) {
                    mUploadPhotoHelper.startPhotoZoom(Uri.fromFile(photo), 690.0F, 900.0F, 690, 900);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // References to the listener, pages, views, adapter, detail and photo helper are dropped
        // here, and the page list is emptied.
        if (listener != null) {
            listener = null;
        }
        if (datas != null) {
            datas.clear();
        }
        if (readerViewPager != null) {
            readerViewPager.removeAllViews();
            readerViewPager = null;
        }
        if (mLayout != null) {
            mLayout.removeAllViews();

            mLayout = null;
        }
        shadowView = null;
        if (myMagazinePageAdapter != null) {
            myMagazinePageAdapter = null;
        }
        infoDetailBean = null;
        mUploadPhotoHelper = null;
        Runtime.getRuntime().gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end event here pairs with the page-start event in onResume, so each visible
        // stretch of this screen is timed once.
        OleStatService.onPageEnd(this, "pageview_zz_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        OleStatService.onPageStart(this, "pageview_zz_detail");
    }

    /**
     * Zero makes the view invisible rather than gone, so the icon row keeps its layout; any other
     * value, including a negative one, shows it.
     */
    private void setVisiableOrGone(int count, View view) {
        if (count == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly and returns false; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
