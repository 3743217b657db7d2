/*
 * Shows the user's favourited goods in a two-column grid inside a pull-to-refresh layout, and lets
 * them add an item to the cart, delete selected favourites or move them into a wish list. Goods
 * arrive through getData, which showThisPage and pull-to-refresh call. It fetches page pageNum,
 * hands the list to the adapter with every selection cleared, and switches between the grid and
 * the empty hint while telling the title callback whether the list is empty. edit() toggles a
 * shared isEdit flag that drives both the adapter and the bottom bar, whose delete and move
 * buttons read the adapter's selected items as comma-joined ids. Wish lists are fetched when the
 * view is created and again on two event-bus messages; moving goods uses them to choose between a
 * bottom chooser dialog and a request with an empty wish-list id.
 */
package com.bellaza.ole.personalcenter.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.adapter.NewCollectionGoodsListAdapter;
import com.bellaza.ole.personalcenter.adapter.SelectWishListAdapter;
import com.bellaza.ole.personalcenter.model.CollectionGoodsListData;
import com.bellaza.ole.personalcenter.model.MyAllWishListResponse;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @filename NewCollectionGoodsFragment
 * @description 收藏宝贝
 */
public class NewCollectionGoodsFragment extends OleBaseFragment {

    /**
     * NewCollectionGoodsFragment_ViewBinding fills these fields when ButterKnife.bind runs in
     * onCreateView, and its unbind sets them back to null in onDestroyView, so they are usable
     * only between those two calls.
     */
    @BindView(R.id.collection_information_layout)
    PullToRefreshLayout collection_information_layout;    //刷新控件
    @BindView(R.id.collection_list)
    RecyclerView collection_goods_list;    //商品列表
    @BindView(R.id.ll_eidt)
    LinearLayout ll_eidt;    //编辑栏
    @BindView(R.id.rl_selectAll)
    RelativeLayout rl_selectAll;
    @BindView(R.id.selectAll)
    CheckBox selectAll; //全选按钮

    @BindView(R.id.tx_delete)
    TextView tx_delete;
    @BindView(R.id.tx_move)
    TextView tx_move;   //移入心愿单
    @BindView(R.id.tx_empty) //提示
            TextView tx_empty;

    /**
     * One-based page sent by getData; refresh resets it to 1 and loadMore advances it.
     */
    private int pageNum = 1;
    private int pageLimit = 10;
    /**
     * Value of getPageTotal from the last successful list response; loadMore compares the
     * adapter's item count against it.
     */
    private int pageTotal;
    /**
     * Edit-mode flag shared by the adapter and the bottom bar; only edit() changes it.
     */
    private boolean isEdit = false;

    /**
     * Optional, and every use is null-checked; it receives true when page one comes back empty and
     * false when goods are shown.
     */
    private MyCollectionActivity.TitleCallback callback;
    private Unbinder unbinder;
    private NewCollectionGoodsListAdapter collectionGoodsListAdapter;
    private List<MyAllWishListResponse.MyAllWishBean> allWishBeans; //所有心愿单列表
    /**
     * Wish list last chosen in the chooser dialog, kept so add() can name it in its success toast.
     */
    private MyAllWishListResponse.MyAllWishBean myAllWishBean;
    /**
     * Rebuilt each time showDialog runs, and read when that dialog's confirm button is pressed.
     */
    private SelectWishListAdapter allWishAdapter;

    /**
     * Creates a fragment with no arguments; the title callback is supplied separately through
     * setTitleCallback.
     */
    public static NewCollectionGoodsFragment getInstance() {
        return new NewCollectionGoodsFragment();
    }

    /**
     * 需要标题显示编辑按钮的回调
     */
    public void setTitleCallback(MyCollectionActivity.TitleCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView and initListener run, because both use the bound fields.
        // Wish lists are fetched here, but the goods themselves are loaded later through getData.
        view = inflater.inflate(R.layout.fragment_new_collection_tab_item, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        initListener();
        getAllWish();
        return view;
    }

    /**
     * 初始化收藏列表的 RecycleView
     */
    private void initView() {
        //设置RecyclerView类型，以及列数
        collection_goods_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        collectionGoodsListAdapter = new NewCollectionGoodsListAdapter(mContext);
        collection_goods_list.setAdapter(collectionGoodsListAdapter);

        collection_goods_list.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelOffset(R.dimen.w10), true) {
            // Replaces the parent class's offsets entirely, since super is not called. Positions 0
            // and 1 form the top row and get 10dp above; the last two positions get 50dp below,
            // all others 10dp. Even positions sit in the left column and get 10dp on the left, odd
            // ones none, and every item gets 10dp on the right, so the gap between the columns is
            // 10dp. With 5 items, positions 3 and 4 get the 50dp bottom.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                    outRect.top = DisplayUtil.dip2px(mContext, 10);
                } else {
                    outRect.top = DisplayUtil.dip2px(mContext, 0);
                }

                if (parent.getChildAdapterPosition(view) == collectionGoodsListAdapter.getItemCount() - 1
                        || parent.getChildAdapterPosition(view) == collectionGoodsListAdapter.getItemCount() - 2) {
                    outRect.bottom = DisplayUtil.dip2px(mContext, 50);
                } else {
                    outRect.bottom = DisplayUtil.dip2px(mContext, 10);
                }


                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = DisplayUtil.dip2px(mContext, 10);
                } else {
                    outRect.left = DisplayUtil.dip2px(mContext, 0);
                }

                outRect.right = DisplayUtil.dip2px(mContext, 10);


            }
        });


        collectionGoodsListAdapter.setAddCartOnClickListener(new NewCollectionGoodsListAdapter.AddCartOnClickListener() {
            @Override
            public void addCartOnClick(String productIds) {
                //加入购物车
                ServiceManger.getInstance().addToCartBatch("", productIds, "", "1", false, new BaseRequestCallback<AddCartResponseData>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mDialog.showProgressDialog(R.string.waiting);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        mDialog.dissmissDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(AddCartResponseData data) {
                        // S0A00000 is the success code checked by every request in this class;
                        // inside this branch the ternary always picks the success text.
                        if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                            ToastUtil.showToast("S0A00000".equals(data.getRETURN_CODE()) ? "加入购物车成功" : data.getRETURN_DESC());

                        } else if (data != null && "E1M01016".equals(data.getRETURN_CODE())) {
                            // This return code is answered with a confirm dialog whose confirm
                            // button opens GoodsAddressActivity, while cancel does nothing. Any
                            // other non-null response shows the server's description, and a null
                            // response shows nothing.
                            WhiteCustomDiaglog diaglog = new WhiteCustomDiaglog(getActivity(), "请先填写地址信息,再将商品加入购物车", "取消", "确认");
                            diaglog.setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void OnConfimClick() {
                                    Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
                                    getActivity().startActivity(intent);
                                }

                                @Override
                                public void onCanleClick() {

                                }
                            }).show();
                        } else if (data != null) {
                            ToastUtil.showToast(data.getRETURN_DESC());
                        }
                    }
                });

            }
        });


        rl_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the whole row flips the checkbox itself, then applies the new state to
                // every item in the adapter.
                selectAll.setChecked(!selectAll.isChecked());
                if (collectionGoodsListAdapter != null)
                    collectionGoodsListAdapter.selectAll(selectAll.isChecked());
            }
        });

        tx_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the favourite records' ids from getId, whereas move sends product
                // ids from getProductId.
                String deleteIds = getDeleteIds();
                if (TextUtils.isEmpty(deleteIds)) {
                    ToastUtil.showToast("请选择商品");
                    return;
                }
                deleteFavorProducts(deleteIds);
            }
        });

        //移入心愿单
        tx_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check here, because addProductToWishList rejects an empty
                // selection before doing anything else.
                String moveIds = getMoveIds();
                addProductToWishList(moveIds);
            }
        });
    }

    /**
     * 获取所有的wishlist
     */
    private void getAllWish() {
        // Sends no parameters. A non-success code or a null RETURN_DATA leaves allWishBeans
        // unchanged, so lists from an earlier load are kept.
        HashMap<String, Object> params = new HashMap<>();
        ServiceManger.getInstance().getAllWishList(params, new BaseRequestCallback<MyAllWishListResponse>() {
            @Override
            public void onSuccess(MyAllWishListResponse data) {
                // The list is replaced on every successful response, so an empty result clears
                // the previously loaded wish lists.
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    if (data.getRETURN_DATA() != null)
                        allWishBeans = data.getRETURN_DATA();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 获取数据
     */
    public void getData(final boolean isdelete) {
        // Only the page and the sort order are sent. deleteFavorProducts passes isdelete as true
        // so that an emptied list can leave edit mode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageNum);
        params.put("orderBy", "publishTime");
        ServiceManger.getInstance().getFavoriteGoodsList(params, new BaseRequestCallback<CollectionGoodsListData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);

            }

            @Override
            public void onStart() {
                // The progress dialog opened here is closed in both onFailed and onEnd.
                mDialog.showProgressDialog("加载中...", null);
            }

            @Override
            public void onSuccess(CollectionGoodsListData data) {
                if (data != null) {
                    if (data.getRETURN_CODE().equals("S0A00000")) {
                        // 每次请求获得数据以后，重置一下选择状态
                        pageTotal = data.getRETURN_DATA().getPageTotal();
                        if (data.getRETURN_DATA().getFavorList() != null) {
                            for (CollectionGoodsListData.GoodsData goodsData : data.getRETURN_DATA().getFavorList()) {
                                goodsData.setSelected(false);
                            }
                        }
                        selectAll.setChecked(false);

                        // Passes this page's favourites, which may be null, to the adapter after
                        // their selected flags have been cleared.
                        collectionGoodsListAdapter.setDataList(data.getRETURN_DATA().getFavorList());

                        //当数据为空的时候，初始化状态，显示空白页
                        if (pageNum == 1) {
                            // Only page one decides the empty state: a null or empty list hides
                            // the refresh layout and shows tx_empty. Later pages always show the
                            // list, even when they return nothing.
                            if (data.getRETURN_DATA().getFavorList() != null && data.getRETURN_DATA().getFavorList().size() != 0) {
                                tx_empty.setVisibility(View.GONE);
                                if (callback != null)
                                    callback.callBack(false);
                                collection_information_layout.setVisibility(View.VISIBLE);
                            } else {
                                tx_empty.setVisibility(View.VISIBLE);
                                collection_information_layout.setVisibility(View.GONE);
                                if (callback != null)
                                    callback.callBack(true);

                                // edit() flips isEdit, so when a delete made in edit mode empties
                                // the list, editing is switched off and the bottom bar is hidden.
                                if (isdelete) {
                                    edit();
                                }
                            }

                        } else {
                            tx_empty.setVisibility(View.GONE);
                            if (callback != null)
                                callback.callBack(false);
                            collection_information_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showToast(data.getRETURN_DESC());
                    }
                } else {
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mDialog != null)
                    mDialog.dissmissDialog();
                ToastUtil.showToast("获取商品列表失败:" + msg);
            }

            @Override
            public void onEnd() {
                if (mDialog != null)
                    mDialog.dissmissDialog();
                // unbind nulls the bound views in onDestroyView, so a request that ends after the
                // view is gone must not touch the layout. Both the refresh and load-more
                // indicators are stopped, whichever one started the request.
                if (collection_information_layout != null) {
                    collection_information_layout.finishRefresh();
                    collection_information_layout.finishLoadMore();
                }
            }
        });

    }

    /**
     * 删除收藏
     */
    private void deleteFavorProducts(String deleteIds) {
        Map<String, Object> params = new HashMap<>();
        // deleteIds is the comma-joined list built by getDeleteIds.
        params.put("ids", "" + deleteIds);
        //批量删除
        ServiceManger.getInstance().batchDeleteFavorGoods(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData data) {
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    ToastUtil.showToast("删除成功");
                    // Reloads whatever page pageNum points at, with isdelete true so an emptied
                    // first page can leave edit mode. Other return codes show nothing.
                    getData(true);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    /**
     * 添加进心愿单
     */
    private void addProductToWishList(String productIds) {
        if (TextUtils.isEmpty(productIds)) {
            ToastUtil.showToast("请选择商品");
            return;
        }

        // When no wish lists are loaded (null or empty), the goods go straight to add with an
        // empty wish-list id and no chooser is shown.
        if (allWishBeans != null && allWishBeans.size() > 0) {
            showDialog(productIds);
        } else {
            add("", productIds);
        }
    }

    /**
     * 显示底部心愿单弹窗
     */
    private void showDialog(final String productIds) {
        // Bottom-anchored dialog, later made full width and given the dialogBottomStyle window
        // animation.
        final RxDialog dialog = new RxDialog(mContext, 0, Gravity.BOTTOM);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_wish_layout, null);

        // The three clickable views share this listener, which always dismisses the dialog first.
        // Only the confirm button goes on to add the goods, and only if the selected bean has a
        // non-empty id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (id == R.id.tx_confim) {
                    // The selected bean is kept in myAllWishBean so the success toast in add() can
                    // name it.
                    myAllWishBean = allWishAdapter.getSelectBean();
                    if (!TextUtils.isEmpty(myAllWishBean.getId())) {
                        String wishId = myAllWishBean.getId();
                        add(wishId, productIds);
                    } else {
                        ToastUtil.showToast("请选择要加入的心愿单");
                    }

                }

            }
        };

        contentView.findViewById(R.id.tx_cancel).setOnClickListener(listener);
        contentView.findViewById(R.id.tx_confim).setOnClickListener(listener);
        contentView.findViewById(R.id.content).setOnClickListener(listener);
        RecyclerView moreRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_wish_list);
        moreRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh adapter over the current allWishBeans is built each time, so lists reloaded by
        // eventBus appear the next time the dialog opens.
        allWishAdapter = new SelectWishListAdapter(mContext, allWishBeans);
        moreRecyclerView.setAdapter(allWishAdapter);

        dialog.setFullScreenWidth();
        dialog.setContentView(contentView);
        dialog.getWindow().setWindowAnimations(R.style.dialogBottomStyle);
        dialog.show();
    }

    /**
     * 添加心愿单wishlist
     */
    private void add(String wishId, String productIds) {
        Map<String, Object> params = new HashMap<>();
        // wishId is empty when no wish lists were loaded.
        params.put("id", wishId);
        params.put("productIds", productIds);
        ServiceManger.getInstance().addProductToWishList(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                mDialog.showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(BaseResponseData data) {
                if ("S0A00000".equals(data.getRETURN_CODE())) {
                    // Subscribers on the default EventBus receive this string after a successful
                    // add.
                    EventBus.getDefault().post("addProductWishToList");
                    // Only the chooser dialog sets myAllWishBean, so it stays null until a list
                    // has been chosen there.
                    if (myAllWishBean != null) {
                        ToastUtil.showToast("加入" + myAllWishBean.getName() + "心愿单成功");
                    } else {
                        ToastUtil.showToast("加入心愿单成功");
                    }
                } else {
                    ToastUtil.showToast(data.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }


    /**
     * 编辑,显示全选按钮,显示移入心愿单，删除
     */
    public void edit() {
        // Each call flips edit mode, then sets the adapter and the bottom bar to match.
        if (isEdit) {
            isEdit = false;
        } else {
            isEdit = true;
        }

        //设置adapter 编辑状态
        collectionGoodsListAdapter.setEdit(isEdit);
        if (isEdit) {//显示底部布局
            ll_eidt.setVisibility(View.VISIBLE);
        } else {
            ll_eidt.setVisibility(View.GONE);
        }
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    /**
     * 获取要删除的 id
     */
    public String getDeleteIds() {
        // Joins the ids of the selected items with commas and drops the trailing comma. Selected
        // ids a and b give "a,b"; no selection gives an empty string, which the delete button
        // rejects.
        List<CollectionGoodsListData.GoodsData> dataList = collectionGoodsListAdapter.getDataList();
        StringBuilder deleteIds = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                deleteIds.append(dataList.get(i).getId());
                deleteIds.append(",");
            }
        }
        if (!TextUtils.isEmpty(deleteIds.toString())) {
            String ids = deleteIds.toString().substring(0, deleteIds.length() - 1);
            return ids;
        }
        return deleteIds.toString();
    }

    /**
     * 获取要移入心愿单的 id
     */
    public String getMoveIds() {
        // Joins ids the same way as getDeleteIds but uses product ids; addProductToWishList
        // rejects an empty result.
        List<CollectionGoodsListData.GoodsData> dataList = collectionGoodsListAdapter.getDataList();
        StringBuilder moveIds = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isSelected()) {
                moveIds.append(dataList.get(i).getProductId());
                moveIds.append(",");
            }
        }
        if (!TextUtils.isEmpty(moveIds.toString())) {
            String ids = moveIds.toString().substring(0, moveIds.length() - 1);
            return ids;
        }
        return moveIds.toString();
    }

    private void initListener() {
        // Load-more is disabled on the layout, and refresh always returns to page 1 before
        // fetching.
        collection_information_layout.setCanLoadMore(false);
        collection_information_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getData(false);
            }

            @Override
            public void loadMore() {
                // Stops once the adapter holds at least pageTotal items. With pageTotal 10 and 10
                // items shown, the indicator closes and no request is made; with 8 shown, pageNum
                // moves from 1 to 2 and that page is fetched.
                if (collectionGoodsListAdapter.getItemCount() >= pageTotal) {
                    collection_information_layout.finishLoadMore();
                } else {
                    pageNum = (pageNum + 1);
                    getData(false);
                }
            }
        });

    }

    @Override
    public void showThisPage() {
        // Each call reloads the page pageNum points at, without resetting it.
        getData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceManger.getInstance().onDestory();
        // unbind nulls every bound view and throws if it is called twice, so the Unbinder is
        // cleared after its one use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void eventBus(String message) {
        super.eventBus(message);
        // Only these two messages reload the wish lists, which keeps the chooser dialog in step
        // after a list is added or deleted; every message is also passed to the base class.
        if ("addWishListSuccess".equals(message) || "deleteWishList".equals(message)) {
            getAllWish();
        }
    }
}
