/*
 * Shows member-club videos in a RecyclerView, one card per MemberClubVideoInfo. onCreateViewHolder
 * inflates the card, and ItemHolder binds its views through ButterKnife. onBindViewHolder then
 * sizes the image block from the device width, loads a rounded cover, fills the texts and shows
 * the duration only when it is positive. Tapping a card opens MemberClassVideoDetailActivity with
 * the item's id. The list is held by reference, with no setter, so changes to it appear only after
 * the caller notifies the adapter.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.memberclass.model.MemberClubVideoInfo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

import java.util.List;

public class MemberClassVideoItemAdapter extends RecyclerView.Adapter<MemberClassVideoItemAdapter.ItemHolder> {

    private Context mContext;
    private List<MemberClubVideoInfo> list;

    public MemberClassVideoItemAdapter(Context mContext, List<MemberClubVideoInfo> list){
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_member_class_video_item,null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        MemberClubVideoInfo item=list.get(position);
        // This cast requires rlHead's parent to be a LinearLayout. Width is 170/375 of the device
        // width and height keeps a 1065:534 ratio, both with integer division: on a 1080-px-wide
        // device, width = 1080*170/375 = 489 and height = 489*534/1065 = 245.
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) holder.rlHead.getLayoutParams();
        params.width= BaseApplication.getDeviceWidth()*170/375;
        params.height=(params.width*534)/1065;
        holder.rlHead.setLayoutParams(params);

        // The cover gets the same size as the head block, and its parent must be a RelativeLayout
        // for this cast.
        RelativeLayout.LayoutParams params1= (RelativeLayout.LayoutParams) holder.im_bg.getLayoutParams();
        params1.width= BaseApplication.getDeviceWidth()*170/375;
        params1.height=(params1.width*534)/1065;
        holder.im_bg.setLayoutParams(params1);
        // The corner radius is 12 dp converted to pixels for this screen.
        LoadImageUtil.getInstance().loadRoundImage(holder.im_bg,item.getMain_image(), DisplayUtil.dp2Px(mContext,12));
        holder.tvTitle.setText(item.getName());
        holder.tvDesc.setText(""+item.getSecondary_name());
        // A null, zero or negative duration hides the whole duration row.
        if(item.getVideo_duration()!=null&&item.getVideo_duration()>0){
            holder.rlVideo.setVisibility(View.VISIBLE);
            // The duration is multiplied by 60*1000 before formatting with the mm:ss pattern, so a
            // value of 2 becomes 120000 ms.
            long miles=(long)(item.getVideo_duration()*60*1000);
            holder.tvVideoTime.setText(DateTimeUtil.longToDate(miles,"mm:ss")+"s");
        }else{
            holder.rlVideo.setVisibility(View.GONE);
        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, MemberClassVideoDetailActivity.class);
                // The id is sent as a string extra under the key "id", whatever its numeric type.
                intent.putExtra("id",""+item.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return list==null?0:list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_bg)
        ImageView im_bg;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_video_time)
        TextView tvVideoTime;
        @BindView(R.id.rl_head)
        RelativeLayout rlHead;
        @BindView(R.id.content)
        View content;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
