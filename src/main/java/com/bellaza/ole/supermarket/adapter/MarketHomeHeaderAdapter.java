/*
 * Supplies the pull-to-refresh header row for view type 101, using a HeadRefreshView as the item
 * view. On each bind it gives that view a new 60dp-high, full-width RelativeLayout.LayoutParams.
 * The top margin is 33dp, or 64dp when showNotice has stored a non-zero value. showNotice must
 * therefore be called before the header is bound, or a rebind is needed for the new margin to
 * apply.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;

/**
 * 描述:头部
 */

public class MarketHomeHeaderAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    /**
     * Zero means no notice and any other value means a notice is shown. It only changes the
     * header's top margin in onBindViewHolder.
     */
    private int showNotice = 0; //0不显示通知，非0显示

    public MarketHomeHeaderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void showNotice(int i) {
        showNotice = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeadRefreshView headRefreshView = new HeadRefreshView(mContext);
        HomeEndViewHolder homeEndViewHolder = new HomeEndViewHolder(headRefreshView);
        return homeEndViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem newFloorItem) {
        View itemView = holder.itemView;
        int height = 60;
        int margin = 33;
        // dp values are turned into pixels by multiplying by the screen density and truncating. At
        // density 3 the height is 180px.
        height = (int) (height * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // With no notice the top margin is 33dp, which is 99px at density 3. With a notice, 31dp
        // more is added for 64dp, or 192px.
        if (showNotice == 0) {
            margin = (int) (margin * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
            params.topMargin = margin;
        } else {
            margin = (int) ((33 + 31) * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
            params.topMargin = margin;
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public boolean isForViewType(int viewType) {
        // The header's view type 101 is written directly in this method rather than kept in a
        // constant.
        return viewType == 101;
    }


    public class HomeEndViewHolder extends RecyclerView.ViewHolder {
        public HomeEndViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
