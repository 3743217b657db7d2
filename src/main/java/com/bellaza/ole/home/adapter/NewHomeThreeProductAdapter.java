/*
 * Delegate for one kind of floor in a home page list. It claims view type 158 and inflates a row
 * made of a title bar and a nested grid. On bind it reads the floor item's data as a template
 * bean. When the bean's product list is null or empty, the title bar and the grid are both hidden.
 * Otherwise the grid gets a fresh three-column list adapter, the title and arrow are set, and
 * tapping the title bar follows the template's link.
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

public class NewHomeThreeProductAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Public and not final, so isForViewType compares against whatever value the field holds at
     * call time.
     */
    public static int MARKET_PRODUCT_LIST_IDS = 158;
    private Context mContext;
    /**
     * Replaced with a new instance on every bind, so it only refers to the list adapter of the
     * most recently bound row.
     */
    private NewHomeThreeProductListAdapter adapter;

    public NewHomeThreeProductAdapter(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_PRODUCT_LIST_IDS == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false resolves the row's layout params against the
        // outer list without attaching the row here.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.market_product_foot, parent, false);
        MarkProductViewHolder vh = new MarkProductViewHolder(mView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,final NewFloorItem item) {
        adapter = new NewHomeThreeProductListAdapter(mContext);
        MarkProductViewHolder productHolder = (MarkProductViewHolder) holder;
        // The item's data must be a TemplateBean with a non-null getData(), or the cast or the
        // calls below throw.
        final MarketIndexDataResopnse.TemplateBean templateBean
                = (MarketIndexDataResopnse.TemplateBean) item.getData();
        if (templateBean.getData().getProductList()!=null &&
                templateBean.getData().getProductList().size()>0) {
            productHolder.rl_tite.setVisibility(View.VISIBLE);
            productHolder.recommendGoodsRv.setVisibility(View.VISIBLE);
            final GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            productHolder.recommendGoodsRv.setLayoutManager(manager);
            // The same inner RecyclerView is bound again each time its holder is reused. Adding
            // the spacing only while no decoration exists stops the gaps from stacking up on each
            // rebind.
            if (productHolder.recommendGoodsRv.getItemDecorationCount() == 0) {
                int space = mContext.getResources().getDimensionPixelOffset(R.dimen.w5);
                productHolder.recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(3, space, true, false));
            }
            //保证内部布局大小不受recyclerview 内容的影响
            productHolder.recommendGoodsRv.setHasFixedSize(true);
            adapter.setData(templateBean.getData().getProductList());
            productHolder.recommendGoodsRv.setAdapter(adapter);
            // A null title clears the text, so a recycled holder does not keep its earlier title.
            if (templateBean.getTitles()!=null){
                productHolder.title.setText(templateBean.getTitles());
            } else {
                productHolder.title.setText("");
            }
            // The arrow shows only when a link exists and its page type is non-empty. INVISIBLE,
            // unlike GONE, still reserves the arrow's space in the title bar.
            if (templateBean.getData().getNewLinkTo() != null) {
                if (!StringUtils.isNullOrEmpty(templateBean.getData().getNewLinkTo().getPageType())) {
                    productHolder.jt.setVisibility(View.VISIBLE);
                } else {
                    productHolder.jt.setVisibility(View.INVISIBLE);
                }
            } else {
                productHolder.jt.setVisibility(View.INVISIBLE);
            }
            productHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is read from the captured bean when the tap happens, not at bind
                    // time. A null link makes the tap do nothing.
                    NewOleLinkToBean newLinkTo = templateBean.getData().getNewLinkTo();
                    if (newLinkTo == null) return;
                    NewOleLinkToBean.convertToLinkToBean(newLinkTo);
                    newLinkTo.LinkToActivity(mContext, false);
                }
            });
        }else {
            // GONE collapses both views so an empty floor takes no height.
            productHolder.rl_tite.setVisibility(View.GONE);
            productHolder.recommendGoodsRv.setVisibility(View.GONE);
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
