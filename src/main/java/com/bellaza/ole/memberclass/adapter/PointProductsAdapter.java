/*
 * Supplies one row type (1007) to a delegating list adapter for the points mall. Each row inflates
 * a layout holding a swipe-refresh container around a nested parent list. On every bind, the
 * adapter builds a fresh single-component list (name "recommend", mode "3") and wraps it in a new
 * PointHomePointProductsAdapter. That adapter also gets the shared child fragment manager and a
 * fixed id string, and is installed on the nested list. Private helpers also fill placeholder
 * parent texts and child tab titles paired one-to-one with fragments.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andyyuan.nestedvvrecyclerview.java.myview.MyFragment;
import com.andyyuan.nestedvvrecyclerview.java.view.ParentRecyclerView;
import com.andyyuan.nestedvvrecyclerview.java.view.StoreSwipeRefreshLayout;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.merchant.model.MerchantConfigInfo;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 积分商城的嵌套列表
 */
public class PointProductsAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Public, static and not final, so a change made elsewhere alters which view type every
     * instance claims.
     */
    public static int POINT_HOME_PROCUCTS_CHANNELS = 1007;
    private Context mContext;

    ArrayList<Object> mDataList = new ArrayList<>();
    ArrayList<String> mChildDataList = new ArrayList<>();
    ArrayList<MyFragment> mChildFragmentList = new ArrayList<>();
    private FragmentManager childFragmentManager;
    ParentRecyclerView javaRecyclerView;
    StoreSwipeRefreshLayout storeSwipeRefreshLayout;
    private ArrayList<MerchantConfigInfo.Component> components;

    public PointProductsAdapter(Context mContext,FragmentManager fm) {
        this.mContext = mContext;
        this.childFragmentManager=fm;
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Only the value 1007 matches; every other type returns false.
        return POINT_HOME_PROCUCTS_CHANNELS == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself after the holder
        // is returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.point_home_products, parent, false);
        PointProductsHolder pointProductsHolder = new PointProductsHolder(view);
        return pointProductsHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        PointProductsHolder pointHolder = (PointProductsHolder) holder;
        MerchantConfigInfo.Component component=new MerchantConfigInfo.Component();
        // Each bind replaces the field with a new list, so it only reflects the most recently
        // bound row.
        components=new ArrayList<>();
        component.setName("recommend");
        component.setMode("3");
        components.add(component);
        PointHomePointProductsAdapter pointHomePointProductsAdapter = new PointHomePointProductsAdapter(mContext,components,childFragmentManager,"1880471101");
        // Clears any refresh indicator left showing by an earlier use of this holder.
        pointHolder.storeSwipeRefreshLayout.setRefreshing(false);
        // The layout manager is set up before the adapter is attached, and a fresh adapter
        // replaces the previous one on each rebind.
        pointHolder.recycler_parent.initLayoutManager(mContext);
        pointHolder.recycler_parent.setAdapter(pointHomePointProductsAdapter);
    }

    private void initParentData() {
        mDataList.clear();
        // Yields seven entries, "parent item text 0" through "parent item text 6", after clearing
        // any earlier ones.
        for (int i = 0; i < 7; i++) {
            mDataList.add("parent item text " + i);
        }
    }

    private boolean isRefresh = false;

    private void initChildData() {
        mChildDataList.clear();
        mChildFragmentList.clear();
        // Copies the six titles in strArray and then adds one MyFragment per title, so both lists
        // end with six items at matching positions.
        mChildDataList.addAll(Arrays.asList(strArray));
        for (int i = 0; i < mChildDataList.size(); i++) {
            mChildFragmentList.add(new MyFragment());
        }
    }


    /**
     * Holds a list of tab titles, and its toString prints that list directly.
     */
    public class CategoryBean {
        ArrayList<String> tabTitleList = new ArrayList<>();

        public ArrayList<String> getTabTitleList() {
            return tabTitleList;
        }

        public void setTabTitleList(ArrayList<String> tabTitleList) {
            this.tabTitleList = tabTitleList;
        }

        @Override
        public String toString() {
            return tabTitleList.toString();
        }
    }

    /**
     * Its two view fields are filled by ButterKnife.bind in the constructor, so they are usable as
     * soon as the holder exists.
     */
    public class PointProductsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_parent)
        ParentRecyclerView recycler_parent;
        @BindView(R.id.storeSwipeRefreshLayout)
        StoreSwipeRefreshLayout storeSwipeRefreshLayout;


        public PointProductsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    Long lastBackPressedTime = 0L;


    /**
     * These tab titles are the source of initChildData's child list and set how many child
     * fragments it creates.
     */
    String[] strArray = {"推荐", "视频", "直播", "图片", "精华", "热门"};


}
