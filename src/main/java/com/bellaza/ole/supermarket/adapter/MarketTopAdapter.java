/*
 * Renders the market top floor, view type 50: a background image, a title and a horizontal list of
 * nav items. onBindViewHolder positions the list and background with margins scaled from a
 * 750-wide design. It gives the list a fresh horizontal LinearLayoutManager and a spacing
 * decoration. It then hands the floor's nav list and tempId to a new MarketTopThreeAdapter, which
 * draws each item.
 */
package com.bellaza.ole.supermarket.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;

public class MarketTopAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * isForViewType matches floors against this value.
     */
    public static int MARKET_TOP_ID = 50;
    private Context mContext;
    public MarketTopAdapter(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_TOP_ID ==viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        // The parent is not passed, so the XML root's layout params are not generated here.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.market_top_layout,null);
        MarketTopViewHolder viewHolder = new MarketTopViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem floorItem) {
        MarketTopViewHolder viewHolder = (MarketTopViewHolder)holder;
        // The floor's data must be a TemplateBean, or this cast throws.
        final MarketIndexDataResopnse.TemplateBean data = (MarketIndexDataResopnse.TemplateBean) floorItem.getData();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.recycler.getLayoutParams();
        // At 1080 px the top margin is 1080*100/750 = 144, and each side margin is 1080*15/750 =
        // 21.6, truncated to 21.
        layoutParams.topMargin = BaseApplication.getDeviceWidth()*100/750;
        layoutParams.leftMargin = BaseApplication.getDeviceWidth()*15/750;
        layoutParams.rightMargin = BaseApplication.getDeviceWidth()*15/750;
        viewHolder.recycler.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewHolder.img_backgroud.getLayoutParams();
        layoutParams1.topMargin = BaseApplication.getDeviceWidth()*15/750;
        layoutParams1.leftMargin = BaseApplication.getDeviceWidth()*15/750;
        layoutParams1.rightMargin = BaseApplication.getDeviceWidth()*15/750;
        viewHolder.img_backgroud.setLayoutParams(layoutParams1);
        // Each bind creates a new manager, so the list scrolls horizontally on every bind.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(manager);

        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        // Offsets per item at 1080 px: the first item gets 28 left and 0 right, the last gets 14
        // on both sides, and the rest get 14 left. A lone item takes the first branch.
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childPosition = parent.getChildAdapterPosition(view);
                if(childPosition == 0){
                    outRect.left = BaseApplication.getDeviceWidth() * 20/750;
                    outRect.right = 0;
                }else if(childPosition == parent.getAdapter().getItemCount() - 1){
                    outRect.left = BaseApplication.getDeviceWidth() * 10/750;
                    outRect.right = BaseApplication.getDeviceWidth() * 10/750;
                }else{
                    outRect.left = BaseApplication.getDeviceWidth() * 10/750;
                    outRect.right = 0;
                }
            }
        });

        // The title is set only when the whole chain is non-null; otherwise the TextView keeps
        // whatever text it already had.
        if (data.getData()!=null && data.getData().getTitle()!=null && data.getData().getTitle().getContent()!=null){
            viewHolder.titles.setText(data.getData().getTitle().getContent());
        }

        // data.getData() may be null, in which case a null nav list is passed; that yields zero items
        // because the inner adapter's count treats null as empty.
        MarketTopThreeAdapter topThreeAdapter = new MarketTopThreeAdapter(mContext, data.getData()!=null ? data.getData().getNavDataList() : null,data.getTempId());
        // A new inner adapter replaces the old one on every bind.
        viewHolder.recycler.setAdapter(topThreeAdapter);

    }


    /**
     * The fields are filled by the Butter Knife binding when the holder is constructed.
     */
    public class MarketTopViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_backgroud)
        ImageView img_backgroud;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.titles)
        TextView titles;

        public MarketTopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
