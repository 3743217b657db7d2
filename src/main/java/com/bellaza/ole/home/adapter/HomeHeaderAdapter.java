/*
 * Supplies the list's view type 101 as a pull-to-refresh header: it creates a HeadRefreshView as
 * the row's view and, on bind, fixes that view's height. The floor item passed to onBindViewHolder
 * is not read; only the layout parameters are set.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.model.NewFloorItem;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;

public class HomeHeaderAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    public HomeHeaderAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //构造与列表初始化相关的 实体 或者View
        HeadRefreshView headRefreshView = new HeadRefreshView(mContext);
        // The refresh view is built in code, with no inflated layout, and is wrapped in the plain
        // holder type declared below.
        return new HomeEndViewHolder(headRefreshView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem data) {
        View itemView = holder.itemView;
        //固定高度
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (185.0 * BaseApplication.getInstance().getResources().getDisplayMetrics().density)));
    }

    @Override
    public boolean isForViewType(int viewType) {
        // Returns true only for view type 101.
        return 101 == viewType;
    }

    /**
     * Has no bound fields, so ButterKnife.bind here attaches nothing to the holder.
     */
    public class HomeEndViewHolder extends RecyclerView.ViewHolder {

        public HomeEndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
