/*
 * Shows a member class's products in one RecyclerView, gathering them from up to three kinds of
 * remote query. The intent's serializable "goods" extra holds GoodsListBean groups, and initDate
 * sends one request per group based on its type (regular, presale or point product). Each success
 * callback wraps the returned items in MemberClassProductBean, looks up each item's display
 * position with getSort and appends it to the shared list. Responses can finish in any order, so
 * every callback re-sorts the whole list and hands it to the adapter. The adapter must exist
 * before initDate runs, and onCreate sets it up in that order.
 */
package com.bellaza.ole.memberclass.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.adapter.MemberClassProductListAdapter;
import com.bellaza.ole.memberclass.model.GoodsListBean;
import com.bellaza.ole.memberclass.model.GoodsSequences;
import com.bellaza.ole.memberclass.model.MemberClassPreSaleProduct;
import com.bellaza.ole.memberclass.model.MemberClassProductBean;
import com.bellaza.ole.memberclass.model.PreSaleProductResponse;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.sdk.utils.DisplayUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberClassProductsListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.recycler_products)
    RecyclerView recycler_products;

    private MemberClassProductListAdapter adapter;

    /**
     * Shared by all three request callbacks: it grows as responses arrive and is passed whole to
     * the adapter after each sort.
     */
    private List<MemberClassProductBean> list = new ArrayList<MemberClassProductBean>();


    /**
     * Groups from the "goods" extra. Each has a type, a code string passed to the query, and
     * sequences that map an id to its display position. The field is null when the extra is
     * absent.
     */
    private ArrayList<GoodsListBean> goodsListBeanArrayList ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("商品信息");
        // The cast assumes the extra was put as a serializable ArrayList of GoodsListBean.
        goodsListBeanArrayList =(ArrayList<GoodsListBean>) getIntent().getSerializableExtra("goods");
        // The adapter is created before initDate so that any callback calling sortList has
        // something to update.
        initRecycleView();

        initDate();
    }

    private void initRecycleView() {

        recycler_products.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberClassProductListAdapter(this);
        recycler_products.setAdapter(adapter);
        for (int i = 0; i < recycler_products.getItemDecorationCount(); i++) {
            recycler_products.removeItemDecorationAt(i);
        }

        // Spacing per item is 10dp above each item, 20dp above the first, and 25dp below the last
        // unless it is also the first. With three items, item 0 gets top 20, item 1 gets top 10,
        // and item 2 gets top 10 with bottom 25; a single item gets top 20 and no bottom gap.
        recycler_products.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The position can be -1 for a view no longer in the adapter, which then falls
                // into the else branch.
                int itemPosition = parent.getChildAdapterPosition(view);

                outRect.bottom = 0;
                outRect.top = DisplayUtil.dip2px(MemberClassProductsListActivity.this, 10);
                if (itemPosition == 0) {
                    outRect.top = DisplayUtil.dip2px(MemberClassProductsListActivity.this, 20);
                } else {
                    if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                        outRect.bottom = DisplayUtil.dip2px(MemberClassProductsListActivity.this, 25);
                    }

                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_class_products_layout;
    }



    private void initDate(){
        if (goodsListBeanArrayList==null){
            return;
        }

        if (goodsListBeanArrayList==null){
            return;
        }

        // Each group starts its own request, type matching ignores case, and groups of any other
        // type start nothing.
        for (GoodsListBean bean:goodsListBeanArrayList){
            if ("PRODUCT".equalsIgnoreCase(bean.getType())){
                processGetProductList(bean.getSpu_codes(),bean.getSequences().size());
            }else if ("PRESELL_PRODUCT".equalsIgnoreCase(bean.getType())){
                getPreSaleGoodsByIds(bean.getSpu_codes());

            }else if ("POINT_PRODUCT".equalsIgnoreCase(bean.getType())) {

                processGetPointProductList(bean.getSpu_codes());

            }
        }

    }


    /**
     * 获取积分商品列表
     */
    private void processGetPointProductList(String item_ids) {
        // Point product query for page 1 with 20 items and empty strings for the three text
        // arguments. It passes the entered shop's id, city, appointment type and coordinates from
        // BaseApplication, with the given codes as item ids.
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 20, "", "", "",
                item_ids, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the Disposable to addDisposable ties the request to the
                        // activity's managed subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData result) {
                        // Only return code "00000" with a non-empty item list adds anything; any
                        // other response leaves the list and adapter as they were.
                        if (result != null && "00000".equals(result.getReturncode())
                                && result.getData() != null && result.getData().getItems() != null && result.getData().getItems().size() > 0) {

                            for (NewSearchProductItemData item : result.getData().getItems()) {
                                MemberClassProductBean productBean = new MemberClassProductBean();
                                productBean.setType("POINT_PRODUCT");
                                // Point and regular products are matched to their sequence by SPU
                                // code.
                                int sort =getSort(item.getProduct().getSpuCode());
                                productBean.setSort(sort);
                                productBean.setProductItemData(item);
                                list.add(productBean);
                            }

                            // Re-sorting after each response keeps the combined order correct
                            // whichever request finishes last.
                            sortList();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failure only goes to the base handling, and the list is left
                        // unchanged.
                        super.onFailed(msg);
                    }
                });

    }
    /**
     * 商品列表
     */
    private void processGetProductList(String item_ids,int size) {
        // Regular product query for page 1 with up to 100 items using the "VOLUME_DESC" order key.
        // The server's order is later replaced by the sequence sort.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 100, "VOLUME_DESC", "", "",
                item_ids, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData result) {
                        if (result != null && "00000".equals(result.getReturncode())
                                && result.getData() != null && result.getData().getItems() != null && result.getData().getItems().size() > 0) {

                            for (NewSearchProductItemData item : result.getData().getItems()){
                                MemberClassProductBean productBean=new MemberClassProductBean();
                                productBean.setType("PRODUCT");
                               int sort= getSort(item.getProduct().getSpuCode());
                                productBean.setSort(sort);
                                productBean.setProductItemData(item);
                                list.add(productBean);
                            }


                            sortList();

                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                    }
                });

    }


    /**
     * 获取预售商品列表
     */
    private void getPreSaleGoodsByIds(String item_ids) {
        ServiceManger.getInstance().getPreSaleGoodsByIds(item_ids,
                new BaseRequestCallback<PreSaleProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(PreSaleProductResponse result) {
                        // Presale uses a different success test: state code 0 and a non-empty data
                        // list.
                        if (result != null && result.getStateCode() == 0
                                && result.getData() != null && result.getData().size() > 0) {

                            for (MemberClassPreSaleProduct preSaleProduct: result.getData()){
                                MemberClassProductBean productBean=new MemberClassProductBean();
                                productBean.setType("PRESELL_PRODUCT");
                                // Presale items are matched by the key activityId + "_" + goodsId,
                                // so activity 12 and goods 345 give "12_345". That key must equal
                                // a spu_code in the sequences.
                                int sort=getSort(preSaleProduct.getActivityId()+"_"+preSaleProduct.getGoodsId());
                                productBean.setSort(sort);
                                productBean.setPreSaleProduct(preSaleProduct);
                                list.add(productBean);
                            }


                            sortList();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                    }
                });
    }


    /**
     * Scans every sequence of every group and returns the sequence of the last match for id, or 0
     * when nothing matches, so unmatched items sort ahead of any with a positive sequence. It
     * relies on goodsListBeanArrayList being non-null, which initDate's early return guarantees
     * before any request is sent.
     */
    private int getSort(String id){
        int i=0;
        for (GoodsListBean bean:goodsListBeanArrayList){
           List<GoodsSequences> sequences= bean.getSequences();
           for (GoodsSequences item:sequences){
               String sp_codes =item.getSpu_code();
               if (id.equals(sp_codes)){
                   i=item.getSequence();
               }
           }
        }
        return i;

    }


    /**
     * Collections.sort is stable, so items with equal sort values keep their arrival order. For
     * example, an unmatched point item and an unmatched presale item both get 0 and stay in the
     * order their responses came.
     */
    private void sortList(){
        if(list!=null&&list.size()>0){
            //按排序值递增
            Collections.sort(list, new Comparator<MemberClassProductBean>() {
                @Override
                public int compare(MemberClassProductBean o1, MemberClassProductBean o2) {
                    return o1.getSort()-o2.getSort();
                }
            });
        }

        // The same list instance goes to the adapter on every call, so the adapter always sees the
        // full accumulated set.
        adapter.setList(list);

    }
}
