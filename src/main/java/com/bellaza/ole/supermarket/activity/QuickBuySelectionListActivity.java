/*
 * Shows a single-page list of flash-sale floors under a banner header, fetched from the server
 * without paging. onCreate builds the header, list and adapter in initView, reads an optional
 * floorProductId extra and then requests the data. Pull-to-refresh repeats the same request, and
 * load-more is switched off. A successful response loads the banner image into the header and
 * passes the floors to showData, which also scrolls to the floor holding floorProductId. Tapping a
 * product opens its detail screen with its product id.
 */
package com.bellaza.ole.supermarket.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.supermarket.adapter.QuickBuyListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.QuickBuyData;
import com.bellaza.ole.supermarket.view.DividerItemDecoration;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闪购精选列表界面
 */
public class QuickBuySelectionListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    @BindView(R.id.listview)
    RecyclerView listview;

    /**
     * Image inside headView, loaded with the banner URL on each successful response.
     */
    private ImageView ivHeadImage;
    private QuickBuyListAdapter adapter;
    /**
     * Request parameters, cleared on every call and sent empty.
     */
    private Map<String,String> params;
    /**
     * Product id taken from the launching intent. It stays null when the extra is absent, and
     * showData then skips the scroll.
     */
    private String floorProductId;
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("闪购精选");
        initView();
        mDialog.showProgressDialog(R.string.loading);
        // The extra is read before getData so that showData can use it when the response arrives.
        if(getIntent().hasExtra("floorProductId")){
            floorProductId = getIntent().getStringExtra("floorProductId");
        }
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_buy_selection_list_layout;
    }

    private void getData(){
        if(params == null){
            params = new HashMap<>();
        }else{
            params.clear();
        }
        // Each call, whether the first load or a refresh, fetches the whole list at once.
        ServiceManger.getInstance().getQuickBuyListData(params, new BaseRequestCallback<QuickBuyData>() {
            @Override
            public void onSuccess(QuickBuyData obj) {
                // On any other code only a toast is shown, and the banner and list keep their
                // earlier content.
                if(TextUtils.equals("S0A00000",obj.getRETURN_CODE())){
                    Glide.with(mContext).load(obj.getRETURN_DATA().getBannersImgUrl())
                            .transform(new CenterCrop(mContext),
                                    new GlideRoundTransformation(mContext, 10)).into(ivHeadImage);
                    showData(obj.getRETURN_DATA().getFlooritems());
                }else{
                    ToastUtil.showToast(obj.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                Log.e("请求闪购精选列表数据出错："+errorMessage);
                // The progress dialog is dismissed here on failure and again in onEnd.
                mDialog.dissmissDialog();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
                // Ends the pull-to-refresh animation started by refresh().
                refreshLayout.finishRefresh();
            }
        });
    }

    private void showData(List<QuickBuyData.QuickBuyItemData> datas){
        // An empty or null list returns early and leaves the adapter's earlier data in place.
        if(datas == null || datas.size() == 0){
            return;
        }
        adapter.setData(datas);

        // scroll to the last floor containing the requested product
        int scrollPositon = 0;
        if(!TextUtils.isEmpty(floorProductId)){
            for(int i=0;i<datas.size();i++){
                // The inner break stops at the first match within a floor. The outer loop keeps
                // going, so a match in a later floor overrides an earlier one.
                List<QuickBuyData.ProductData> items = datas.get(i).getProducts();
                boolean isFind = false;
                for(QuickBuyData.ProductData productData : items){
                    if(floorProductId.equals(productData.getProductid())){
                        isFind = true;
                        break;
                    }
                }
                if(isFind){
                    scrollPositon = i;
                }
            }
        }
        // A match in the first floor leaves scrollPositon at 0, the same as no match, so no scroll
        // is made; the list already starts there.
        if(scrollPositon != 0){
            // Adapter positions shift by one when a header is set. For example, a match in floor 2
            // scrolls to adapter position 3.
            listview.smoothScrollToPosition(adapter.getHeadView() != null ? scrollPositon+1 : scrollPositon);
        }
    }

    private void initView(){
        // Inflated without a parent, so its layout params are set explicitly here. The 20dp bottom
        // margin separates the banner from the first floor.
        headView = LayoutInflater.from(this).inflate(R.layout.activity_quickbuy_list_head_layout,null);
        ivHeadImage = (ImageView) headView.findViewById(R.id.iv_head_image);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DisplayUtil.dip2px(this,20);
        headView.setLayoutParams(layoutParams);

        // This screen has no paging, so load-more stays off and loadMore does nothing.
        refreshLayout.setCanLoadMore(false);
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getData();
            }

            @Override
            public void loadMore() {
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(linearLayoutManager);
        // Transparent divider of h10 height that only adds spacing between floors.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,R.color.transparent);
        itemDecoration.setDividerHeight(getResources().getDimensionPixelSize(R.dimen.h10));
        listview.addItemDecoration(itemDecoration);
        adapter = new QuickBuyListAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener<QuickBuyData.ProductData>() {
            @Override
            public void OnItemClick(QuickBuyData.ProductData productData, int position) {
                startActivityWithAnim(new Intent(QuickBuySelectionListActivity.this, ProductDetailActivity.class)
                        .putExtra("productId",productData.getProductid()));
            }
        });
        adapter.setHeadView(headView);
        listview.setAdapter(adapter);

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) ivHeadImage.getLayoutParams();
        // The banner height keeps a 750:300 width-to-height ratio based on the device width. With
        // integer math, a 1080 px wide device gives 1080*300/750 = 432 px.
        linearLayoutParams.height = BaseApplication.getDeviceWidth()*300/750;
        ivHeadImage.setLayoutParams(linearLayoutParams);
    }
}
