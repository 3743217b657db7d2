/*
 * Shows after-sale orders as rows, each with a horizontal nested list of product images.
 * onBindViewHolder reads the order at the row's position and fills four text views. It then builds
 * a new AfterSaleProductListAdapter over that order's items. A tap on the row container or on any
 * product image opens AfterSaleDetailActivity with the order id under "param0". Each holder is
 * bound through ButterKnife and given one ProductItemDecoration when it is created.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.pay.tools.ProductItemDecoration;
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;
import com.bellaza.ole.shopping.activity.AfterSaleDetailActivity;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

import java.util.List;

public class AfterSalePopListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    private List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> orderList;

    public AfterSalePopListAdapter(Context context, List<OrderInfoReslt.RETURNDATABean.AfterSaleOrder> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AfterSalePopListHolder(LayoutInflater.from(context).inflate(R.layout.adapter_after_sale_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AfterSalePopListHolder) {

            // A new layout manager and child adapter are created on every bind, so a recycled row
            // drops the previous order's product list rather than reusing it.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            ((AfterSalePopListHolder)holder).rl_product_list.setLayoutManager(manager);
            // The order's items list is passed as is; if it is null the child adapter reports zero
            // products.
            final AfterSaleProductListAdapter afterSaleProductListAdapter =  new AfterSaleProductListAdapter(context,orderList.get(position).getItems());
            ((AfterSalePopListHolder)holder).rl_product_list.setAdapter(afterSaleProductListAdapter);
            ((AfterSalePopListHolder)holder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入 退款详情 界面
                    Intent intent = new Intent(context,AfterSaleDetailActivity.class);
                    // position is captured when the row is bound, and the order at that index is
                    // read when the tap happens.
                    intent.putExtra("param0", orderList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            // The tapped product and position1 are ignored; a product tap opens the same order
            // detail as a tap on the row.
            afterSaleProductListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void OnItemClick(Object o, int position1) {
                    //进入 退款详情 界面
                    Intent intent = new Intent(context,AfterSaleDetailActivity.class);
                    intent.putExtra("param0", orderList.get(position).getId());
                    context.startActivity(intent);
                }
            });

            ((AfterSalePopListHolder)holder).tx_order_num.setText("售后单号:" + orderList.get(position).getRefundAliasCode());
            ((AfterSalePopListHolder)holder).tx_order_type.setText(orderList.get(position).getType().getDesc());
            ((AfterSalePopListHolder)holder).tx_order_time.setText("申请时间：" + orderList.get(position).getFormatCreateTime());
            ((AfterSalePopListHolder)holder).tx_order_state.setText(orderList.get(position).getProcessState().getDesc());
        }
    }

    @Override
    public int getItemCount() {
        if(orderList != null){
            return orderList.size();
        }
        return 0;
    }

    public class AfterSalePopListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tx_order_num)
        TextView tx_order_num;
        @BindView(R.id.tx_order_type)
        TextView tx_order_type;
        @BindView(R.id.tx_order_time)
        TextView tx_order_time;
        @BindView(R.id.tx_order_state)
        TextView tx_order_state;
        @BindView(R.id.rl_product_list)
        RecyclerView rl_product_list;
        @BindView(R.id.content)
        RelativeLayout content;

        public AfterSalePopListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Adding the decoration in the constructor rather than in onBindViewHolder keeps one
            // decoration per holder; adding it on every bind would stack the offsets each time a
            // row is recycled.
            rl_product_list.addItemDecoration(new ProductItemDecoration(context));
        }
    }
}
