/*
 * Renders the home-page products floor of view type 10004: a bold, tappable title row with an
 * optional arrow, above a horizontally scrolling list of the floor's products. onBindViewHolder
 * reads the floor's TemplateBean. An empty or missing product list hides the title row and the
 * list. Otherwise it sets margins, the arrow, the click handler, the layout manager, item spacing
 * and a new PreProductItemAdapter.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.adapter.PreProductItemAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.StringUtils;

public class HomeFourProductsAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    public HomeFourProductsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public static int HOME_PRODUCTS = 10004;

    @Override
    public boolean isForViewType(int viewType) {
        return HOME_PRODUCTS == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout's root layout_ attributes are not applied, and RecyclerView
        // supplies default LayoutParams.
        return new MarketFlashSaleFourViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_four_products, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        MarketFlashSaleFourViewHolder mHolder = (MarketFlashSaleFourViewHolder) holder;
        // There is no null check on templateBean or its data, so both must be present.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();

        // The views are hidden rather than left alone because holders are recycled; the else
        // branch makes them visible again for a non-empty floor.
        if (templateBean.getData().getProductList() == null || templateBean.getData().getProductList().size() <= 0) {
            mHolder.rl_tite.setVisibility(View.GONE);//第4个框里
            mHolder.recycler.setVisibility(View.GONE);
        } else {
            // The arrow shows only when a link exists and its page type is non-empty.
            if (templateBean.getData().getNewLinkTo() == null) {
                mHolder.jt.setVisibility(View.GONE);
            } else {
                if (StringUtils.isNullOrEmpty(templateBean.getData().getNewLinkTo().getPageType()))
                    mHolder.jt.setVisibility(View.GONE);
                else
                    mHolder.jt.setVisibility(View.VISIBLE);
            }
            mHolder.rl_tite.setVisibility(View.VISIBLE);//第4个框里
            mHolder.recycler.setVisibility(View.VISIBLE);
            // The cast requires the list's parent in home_four_products to be a LinearLayout. Side
            // margins follow a 750-unit design width: on a 1080-pixel device, 1080*15/750 = 21
            // pixels after integer truncation.
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) mHolder.recycler.getLayoutParams();
            params1.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            params1.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            mHolder.recycler.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mHolder.rl_tite.getLayoutParams();
            params2.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            params2.rightMargin = BaseApplication.getDeviceWidth() * 15 / 750;
            mHolder.rl_tite.setLayoutParams(params2);

            mHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read at tap time, and a null link makes the tap do nothing.
                    NewOleLinkToBean newLinkTo = templateBean.getData().getNewLinkTo();
                    if (newLinkTo == null) return;
                    NewOleLinkToBean.convertToLinkToBean(newLinkTo);
                    newLinkTo.LinkToActivity(mContext, false);
                }
            });

            mHolder.tv_xsms_title.setText(templateBean.getTitles());
            // Fake bold thickens glyph strokes through the paint rather than switching typeface.
            mHolder.tv_xsms_title.getPaint().setFakeBoldText(true);
            // This manager keeps its default scrolling, so unlike the banner row, this list can be
            // swiped horizontally.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mHolder.recycler.setLayoutManager(manager);
            for (int i = 0; i < mHolder.recycler.getItemDecorationCount(); i++) {
                mHolder.recycler.removeItemDecorationAt(i);
            }
            mHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item gets a left gap of 20*width/750, and the last item also gets a
                    // right gap of 40*width/750; on a 1080-pixel device that is 28 and 57.
                    // Position 0 is tested first, so a one-item list gets no right gap.
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                        outRect.right = 0;
                    } else if (position == (parent.getAdapter().getItemCount() - 1)) {
                        outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                        outRect.right = 40 * BaseApplication.getDeviceWidth() / 750;
                    } else {
                        outRect.left = 20 * BaseApplication.getDeviceWidth() / 750;
                        outRect.right = 0;
                    }
                }
            });
            PreProductItemAdapter adapter = new PreProductItemAdapter(mContext, templateBean.getData().getProductList());
            mHolder.recycler.setAdapter(adapter);
            //提升
            mHolder.recycler.setHasFixedSize(true);
        }
    }

    /**
     * Inner, non-static holder; ButterKnife.bind fills its four fields from the item view, so they
     * are null until this constructor finishes.
     */
    public class MarketFlashSaleFourViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.jt)
        ImageView jt;

        public MarketFlashSaleFourViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
