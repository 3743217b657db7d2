/*
 * Builds one page per tab entry for a ViewPager. getCount sizes the pager from the tab list,
 * instantiateItem inflates a page, fills its grid from the entry at that position and adds it to
 * the container, and destroyItem removes it again. The page view itself is the key the pager
 * tracks, which is why isViewFromObject compares by identity. The floor id passed in is handed
 * unchanged to every page's product adapter.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;

import java.util.List;

/**
 * The supermarket flash-sale floor's pager: one page per FlashSaleStyleOne tab. Each page is a three-column grid of that entry's
 * product list.
 */
public class FlashSaleGoodsPagerAdapter extends PagerAdapter {

    private Context context;
    private List<MarketIndexDataResopnse.FlashSaleStyleOne> tabList;

    /**
     * Each instantiateItem overwrites this, so it refers to the list of the page built most
     * recently, not necessarily the one on screen.
     */
    private RecyclerView recycler;
    private String mFloorId;

    public FlashSaleGoodsPagerAdapter(Context ctx, List<MarketIndexDataResopnse.FlashSaleStyleOne> lists, String floorId) {
        this.context = ctx;
        this.tabList = lists;
        this.mFloorId = floorId;
    }

    @Override
    public int getCount() {
        // A null tab list gives an empty pager rather than an exception.
        return null == tabList ? 0 : tabList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_flash_sale_goods_page_layout, null);
        initRecyclerView(view, position);
        container.addView(view);
        return view;
    }

    private void initRecyclerView(View view, int position) {
        recycler = view.findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 3));
        for (int i = 0; i < recycler.getItemDecorationCount(); i++) {
            recycler.removeItemDecorationAt(i);
        }
        recycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // Positions count across the whole grid, not per row, so only product 0 gets the
                // wide 20/750 left inset. On a 1080 px screen that is 1080*20/750 = 28 px after
                // integer division, against 21 px for the 15/750 gap. A one-item list takes this
                // first branch, so it gets no right inset.
                if (itemPosition == 0) {
                    outRect.left = BaseApplication.getDeviceWidth() * 20 / 750;
                    outRect.right = 0;
                } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                    outRect.left = BaseApplication.getDeviceWidth() * 15 / 750;
                    outRect.right = BaseApplication.getDeviceWidth() * 20 / 750;
                } else {
                    outRect.left = BaseApplication.getDeviceWidth() * 15 / 750;
                    outRect.right = 0;
                }
            }
        });
        MarketFlashSaleGoodsAdapter flashSaleGoodsAdapter = new MarketFlashSaleGoodsAdapter(context, tabList.get(position).getProductList(), mFloorId);
        recycler.setAdapter(flashSaleGoodsAdapter);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
