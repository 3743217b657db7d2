/*
 * Claims view type 0x31 and builds the floor's views in code: a vertical column holding a
 * horizontal title list and a content frame. On bind it reads the nav entries from the floor's
 * template data, hides the whole row when there are none, fills the titles and swaps in the chosen
 * nav's fragment through showNav. The fragment manager given at construction is shared by every
 * holder, and each fragment transaction finds its holder's frame by view id.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.supermarket.fragment.MarkNavFragment;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;

import java.util.List;

/**
 * 导航楼层 (template_48) of the supermarket page: a horizontal strip of the floor's nav titles over a
 * content area. The selected nav's MarkNavFragment is placed in that area through the page's child
 * FragmentManager; the first nav is shown after each bind.
 */
public class MarkNavAdapter implements IDelegateAdapter<NewFloorItem> {

    /**
     * Public and not final, so other code can change the id this adapter answers to in
     * isForViewType.
     */
    public static int MARKET_NAV_LIST_ID = 0x31;

    private Context mContext;
    private FragmentManager fragmentManager;

    public MarkNavAdapter(Context mContext, FragmentManager fragmentManager) {
        this.mContext = mContext;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isForViewType(int viewType) {
        return MARKET_NAV_LIST_ID == viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView titles = new RecyclerView(mContext);
        titles.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titles.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        root.addView(titles);

        FrameLayout content = new FrameLayout(mContext);
        // A fresh id per holder lets the transaction in showNav target this holder's frame; a
        // fixed id shared by two holders would leave the lookup by id unable to tell them apart.
        content.setId(View.generateViewId());
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content);
        return new MarkNavViewHolder(root, titles, content);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, NewFloorItem item) {
        final MarkNavViewHolder viewHolder = (MarkNavViewHolder) holder;
        MarketIndexDataResopnse.TemplateBean templateBean = (MarketIndexDataResopnse.TemplateBean) item.getData();
        final List<MarketIndexDataResopnse.navDataBean> navList =
                templateBean.getData() == null ? null : templateBean.getData().getNavData();
        // Covers a missing data object as well as an empty nav list.
        if (navList == null || navList.size() == 0) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Holders are reused, so a row hidden for an empty floor must be made visible again here.
        viewHolder.itemView.setVisibility(View.VISIBLE);
        String[] names = new String[navList.size()];
        for (int i = 0; i < navList.size(); i++) {
            names[i] = navList.get(i).getName();
        }
        NewClassNavTitleAdapter titleAdapter = new NewClassNavTitleAdapter(mContext);
        titleAdapter.setData(names);
        titleAdapter.setOnItemCallback(new NewClassNavTitleAdapter.ItemCallback() {
            @Override
            public void onItemClick(int position, String name) {
                viewHolder.titles.scrollToPosition(position);
                showNav(viewHolder, navList.get(position));
            }
        });
        viewHolder.titles.setAdapter(titleAdapter);
        // Each bind starts again from the first nav, replacing whatever fragment the holder's
        // frame held before.
        showNav(viewHolder, navList.get(0));
    }

    private void showNav(final MarkNavViewHolder viewHolder, MarketIndexDataResopnse.navDataBean nav) {
        MarkNavFragment fragment = MarkNavFragment.getInstance(nav, new MarkNavFragment.ContentAdapterCallback() {
            @Override
            public void onNoItem(int size) {
                // A nav without floors leaves no empty area under the titles.
                viewHolder.content.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Reset before the replace so a GONE left by a previous nav's empty report does not hide
        // the new fragment; the new fragment's own callback may hide it again.
        viewHolder.content.setVisibility(View.VISIBLE);
        // commitAllowingStateLoss lets the swap go through even after the host's state was saved,
        // at the cost that the change can be lost if that state is later restored.
        fragmentManager.beginTransaction().replace(viewHolder.content.getId(), fragment).commitAllowingStateLoss();
    }

    static class MarkNavViewHolder extends RecyclerView.ViewHolder {
        RecyclerView titles;
        FrameLayout content;

        MarkNavViewHolder(View itemView, RecyclerView titles, FrameLayout content) {
            super(itemView);
            this.titles = titles;
            this.content = content;
        }
    }
}
