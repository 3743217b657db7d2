/*
 * Shows evaluation entries as clickable cards in a RecyclerView, each with a cover image, title,
 * author avatar and name, like count and like icon. The list comes from the constructor or setData
 * and grows through addData. Every bind reads the entry at the adapter position and pushes its
 * fields into the row's views. Cover heights follow a twelve-step pattern of two ratios, so row
 * heights vary by position. Card clicks pass the entry and its position to the listener given to
 * setOnItemClickListener.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.trial.model.EvaluationListBean;
import com.bellaza.ole.utils.Log;
import com.bellaza.sdk.utils.DisplayUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EvalutionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EvaluationListBean> evaluationBeans;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Width-to-height ratios: a cover's height is its width divided by one of these.
     */
    private float ratio1=0.78502417F;
    private float ratio2=1.0350318F;

    private  float[] ratios={ratio1,ratio2};

    /**
     * Picks a ratio for each position in a cycle of twelve. For example, position 14 gives 14 % 12
     * = 2, and indexs[2] = 1 selects ratio2.
     */
    private int[] indexs=new int[]{0,1,1,0,0,1,1,0,0,1,0,1 };
    public EvalutionListAdapter(Context context) {
        this.context = context;
    }

    public EvalutionListAdapter(Context context, List<EvaluationListBean> evaluationBeans) {
        this.context = context;
        this.evaluationBeans = evaluationBeans;
    }

    /**
     * Keeps the given list itself, not a copy, so later addData calls append to the caller's list.
     */
    public void setData(List<EvaluationListBean> evaluationBeans){
        this.evaluationBeans = evaluationBeans;
        notifyDataSetChanged();
    }

    /**
     * Needs a list already set by the constructor or setData. The whole list is redrawn, not just
     * the appended range.
     */
    public void addData(List<EvaluationListBean> list) {
        evaluationBeans.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_evaluation_list_layout, null);
        EvalutionListViewHolder evalutionListViewHolder =new EvalutionListViewHolder(layout);
        return evalutionListViewHolder;
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EvalutionListViewHolder) {
            Log.d(""+position);
            if(!TextUtils.isEmpty(evaluationBeans.get(position).getImageUrl())) {
                // The cover width is half of what remains of the screen width after subtracting
                // 50dp. If that half is 465px, ratio1 gives 465 / 0.785 ≈ 592px high and ratio2
                // gives about 449px. The cast requires the image's parent in the row layout to be
                // a LinearLayout.
                float ratio = ratios[indexs[position % 12]];
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)((EvalutionListViewHolder) holder).im_eva_des.getLayoutParams();
                layoutParams.height = (int) (((BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 50))/2) / ratio);
                ((EvalutionListViewHolder) holder).im_eva_des.setLayoutParams(layoutParams);
                Glide.with(context).load(evaluationBeans.get(position).getImageUrl()).asBitmap().into(((EvalutionListViewHolder) holder).im_eva_des);
            }else{
                float ratio = ratios[indexs[position % 12]];
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)((EvalutionListViewHolder) holder).im_eva_des.getLayoutParams();
                layoutParams.height = (int) (((BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 50))/2) / ratio);
                ((EvalutionListViewHolder) holder).im_eva_des.setLayoutParams(layoutParams);
                // Clearing cancels any load still pending for this recycled view, so that load
                // cannot replace the default drawable when it finishes.
                Glide.clear(((EvalutionListViewHolder) holder).im_eva_des);
                ((EvalutionListViewHolder) holder).im_eva_des.setImageDrawable(context.getDrawable(R.drawable.bg_default));
            }
            ((EvalutionListViewHolder) holder).im_eva_des.setTag(position);
            // The avatar follows the same pattern. A non-empty URL loads through Glide, while a
            // null or empty one clears the view and shows the default drawable.
            if(!TextUtils.isEmpty(evaluationBeans.get(position).getUserInfo().getUserLogoUrl())) {
                Glide.with(context).load(evaluationBeans.get(position).getUserInfo().getUserLogoUrl()).into(((EvalutionListViewHolder) holder).im_head);
            }else{
                Glide.clear(((EvalutionListViewHolder) holder).im_head);
                ((EvalutionListViewHolder) holder).im_head.setImageResource(R.drawable.bg_default);
            }
            ((EvalutionListViewHolder) holder).tx_eva_title.setText(evaluationBeans.get(position).getTitle());
            ((EvalutionListViewHolder) holder).tx_eve_name.setText(evaluationBeans.get(position).getUserInfo().getNickName());
            ((EvalutionListViewHolder) holder).tx_view_count.setText(evaluationBeans.get(position).getLikesInfo().getLikesCount()+"");
            ((EvalutionListViewHolder) holder).im_like.setBackgroundResource(Integer.valueOf(evaluationBeans.get(position).getLikesInfo().getStatus())==0?R.mipmap.ic_like:R.mipmap.ic_select);
            ((EvalutionListViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
                // A new listener is set on every bind. It captures the position given to this bind
                // and reads the entry at that index when clicked.
                @Override
                public void onClick(View view) {
                    // With no listener set, card clicks do nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(evaluationBeans.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so no call on it fails here.
        return evaluationBeans == null ? 0 : evaluationBeans.size();
    }

    /**
     * Row holder whose package-visible fields ButterKnife fills from the item view in the
     * constructor.
     */
    public class EvalutionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_eva_des)
        ImageView im_eva_des;
        @BindView(R.id.im_like)
        ImageView im_like;
        @BindView(R.id.tx_eva_title)
        TextView tx_eva_title;
        @BindView(R.id.im_head)
        CircleImageView im_head;
        @BindView(R.id.tx_eve_name)
        TextView tx_eve_name;
        @BindView(R.id.tx_view_count)
        TextView tx_view_count;
        @BindView(R.id.content)
        CardView content;

        public EvalutionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
