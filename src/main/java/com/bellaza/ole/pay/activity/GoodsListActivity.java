/*
 * Shows a list of goods passed in through the launching intent. It titles the screen, adds a back
 * button, and fills a MyListView from the intent extra.
 */
package com.bellaza.ole.pay.activity;

import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.pay.adapter.GoodsListAdapter;
import com.bellaza.ole.trial.view.MyListView;

import java.util.List;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    GoodsListAdapter mAdapters;

    private void initData() {
        initTitleViews();
        initBackButton();
        setBarTitle("商品信息");
        // The extra is read as a raw List, and if no "goods" extra was put it is null and goes to
        // the adapter unchanged.
        List goods = (List) getIntent().getSerializableExtra("goods");
        mAdapters = new GoodsListAdapter(this, goods);
        MyListView listView = (MyListView) findViewById(R.id.remarks_list);
        listView.setAdapter(mAdapters);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }
}
