/*
 * Shows one merchant's products in a grid and lets the user open a product or add it to the cart.
 * onAttach reads the page index, supplier code and column count from the arguments, and
 * onCreateView uses them to build the grid and adapter before requesting the first page of
 * results. That request is sorted by a key picked from the index, or by one passed to setOrderBy,
 * which repeats the request. Each successful response replaces the adapter's items, and the
 * registered callback is then notified. Adding to the cart needs a logged-in member with a bound
 * card; after the server answers, a cart-refresh event is posted.
 */
package com.bellaza.ole.merchant.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.andyyuan.nestedvvrecyclerview.java.view.ChildRecyclerView;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.NotifiyCallBack;
import com.bellaza.ole.merchant.adapter.MerchantHomeProductListAdapter;
import com.bellaza.ole.merchant.model.MerchantProductInfo;
import com.bellaza.ole.merchant.model.MerchantProductSearchResponseData;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantShopIndexProductFragment extends OleBaseFragment {

    private ChildRecyclerView childRecyclerView = null;

    private MerchantHomeProductListAdapter childRecyclerAdapter = null;

    private int index;
    private String mOrderBy;
    private String supplierCode;
    private int spanCount;

    private NotifiyCallBack notifiyCallBack;


    /**
     * Arguments must be set before attach, as getInstance does; the bundle is read without a null
     * check. A missing "spanCount" gives a two-column grid.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        index = bundle.getInt("index", 0);
        supplierCode = bundle.getString("supplierCode");
        spanCount = bundle.getInt("spanCount",2);
    }

    /**
     * Wraps the given bundle as this fragment's arguments so onAttach can read "index",
     * "supplierCode" and "spanCount".
     */
    public static MerchantShopIndexProductFragment getInstance(Bundle bundle) {
        MerchantShopIndexProductFragment sf = new MerchantShopIndexProductFragment();
        sf.setArguments(bundle);
        return sf;
    }



    /**
     * Called after each successful product load, once the new items are in the adapter.
     */
    public void setNotifiyCallBack(NotifiyCallBack notifiyCallBack) {
        this.notifiyCallBack = notifiyCallBack;
    }



    /**
     * The adapter is built on this list in onCreateView and refilled through setAllItem on each
     * successful search.
     */
    private List<MerchantProductInfo.ResultBean> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_viewpager, container, false);
        childRecyclerView = view.findViewById(R.id.fragment_recycler);
        childRecyclerAdapter = new MerchantHomeProductListAdapter(mDataList, spanCount);
        childRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // Three-column grids get the w5 spacing and any other column count gets w10.
        childRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount,(spanCount == 3 ? getResources().getDimensionPixelOffset(R.dimen.w5):getResources().getDimensionPixelOffset(R.dimen.w10)),true));
        // Both callbacks act only when the item is a ResultBean and pass its goods id on, so other
        // item types are ignored.
        childRecyclerAdapter.setListener(new MerchantHomeProductListAdapter.OnItemTouchListener() {
            @Override
            public void onItemClick(Object holder, int position) {
                if(holder instanceof MerchantProductInfo.ResultBean){
                    String productId = ((MerchantProductInfo.ResultBean) holder).getGoodsId();
                    onShowProductDetail(productId);
                }
            }

            @Override
            public void onAddShoppingCart(Object itemData, int postion) {
                if(itemData instanceof MerchantProductInfo.ResultBean) {
                    String productId = ((MerchantProductInfo.ResultBean) itemData).getGoodsId();
                    onAddGoods(productId);
                }
            }
        });
        // The search runs on every view creation, so a recreated view loads its products again.
        initDate();
        return view;
    }

    // 点击加入购物车
    public void onAddGoods(String productId) {
        // A guest is sent to the login screen and no request is made.
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }

        if (!MemberUtils.isBindCard(mContext)) {
            return;
        }
        List<Map<String, Object>> goodsList = new ArrayList<>();
        Map<String, Object> goodsData = new HashMap<>();
        goodsData.put("goodsId", productId);
        goodsData.put("number", 1);
        goodsData.put("settlement", 0);

        goodsList.add(goodsData);
        String goods = new Gson().toJson(goodsList);
        ServiceManger.getInstance().addGoods(goods, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(CrvBaseResponseData baseResponse) {
                // State code 0 counts as success. Otherwise the toast shows msg first, then
                // err_msg, then the fixed server-error text.
                if (baseResponse != null && baseResponse.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                        ToastUtil.showToast(baseResponse.getMsg());
                    } else if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getErr_msg())) {
                        ToastUtil.showToast(baseResponse.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
                // The cart-refresh event is posted after any server answer, success or not, but
                // not after a failed request.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String err) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }

    public void onShowProductDetail(String productNo) {
        // Starts the detail screen with the id under the "goodsId" extra.
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId", productNo));

    }

    /**
     * Null until onCreateView has run.
     */
    public ChildRecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }

    /**
     * Maps the page index to a sort key; any index other than 0 to 3 keeps the INTEGRATION_DESC
     * default. For example, index 2 gives VOLUME_DESC.
     */
    private void initDate() {
        mOrderBy = "INTEGRATION_DESC";
        switch (index) {
            //综合
            case 0:
                mOrderBy = "INTEGRATION_DESC";
                break;
            //新品
            case 1:
                mOrderBy = "SHELFTIME_DESC";
                break;
            //销量
            case 2:
                mOrderBy = "VOLUME_DESC";
                break;
            //价格
            case 3:
                mOrderBy = "PRICE_DESC";
                break;
        }
        processGetMerchantGoodsSearch();
    }

    /**
     * Replaces the index-based sort and reloads the list at once.
     */
    public void setOrderBy(String orderBy) {
        this.mOrderBy = orderBy;
        processGetMerchantGoodsSearch();
    }

    /**
     * Always asks for page 1, so only the first page of the supplier's goods is shown.
     */
    private void processGetMerchantGoodsSearch() {
        Map<String, String> maps = new HashMap<>();
        maps.put("supplierCode", supplierCode);
        //pageNum
        maps.put("pageNum", "1");
        //sort
        maps.put("sort", mOrderBy);

        ServiceManger.getInstance().getMerchantGoodsSearch(maps, new BaseRequestCallback<MerchantProductSearchResponseData>() {


            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is handed to the base fragment's addDisposable.
                MerchantShopIndexProductFragment.this.addDisposable(disposable);
            }

            @Override
            public void onSuccess(MerchantProductSearchResponseData baseResponse) {
                if (baseResponse!= null && baseResponse.getStateCode() == 0 && baseResponse.getData()!=null) {
                    // The adapter is attached only after the first successful response, so the
                    // grid shows nothing until then. Later successes set it again after its items
                    // are replaced.
                    childRecyclerAdapter.setAllItem(baseResponse.getData().getResult());
                    childRecyclerView.setAdapter(childRecyclerAdapter);
                    if(notifiyCallBack != null){
                        notifiyCallBack.notifyData();
                    }
                } else {
                    // Reuses the failure path; a null response gives an empty message.
                    onFailed(baseResponse != null?baseResponse.getMsg():"");
                }
            }

            @Override
            public void onFailed(String err) {
                Toast.makeText(mContext,err,Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every Jzvd video player when the fragment pauses.
        Jzvd.releaseAllVideos();

    }
}
