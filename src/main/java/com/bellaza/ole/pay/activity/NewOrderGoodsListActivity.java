/*
 * Builds the goods list screen from a "goods" intent extra of
 * NewOrderResponse.CartDtoGoodsListData. Each entry becomes a new Buyitems carrying picture, name,
 * sale price, count, point flag, point amount and promotion tags. The list is shown through a
 * GoodsListAdapter on remarks_list, and the whole build runs once from onCreate.
 */
package com.bellaza.ole.pay.activity;

import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.pay.adapter.GoodsListAdapter;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.shopping.model.Buyitems;
import com.bellaza.ole.trial.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class NewOrderGoodsListActivity extends BaseActivity implements View.OnClickListener {


    private List<Buyitems> lists;
    private Buyitems beans;
    GoodsListAdapter mAdapters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected int getLayoutId() {
        // Same layout id as NewGoodsListActivity, so changes to activity_goods_list affect both
        // screens.
        return R.layout.activity_goods_list;
    }

    private void initData() {
        initTitleViews();
        initBackButton();
        setBarTitle("商品信息");
        //中间部分的订单集合数据
        List<NewOrderResponse.CartDtoGoodsListData> goods = (List<NewOrderResponse.CartDtoGoodsListData>) getIntent().getSerializableExtra("goods");
        // A missing "goods" extra leaves goods null and the loop throws NullPointerException;
        // entries of a different type throw ClassCastException when iterated. An empty list gives
        // an adapter with no rows.
        lists = new ArrayList<>();
        //遍历集合
        for (NewOrderResponse.CartDtoGoodsListData data : goods) {
            // A fresh Buyitems for each entry keeps the list items distinct even though beans is a
            // single field; after the loop it points at the last item.
            beans = new Buyitems();
            //商品图片
            beans.setIcon(data.getPicture());
            //商品标题
            beans.setProductName(data.getProduct_name());
            //商品金额
            beans.setUnitPrice(data.getSale_price());
            //商品数量
            beans.setAmount(data.getNumber());

            //可积分标识
            beans.setPoint_tag(data.isPoint_tag());
            beans.setGoods_point_amount(data.getPoint_amount());
            //促销规则信息列表
            beans.setPromotionRuleNameList(data.getPromotion_tags());
            lists.add(beans);
        }
        //商品数量自适应listview
        mAdapters = new GoodsListAdapter(this, lists);
        // The lookup relies on the layout from getLayoutId already being set when initData runs
        // after super.onCreate.
        MyListView remarksList=findViewById(R.id.remarks_list);
        remarksList.setAdapter(mAdapters);
    }

}
