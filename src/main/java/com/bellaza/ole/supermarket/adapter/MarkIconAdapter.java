/*
 * Renders the template-46 floor of a delegating RecyclerView as a horizontal pager of navigation
 * icons. onBindViewHolder stores the floor's nav list in the shared list field, sizes the banner,
 * and hands it one element per page. Each SGJXItemHolderView page ignores the element it gets and
 * slices list by its page index. The first four items go on page 0 and the rest on page 1, each in
 * a non-scrolling row backed by MarkIconItemAdapter. Pages read list when they update, so they
 * show whatever the latest bind stored there.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.view.NewNavConvenientBanner;

import java.util.ArrayList;
import java.util.List;

public class MarkIconAdapter implements IDelegateAdapter<NewFloorItem> {
    /**
     * Compared with the floor's view type in isForViewType; it is public, static and not final, so
     * any code can reassign which type this delegate claims.
     */
    public static int MARKET_ICON_LIST_ID = 46;//模板46

    private Context mContext;
    /**
     * Holds the nav items of the most recently bound floor and is shared by every holder of this
     * adapter; SGJXItemHolderView.UpdateUI reads it later, not the item passed to the page.
     */
    private List<MarketIndexDataResopnse.navListDataBean> list;
    public MarkIconAdapter(Context context) {
        mContext = context;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_ICON_LIST_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied; the cast below
        // relies on sgjx_layout sitting inside a LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.mark_holder_icon_layout,null);
        return new MarketIconViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, final NewFloorItem item) {
        MarketIconViewHolder marketIconViewHolder = (MarketIconViewHolder) holder;
        // The floor data must be a TemplateBean, otherwise this cast throws ClassCastException.
        list = ((MarketIndexDataResopnse.TemplateBean)item.getData()).getData().getNavDataList();
        LinearLayout.LayoutParams sgjx_layoutParams = (LinearLayout.LayoutParams) marketIconViewHolder.sgjx_layout.getLayoutParams();
        // Default height, used when there is no nav list: on a 1080 px wide screen with density 3
        // it is 1080*60/750 = 86 plus 3*45 = 135, giving 221 px.
        sgjx_layoutParams.height =
                BaseApplication.getDeviceWidth() * 60 / 750 + (int) (BaseApplication.getInstance().getResources().getDisplayMetrics().density * 45);

        if(list != null ){
            float fl = 65f;
            if(list.size() > 1){
                fl = 75f;
            }
            // With a list, the height is width*50/750 plus 65 dp for one item or 75 dp for more;
            // at 1080 px and density 3 that is 72+195 = 267 or 72+225 = 297 px.
            sgjx_layoutParams.height =
                    BaseApplication.getDeviceWidth() * 50 / 750 + (int) (fl * BaseApplication.getInstance().getResources().getDisplayMetrics().density);

        }
        // Top, left and right margins scale with screen width: 1080*15/750 = 21 px.
        sgjx_layoutParams.topMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        sgjx_layoutParams.leftMargin = BaseApplication.getDeviceWidth() * 15 / 750;
        sgjx_layoutParams.rightMargin =BaseApplication.getDeviceWidth() * 15 / 750;
        marketIconViewHolder.sgjx_layout.setLayoutParams(sgjx_layoutParams);

        // A missing list becomes empty, so the size checks below and the later slicing in UpdateUI
        // do not fail on null.
        if(list == null){
            list = new ArrayList<>();
        }
        List<MarketIndexDataResopnse.navListDataBean> mList = new ArrayList<>();
        // The elements only decide the page count: more than four items give two pages, one to
        // four items give one page, and an empty list gives none. For example, seven items produce
        // the pages list.subList(0,2).
        if(list.size() > 4){
            mList = list.subList(0,2);
        }else{
            mList = list.subList(0,Math.min(1,list.size()));
        }
        marketIconViewHolder.sgjx_layout.setPages(
                new CBViewHolderCreator<SGJXItemHolderView>() {
                    @Override
                    public SGJXItemHolderView createHolder() {
                        return new SGJXItemHolderView();
                    }
                }, mList
                ).setPageIndicatorAlign(NewNavConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        if(list.size() > 4){
            // The two indicator images are set only in the two-page case.
            marketIconViewHolder.sgjx_layout.setPageIndicator(new int[]{R.mipmap.hk, R.mipmap.dq_new});
        }
        // Paging is by hand and does not wrap around from the last page back to the first.
        marketIconViewHolder.sgjx_layout.setManualPageable(true);
        marketIconViewHolder.sgjx_layout.setCanLoop(false);

        if (list == null || list.size() <= 1) {
            marketIconViewHolder.sgjx_layout.setPointViewVisible(false);
        } else {
            marketIconViewHolder.sgjx_layout.setPointViewVisible(true);
        }
    }


    public static class MarketIconViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sgjx_layout)
        NewNavConvenientBanner sgjx_layout;

        public MarketIconViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner, non-static class, so each page can reach the outer list and mContext; recycler_goods
     * stays null until createView has run.
     */
    public class SGJXItemHolderView implements Holder<MarketIndexDataResopnse.navListDataBean> {
        @BindView(R.id.recycler_goods)
        RecyclerView recycler_goods;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.market_icon_list_layout, null);
            // Binds recycler_goods onto this holder; UpdateUI depends on createView having run
            // first.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void UpdateUI(Context context, final int position, final MarketIndexDataResopnse.navListDataBean marketHotSaleItemBean) {
            // Side margins of width*25/750: 36 px each on a 1080 px screen.
            LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) recycler_goods.getLayoutParams();
            linearLayout.rightMargin = BaseApplication.getDeviceWidth() * 25 / 750;
            linearLayout.leftMargin = BaseApplication.getDeviceWidth() * 25 / 750;
            recycler_goods.setLayoutParams(linearLayout);
            // A new layout manager is made on every update, which discards any earlier one.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollHorizontally() {//禁止滑动
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_goods.setLayoutManager(linearLayoutManager);
            for(int n=0;n<recycler_goods.getItemDecorationCount();n++){
                recycler_goods.removeItemDecorationAt(n);
            }
            // Spacing for the first four positions, with d = (width - 200 dp)/8. At 1080 px and
            // density 3, d = (1080-600)/8 = 60, so position 0 gets right 60, positions 1 and 2 get
            // 61 on each side, and position 3 gets left 60. Positions beyond 3 get no offset.
            recycler_goods.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int pos = parent.getChildAdapterPosition(view);
                    if(pos == 0){
                        outRect.left = 0;
                        outRect.right = (BaseApplication.getDeviceWidth() - (int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density * 200.0)) / 8;
                    }else if(pos == 1 || pos == 2){
                        outRect.left = (BaseApplication.getDeviceWidth() - (int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density * 200.0)) / 8 + 1;
                        outRect.right = (BaseApplication.getDeviceWidth() - (int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density * 200.0)) / 8 + 1;
                    }else if(pos == 3){
                        outRect.left = (BaseApplication.getDeviceWidth() - (int)(BaseApplication.getInstance().getResources().getDisplayMetrics().density * 200.0)) / 8;
                        outRect.right = 0;
                    }
                }
            });
            List<MarketIndexDataResopnse.navListDataBean> mList = new ArrayList<>();
            // Slices by page. With six items, page 0 shows indices 0 to 3 and page 1 shows 4 and
            // 5. With four or fewer items, every page shows the whole list.
            if(list.size() > 4){
                if(position == 0){//第一页
                    mList = list.subList(0,4);
                }else{//第二页
                    mList = list.subList(4,list.size());
                }

            }else{
                mList = list;
            }
            // isNativity is false, so taps follow each item's link. The page position is passed as
            // pageInt.
            MarkIconItemAdapter adapter = new MarkIconItemAdapter(mContext,mList,false,"template_46",position);
            recycler_goods.setAdapter(adapter);
            recycler_goods.setHasFixedSize(true);
        }
    }
}
