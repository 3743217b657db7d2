/*
 * Wraps whatever adapter is set in a private FooterAdapter that lists the footer views after the
 * inner items and passes inner change events on with the same positions. Footer rows get view
 * types counted up from FOOTER_TYPE_BASE, so view creation and recycling can tell footers from
 * inner rows by type range alone. Each footer holder is an empty FrameLayout, and the footer view
 * is moved into it at bind time. When a GridLayoutManager is set, its span lookup is wrapped so
 * footer positions fill a whole row and other positions keep their original span sizes.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加尾部视图的 RecyclerView：setAdapter 的适配器被包一层，addFooterView 的视图排在所有条目之后
 * （先后调用顺序不限）；网格布局中尾部独占一行
 */
public class GloriousRecyclerView extends RecyclerView {

    private final List<View> footerViews = new ArrayList<>();
    private FooterAdapter footerAdapter;

    public GloriousRecyclerView(Context context) {
        super(context);
    }

    public GloriousRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GloriousRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old wrapper stops observing its inner adapter, so a replaced adapter no longer
        // pushes changes into this view.
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        // RecyclerView holds the wrapper, not the caller's adapter, so getAdapter returns the
        // wrapper.
        super.setAdapter(footerAdapter);
    }

    public void addFooterView(View view) {
        // Null views and views already in the list are ignored.
        if (view == null || footerViews.contains(view)) {
            return;
        }
        footerViews.add(view);
        if (footerAdapter != null) {
            // The new footer is the last position, e.g. 10 items plus now 2 footers gives an
            // insert at 11; with no adapter yet the footer waits in the list and appears once
            // setAdapter wraps one.
            footerAdapter.notifyItemInserted(footerAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The lookup reads footerAdapter each time it is asked, so setAdapter and setLayoutManager
        // may come in either order; only a manager passed through this method is wrapped.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (footerAdapter != null && footerAdapter.isFooter(position)) {
                        // E.g. with 3 spans a footer reports span 3 and so takes its own row.
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position);
                }
            });
        }
    }

    /**
     * 尾部视图的条目类型从这里往下取，与内层适配器的类型不冲突
     */
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    private class FooterAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;
        /**
         * Footers come after all inner items, so inner positions equal outer positions and range
         * events pass through unchanged.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        FooterAdapter(Adapter inner) {
            this.inner = inner;
            // Registered here and removed only by release, which setAdapter calls when this
            // wrapper is replaced.
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isFooter(int position) {
            // Positions at or past the inner count are footers, e.g. with 10 inner items position
            // 10 is the first footer.
            return position >= inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooter(position)) {
                // E.g. with 10 inner items, position 11 is footer index 1 and gets type
                // FOOTER_TYPE_BASE + 1.
                return FOOTER_TYPE_BASE + (position - inner.getItemCount());
            }
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            // Footers have no id; every item id comes from the inner adapter.
            return isFooter(position) ? NO_ID : inner.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Undoes the type mapping; an inner type gives an index outside 0 to footer count
            // minus 1 and is created by the inner adapter.
            int footerIndex = viewType - FOOTER_TYPE_BASE;
            if (footerIndex >= 0 && footerIndex < footerViews.size()) {
                // 尾部视图放进一个容器，避免同一视图被挂到两个父视图下
                FrameLayout holderView = new FrameLayout(parent.getContext());
                holderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(holderView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isFooter(position)) {
                View footer = footerViews.get(position - inner.getItemCount());
                FrameLayout container = (FrameLayout) holder.itemView;
                // Nothing is done when the footer already sits in this holder; otherwise it is
                // first removed from any earlier parent, since a view with a parent can't be added
                // to another.
                if (footer.getParent() != container) {
                    if (footer.getParent() instanceof ViewGroup) {
                        ((ViewGroup) footer.getParent()).removeView(footer);
                    }
                    container.removeAllViews();
                    ViewGroup.LayoutParams params = footer.getLayoutParams();
                    // Width is forced to fill the row, while the footer's own height is kept when
                    // it has layout params.
                    container.addView(footer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            params != null ? params.height : FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                return;
            }
            inner.onBindViewHolder(holder, position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            int type = holder.getItemViewType();
            // Footer holders were not created by the inner adapter, so only holders with types
            // outside the footer range are passed on.
            if (type < FOOTER_TYPE_BASE || type >= FOOTER_TYPE_BASE + footerViews.size()) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
