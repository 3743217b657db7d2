/*
 * Feeds a RecyclerView list of evaluation cards, with an optional header view at position 0 and an
 * optional footer at the last position around the bean list. getItemCount adds one slot for each
 * header or footer that is present, and getItemViewType maps adapter positions to the three view
 * types. onBindViewHolder shifts positions back by one when a header exists before it reads
 * evaluationBeans. Each card's image height comes from the screen width and a ratio chosen in a
 * 12-position cycle, and onViewAttachedToWindow makes the header span every column of a
 * StaggeredGridLayoutManager.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.bellaza.ole.trial.model.EvaluationBean;
import com.bellaza.sdk.utils.DisplayUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 試用評測列表adapter
 *
 */

public class TrialAndEvaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;
    private static int FOOT_VIEW_TYPE = 2;
    private View headView;
    private View footView;
    private Context context;
    private List<EvaluationBean> evaluationBeans;
    private OnItemClickListener onItemClickListener;

    /**
     * These are width-to-height ratios: dividing the column width by one gives the image height,
     * so the smaller ratio yields the taller image.
     */
    private float ratio1 = 0.78502417F;
    private float ratio2 = 1.0350318F;
    private float[] ratios = {ratio1, ratio2, };
    //图片宽高比的取值顺序，每12个item循环一次
    private int[] indexs = new int[]{0, 1, 1, 0, 0, 1, 1, 0, 0, 1, 0, 1};

    public TrialAndEvaListAdapter(Context context){
        this.context = context;
    }
    public TrialAndEvaListAdapter(Context context,List<EvaluationBean> evaluationBeans){
        this.context = context;
        this.evaluationBeans=evaluationBeans;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    /**
     * Keeps the given list itself and redraws every row; getItemCount treats a null list as empty.
     */
    public void setData(List<EvaluationBean> evaluationBeans){
        this.evaluationBeans=evaluationBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW_TYPE) {
            return new HeadViewViewHolder(headView);
        } else if(viewType==FOOT_VIEW_TYPE){
            return new FootViewViewHolder(footView);
        }else{
            View view= LayoutInflater.from(context).inflate(R.layout.item_evaluation_list_layout,null);
            return new EvaluationViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        // With no header, no beans and a footer, the only position 0 is also the last one, so it
        // maps to the footer.
        if (position == getItemCount() - 1 && footView != null) {
            return FOOT_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        if(holder instanceof EvaluationViewHolder) {
            final int position;
            // The header occupies adapter index 0, so the bean index is one less; with a header,
            // adapter index 3 reads evaluationBeans.get(2).
            if (headView != null) {
                position = index - 1;
            }else{
                position = index ;
            }
            final  EvaluationViewHolder evaHolder = (EvaluationViewHolder) holder;
            evaHolder.im_eva_des.setTag(position);
            evaHolder.content.setTag(position);
            if (!TextUtils.isEmpty(evaluationBeans.get(position).getImgUrl())) {
                // position%12 walks the indexs cycle: position 13 gives 13%12=1 and indexs[1]=1,
                // so ratio2 is used. The height is half of the screen width less 50 dip, divided
                // by the ratio. With a width of 1080 and dip2px returning 150, that is
                // 465/0.78502417 ≈ 592 px for ratio1 and 449 px for ratio2.
                float ratio = ratios[indexs[position%12]];
                //动态设置大小规则
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) evaHolder.im_eva_des.getLayoutParams();
                layoutParams.height = (int) ((BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(context,50))/2/ratio);
                evaHolder.im_eva_des.setLayoutParams(layoutParams);
                Glide.with(context)
                        .load(evaluationBeans.get(position).getImgUrl())
                        .asBitmap()
                        .into(evaHolder.im_eva_des);
            }else{
                // The same height is set when there is no image, so empty cards take the same
                // height as loaded ones at that position.
                float ratio = ratios[indexs[position%12]];
                //动态设置大小规则
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) evaHolder.im_eva_des.getLayoutParams();
                layoutParams.height = (int) ((BaseApplication.getDeviceWidth()-DisplayUtil.dip2px(context,50))/2/ratio);
                evaHolder.im_eva_des.setLayoutParams(layoutParams);
                // Clearing cancels any pending load into this recycled view, so an earlier bean's
                // image cannot replace the placeholder afterwards.
                Glide.clear(evaHolder.im_eva_des);
                evaHolder.im_eva_des.setImageDrawable(context.getDrawable(R.drawable.bg_default));
            }
            if(evaluationBeans.get(position).getUserInfo()!=null&&!TextUtils.isEmpty(evaluationBeans.get(position).getUserInfo().getUserLogoUrl())){
                Glide.with(context).load(evaluationBeans.get(position).getUserInfo().getUserLogoUrl()).into(evaHolder.im_head);
            }else{
                Glide.clear(evaHolder.im_head);
                evaHolder.im_head.setImageResource(R.drawable.bg_default);
            }
            evaHolder.tx_eva_title.setText(evaluationBeans.get(position).getTitle());
            evaHolder.tx_eve_name.setText(evaluationBeans.get(position).getUserInfo()!=null?evaluationBeans.get(position).getUserInfo().getNickName():"");
            evaHolder.tx_view_count.setText(evaluationBeans.get(position).getDianzan()!=null?evaluationBeans.get(position).getDianzan().getCountNum()+"":"0");
            // A missing dianzan record counts as state 0, which shows ic_like; any other state
            // shows ic_select.
            evaHolder.im_like.setBackgroundResource((evaluationBeans.get(position).getDianzan()!=null?Integer.valueOf(evaluationBeans.get(position).getDianzan().getState()):0)==0?R.mipmap.ic_like:R.mipmap.ic_select);
            // Rebinding replaces the listener, so a recycled card reports the bean and position
            // captured in this bind.
            evaHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener!=null){
                        onItemClickListener.OnItemClick(evaluationBeans.get(position),position);
                    }
                }
            });
        }
    }

    /**
     * Holds the seven card views, which ButterKnife.bind fills from the item layout ids.
     */
    public class EvaluationViewHolder extends RecyclerView.ViewHolder{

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

        public EvaluationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * This changes getItemCount and the position mapping at once but sends no notification, so
     * RecyclerView picks the header up on a later refresh such as setData.
     */
    public void setHeadView(View headView) {
        this.headView=headView;
    }

    public void setFootView(View footView) {
        this.footView=footView;
        // Reports the footer as inserted at the last adapter position.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFootView() {
        return footView;
    }

    @Override
    public int getItemCount() {
        if (headView != null) {
            if (footView != null) {
                // The header and footer each add one slot; with both present and 10 beans the
                // count is 12, and a null list counts as zero beans.
                return evaluationBeans==null?2:2+evaluationBeans.size();
            } else {
                return evaluationBeans==null?1:1+evaluationBeans.size();
            }
        } else {
            if (footView != null) {
                return evaluationBeans==null?1:1+evaluationBeans.size();
            } else {
                return evaluationBeans==null?0:evaluationBeans.size();
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Full span is set only when a header exists. Position 0 then spans all columns, and every
        // other holder is set back to one column, so a recycled holder that once showed the header
        // does not keep its full span.
        if(headView!=null){
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(holder.getLayoutPosition() == 0);
            }
        }

    }
    public class HeadViewViewHolder extends RecyclerView.ViewHolder {

        public HeadViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class FootViewViewHolder extends RecyclerView.ViewHolder {

        public FootViewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
