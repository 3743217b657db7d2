/*
 * Adapter delegate that shows a component's title in bold and hides the row when there is no
 * title. Each bind sets text and visibility again, so a recycled row never keeps the previous
 * item's state.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 会员中心----文字标题楼层: the title text of a "text" component.
 */
public class MemberActivityTitleAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberActivityTitleAdapterDelegate.ViewHolder> {
    private Context mContext;

    public MemberActivityTitleAdapterDelegate(Context context) {
        this.mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        // Inflated with the parent but not attached, so the root's layout_ attributes are resolved
        // against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_activity_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position, NewMarketComponentsData item) {
        // Bold is applied through the text paint rather than a typeface, so the font set in the
        // layout is kept.
        holder.tvTitle.getPaint().setFakeBoldText(true);
        // A null item counts as having no title.
        String title = item == null ? null : item.getTitle();
        holder.tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        // A null or empty title hides the row with GONE, so it takes no space; any other title
        // makes it visible again.
        holder.itemView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused by every bind.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
