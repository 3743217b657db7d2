/*
 * Lists the products of one order in a ListView-style adapter. Each row shows an image, the name,
 * the quantity after an "x" and the price after a yuan sign. When the adapter is built with
 * isShowApply, each row also shows an after-sale button. Its label depends on whether the product
 * already has an after-sale. Clicking it passes the product and that flag to the registered
 * callback. Rows reuse inflated views through a holder kept in each view's tag.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class MerchantOrderInfoListAdapter extends BaseAdapter {

    private List<MerchantOrderInfo.ProductsBean> dataList;
    private Context context;
    /**
     * Fixed at construction; decides for every row whether the after-sale button is shown.
     */
    private boolean isShowApply = false;
    /**
     * Receives the clicked product and its after-sale flag as read at click time, so the receiver
     * can tell an application from a view of existing details.
     */
    public interface ApplyAfterSaleCallback{
        void onApplyAfterSaleCallBack(MerchantOrderInfo.ProductsBean bean,boolean isAfterSale);
    }

    private ApplyAfterSaleCallback callback;

    /**
     * May be set at any time; clicks made while no callback is set are ignored, since the click
     * handler checks for null when it runs.
     */
    public void setCallback(ApplyAfterSaleCallback callback) {
        this.callback = callback;
    }

    public MerchantOrderInfoListAdapter(Context context, List<MerchantOrderInfo.ProductsBean> dataList, boolean isShowApply) {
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
        // Returns null when there is no list; with a list, an index out of range fails in
        // List.get.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views looked up only once, then the holder is stored in
        // the tag; a recycled row takes the holder back from the tag and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.merchant_order_product_list, null);
            holder = new ViewHolder();
            holder.ic = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.prices = (TextView) convertView.findViewById(R.id.price);
            holder.number = (TextView) convertView.findViewById(R.id.order_number);
            holder.tx_apply_after_sale = (TextView) convertView.findViewById(R.id.tx_apply_after_sale);
            holder.tx_refund_state = (TextView) convertView.findViewById(R.id.tx_refund_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getCount returns 0 for a null list, so this is only reached with a list present.
        final MerchantOrderInfo.ProductsBean bean = dataList.get(position);
        holder.number.setText("x" + bean.getQuantity());
        // An empty or null name sets empty text explicitly so a recycled row does not keep the
        // previous product's name.
        if (!StringUtils.isNullOrEmpty(bean.getName())) {
            holder.title.setText(bean.getName());
        } else {
            holder.title.setText("");
        }
        // Clearing the drawable when there is no URL stops a recycled row from showing the
        // previous product's image.
        if (!StringUtils.isNullOrEmpty(bean.getImageUrl())) {
            LoadImageUtil.getInstance().loadImage(holder.ic, bean.getImageUrl());
        } else {
            holder.ic.setImageDrawable(null);
        }
        // The label reads "售后详情" (after-sale details) when the product already has an after-sale,
        // otherwise "申请售后" (apply for after-sale).
        if(isShowApply){
            holder.tx_apply_after_sale.setVisibility(View.VISIBLE);
            if (bean.isAfterSale()) {
                holder.tx_apply_after_sale.setText("售后详情");
            }else{
                holder.tx_apply_after_sale.setText("申请售后");
            }
        }else {
            holder.tx_apply_after_sale.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures this row's bean, so a recycled
        // view never reports the product it showed before.
        holder.tx_apply_after_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onApplyAfterSaleCallBack(bean,bean.isAfterSale());
                }
            }
        });
        // The execution price goes through Double.valueOf and Arith.convert, and the result
        // follows the yuan sign.
        holder.prices.setText("¥" +
                Arith.convert(Double.valueOf(bean.getExcutePrice()).doubleValue()));
        return convertView;
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls on recycled rows.
     */
    private class ViewHolder {
        private ImageView ic;
        private TextView title;
        private TextView number;
        private TextView prices;
        private TextView tx_apply_after_sale;
        private TextView tx_refund_state;
    }
}
