/*
 * Shows the products of one wish list as a two-column grid, and lets the user select products to
 * delete or to move into another of their wish lists. The list is identified by the "id", "name"
 * and "count" strings of the starting Intent. onCreate binds the views and wires the click
 * handlers, then starts two independent requests: getDetail fills the adapter and switches the
 * empty layout, and getAllWish caches the other wish lists as move targets. Delete and move both
 * copy the adapter's selection into productIds, and each successful change ends with getDetail,
 * which recomputes count and the title from the reloaded list.
 */
package com.bellaza.ole.personalcenter.activity;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.personalcenter.adapter.SelectWishListAdapter;
import com.bellaza.ole.personalcenter.adapter.WishDetailProductListAdapter;
import com.bellaza.ole.personalcenter.model.MyAllWishListResponse;
import com.bellaza.ole.personalcenter.model.WishsDetailResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.vondear.rxtools.view.dialog.RxDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 心愿单详情界面
 */
public class MyWishsDetailActivity extends BaseActivity {

    @BindView(R.id.recycler_product)
    RecyclerView recycler_product;
    /**
     * Wish list id from the Intent; it is sent with every request and must be non-null, because
     * getAllWish calls id.equals on it.
     */
    private String id;
    private String name;
    /**
     * Product count shown in the title as name(count); getDetail overwrites it with the size of
     * the loaded list.
     */
    private int count;
    private WishDetailProductListAdapter adapter;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layoutl;//空显示的页面
    @BindView(R.id.bt_add_product)
    TextView bt_add_product;

    @BindView(R.id.rl_selectAll)
    RelativeLayout rl_selectAll;//全选的布局
    @BindView(R.id.selectAll)
    CheckBox selectAll;//全选的选择框
    @BindView(R.id.tx_delete)
    TextView tx_delete;//删除
    @BindView(R.id.tx_move)
    TextView tx_move;//移动
    /**
     * Starts true, so the title button ignores taps until getDetail has reported at least one
     * product.
     */
    private boolean isEmpty = true;//当前是否为空
    /**
     * Edit mode flag, flipped only by the title button and forwarded to the adapter.
     */
    private boolean isEdit;
    @BindView(R.id.ll_eidt)
    LinearLayout ll_eidt;
    /**
     * Every wish list of the user, current one included; it stays null until getAllWish succeeds,
     * and while null the move action does nothing.
     */
    private List<MyAllWishListResponse.MyAllWishBean> allWishBeans;
    private SelectWishListAdapter allWishAdapter;
    /**
     * Target list chosen in the move dialog, kept so the success toast can show its name.
     */
    private MyAllWishListResponse.MyAllWishBean myAllWishBean;
    /**
     * Selection string from adapter.getSelectStr(), stored here so deleteProducts and move, which
     * runs later from the dialog, send the same value.
     */
    private String productIds;
    /**
     * Number of products moved, subtracted from count right after a successful move.
     */
    private int selectCount = 0;
    /**
     * Wish lists other than this one, refilled on each getAllWish success and handed to the move
     * dialog's adapter.
     */
    private List<MyAllWishListResponse.MyAllWishBean> otherWishBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // Integer.valueOf throws NumberFormatException if the "count" extra is missing or not
        // numeric, so callers must always pass it as a decimal string.
        count = Integer.valueOf(getIntent().getStringExtra("count"));
        setBarTitle(name + "(" + count + ")");
        initRecycleView();
        // The two requests are not ordered; both may update title_iv_1's visibility, and whichever
        // response arrives last decides it.
        getDetail();
        getAllWish();
    }

    /**
     * 获取所有的心愿单信息
     */
    private void getAllWish() {
        Map map = new HashMap<>();
        ServiceManger.getInstance().getAllWishList(map, new BaseRequestCallback<MyAllWishListResponse>() {

            @Override
            public void onSuccess(MyAllWishListResponse response) {
                // Any other return code is ignored, which leaves allWishBeans and otherWishBeans
                // unchanged.
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    if (response.getRETURN_DATA().size() > 0) {
                        title_iv_1.setVisibility(View.VISIBLE);
                        allWishBeans = response.getRETURN_DATA();
                        otherWishBeans.clear();
                        for (MyAllWishListResponse.MyAllWishBean bean : allWishBeans) {// 循环添加非当前心愿单信息至新的集合中去
                            // Compares by id so the current list cannot be picked as its own move
                            // target; for example, lists A, B and C viewed from B leave A and C.
                            if (!id.equals(bean.getId())) {
                                otherWishBeans.add(bean);
                            }
                        }
                    } else {
                        title_iv_1.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    private void initRecycleView() {
        adapter = new WishDetailProductListAdapter(this);
        // Two columns, so an even layout position is always the left cell of a row.
        recycler_product.setLayoutManager(new GridLayoutManager(this, 2));
        recycler_product.setAdapter(adapter);
        recycler_product.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the left cell gets a right gap, which puts one gap between the two columns.
                // The gap is 10/750 of the device width with integer division, so a width of 1080
                // gives 10800 / 750 = 14 pixels.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right = BaseApplication.getDeviceWidth() * 10 / 750;
                }
                outRect.bottom = BaseApplication.getDeviceWidth() * 10 / 750;
            }
        });
        /**全选*/
        rl_selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole row is clickable, so the checkbox is flipped by hand and its new state
                // is then pushed to the adapter.
                selectAll.setChecked(!selectAll.isChecked());
                if (adapter!=null){
                    adapter.selectAll(selectAll.isChecked());
                }
            }
        });

        title_iv_1.setText("编辑");
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while the list is empty, so edit mode can only be entered when there are
                // products.
                if (!isEmpty) {
                    isEdit = !isEdit;
                    if (isEdit == true) {
                        title_iv_1.setText("完成");
                        // Edit mode shows the delete/move bar in place of the add button, and
                        // leaving it swaps them back.
                        ll_eidt.setVisibility(View.VISIBLE);
                        bt_add_product.setVisibility(View.GONE);
                    } else {
                        title_iv_1.setText("编辑");
                        ll_eidt.setVisibility(View.GONE);
                        bt_add_product.setVisibility(View.VISIBLE);
                    }
                    adapter.showEdit(isEdit);
                }
            }
        });

        bt_add_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the ids of every product already in this list and passes them, together
                // with the list id, to AddProductToWishActivity.
                ArrayList<String> productIds = new ArrayList<>();
                if (adapter != null && adapter.getList() != null) {
                    for (WishsDetailResponse.WishProductBean productBean : adapter.getList()) {
                        productIds.add(productBean.getProductId());
                    }
                }
                Intent intent = new Intent(MyWishsDetailActivity.this, AddProductToWishActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("productIds", productIds);
                startActivity(intent);
            }
        });

        /**删除*/
        tx_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productIds = adapter.getSelectStr();
                deleteProducts();
            }
        });

        /**移动*/
        tx_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productIds = adapter.getSelectStr();
                moveProductToOtherWishList();
            }
        });


    }

    /**
     * 将商品移至其他心愿单
     */
    private void moveProductToOtherWishList() {
        if (TextUtils.isEmpty(productIds)) {
            ToastUtil.showToast("请选择商品");
            return;
        }
        if (allWishBeans != null && allWishBeans.size() > 0) {
            // A single list can only be the current one, so there is no target to move to.
            if (allWishBeans.size() == 1) {
                ToastUtil.showToast("您当前只有一个心愿单无法进行此操作,返回心愿单首页新建心愿单");
            } else {
                showDialog();
            }
        }
    }

    /**
     * 显示选择心愿单的弹窗
     */
    private void showDialog() {
        final RxDialog dialog = new RxDialog(this, 0, Gravity.BOTTOM);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_wish_layout, null);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local id is the clicked view's id and shadows the wish list id field.
                int id = view.getId();
                if (dialog != null) {
                    // Cancel, confirm and the outer content view all close the dialog; only
                    // confirm continues to the move.
                    dialog.dismiss();
                }
                if (id == R.id.tx_confim) {
                    myAllWishBean = allWishAdapter.getSelectBean();
                    // An empty id means no target row was picked, so the dialog stays closed and a
                    // toast asks for a choice.
                    if (!TextUtils.isEmpty(myAllWishBean.getId())) {
                        String wishId = myAllWishBean.getId();
                        selectCount = allWishAdapter.getSelectCount();
                        move(wishId);
                    } else {
                        ToastUtil.showToast("请选择要移入的心愿单");
                    }
                }
            }
        };
        view.findViewById(R.id.tx_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.tx_confim).setOnClickListener(clickListener);
        view.findViewById(R.id.content).setOnClickListener(clickListener);
        // Rows come from otherWishBeans, so the current list is never offered as a target.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_wish_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        allWishAdapter = new SelectWishListAdapter(this, otherWishBeans);
        recyclerView.setAdapter(allWishAdapter);
        dialog.setFullScreenWidth();
        dialog.setContentView(view);
        // The window animation is set after setContentView, just before show().
        dialog.getWindow().setWindowAnimations(R.style.dialogBottomStyle);
        dialog.show();
    }

    /**
     * 移动商品到另一个心愿单
     *
     * @param newWishId
     */
    private void move(String newWishId) {
        Map map = new HashMap();
        map.put("newId", newWishId);
        map.put("oldId", id);
        // Moves the products in productIds from this list ("oldId") to the chosen one ("newId").
        map.put("wishProductIds", productIds);
        ServiceManger.getInstance().moveProductToWishList(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(BaseResponseData response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    // The "addProductWishToList" string is the same event this activity's onEvent
                    // reacts to.
                    EventBus.getDefault().post("addProductWishToList");
                    ToastUtil.showToast("移入" + myAllWishBean.getName() + "心愿单成功");
                    // The count is lowered at once so the title changes before the reload;
                    // getDetail then replaces it with the real list size.
                    count -= selectCount;
                    setBarTitle(name + "(" + count + ")");
                    getDetail();//刷新页面
                } else {
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }


    /**
     * 获取当前心愿单的详细信息
     */
    private void getDetail() {
        Map map = new HashMap();
        map.put("id", id);
        ServiceManger.getInstance().wishDetail(map, new BaseRequestCallback<WishsDetailResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(WishsDetailResponse response) {
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    // Treats a missing data object, a missing product list and an empty list alike
                    // as empty.
                    if (response.getRETURN_DATA() != null && response.getRETURN_DATA().getProductList() != null && response.getRETURN_DATA().getProductList().size() > 0) {
                        isEmpty(false);
                        adapter.setList(response.getRETURN_DATA().getProductList());
                        // The count comes from the list actually returned, not from the Intent or
                        // a local adjustment, so it always matches what the grid shows.
                        count = response.getRETURN_DATA().getProductList().size();
                        setBarTitle(name + "(" + count + ")");
                    } else {
                        isEmpty(true);
                        count = 0;
                        setBarTitle(name + "(" + count + ")");
                    }
                } else {
                    // On a failing return code the adapter and count keep their previous values.
                    ToastUtil.showToast(response.getRETURN_DESC());
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 删除当前心愿单里的商品
     */
    private void deleteProducts() {
        if (TextUtils.isEmpty(productIds)) {
            ToastUtil.showToast("请选择商品");
            return;
        }

        Map map = new HashMap();
        // Deletes by the selected product string alone, under "ids"; this list's id is not sent.
        map.put("ids", productIds);
        ServiceManger.getInstance().deleteWishProduct(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog(R.string.waiting);
            }

            @Override
            public void onSuccess(BaseResponseData response) {
                // After a success the grid is reloaded from the server rather than updated
                // locally; a failing code shows no message.
                if ("S0A00000".equals(response.getRETURN_CODE())) {
                    ToastUtil.showToast("您的商品已删除");
                    EventBus.getDefault().post("deleteProductFromWish");
                    getDetail();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    /**
     * 判断是否为空数据
     *
     * @param isEmpty
     */
    private void isEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        if (isEmpty) {
            // An empty list hides the edit button and the edit bar, leaving the add button visible
            // as the only action.
            title_iv_1.setVisibility(View.GONE);
            ll_empty_layoutl.setVisibility(View.VISIBLE);
            recycler_product.setVisibility(View.GONE);
            bt_add_product.setVisibility(View.VISIBLE);
            ll_eidt.setVisibility(View.GONE);
        } else {
            // The non-empty branch leaves the add button and the edit bar as they are, so an edit
            // mode already in progress keeps its layout after a reload.
            title_iv_1.setVisibility(View.VISIBLE);
            ll_empty_layoutl.setVisibility(View.GONE);
            recycler_product.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onEvent(String event) {
        super.onEvent(event);
        if ("addProductWishToList".equals(event)) {
            getDetail();
        }
    }
}
