/*
 * Activity that shows four sample entries, each of a different model type, in a vertical
 * RecyclerView. onCreate binds the RecyclerView field with ButterKnife and sets up the title bar,
 * back button and title through BaseActivity helpers. initData then attaches a LinearLayoutManager
 * and a MultiTypeAdapter built over a list of Visitable items.
 */
package com.bellaza.ole.live.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseActivity;
import com.bellaza.ole.live.adapter.MultiTypeAdapter;
import com.bellaza.ole.live.model.Four;
import com.bellaza.ole.live.model.One;
import com.bellaza.ole.live.model.Three;
import com.bellaza.ole.live.model.Two;
import com.bellaza.ole.live.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Description:直播列表页面
 * ================================================
 */
public class LiveListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("Ole'直播");
        initData();
    }

    private void initData() {
        // The layout manager is set before the adapter because RecyclerView lays out no children
        // without one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<Visitable> items = new ArrayList<>();
        // The explicit indices 0 to 3 match the order the items are appended, so the adapter sees
        // One, Two, Three and Four at positions 0, 1, 2 and 3.
        items.add(0, new One("Type One 0"));
        items.add(1, new Two("Type Two 0"));
        items.add(2, new Three("Type Three 0"));
        items.add(3, new Four("Type One 1"));
        mRecyclerView.setAdapter(new MultiTypeAdapter(items));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_layout;
    }
}
