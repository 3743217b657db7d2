/*
 * Shows one navigation page of the supermarket screen as one or two horizontally scrolling product
 * rows, each under a tappable banner image. getInstance stores the nav entry in the arguments, and
 * onCreate reads it back into classify. Both onCreateView and showThisPage call getData, which
 * requests the page's floors using the entry's linkTo. A good response goes to pressData, which
 * fills recycler alone for one floor, or recycler and recycler2 for two, and reports the floor
 * count through the host's ContentAdapterCallback. isLoading is shared between showThisPage and
 * the request callbacks, so showThisPage does not start a second request while its own is still
 * pending.
 */
package com.bellaza.ole.supermarket.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleGoodsFourAdapter;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleGoodsThreeAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.UmengEventUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MarkNavFragment extends OleBaseFragment {

    /**
     * These are filled by ButterKnife.bind in onCreateView. img_backgroud and recycler serve the
     * first floor, while img_backgroud2 and recycler2 are touched only when two floors arrive.
     */
    @BindView(R.id.img_backgroud)
    ImageView img_backgroud;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img_backgroud2)
    ImageView img_backgroud2;
    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    /**
     * This is the nav entry the page belongs to, read from the arguments in onCreate. Its linkTo
     * is sent to the server as floorPageId.
     */
    private MarketIndexDataResopnse.navDataBean classify;
    /**
     * Set when showThisPage starts a request and cleared by onFailed or onEnd. onSuccess leaves it
     * unchanged.
     */
    private boolean isLoading = false;
    /**
     * Held per instance; each getInstance call sets the callback only for the fragment it creates.
     */
    private ContentAdapterCallback callBack;

    /**
     * The nav data goes into the arguments Bundle, so the framework restores it when the fragment
     * is recreated. The callback is not: a recreated fragment has none.
     */
    public static MarkNavFragment getInstance(MarketIndexDataResopnse.navDataBean data, ContentAdapterCallback callback) {
        MarkNavFragment fragment = new MarkNavFragment();
        fragment.callBack = callback;
        Bundle bundle = new Bundle();
        bundle.putSerializable("classify", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host is told how many floors arrived: 0 for an empty list, otherwise 1 or 2. A list of
     * three or more floors produces no call.
     */
    public interface ContentAdapterCallback{
        void onNoItem(int size);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before the request starts so that pressData, which runs when the
        // response arrives, finds the fields set. This path requests every time a view is created,
        // without the isLoad and isLoading checks used in showThisPage.
        View rootView = inflater.inflate(R.layout.fragment_mark_nav, null);
        ButterKnife.bind(this, rootView);
        getData();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the Bundle set in getInstance; without arguments, getArguments returns null
        // and this line throws. onCreate runs before onCreateView, so classify is set by the time
        // getData reads it.
        classify = (MarketIndexDataResopnse.navDataBean) getArguments().getSerializable("classify");
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
        // A request starts only when there is an entry, the base class's isLoad is false and no
        // request started here is still pending.
        if (classify != null) {
            if (!isLoad && !isLoading){
                isLoading = true;
                getData();
            }
        }
    }

    private void getData(){
        // classify is dereferenced without a check, so it must be non-null here.
        Map<String, Object> params = new HashMap<>();
        params.put("floorPageId", classify.getLinkTo());
        ServiceManger.getInstance().appIndexPageV2Nav(params, new BaseRequestCallback<MarketIndexDataResopnse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(MarketIndexDataResopnse response) {
                // mDialog belongs to the base fragment and is dismissed on every outcome: here, in
                // onFailed and in onEnd.
                if (mDialog != null)
                    mDialog.dissmissDialog();
                // Only a non-null response whose return code equals this literal and which carries
                // data gets drawn. Any other success leaves the views as they were and calls no
                // callback.
                if (response != null && "S0A00000".equals(response.getRETURN_CODE())){
                    if (response.getRETURN_DATA() != null){
                        pressData(response);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                if (mDialog != null)
                    mDialog.dissmissDialog();
                // Clearing the flag lets a later showThisPage try again.
                isLoading = false;
            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mDialog != null)
                    mDialog.dissmissDialog();
                isLoading = false;
            }
        });
    }

    /**
     * Chooses a layout by floor count. One floor fills recycler with
     * MarketFlashSaleGoodsThreeAdapter. Two floors fill recycler with
     * MarketFlashSaleGoodsFourAdapter and recycler2 with the Three adapter. Zero floors only
     * reports 0, and three or more change nothing. Every floor entry used must be a TemplateBean,
     * or the cast throws.
     */
    private void pressData(MarketIndexDataResopnse response){
        if (response.getRETURN_DATA().getFloorListData().size() > 0){
            if (response.getRETURN_DATA().getFloorListData().size() == 1){
                final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) response.getRETURN_DATA().getFloorListData().get(0);
                //背景
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
                // Margins scale a 750-wide design to the device. On a 1080-px screen the top
                // margin is 1080*150/750 = 216, and each side is 1080*15/750 = 21, since integer
                // division drops the .6.
                params.topMargin = BaseApplication.getDeviceWidth()*150/750;
                params.leftMargin = BaseApplication.getDeviceWidth()*15/750;
                params.rightMargin = BaseApplication.getDeviceWidth()*15/750;
                recycler.setLayoutParams(params);

                // The listener is attached even without a banner image. A null banner or linkTo
                // makes the click do nothing and log no event.
                img_backgroud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (templateBean.getData().getBanner() == null)
                            return;
                        OleLinkToBean linkToBean = templateBean.getData().getBanner().getLinkTo();
                        if (linkToBean == null)
                            return;
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        // Navigation happens before the event is logged. The logged link value is
                        // read after convertToLinkToBean has run on the bean.
                        linkToBean.LinkToActivity(mContext, false);
                        UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getData().getBanner().getImgUrl(), linkToBean.getValue());
                    }
                });
                // With no banner or an empty URL, nothing is loaded, and the image view keeps
                // whatever size and background it already had.
                if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())){
                    Glide.with(mContext)
                            .load(templateBean.getData().getBanner().getImgUrl())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width  = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_backgroud.getLayoutParams();
                                    // The height keeps the image's aspect ratio at full device
                                    // width. For example, a 750x300 banner on a 1080-px screen
                                    // gets 1080*300/750 = 432 px.
                                    lp.height = BaseApplication.getDeviceWidth()*height/width;
                                    lp.width = BaseApplication.getDeviceWidth();
                                    img_backgroud.setLayoutParams(lp);
                                    // The drawable is set as the background, so it is stretched to
                                    // the bounds computed just above.
                                    img_backgroud.setBackground(resource);
                                }
                            });
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                // The row scrolls horizontally, so the decoration below sets only left and right
                // insets.
                recycler.setLayoutManager(layoutManager);;
                // Removes the decoration added by an earlier pressData before adding a new one, so
                // repeated responses do not stack the spacing.
                for (int i = 0; i<recycler.getItemDecorationCount(); i ++){
                    recycler.removeItemDecorationAt(i);
                }
                recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int positon = parent.getChildAdapterPosition(view);

                        // Position 0 is tested first, so in a one-item list the single item gets
                        // only the 40/750 left inset and no right inset. On a 1080-px screen, the
                        // first item gets 57 on the left, later items get 28 on the left, and the
                        // last also gets 57 on the right.
                        if(positon == 0 ){
                            outRect.left = BaseApplication.getDeviceWidth()*40/750;
                            outRect.right = 0;
                        }else if (positon == parent.getAdapter().getItemCount() - 1){
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = BaseApplication.getDeviceWidth()*40/750;
                        }else {
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        }

                    }
                });
                // The adapter receives the floor's product list and its template id.
                MarketFlashSaleGoodsThreeAdapter adapter = new MarketFlashSaleGoodsThreeAdapter(mContext, templateBean.getData().getProductList(), templateBean.getTempId());
                recycler.setAdapter(adapter);
                // Called only after the row is fully set up. The two-floor branch calls it before
                // any setup.
                if (callBack != null)
                    callBack.onNoItem(response.getRETURN_DATA().getFloorListData().size());
            }else if (response.getRETURN_DATA().getFloorListData().size() == 2){
                if (callBack != null)
                    callBack.onNoItem(response.getRETURN_DATA().getFloorListData().size());

                // The first of two floors is laid out exactly as in the one-floor branch, apart
                // from the adapter class.
                final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) response.getRETURN_DATA().getFloorListData().get(0);
                //背景
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recycler.getLayoutParams();
                params.topMargin = BaseApplication.getDeviceWidth()*150/750;
                params.leftMargin = BaseApplication.getDeviceWidth()*15/750;
                params.rightMargin = BaseApplication.getDeviceWidth()*15/750;
                recycler.setLayoutParams(params);

                img_backgroud.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (templateBean.getData().getBanner() == null)
                            return;
                        OleLinkToBean linkToBean = templateBean.getData().getBanner().getLinkTo();
                        if (linkToBean == null)
                            return;
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                        UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBean.getTempId(), templateBean.getData().getBanner().getImgUrl(), linkToBean.getValue());
                    }
                });
                if (templateBean.getData().getBanner() != null && !TextUtils.isEmpty(templateBean.getData().getBanner().getImgUrl())){
                    Glide.with(mContext)
                            .load(templateBean.getData().getBanner().getImgUrl())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width  = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_backgroud.getLayoutParams();
                                    lp.height = BaseApplication.getDeviceWidth()*height/width;
                                    lp.width = BaseApplication.getDeviceWidth();
                                    img_backgroud.setLayoutParams(lp);
                                    img_backgroud.setBackground(resource);
                                }
                            });
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                recycler.setLayoutManager(layoutManager);;
                for (int i = 0; i<recycler.getItemDecorationCount(); i ++){
                    recycler.removeItemDecorationAt(i);
                }
                recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int positon = parent.getChildAdapterPosition(view);

                        if(positon == 0 ){
                            outRect.left = BaseApplication.getDeviceWidth()*40/750;
                            outRect.right = 0;
                        }else if (positon == parent.getAdapter().getItemCount() - 1){
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = BaseApplication.getDeviceWidth()*40/750;
                        }else {
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        }

                    }
                });
                // In the two-floor layout, the first floor uses the Four adapter and the second
                // uses the Three adapter.
                MarketFlashSaleGoodsFourAdapter adapter = new MarketFlashSaleGoodsFourAdapter(mContext, templateBean.getData().getProductList(), templateBean.getTempId());
                recycler.setAdapter(adapter);
                // The second floor repeats the same steps on img_backgroud2 and recycler2, with
                // its own margins, click listener, banner load and spacing.
                final MarketIndexDataResopnse.TemplateBean templateBeans = (MarketIndexDataResopnse.TemplateBean) response.getRETURN_DATA().getFloorListData().get(1);
                //背景
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) recycler2.getLayoutParams();
                params2.topMargin = BaseApplication.getDeviceWidth()*150/750;
                params2.leftMargin = BaseApplication.getDeviceWidth()*15/750;
                params2.rightMargin = BaseApplication.getDeviceWidth()*15/750;
                recycler2.setLayoutParams(params2);

                img_backgroud2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (templateBeans.getData().getBanner() == null)
                            return;
                        OleLinkToBean linkToBean = templateBeans.getData().getBanner().getLinkTo();
                        if (linkToBean == null)
                            return;
                        OleLinkToBean.convertToLinkToBean(linkToBean);
                        linkToBean.LinkToActivity(mContext, false);
                        UmengEventUtils.flashSaleFloor(mContext.getString(R.string.event_pagename_market), templateBeans.getTempId(), templateBeans.getData().getBanner().getImgUrl(), linkToBean.getValue());
                    }
                });
                if (templateBeans.getData().getBanner() != null && !TextUtils.isEmpty(templateBeans.getData().getBanner().getImgUrl())){
                    Glide.with(mContext)
                            .load(templateBeans.getData().getBanner().getImgUrl())
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    int width  = resource.getIntrinsicWidth();
                                    int height = resource.getIntrinsicHeight();
                                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_backgroud2.getLayoutParams();
                                    // As for the first banner, the height follows the image's
                                    // aspect ratio at full device width.
                                    lp.height = BaseApplication.getDeviceWidth()*height/width;
                                    lp.width = BaseApplication.getDeviceWidth();
                                    img_backgroud2.setLayoutParams(lp);
                                    img_backgroud2.setBackground(resource);
                                }
                            });
                }
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
                layoutManager2.setOrientation(OrientationHelper.HORIZONTAL);
                recycler2.setLayoutManager(layoutManager2);;
                for (int i = 0; i<recycler2.getItemDecorationCount(); i ++){
                    recycler2.removeItemDecorationAt(i);
                }
                recycler2.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int positon = parent.getChildAdapterPosition(view);

                        if(positon == 0 ){
                            outRect.left = BaseApplication.getDeviceWidth()*40/750;
                            outRect.right = 0;
                        }else if (positon == parent.getAdapter().getItemCount() - 1){
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = BaseApplication.getDeviceWidth()*40/750;
                        }else {
                            outRect.left = BaseApplication.getDeviceWidth()*20/750;
                            outRect.right = 0;
                        }

                    }
                });
                MarketFlashSaleGoodsThreeAdapter adapter2 = new MarketFlashSaleGoodsThreeAdapter(mContext, templateBeans.getData().getProductList(), templateBeans.getTempId());
                recycler2.setAdapter(adapter2);
            }
        }else {
            // An empty floor list reports 0 and leaves every view untouched.
            if (callBack != null)
                callBack.onNoItem(0);
        }
    }

}
