/*
 * Renders a flash-sale floor as a tappable header over a horizontal product row. The host matches
 * the view type, creates the holder, then binds a floor item whose data is cast to a template
 * bean. Binding sets the title, shows the arrow only when the floor link has a page type, wires
 * header clicks to that link, and gives the inner list a fresh horizontal layout manager, a
 * spacing decoration and a new product adapter over the floor's product list.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class MarketFlashSaleFiveAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;
    /**
     * Product list from the most recent bind; each bind replaces it before the inner adapter is
     * built from it.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    /**
     * Public and non-final, so isForViewType compares against whatever value it holds.
     */
    public static int MARKET_FLASH_SALE_FIVE_ID = 100001;

    public MarketFlashSaleFiveAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_FLASH_SALE_FIVE_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_holder_flash_sale_five_layout, null);
        MarketFlashSaleFiveViewHolder viewHolder = new MarketFlashSaleFiveViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem model) {
        MarketFlashSaleFiveViewHolder viewHolder = (MarketFlashSaleFiveViewHolder) holder;
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) model.getData();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.rl_tite.getLayoutParams();
        viewHolder.rl_tite.setLayoutParams(params);
        list = templateBean.getData().getProductList();
        viewHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read from the template at click time, so a header without one does
                // nothing when tapped.
                NewOleLinkToBean linkToBean = templateBean.getData().getNewLinkTo();
                if (linkToBean == null) {
                    return;
                }
                NewOleLinkToBean.convertToLinkToBean(linkToBean);
                linkToBean.LinkToActivity(mContext, false);
            }
        });
        viewHolder.tv_xsms_title.setText(templateBean.getTitles());
        // INVISIBLE keeps the arrow's space, so the title does not shift when the link has no page
        // type.
        if (templateBean.getData().getNewLinkTo() != null
                && !StringUtils.isNullOrEmpty(templateBean.getData().getNewLinkTo().getPageType())) {
            viewHolder.jt.setVisibility(View.VISIBLE);
        } else {
            viewHolder.jt.setVisibility(View.INVISIBLE);
        }

        viewHolder.tv_xsms_title.getPaint().setFakeBoldText(true);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.recycler.setLayoutManager(manager);
        // Decorations left by an earlier bind of this recycled holder are removed before the new
        // one is added, so offsets do not pile up.
        for (int i = 0; i < viewHolder.recycler.getItemDecorationCount(); i++) {
            viewHolder.recycler.removeItemDecorationAt(i);
        }
        viewHolder.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Offsets are fractions of the screen width: at 1080 px the first item gets 57 px
                // on the left, middle items 28 px, and the last one 28 px on the left plus 57 px
                // on the right.
                if (position == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() * 40 / 750;
                    outRect.right = 0;
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() * 40 / 750;
                } else {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = 0;
                }
            }
        });
        // A new adapter on every bind means the inner list always shows the product list of the
        // current floor.
        PreProductItemAdapter mAdapter = new PreProductItemAdapter(mContext, list);
        viewHolder.recycler.setAdapter(mAdapter);


    }

    public class MarketFlashSaleFiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;
        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;
        @BindView(R.id.jt)
        ImageView jt;

        public MarketFlashSaleFiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
