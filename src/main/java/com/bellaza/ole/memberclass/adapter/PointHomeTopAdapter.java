/*
 * Delegate that claims view type 1008 in a multi-type list and inflates the floor layout. On bind
 * it sizes the background image and the icon row from the device width, gives the row a horizontal
 * layout manager and spacing decoration, and fills the title. The row then gets a
 * PointTopThreeAdapter built from the floor's nav data and template id.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;

/**
 * 积分商城----导航入口(imgNav): a titled floor with a horizontal row of navigation icons
 * (PointTopThreeAdapter).
 */
public class PointHomeTopAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Public, static and not final; isForViewType compares against its value when the bind
     * happens.
     */
    public static int MARKET_TOP_ID = 1008;
    private Context mContext;

    public PointHomeTopAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_TOP_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_top_layout, null);
        return new PointTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floorItem) {
        PointTopViewHolder viewHolder = (PointTopViewHolder) holder;
        // The floor's data must be a TemplateBean; any other type throws ClassCastException.
        MarketIndexDataResopnse.TemplateBean data = (MarketIndexDataResopnse.TemplateBean) floorItem.getData();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // Sizes are scaled from a 750-unit width. On a 1080-pixel device the top margin is 1080 *
        // 100 / 750 = 144 and each side margin is 1080 * 15 / 750 = 21, since integer division
        // drops the .6.
        layoutParams.topMargin = BaseApplication.getDeviceWidth() * 100 / 750;
        layoutParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        layoutParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        viewHolder.recycler.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        backgroundParams.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        backgroundParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        backgroundParams.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        viewHolder.img_backgroud.setLayoutParams(backgroundParams);
        // A new horizontal manager is set on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(manager);

        // A recycled holder still carries the decoration from its last bind; without this removal
        // the offsets would stack with each bind.
        while (viewHolder.recycler.getItemDecorationCount() > 0) {
            viewHolder.recycler.removeItemDecorationAt(0);
        }
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // On a 750-pixel device the first icon gets 20 on the left, middle icons 10 on the
                // left, and the last 10 on both sides. A single icon takes the first branch, so it
                // gets no right offset.
                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = 0;
                } else if (childPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() * 10 / 750;
                } else {
                    outRect.left = BaseApplication.getDeviceWidth() * 10 / 750;
                    outRect.right = 0;
                }
            }
        });

        // The title is written only when data, title and content are all present; otherwise the
        // TextView keeps whatever text it already had.
        if (data.getData() != null && data.getData().getTitle() != null && data.getData().getTitle().getContent() != null) {
            viewHolder.titles.setText(data.getData().getTitle().getContent());
        }
        if (data.getData() != null) {
            // With no floor data, no new adapter is set and the row keeps its current one.
            viewHolder.recycler.setAdapter(new PointTopThreeAdapter(mContext, data.getData().getNavDataList(), data.getTempId()));
        }
    }

    /**
     * Views are looked up once per holder and reused on every bind.
     */
    public class PointTopViewHolder extends RecyclerView.ViewHolder {
        ImageView img_backgroud;
        RecyclerView recycler;
        TextView titles;

        public PointTopViewHolder(View itemView) {
            super(itemView);
            img_backgroud = (ImageView) itemView.findViewById(R.id.img_backgroud);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
            titles = (TextView) itemView.findViewById(R.id.titles);
        }
    }
}
