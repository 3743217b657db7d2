/*
 * Renders one home-page floor of view type 71: a bold title row that opens a configured link,
 * above a banner with a single page that shows the floor's products in a horizontal row.
 * onBindViewHolder reads the floor's TemplateBean, gives the banner a one-item page list and a
 * holder factory that carries the full product list, and wires the title click. The banner then
 * creates an SGJXItemHolderView, which inflates its RecyclerView in createView and fills it in
 * UpdateUI, using the outer mContext.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.adapter.PreProductItemAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页第四块，特价限时抢购
 * <p>
 * （包含Banner 特价限时抢购里面的Layout）
 */

public class HomeFourGoodsAdapter implements IDelegateAdapter<NewFloorItem> {
    private Context mContext;

    /**
     * View type this adapter claims; it is a mutable public static, so changing it affects every
     * instance.
     */
    public static int MARKET_SECKOND_KILL_ONE_ID = 71;

    public HomeFourGoodsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Both lists are reassigned on every bind, so they hold only the most recently bound floor's
     * data.
     */
    private List<MarketIndexDataResopnse.ProductBean> list;
    private List<MarketIndexDataResopnse.ProductBean> lists;

    @Override
    public boolean isForViewType(int viewType) {

        return MARKET_SECKOND_KILL_ONE_ID == viewType;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_home_holder_seckill_layout, null);
        return new PreGoodsAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        PreGoodsAdapterHolder mHolder = (PreGoodsAdapterHolder) holder;
        // The item's data must be a TemplateBean; any other type throws ClassCastException here.
        final MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        // Floors with no data, a null product list or an empty one return early, leaving the
        // holder's views as inflated or as set by an earlier bind.
        if (templateBean.getData() == null) return;
        list = new ArrayList<>();
        list = templateBean.getData().getProductList();
        if (list == null) return;
        if (list.size() == 0) return;
        // Holds a copy of just the first product, so the banner gets exactly one page. For
        // example, five products still give one page, and that page shows all five through
        // floorList.
        lists = new ArrayList<>(list.subList(0, 1));
        // A final local is captured so each page holder gets this bind's list, even after a later
        // bind reassigns the list field.
        final List<MarketIndexDataResopnse.ProductBean> floorList = list;

        //Banner1
        mHolder.xsms_layout.setPages(new CBViewHolderCreator<SGJXItemHolderView>() {
            @Override
            public SGJXItemHolderView createHolder() {
                SGJXItemHolderView holderView = new SGJXItemHolderView();
                // products must be set before the banner calls UpdateUI, which hands it to the
                // row's adapter.
                holderView.products = floorList;
                return holderView;
            }
        }, lists).setPointViewVisible(true)
                .setPageIndicator(new int[]{R.mipmap.ic_wxz, R.mipmap.ic_xz})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mHolder.xsms_layout.setManualPageable(true);
        mHolder.xsms_layout.setCanLoop(false);
        // Looping is off, and this later setPointViewVisible(false) overrides the true set in the
        // chain above, so the single page shows no indicator dots.
        mHolder.xsms_layout.setPointViewVisible(false);

        mHolder.rl_tite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read when the row is tapped, not at bind time. With no link the tap
                // does nothing; otherwise convertToLinkToBean runs before LinkToActivity opens it.
                NewOleLinkToBean newLinkTo = templateBean.getData().getNewLinkTo();
                if (newLinkTo == null) return;
                NewOleLinkToBean.convertToLinkToBean(newLinkTo);
                newLinkTo.LinkToActivity(mContext, false);
            }
        });
        mHolder.tv_xsms_title.setText(templateBean.getTitles());
        mHolder.tv_xsms_title.getPaint().setFakeBoldText(true);
    }


    /**
     * One banner page. UpdateUI ignores its position and data and fills the row from the product
     * list of the floor that created this page.
     */
    public class SGJXItemHolderView implements com.bigkoo.convenientbanner.holder.Holder<MarketIndexDataResopnse.ProductBean> {
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;

        /**
         * Set by the banner's holder factory right after construction, and handed to
         * PreProductItemAdapter in UpdateUI.
         */
        private List<MarketIndexDataResopnse.ProductBean> products;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_icon_list_layout, null);
            // ButterKnife.bind fills recycler_goods, so createView must run before UpdateUI.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, MarketIndexDataResopnse.ProductBean data) {
            // The cast requires the row's parent in market_icon_list_layout to be a LinearLayout.
            // Margins scale from a 750-unit design width with integer division: on a
            // 1080-pixel-wide device, left and right are 15*1080/750 = 21 and top is 20*1080/750 =
            // 28.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
            params.rightMargin = 15 * BaseApplication.getDeviceWidth() / 750;
            params.leftMargin = 15 * BaseApplication.getDeviceWidth() / 750;
            params.topMargin = 20 * BaseApplication.getDeviceWidth() / 750;
            recycler_goods.setLayoutParams(params);
            // With horizontal scrolling disabled, the user cannot scroll this row.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(manager);
            int itemDecorationCount = recycler_goods.getItemDecorationCount();
            for (int i = 0; i < recycler_goods.getItemDecorationCount(); i++) {
                recycler_goods.removeItemDecorationAt(i);
            }
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int c = 10 * BaseApplication.getDeviceWidth() / 750;
                    // The first item gets no left gap, and every other item gets 35*width/750,
                    // e.g. 50 pixels on a 1080-pixel-wide device. Right gaps are always zero.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = 35 * BaseApplication.getDeviceWidth() / 750;
                    }
                    outRect.right = 0;
                }
            });
            PreProductItemAdapter adapter = new PreProductItemAdapter(mContext, products);
            recycler_goods.setAdapter(adapter);
            //提升
            recycler_goods.setHasFixedSize(true);
        }
    }


    /**
     * Static holder for the floor's item view; ButterKnife.bind in the constructor fills the three
     * fields through the matching _ViewBinding class.
     */
    public static class PreGoodsAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xsms_title)
        TextView tv_xsms_title;

        @BindView(R.id.xsms_layout)
        ConvenientBanner xsms_layout;

        @BindView(R.id.rl_tite)
        RelativeLayout rl_tite;

        public PreGoodsAdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
