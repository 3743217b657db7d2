/*
 * Renders one home floor as a titled two-column product grid and claims view type 147.
 * onCreateViewHolder inflates the floor layout into a MarkProductViewHolder. onBindViewHolder
 * reads the product list from the floor's MarketIndexDataResopnse template. With no products, the
 * title row and grid are hidden. Otherwise the grid gets a new list adapter, the title text, an
 * arrow image shown only when a link with a page type exists, and a title click that follows that
 * link.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.StringUtils;

public class NewHomeProductAdapter implements IDelegateAdapter<NewFloorItem> {

    private Context mContext;

    /**
     * The field is public and not final, so any code can change the view type this adapter claims;
     * isForViewType compares against its current value.
     */
    public static int MARKET_PRODUCT_LIST_ID = 147;

    public NewHomeProductAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaced on every bind, so it refers to the list adapter of the most recently bound floor.
     */
    private NewHomeProductListAdapter adapter;

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_PRODUCT_LIST_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.market_product_foot, null);
        MarkProductViewHolder holder = new MarkProductViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {


        adapter = new NewHomeProductListAdapter(mContext);

        final MarkProductViewHolder productHolder = (MarkProductViewHolder) holder;

        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();

        // A null or empty list hides both the title row and the grid with GONE, so the floor takes
        // no space. The other views keep whatever a recycled holder last had.
        if (templateBean.getData().getProductList() == null || templateBean.getData().getProductList().size() <= 0) {
            productHolder.rl_tite.setVisibility(View.GONE);
            productHolder.recommendGoodsRv.setVisibility(View.GONE);
        } else {
            productHolder.rl_tite.setVisibility(View.VISIBLE);
            productHolder.recommendGoodsRv.setVisibility(View.VISIBLE);
            // Two spans, so products fill two per row; a list of 5 gives three rows, with the last
            // row half filled.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            productHolder.recommendGoodsRv.setLayoutManager(gridLayoutManager);

            // A recycled holder keeps the decoration added on its first bind. Adding another on
            // every bind would stack the spacing.
            if (productHolder.recommendGoodsRv.getItemDecorationCount() == 0) {
                productHolder.recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, mContext.getResources().getDimensionPixelOffset(R.dimen.w10), true, false));
            }
            productHolder.recommendGoodsRv.setHasFixedSize(true);

            adapter.setData(templateBean.getData().getProductList());
            productHolder.recommendGoodsRv.setAdapter(adapter);

            // The title is set when non-null. Otherwise it is cleared so a recycled holder does not
            // keep its earlier text.
            if (templateBean.getTitles() != null) {
                productHolder.title.setText(templateBean.getTitles());
            } else {
                productHolder.title.setText("");
            }

            // The arrow is shown only for a link whose page type is non-empty. INVISIBLE keeps its
            // space, so the title row layout does not shift.
            if (templateBean.getData().getNewLinkTo() != null && !StringUtils.isNullOrEmpty(templateBean.getData().getNewLinkTo().getPageType())) {
                productHolder.jt.setVisibility(View.VISIBLE);
            } else {
                productHolder.jt.setVisibility(View.INVISIBLE);
            }

            productHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The link is read at click time, not at bind time. Without a link the click
                    // does nothing.
                    NewOleLinkToBean convertToLinkToBean = templateBean.getData().getNewLinkTo();

                    if (convertToLinkToBean == null) {
                        return;
                    }

                    NewOleLinkToBean.convertToLinkToBean(convertToLinkToBean);

                    convertToLinkToBean.LinkToActivity(mContext, false);

                }
            });

        }

    }

    public static class MarkProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommendGoodsRv)
        RecyclerView recommendGoodsRv;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.jt)
        ImageView jt;


        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public MarkProductViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
