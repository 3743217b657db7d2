/*
 * Shows classify items as chips that can be reordered by drag and picked in an edit mode. setEdit
 * toggles a "-" marker on the chips and setData replaces the list; both refresh the whole list.
 * The first item is drawn highlighted, never shows the marker and never reports clicks. Other
 * chips, while editing, pass the clicked item and its current position to the OnItemClickListener.
 * onItemMove, from ItemTouchHelperAdapter, swaps items during a drag.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.ItemTouchHelperAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.Collections;
import java.util.List;

public class MyColumManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
implements ItemTouchHelperAdapter{
    private boolean isEdit =false;
    private Context context;
    private List<ClassifyItemBean> columnBeans;
    private OnItemClickListener onItemClickListener;

    /**
     * Leaves columnBeans null until setData is called, so getItemCount reports zero until then.
     */
    public MyColumManagerAdapter(Context context){
        this.context =context;
    }

    public MyColumManagerAdapter(Context context, List<ClassifyItemBean> columnBeans){
        this.context =context;
        this.columnBeans =columnBeans;
    }

    public void setEdit(boolean edit){
        isEdit =edit;
        notifyDataSetChanged();
    }

    public void setData(List<ClassifyItemBean> columnBeans){
        this.columnBeans =columnBeans;
        notifyDataSetChanged();
    }

    public boolean getCurrentState(){
        return isEdit;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener =onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so chip sizing comes from the params set here: wrap-content
        // width, 30 dp high, an 8 dp right margin and a 20 dp top margin.
        View v =LayoutInflater.from(context).inflate(R.layout.item_column_manager_layout,null);
        ViewGroup.MarginLayoutParams params =new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                DisplayUtil.dip2px(context,30));
        params.rightMargin =DisplayUtil.dip2px(context,8);
        params.height = DisplayUtil.dip2px(context,30);
        params.topMargin =DisplayUtil.dip2px(context,20);
        v.setLayoutParams(params);
        return new MyColumManagerHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyColumManagerHolder){
            final MyColumManagerHolder  myColumManagerHolder = (MyColumManagerHolder)holder;
            myColumManagerHolder.tx_state.setVisibility(isEdit ? View.VISIBLE:View.GONE);
            myColumManagerHolder.tx_state.setText("-");
            // Both branches set the background, marker visibility and text colour, because a
            // recycled holder keeps whatever an earlier position set. Position 0 gets the selected
            // shape, white text and no marker.
            if(position == 0){
                myColumManagerHolder.rl_background.setBackground(context.getResources().getDrawable(R.drawable.column_select_shape));
                myColumManagerHolder.tx_state.setVisibility(View.GONE);
                myColumManagerHolder.tx_name.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                // Restores the background the layout gave this chip, saved when the holder was
                // created, in case the holder last showed position 0.
                myColumManagerHolder.rl_background.setBackground(myColumManagerHolder.defaultBackground);
                myColumManagerHolder.tx_name.setTextColor(context.getResources().getColor(R.color.c_666666));
            }
            myColumManagerHolder.tx_name.setText(columnBeans.get(position).getClassName());

            myColumManagerHolder.rl_background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener!=null && isEdit){
                        // Reads the position at click time rather than the bound one, because drag
                        // moves call notifyItemMoved without rebinding. NO_POSITION and position 0
                        // are ignored.
                        int currentPosition =myColumManagerHolder.getAdapterPosition();
                        if(currentPosition ==0 || currentPosition ==RecyclerView.NO_POSITION){
                            return;
                        }
                        onItemClickListener.OnItemClick(columnBeans.get(currentPosition),currentPosition);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return columnBeans == null ? 0 : columnBeans.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries and moves the views to match without rebinding them. For example,
        // [A, B, C] with 1 to 2 becomes [A, C, B].
        Collections.swap(columnBeans, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class MyColumManagerHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rl_background)
        RelativeLayout rl_background;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_state)
        TextView tx_state;
        Drawable defaultBackground;

        public MyColumManagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Saved once here so that bind can put it back after the selected shape was applied.
            defaultBackground =rl_background.getBackground();
        }
    }
}
