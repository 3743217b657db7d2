/*
 * Searches merchants by keyword with paged requests and shows the results in one list, with a
 * second list of recommended stores. Both lists let the user add an item to the cart or open a
 * product detail page. onCreateView binds the views, wires both lists and the pull-to-refresh
 * listener, and loads the recommendations. Search results load only through setSearchWord or a
 * pull gesture. Those paths share pageNum, the params map and the result list: initParams must run
 * before each initData, because initData sends whatever the map holds at that moment.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.merchant.ProductCallback;
import com.bellaza.ole.merchant.model.MerchantSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.adapter.MerchantListAdapter;
import com.bellaza.ole.personalcenter.model.MerchantSearchItem;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantSearchResultFragment extends OleBaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_recommend)
    RecyclerView recycler_recommend;
    @BindView(R.id.refreshLayout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.ll_refreshLayout)
    LinearLayout ll_refreshLayout;
    /**
     * Both lists use the same adapter class and the same cart and detail callbacks. Each adapter
     * is given its own backing list.
     */
    private MerchantListAdapter adapter,recommendAdapter;
    /**
     * Holds every search result loaded so far. A refresh replaces its contents and a load-more
     * appends to them.
     */
    private List<MerchantSearchItem> list = new ArrayList<>();
    private List<MerchantSearchItem> recommendList = new ArrayList<>();
    /**
     * pageNum has no initializer, so it starts at 0. pageSize is fixed at 10 and is sent with
     * every search.
     */
    private int pageNum,pageSize = 10;
    /**
     * One map is reused across requests, so each key keeps its last value until initParams
     * overwrites or removes it.
     */
    private Map<String,String> params = new HashMap<>();

    public static MerchantSearchResultFragment getInstance(Bundle bundle) {
        MerchantSearchResultFragment fragment = new MerchantSearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Starts a new search from page 0. The request's end callback touches refreshLayout, so the
     * views must already be bound when this is called.
     */
    public void setSearchWord(String searchWord){
        this.searchWord = searchWord;
        pageNum=0;
        initParams();
        initData(true);
    }
    private String searchWord;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_merchant_search_result_layout, container, false);
        // The empty-state view is looked up by hand because it carries no @BindView. isEmpty()
        // relies on it being set here.
        comment_empty = (ViewGroup) root.findViewById(R.id.comment_empty);
        ButterKnife.bind(this,root);
        // This must follow ButterKnife.bind, because it dereferences the bound recycler,
        // refreshLayout and recycler_recommend.
        initRecycleView();
        initParams();
        getRecommendStore();
        return root;
    }

    private void initRecycleView(){
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MerchantListAdapter(getActivity(),list);
        adapter.setCallback(new ProductCallback() {
            @Override
            public void addCart(String goodsId) {

                addGoodsToCart(goodsId);
            }

            @Override
            public void goDetail(String sellerId) {
                // Whatever id goDetail receives is sent to the detail screen under the goodsId
                // extra.
                mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class)
                        .putExtra("goodsId",sellerId));
            }
        });
        for(int i=0; i<recycler.getItemDecorationCount(); i++){
            recycler.removeItemDecorationAt(i);
        }
        // Adds 10dp of space only below the last result. With 10 items, position 9 gets 10dp and
        // positions 0 to 8 get 0. This reads list.size() at layout time, so it follows appends.
        recycler.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) == list.size() - 1){
                    outRect.bottom =  DisplayUtil.dip2px(getActivity(), 10);
                }else{
                    outRect.bottom = 0;
                }
            }
        });
        recycler.setAdapter(adapter);
        // A pull to refresh resets to page 0 and replaces the list. Load-more moves to the next
        // page and appends; from pageNum 1 it sends pageNum "2".
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 0;
                initParams();
                initData(true);

            }

            @Override
            public void loadMore() {
                pageNum = pageNum+1;
                initParams();
                 initData(false);
            }
        });
        recycler_recommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendAdapter = new MerchantListAdapter(getActivity(),recommendList);
        recommendAdapter.setCallback(new ProductCallback() {
            @Override
            public void addCart(String goodsId) {

                addGoodsToCart(goodsId);
            }

            @Override
            public void goDetail(String goodsId) {
                 mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class)
                        .putExtra("goodsId",goodsId));
            }
        });
        for(int i=0; i<recycler_recommend.getItemDecorationCount(); i++){
            recycler_recommend.removeItemDecorationAt(i);
        }
        // Same bottom spacing rule as the results list, measured against recommendList.
        recycler_recommend.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(parent.getChildAdapterPosition(view) == recommendList.size() - 1){
                    outRect.bottom =  DisplayUtil.dip2px(getActivity(), 10);
                }else{
                    outRect.bottom = 0;
                }
            }
        });
        recycler_recommend.setAdapter(recommendAdapter);

    }

    /**
     * Adds one unit of a product to the cart. A user who is not logged in is sent to login; a user
     * without a bound card stops at isBindCard, which receives the prompt text. The request body
     * is a one-element JSON array holding goodsId, number 1 and settlement 0.
     */
    private void addGoodsToCart(final String goodsId) {

        if (!MemberUtils.isLogin()) {//未登录
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {//未绑定会员卡
            return;
        }
        List<Object> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("number", 1);
        map.put("settlement", 0);
        list.add(map);
        ServiceManger.getInstance().addGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData crvBaseResponseData) {

                // A stateCode of 0 means success. Otherwise the toast shows msg if present, then
                // err_msg, then a fixed text.
                if (crvBaseResponseData != null && crvBaseResponseData.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (!TextUtils.isEmpty(crvBaseResponseData.getMsg())) {
                    ToastUtil.showToast(crvBaseResponseData.getMsg());
                } else if (!TextUtils.isEmpty(crvBaseResponseData.getErr_msg())) {
                    ToastUtil.showToast(crvBaseResponseData.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                // Posted after every successful response, including non-zero state codes, but not
                // from onFailed.
                EventBus.getDefault().post("refreshGwc");
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    /**
     * The searchWord key is removed for an empty word, so a keyword from an earlier search is not
     * sent again. Numbers are sent as strings; for example, page 3 becomes "3".
     */
    private void initParams(){
        if(!TextUtils.isEmpty(searchWord)){
            params.put("searchWord",searchWord);
        }else{
            params.remove("searchWord");
        }
        params.put("pageNum",pageNum+"");
        params.put("pageSize",pageSize+"");

    }
    /**
     * On stateCode 0, a refresh with data replaces the list, and a refresh with no data clears it
     * and shows the empty view. A load-more with data appends, while a load-more with no data
     * leaves list and view unchanged. A non-zero code shows the empty view and the server message,
     * even during a load-more.
     */
    private void initData(final boolean isRefresh){
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().searchMerchant(params, new BaseRequestCallback<MerchantSearchResponseData>() {
            @Override
            public void onSuccess(MerchantSearchResponseData merchantSearchResponseData) {
                if(merchantSearchResponseData.getStateCode() == 0) {
                    if (isRefresh) {
                        if (merchantSearchResponseData.getData() != null && merchantSearchResponseData.getData().size() > 0) {
                            isEmpty(false);
                            list.clear();
                            list.addAll(merchantSearchResponseData.getData());
                            adapter.setItemList(list);
                        } else {
                            list.clear();
                            isEmpty(true);
                        }
                    } else {
                        if (merchantSearchResponseData.getData() != null && merchantSearchResponseData.getData().size() > 0) {
                            isEmpty(false);
                            list.addAll(merchantSearchResponseData.getData());
                            adapter.setItemList(list);
                        }
                    }
                }else{
                    isEmpty(true);
                    Toast.makeText(getActivity(),""+merchantSearchResponseData.getMsg(),Toast.LENGTH_SHORT).show();

                }
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                // A failed load-more steps pageNum back, so the next load-more asks for the same
                // page again. For example, page 2 fails, pageNum returns to 1, and the next
                // attempt sends 2. A failed refresh stays at 0.
                if (!isRefresh) {
                    pageNum = pageNum-1;
                }
                Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }
    /**
     * 获取推荐店铺
     */
    private void getRecommendStore(){
        // Sends no parameters. A stateCode of 0 replaces the recommendations, and null data leaves
        // the list empty. Any other code keeps the previous list.
        ServiceManger.getInstance().recommendStore(new HashMap<>(), new BaseRequestCallback<MerchantSearchResponseData>() {
            @Override
            public void onSuccess(MerchantSearchResponseData merchantSearchResponseData) {
                if(merchantSearchResponseData.getStateCode() ==0){
                    recommendList.clear();
                    if (merchantSearchResponseData.getData() != null) {
                        recommendList.addAll(merchantSearchResponseData.getData());
                    }
                    recommendAdapter.setItemList(recommendList);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
    private ViewGroup comment_empty;

    /**
     * Shows exactly one of the two areas: the empty-state view or the refresh container that holds
     * the result list.
     */
    private void isEmpty(boolean empty) {
        if (empty) {
            comment_empty.setVisibility(View.VISIBLE);
            ll_refreshLayout.setVisibility(View.GONE);
        } else {
            comment_empty.setVisibility(View.GONE);
            ll_refreshLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the dialog only if it exists and is not already showing, so overlapping requests do
     * not open it twice.
     */
    protected void showProgressDialog(int resid) {
        if (null != this.mDialog && !this.mDialog.isShow()) {
            this.mDialog.showProgressDialog(resid);
        }

    }public void dismissProgressDialog() {
        // Can run several times per search, from onSuccess, onFailed and onEnd. Its only check is
        // that the dialog exists.
        if (null != this.mDialog) {
            this.mDialog.dissmissDialog();
        }

    }
}
