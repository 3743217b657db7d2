/*
 * Lists cart groups, one row per CollectResult, showing a label for its collect type, the total
 * item count and a price, plus a button that passes the row's group to the registered listener.
 * The "integral" type shows points, with cash added only when the product price is non-zero. Every
 * other type shows a formatted cash price. Views are cached in a ViewHolder stored as the row's
 * tag.
 */
package com.bellaza.ole.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;

import java.util.List;

public class PayTypeAdapter extends BaseAdapter {

    /**
     * Null until setListener is called; clicks are ignored while it is unset.
     */
    private onListener listener;
    private List<CartResponseData.CollectResult> mData;
    private Context instance;
    public PayTypeAdapter(Context instance,List<CartResponseData.CollectResult> datas){
        this.instance=instance;
        this.mData = datas;
    }

    public PayTypeAdapter(Context instance){
        this.instance=instance;
    }
    @Override
    public int getCount() {
        // A null list, as left by the single-argument constructor, gives zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder fields map to the layout ids name, num, js and total respectively, and the
        // lookups run only for newly inflated rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(instance).inflate(R.layout.activity_pay_type_adapter, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name);
            holder.mobile_tv = (TextView) convertView.findViewById(R.id.num);
            holder.edit_bt= (Button) convertView.findViewById(R.id.js);
            holder.address_tv= (TextView) convertView.findViewById(R.id.total);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The handler is rebound on each bind so that a recycled row reports its current position.
        holder.edit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnListener(mData.get(position));
                }
            }
        });
        // Only "common", "integral" and "pickup" get a label. For any other type the text is left
        // untouched, so a recycled row keeps whatever label it showed before.
        if (mData.get(position).getCollectType().equals("common")) {
            holder.name_tv.setText("普通商品");
        } else if (mData.get(position).getCollectType().equals("integral")) {
            holder.name_tv.setText("积分商品");
        } else if (mData.get(position).getCollectType().equals("pickup")) {
            holder.name_tv.setText("自提商品");
        }
        holder.mobile_tv.setText("共" + mData.get(position).getTotalNum() +"件" + "，合计" );

        if (mData.get(position).getCollectType().equals("integral")) {
            // The literal-first comparisons make a null price fall through to the cash-plus-points
            // form. Example: price "0" with 150 points shows "150分"; price "12.5" shows
            // "¥12.5+150分".
            if ("0.00".equals(mData.get(position).getTotalProductPrice()) || "0.0".equals(mData.get(position).getTotalProductPrice()) || "0".equals(mData.get(position).getTotalProductPrice())) {
                holder.address_tv.setText(mData.get(position).getTotalIntegralPrice() + "分");
            } else {
                holder.address_tv.setText("¥" + mData.get(position).getTotalProductPrice() + "+" + mData.get(position).getTotalIntegralPrice() + "分");
            }
        } else {
            try {
                // If styled formatting throws, the fallback prefixes "¥" to the raw price string.
                holder.address_tv.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(mData.get(position).getTotalProductPrice())));
            } catch (Exception e) {
                holder.address_tv.setText("¥" + mData.get(position).getTotalProductPrice());
            }
        }
        return convertView;
    }
    public void setListener(onListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the tapped row's group when its button is clicked.
     */
    public interface onListener{
        void OnListener(CartResponseData.CollectResult bean);
    }
    class ViewHolder {
        TextView name_tv, mobile_tv, address_tv;
        Button edit_bt;
    }


}
