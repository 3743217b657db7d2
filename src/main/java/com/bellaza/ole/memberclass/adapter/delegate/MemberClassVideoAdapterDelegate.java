/*
 * Shows one member-class video section inside a delegating RecyclerView adapter. The first video
 * of a MemberClubVideoData becomes a large head card, and the rest go into a nested vertical list.
 * onCreateViewHolder inflates the item layout, and ViewHolder binds its views with ButterKnife.
 * onBindViewHolder sizes the head from the device width, loads a rounded image, shows the duration
 * only when it is positive, and picks the head background based on whether a nested list follows.
 * Tapping the head image opens MemberClassVideoDetailActivity with the video id as a string extra,
 * and tapping the title row goes to the optional CallBack.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.memberclass.activity.MemberClassVideoDetailActivity;
import com.bellaza.ole.memberclass.adapter.listadapter.MemberClassVideoItemAdapter;
import com.bellaza.ole.memberclass.model.MemberClubVideoData;
import com.bellaza.ole.memberclass.model.MemberClubVideoInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberClassVideoAdapterDelegate extends AdapterDelegate<MemberClubVideoData, MemberClassVideoAdapterDelegate.ViewHolder>{


    /**
     * Used to convert dp, read resources, build adapters and start the detail activity, so it must
     * be able to start an activity.
     */
    private Context mContext;
    /**
     * May be null, in which case title taps do nothing.
     */
    private CallBack mCallBack;

    public MemberClassVideoAdapterDelegate(Context mContext,CallBack callBack) {
        this.mContext = mContext;
        this.mCallBack = callBack;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_member_class_video, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, int i, MemberClubVideoData info) {
        // The list must be non-null and non-empty, because get(0) below throws on an empty list.
        List<MemberClubVideoInfo> videoList = info.getClub_video_list();
        final MemberClubVideoInfo headVideoInfo = videoList.get(0);
        holder.tvMemberClassTitle.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.rlHead.getLayoutParams();
        // Width is the screen width minus 20dp on each side, and height keeps a 1065:534 ratio.
        // Example: with a 1080 px screen and 20dp = 60 px, width is 960 and height is 960*534/1065
        // = 481 after integer division.
        layoutParams.width = BaseApplication.getDeviceWidth() - 2 * DisplayUtil.dp2Px(mContext,20);
        layoutParams.height = layoutParams.width * 534 / 1065;
        holder.rlHead.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams rlParams =(RelativeLayout.LayoutParams) holder.imHeadView.getLayoutParams();
        rlParams.width = BaseApplication.getDeviceWidth() - 2 * DisplayUtil.dp2Px(mContext,20);
        // Takes its height from the outer width, which equals rlParams.width, so the image and its
        // container end up the same size.
        rlParams.height = layoutParams.width * 534 / 1065;
        holder.imHeadView.setLayoutParams(rlParams);
        holder.imHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MemberClassVideoDetailActivity.class);
                // The id travels as a String, so id 42 becomes "42".
                intent.putExtra("id",""+headVideoInfo.getId());
                mContext.startActivity(intent);
            }
        });
        LoadImageUtil.getInstance().loadRoundImage(holder.imHeadView,headVideoInfo.getMain_image(),DisplayUtil.dp2Px(mContext,10));
        // The null check comes first so that unboxing a missing duration cannot throw.
        if (headVideoInfo.getVideo_duration() != null && headVideoInfo.getVideo_duration() > 0){
            holder.llVideoTime.setVisibility(View.VISIBLE);
            // The duration is treated as minutes and turned into milliseconds, so 2.5 becomes
            // 150000, which is then formatted with the pattern mm:ss.
            long time = (long) (60 * 1000 * headVideoInfo.getVideo_duration());
            holder.tvVideoTime.setText(DateTimeUtil.longToDate(time,"mm:ss")+"s");
        }else {
            holder.llVideoTime.setVisibility(View.GONE);
        }

        // Prefixing "" turns a null name into the text "null" instead of throwing.
        holder.tvHeadTitle.setText(""+headVideoInfo.getName());
        holder.tvDesc.setText(""+headVideoInfo.getSecondary_name());

        // An empty default, so a section with one video still gets an empty nested adapter.
        List<MemberClubVideoInfo> footVideoList = new ArrayList<>();
        if (videoList.size() > 1){
            // subList is a view backed by videoList with the head video left out. For three videos
            // it holds items 1 and 2.
            footVideoList = videoList.subList(1,videoList.size());
        }
        // When trailing videos exist, the head gets a flat color and the list is shown. Otherwise
        // the head uses the rounded-corner drawable and the list is hidden.
        if (footVideoList.size() > 0){
            holder.llHead.setBackgroundColor(mContext.getResources().getColor(R.color.c_ffffff));
            holder.recyclerClass.setVisibility(View.VISIBLE);
        }else {
            holder.llHead.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fff_rfb_corner10));
            holder.recyclerClass.setVisibility(View.GONE);
        }
        // A new adapter and layout manager are created on every bind, so a recycled holder never
        // shows the previous section's items.
        MemberClassVideoItemAdapter adapter = new MemberClassVideoItemAdapter(mContext,footVideoList);
        holder.recyclerClass.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerClass.setAdapter(adapter);
        // Runs before addItemDecoration so that a decoration left by an earlier bind of this
        // recycled holder is removed instead of adding another gap.
        for (int j=0; j<holder.recyclerClass.getItemDecorationCount(); j++){
            holder.recyclerClass.removeItemDecorationAt(j);
        }
        holder.recyclerClass.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int padding = 10;
                // The gap above each nested item scales with screen width, and integer division
                // happens before the ×3. Example: for 1080, 10800/750 = 14, and 14*3 = 42 px.
                outRect.top = BaseApplication.getDeviceWidth()  * padding / 750 * 3;
            }
        });
        holder.rlTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null){
                    mCallBack.onTitleClick();
                }
            }
        });
    }

    /**
     * Holds one item's views. The fields are package-private so the binding class can assign them
     * in the constructor's ButterKnife.bind call, and onBindViewHolder reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_class)
        RecyclerView recyclerClass;
        @BindView(R.id.rl_title)
        RelativeLayout rlTitle;
        @BindView(R.id.im_head_view)
        ImageView imHeadView;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.tv_head_title)
        TextView tvHeadTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_video_time)
        LinearLayout llVideoTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.ll_head)
        LinearLayout llHead;
        @BindView(R.id.tv_memberClass_title)
        TextView tvMemberClassTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lets the host react to taps on the title row.
     */
    public interface CallBack{
        void onTitleClick();
    }

}
