/*
 * RecyclerView adapter for an after-sale application list in which each row holds a select-all
 * checkbox above a container of product sub-rows. The row count comes from the items list.
 * onBindViewHolder rebuilds each row's product sub-views from scratch: it empties the container,
 * inflates three product entries, each with a checkbox and a count stepper, and wires a tap on the
 * header area to flip the select-all box and copy its state to every product checkbox. Butter
 * Knife fills the holder's fields in its constructor through the generated binding class. A
 * callback can be stored and read back through its accessors.
 */
package com.bellaza.ole.integral.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.integral.callback.VirtualProductApplyAfterSaleItemCallBack;

import java.util.List;

public class VirtualProductApplyAfterSaleAdapter extends RecyclerView.Adapter {

    /**
     * Backing data. Only its size is read, to give the row count, and null means zero rows.
     */
    private List<?> items;
    /**
     * Source of the LayoutInflater for both the rows and the product sub-rows.
     */
    private Context context;
    private VirtualProductApplyAfterSaleItemCallBack callBack;



    public VirtualProductApplyAfterSaleAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Leaves items null, so getItemCount() returns 0 until setItems() is called.
     */
    public VirtualProductApplyAfterSaleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and asks RecyclerView to rebind every row; passing null empties
     * the list.
     */
    public void setItems(List<?> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public VirtualProductApplyAfterSaleItemCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(VirtualProductApplyAfterSaleItemCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_product_apply_after_sale_layout, parent, false);
        VirtualProductApplyAfterSaleViewHolder holder = new VirtualProductApplyAfterSaleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof VirtualProductApplyAfterSaleViewHolder){
            VirtualProductApplyAfterSaleViewHolder viewHolder = (VirtualProductApplyAfterSaleViewHolder) holder;
            // Set again on every bind, so the new listener replaces the one a recycled holder kept
            // from its earlier position.
            viewHolder.ll_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is toggled first and its new state is read afterwards, so every
                    // product checkbox ends up matching the header. Each child is expected to be a
                    // product sub-row with a cb_item view, as added by the loop below.
                    viewHolder.cb_all.setChecked(!viewHolder.cb_all.isChecked());
                    int productSize = viewHolder.ll_item_product.getChildCount();
                    for(int i = 0 ; i < productSize ; i++){
                        View view = viewHolder.ll_item_product.getChildAt(i);
                        CheckBox checkBox = view.findViewById(R.id.cb_item);
                        checkBox.setChecked(viewHolder.cb_all.isChecked());
                    }
                }
            });
            // A recycled holder still holds sub-rows from an earlier bind. Clearing first keeps
            // the count at three instead of adding three more on each rebind.
            viewHolder.ll_item_product.removeAllViews();
            // Resets the header box so a recycled row does not carry over the previous row's
            // selection.
            viewHolder.cb_all.setChecked(false);
            // Builds three product sub-rows on every bind, whatever item sits at this position.
            for(int i = 0 ; i < 3  ; i++){
                // Inflated without a parent, so its layout params come from the addView call at
                // the end of the loop.
                View view = LayoutInflater.from(context).inflate(R.layout.item_virtual_product_apply_after_sale_product_layout,null);
                CheckBox cb_item = view.findViewById(R.id.cb_item);
                LinearLayout ll_click = view.findViewById(R.id.ll_click);
                ImageView im_product = view.findViewById(R.id.im_product);
                TextView tx_product_name = view.findViewById(R.id.tx_product_name);
                TextView tx_price_point = view.findViewById(R.id.tx_price_point);
                TextView tx_price_money = view.findViewById(R.id.tx_price_money);
                TextView tx_count = view.findViewById(R.id.tx_count);
                ImageView im_min = view.findViewById(R.id.im_min);
                TextView tx_edit_count = view.findViewById(R.id.tx_edit_count);
                ImageView im_add = view.findViewById(R.id.im_add);
                TextView tx_desc = view.findViewById(R.id.tx_desc);
                TextView tx_refund_price = view.findViewById(R.id.tx_refund_price);
                // Both the stepper value and the quantity label start at 3, so tx_edit_count shows
                // "3" and tx_count shows "x3".
                int count = 3;
                tx_edit_count.setText(count + "");
                tx_count.setText("x" + 3);

                // A tap anywhere in the product area flips only this sub-row's checkbox; the
                // header box is not updated.
                ll_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb_item.setChecked(!cb_item.isChecked());
                    }
                });

                im_min.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stepper keeps its value only as TextView text, so each tap parses it
                        // back. The text is always digits, because it is set only by this code.
                        int count = Integer.valueOf(tx_edit_count.getText().toString());
                        // Floor of 1: starting from 3, two taps reach 1 and a third tap is
                        // ignored.
                        if(count <= 1){
                            return;
                        }
                        count = count - 1;
                        tx_edit_count.setText("" + count);
                    }
                });

                im_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one with no upper limit; for example, 3 becomes 4.
                        int count = Integer.valueOf(tx_edit_count.getText().toString());
                        count = count + 1;
                        tx_edit_count.setText("" + count);
                    }
                });
                // MATCH_PARENT width and WRAP_CONTENT height supply the params that the parentless
                // inflate left out.
                viewHolder.ll_item_product.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Inner holder whose four annotated fields are filled by the generated _ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class VirtualProductApplyAfterSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_check)
        LinearLayout ll_check;
        @BindView(R.id.cb_all)
        CheckBox cb_all;
        @BindView(R.id.ll_item_product)
        LinearLayout ll_item_product;
        @BindView(R.id.tx_refund_amount)
        TextView tx_refund_amount;

        public VirtualProductApplyAfterSaleViewHolder(View itemView) {
            super(itemView);
            // Must follow super(itemView) so the holder's itemView exists when the fields are
            // bound from it.
            ButterKnife.bind(this, itemView);
        }
    }

}
