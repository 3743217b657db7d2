/*
 * Renders a two-tab detail row. The left tab shows an HTML description in a web view, and the
 * right tab shows a comment list or an empty state. The owner sets the tab index, comment list,
 * empty flag and callbacks through setters before the row is bound, and `onBindViewHolder` reads
 * them. Thumb and picture events from the comment adapter are passed on to whichever callbacks are
 * set when the event occurs. Tab clicks switch the views right away and report the chosen index
 * through `tabClickCallback`.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;
import com.bellaza.ole.memberclass.activity.MemberClassProductsListActivity;
import com.bellaza.ole.memberclass.callback.ContentThumbCallback;
import com.bellaza.ole.memberclass.callback.PickViewCallBack;
import com.bellaza.ole.memberclass.callback.TabClickCallback;
import com.bellaza.ole.memberclass.callback.ThumbResultCallback;
import com.bellaza.ole.memberclass.model.ActivityContentDetailData;
import com.bellaza.ole.memberclass.model.ContentCommentData;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberVideoDetailTabAdapterDelegate extends AdapterDelegate<ActivityContentDetailData, MemberVideoDetailTabAdapterDelegate.ViewHolder> {

    private Context mContext;
    private ContentThumbCallback mCallBack;
    private PickViewCallBack pickViewCallBack;
    private TabClickCallback tabClickCallback;
    /**
     * A value of 0 selects the left tab, and any other value selects the right tab when the row is
     * bound.
     */
    private int currentTabIndex;
    /**
     * When true, a bind shows the empty-state layout instead of the comment list.
     */
    private boolean commentEmpty;
    /**
     * A new comment adapter replaces this one on every bind, so it always refers to the adapter
     * from the most recent bind.
     */
    private CommentItemAdapter commentItemAdapter;
    /**
     * The list is stored by reference and handed to each new comment adapter, so appended items
     * appear after the next bind.
     */
    private List<ContentCommentData> commentDataList;

    public void setTabClickCallback(TabClickCallback tabClickCallback) {
        this.tabClickCallback = tabClickCallback;
    }

    public MemberVideoDetailTabAdapterDelegate(Context context) {
        this.mContext = context;
    }


    public void setCommentDataList(List<ContentCommentData> commentDataList) {
        this.commentDataList = commentDataList;
    }

    /**
     * This appends to the stored list in place, so `setCommentDataList` must have supplied a
     * non-null, mutable list first.
     */
    public void addCommentDataList(List<ContentCommentData> commentDataList) {
        this.commentDataList.addAll(commentDataList);
    }

    public void setCommentState(boolean commentEmpty) {
        this.commentEmpty = commentEmpty;
    }

    public void setPickViewCallBack(PickViewCallBack pickViewCallBack) {
        this.pickViewCallBack = pickViewCallBack;
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }


    public void setContentThumbCallback(ContentThumbCallback contentThumbCallback) {
        this.mCallBack = contentThumbCallback;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_video_detail_tab, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position, ActivityContentDetailData item) {
        // Tab state is restored from `currentTabIndex` on each bind, which overrides any change
        // that a click made directly to the views.
        if(currentTabIndex ==0){
            viewHolder.tvTabLeft.setSelected(true);
            viewHolder.tvTabRight.setSelected(false);
            viewHolder.ll_web_view.setVisibility(View.VISIBLE);
            viewHolder.ll_content.setVisibility(View.GONE);
        }else{
            viewHolder.tvTabLeft.setSelected(false);
            viewHolder.tvTabRight.setSelected(true);
            viewHolder.ll_web_view.setVisibility(View.GONE);
            viewHolder.ll_content.setVisibility(View.VISIBLE);
        }
        // The click changes the views at once but leaves `currentTabIndex` unchanged. A later
        // rebind shows the tab from that field unless the owner updates it through
        // `setCurrentTabIndex`.
        viewHolder.tvTabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.tvTabLeft.setSelected(true);
                viewHolder.tvTabRight.setSelected(false);
                viewHolder.ll_web_view.setVisibility(View.VISIBLE);
                viewHolder.ll_content.setVisibility(View.GONE);
                if(tabClickCallback !=null){
                    tabClickCallback.onTabClick(0);
                }
            }
        });
        viewHolder.tvTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.tvTabLeft.setSelected(false);
                viewHolder.tvTabRight.setSelected(true);
                viewHolder.ll_web_view.setVisibility(View.GONE);
                viewHolder.ll_content.setVisibility(View.VISIBLE);
                if(tabClickCallback !=null){
                    tabClickCallback.onTabClick(1);
                }
            }
        });
        // The goods entry is shown only when the item's goods list is non-null and non-empty.
        if(item.getGoods_list() != null && item.getGoods_list().size()>0){
            viewHolder.tx_goods.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tx_goods.setVisibility(View.GONE);
        }
        // The listener is attached even when the entry is hidden. When tapped, it opens the
        // products list with the item's goods passed as the "goods" extra.
        viewHolder.tx_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(mContext, MemberClassProductsListActivity.class);
                intent.putExtra("goods",item.getGoods_list());
                mContext.startActivity(intent);
            }
        });
        // An empty detail leaves the web view as it was, which may include content from an earlier
        // bind of this recycled holder. The page is passed as plain HTML text and read as
        // UTF-8.
        if (!TextUtils.isEmpty(item.getDetail())) {
            viewHolder.web_view.loadDataWithBaseURL(null, item.getDetail(), "text/html", "UTF-8", null);
        }
        if(commentEmpty){
            viewHolder.rl_empty.setVisibility(View.VISIBLE);
            viewHolder.recycler_content.setVisibility(View.GONE);
        }else {
            viewHolder.rl_empty.setVisibility(View.GONE);
            viewHolder.recycler_content.setVisibility(View.VISIBLE);
        }
        // The layout manager and adapter are recreated on every bind, so the comment list picks up
        // the latest data and callbacks.
        viewHolder.recycler_content.setLayoutManager(new LinearLayoutManager(mContext));
        viewHolder.recycler_content.setHasFixedSize(true);
        // The wrapper reads `mCallBack` only at click time, so a callback set after this bind
        // still receives thumb events. A null callback silently drops them.
        commentItemAdapter = new CommentItemAdapter(mContext, new ContentThumbCallback() {
            @Override
            public void onThumbClick(boolean leaveWord, String commentId, ThumbResultCallback callBack) {
                if(mCallBack != null){
                    mCallBack.onThumbClick(leaveWord,commentId,callBack);
                }
            }
        });
        // Picture-view events are forwarded in the same way and dropped while `pickViewCallBack`
        // is null.
        commentItemAdapter.setPickViewCallBack(new PickViewCallBack() {
            @Override
            public void onPicView(List<String> list, int index) {
                if(pickViewCallBack!=null){
                    pickViewCallBack.onPicView(list,index);
                }
            }
        });
        commentItemAdapter.setList(commentDataList);
        viewHolder.recycler_content.setAdapter(commentItemAdapter);

    }

    /**
     * Holds the tab labels, the two content areas and their inner views. The fields are filled
     * when `ButterKnife.bind` runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab_left)
        TextView tvTabLeft;
        @BindView(R.id.tv_tab_right)
        TextView tvTabRight;
        @BindView(R.id.ll_web_view)
        LinearLayout ll_web_view;
        @BindView(R.id.web_view)
        BaseWebView web_view;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.recycler_content)
        RecyclerView recycler_content;
        @BindView(R.id.rl_empty)
        RelativeLayout rl_empty;
        @BindView(R.id.tx_goods)
        TextView tx_goods;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
