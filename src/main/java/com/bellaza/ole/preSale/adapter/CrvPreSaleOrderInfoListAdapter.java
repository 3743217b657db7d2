/*
 * Lists the products of a pre-sale order in a ListView-style BaseAdapter, showing image, name,
 * quantity, formatted price and, optionally, an after-sale action text. Row views are reused, with
 * a holder kept as the view's tag so lookups run once per view. Whether the action is shown is
 * fixed by isShowApply at construction, and its label depends on the product's after-sale id. Taps
 * on the action pass the product and its isAfterSale flag to the callback set with setCallback.
 */
package com.bellaza.ole.preSale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class CrvPreSaleOrderInfoListAdapter extends BaseAdapter {

    private Context context;
    private List<CrvPreSaleOrderInfo.ProductsBean> dataList;

    /**
     * May stay null; taps on the action are then ignored.
     */
    private  ApplyAfterSaleCallback callback;
    public void setCallback(ApplyAfterSaleCallback callback){
        this.callback = callback;
    }

    private boolean isShowApply = false;

    public CrvPreSaleOrderInfoListAdapter(Context context, List<CrvPreSaleOrderInfo.ProductsBean> dataList, boolean isShowApply) {
        this.context = context;
        this.dataList = dataList;
        this.isShowApply = isShowApply;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list was given; a position outside the list
        // still throws.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        // Inflates and looks up views only for a new row; a reused row gets its holder back from
        // the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.crv_pre_sale_order_product_list, null);
            holder = new ViewHolder();
            holder.ic = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.prices = (TextView) convertView.findViewById(R.id.price);
            holder.number = (TextView) convertView.findViewById(R.id.order_number);
            holder.tx_apply_after_sale = (TextView) convertView.findViewById(R.id.tx_apply_after_sale);
            holder.tx_refund_state = (TextView) convertView.findViewById(R.id.tx_refund_state);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final CrvPreSaleOrderInfo.ProductsBean info = dataList.get(position);
        holder.number.setText("x" + info.getQuantity());
        // An empty name is written as "" rather than skipped, so a reused row does not keep the
        // previous product's name; the image is cleared the same way.
        if (!StringUtils.isNullOrEmpty(info.getName())){
            holder.title.setText(info.getName());
        }else{
            holder.title.setText("");
        }

        if (!StringUtils.isNullOrEmpty(info.getImageUrl())){
            LoadImageUtil.getInstance().loadImage(holder.ic, info.getImageUrl());
        }else{
            holder.ic.setImageDrawable(null);
        }

        if (isShowApply){
            holder.tx_apply_after_sale.setVisibility(View.VISIBLE);
            // An after-sale id of 0 means no after-sale exists yet and shows the apply label; any
            // other id shows the details label.
            if (TextUtils.isEmpty(info.getAfterSaleId() + "") || info.getAfterSaleId() == 0){
                holder.tx_apply_after_sale.setText("申请售后");
            }else{
                holder.tx_apply_after_sale.setText("售后详情");
            }
        }else{
            holder.tx_apply_after_sale.setVisibility(View.GONE);
        }
        // The listener is set even when the action is hidden. It captures this row's product, and
        // it passes isAfterSale, which is a separate flag from the id used for the label.
        holder.tx_apply_after_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback!= null){
                    callback.onApplyAfterSaleCallBack(info, info.isAfterSale());
                }
            }
        });

        // The execute price is turned into a double and formatted by Arith.convert before the
        // currency sign is added.
        double ePrice = Double.valueOf(info.getExcutePrice());
        holder.prices.setText("¥" + Arith.convert(ePrice));
        return convertView;
    }

    /**
     * 申请售后
     */
    public interface ApplyAfterSaleCallback {
        /**
         * Receives the tapped product and its isAfterSale flag so the caller can choose between
         * applying and showing details.
         */
        void onApplyAfterSaleCallBack(CrvPreSaleOrderInfo.ProductsBean productBean, boolean isAfterSale);
    }

    /**
     * Holds the row's looked-up views, stored as the row view's tag so getView can reuse them.
     */
    private class ViewHolder{
        private ImageView ic;
        private TextView title;
        private TextView number;
        private TextView prices;
        private TextView tx_apply_after_sale;
        private TextView tx_refund_state;
    }

}
