/*
 * Shows a list of ClassifyContentItemBean names as selectable rows. Selection lives in each bean's
 * select flag: setCheck, reset and the row click listener write it, and onBindViewHolder reads it
 * to choose the background and text color. A row click marks only that bean as selected, redraws
 * every row, then reports the position and bean to the ClassfiyItemCallback; reset reports the
 * first bean the same way. The last row gets a 60dp right margin.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.ClassfiyItemCallback;
import com.bellaza.ole.supermarket.model.ClassifyContentItemBean;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class ClassifyItemAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Held by reference, so the select flags written here change the caller's beans as well.
     */
    private List<ClassifyContentItemBean> classifys;

    private ClassfiyItemCallback classfiyItemCallback;

    public ClassifyItemAdapter(Context context) {
        this.context = context;
    }

    public void setClassifys(List<ClassifyContentItemBean> classifys){
        this.classifys = classifys;
        notifyDataSetChanged();
    }

    /**
     * Only the first bean's flag is set here; the other beans keep their flags and no redraw is
     * requested. A null or empty list returns without calling the callback.
     */
    public void reset(){
        if (classifys != null && classifys.size()>0){
            classifys.get(0).setSelect(true);
        }
        if (classfiyItemCallback!=null){
            if (classifys == null ||classifys.size()<=0){
                return;
            }
            // Both branches make the same call, so any non-empty list reports index 0 and the
            // first bean.
            if (classifys.size()==1){
                classfiyItemCallback.onItemClick(0,classifys.get(0));
            }else {
                classfiyItemCallback.onItemClick(0,classifys.get(0));
            }
        }
    }

    /**
     * Selects only the bean at position and clears all the others; a position outside 0..size-1
     * leaves every bean unselected. The list must be non-null here.
     */
    public void setCheck(int position){
        for (int i = 0; i < classifys.size(); i++) {
            if (i == position){
                classifys.get(i).setSelect(true);
            }else {
                classifys.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setClassfiyItemCallback(ClassfiyItemCallback classfiyItemCallback) {
        this.classfiyItemCallback = classfiyItemCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classify_hor_layout,null);
        return new ClassifyItemViewHolder(view);
    }

    static public class ClassifyItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.rl_content)
        RelativeLayout rl_content;
        public ClassifyItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ClassifyItemViewHolder){
            final ClassifyContentItemBean classifyContentItemBean = classifys.get(position);
            ClassifyItemViewHolder itemViewHolder = (ClassifyItemViewHolder) holder;
            // The flag picks between two drawable and color pairs, so recycled rows always get
            // both set, never a leftover style.
            if (classifyContentItemBean.isSelect()){
                itemViewHolder.rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                itemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_A1661A));
            }else {
                itemViewHolder.rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                itemViewHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_999999));
            }

            // Extra right margin after the last item
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemViewHolder.rl_content.getLayoutParams();
            // Example: with 4 items, only position 3 gets 60dp converted to pixels. The others are
            // reset to 0 because a recycled holder would otherwise keep the margin from an earlier
            // bind.
            if (position == classifys.size() -1){
                params.rightMargin = DisplayUtil.dip2px(context,60);
            }else {
                params.rightMargin = 0;
            }
            // Setting the params again makes the changed margin take effect.
            itemViewHolder.rl_content.setLayoutParams(params);
            itemViewHolder.tx_name.setText(classifyContentItemBean.getSecondClassName());
            itemViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same single-selection loop as setCheck, using the position
                    // captured when the row was bound.
                    for (int i = 0; i < classifys.size(); i++) {
                        if (i == position){
                            classifys.get(i).setSelect(true);
                        }else {
                            classifys.get(i).setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                   // The callback runs after the flags are updated, so it already sees the new
                   // selection.
                   if (classfiyItemCallback != null){
                       classfiyItemCallback.onItemClick(position,classifyContentItemBean);
                   }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return classifys ==null?0:classifys.size();
    }
}
