/*
 * Binds order product rows from a list of OleProductBean into the item_order_product layout,
 * caching each row's views in a ViewHolder kept in the view's tag so recycled rows skip the
 * lookups. Constructor flags choose the row look: isPreSale shows the pre-sale section,
 * showAfterSale enables the after-sale buttons, and orderType can suppress those buttons or switch
 * to points pricing. Because rows are recycled, each visual choice in getView is set in both
 * directions so a reused row never keeps another product's state. Taps on the two after-sale
 * buttons go to an optional CallBack given through setCallBack.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.OleProductBean;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

/**
 * The adapter keeps the list reference it is given rather than a copy, so edits to that list show
 * up after notifyDataSetChanged.
 */
public class OrderProductListAdapter extends BaseAdapter {
    private Context context;
    private List<OleProductBean> dataList;
    /**
     * When true, rl_pre is made visible on every row; when false it is hidden on every row.
     */
    private boolean isPreSale;
    /**
     * Enables the after-sale buttons, unless orderType is COUPON_ACTIVITY, which hides them
     * regardless of this flag.
     */
    private boolean showAfterSale;


    /**
     * The click listeners read mCallBack only when tapped, so setting it after rows are bound
     * still takes effect; with no callback set, taps do nothing.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    private CallBack mCallBack;

    /**
     * Each method gets the bean captured when its row was last bound: onAfterSale from
     * tvAfterSale, onAfterSaleDetail from tvAfterSaleDetail.
     */
    public interface CallBack{
        void onAfterSale(OleProductBean bean);
        void onAfterSaleDetail(OleProductBean bean);
    }

    /**
     * 订单类型 COUPON_ACTIVITY 优惠券 ，POINT_GOODS积分兑换
     */
    private String orderType;

    /**
     * Leaves both flags false and orderType null, so rows get no pre-sale section, no after-sale
     * buttons and the plain currency price branch.
     */
    public OrderProductListAdapter(Context context, List<OleProductBean> list) {
        this.context = context;
        dataList = list;
    }

    public OrderProductListAdapter(Context context , List<OleProductBean> list, boolean isPreSale,boolean showAfterSale) {
        this.context = context;
        dataList = list;
        this.isPreSale = isPreSale;
        this.showAfterSale = showAfterSale;
    }

    /**
     * orderType is matched case-insensitively against COUPON_ACTIVITY and POINT_GOODS; any other
     * value, null included, is treated as an ordinary order.
     */
    public OrderProductListAdapter(Context context , List<OleProductBean> list, boolean isPreSale,boolean showAfterSale,String orderType) {
        this.context = context;
        dataList = list;
        this.isPreSale = isPreSale;
        this.showAfterSale = showAfterSale;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position in that case.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; its child views are then
            // cached in the holder for every later bind.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_order_product, null);
            holder = new ViewHolder();
            holder.ic = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.prices = (TextView) convertView.findViewById(R.id.price);
            holder.number = (TextView) convertView.findViewById(R.id.order_number);
            holder.iv_gift_bag = (ImageView) convertView.findViewById(R.id.iv_gift_bag);
            holder.rl_pre = (RelativeLayout) convertView.findViewById(R.id.rl_pre);
            holder.tvStockOutTag= (TextView) convertView.findViewById(R.id.tv_stock_out_tag);
            holder.tvAfterSaleDetail=(TextView)convertView.findViewById(R.id.tv_after_sale_detail);
            holder.tvAfterSale=(TextView)convertView.findViewById(R.id.tv_after_sale);
            holder.point_price = (TextView) convertView.findViewById(R.id.point_price);
            holder.point_unit = (TextView) convertView.findViewById(R.id.point_unit);
            holder.point_add = (TextView) convertView.findViewById(R.id.point_add);
            holder.price_unit = (TextView) convertView.findViewById(R.id.price_unit);
            holder.price_dot = (TextView) convertView.findViewById(R.id.price_dot);

            holder.tx_refund_state = (TextView) convertView.findViewById(R.id.tx_refund_state);
            convertView.setTag(holder);
        } else {
            // A recycled view still shows the previous row's state, which is why each branch below
            // sets visibility and colour both ways.
            holder = (ViewHolder) convertView.getTag();
        }
        final OleProductBean bean = dataList.get(position);
        // The quantity is prefixed with "x", so a quantity of 3 reads "x3".
        holder.number.setText("x" + bean.getQuantity());
        // When the name or image field is empty, the recycled row's old text or picture is cleared.
        if (!StringUtils.isNullOrEmpty(bean.getProduct_name())) {
            holder.title.setText(bean.getProduct_name());
        } else {
            holder.title.setText("");
        }

        if (!StringUtils.isNullOrEmpty(bean.getProduct_image())) {
            // 加载图片,填充到item
            LoadImageUtil.getInstance().loadImage(holder.ic, bean.getProduct_image());
        } else {
            holder.ic.setImageDrawable(null);
        }


        holder.iv_gift_bag.setVisibility(View.GONE);

        if(isPreSale){
            holder.rl_pre.setVisibility(View.VISIBLE);
        }else{
            holder.rl_pre.setVisibility(View.GONE);
        }


        // Only the exact string "Y" marks stock-out; it shows the tag and greys the title and
        // price, while any other value restores the normal colours.
        if("Y".equals(bean.getStock_out_state())){
            holder.tvStockOutTag.setVisibility(View.VISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            holder.prices.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
        }else{
            holder.tvStockOutTag.setVisibility(View.GONE);
            holder.title.setTextColor(context.getResources().getColor(R.color.c_222222));
            holder.prices.setTextColor(context.getResources().getColor(R.color.c_DF4041));
        }
        // Coupon orders never show after-sale buttons. Otherwise, when showAfterSale is set:
        // stock-out rows show neither, rows with after-sale state "Y" and a non-empty after-sale
        // id show the detail button, and the rest show the apply button.
        if("COUPON_ACTIVITY".equalsIgnoreCase(orderType)){
            holder.tvAfterSale.setVisibility(View.GONE);
            holder.tvAfterSaleDetail.setVisibility(View.GONE);
        }  else if(showAfterSale){

            // This reads the tag visibility set just above, so the stock-out block must stay
            // before this check.
            if(holder.tvStockOutTag.getVisibility() == View.VISIBLE){
                holder.tvAfterSale.setVisibility(View.GONE);
                holder.tvAfterSaleDetail.setVisibility(View.GONE);
            }else if("Y".equals(bean.getAfter_sale_state()) && !TextUtils.isEmpty(bean.getAfter_sale_id())){
                holder.tvAfterSale.setVisibility(View.GONE);
                holder.tvAfterSaleDetail.setVisibility(View.VISIBLE);

            }else{
                holder.tvAfterSale.setVisibility(View.VISIBLE);
                holder.tvAfterSaleDetail.setVisibility(View.GONE);

            }
        }else{
            holder.tvAfterSale.setVisibility(View.GONE);
            holder.tvAfterSaleDetail.setVisibility(View.GONE);

        }



        // Both listeners are reassigned on every bind so a recycled button reports the bean now
        // shown, not the one it showed before.
        holder.tvAfterSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null){
                    mCallBack.onAfterSale(bean);
                }
            }
        });


        holder.tvAfterSaleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mCallBack != null){
                    mCallBack.onAfterSaleDetail(bean);
                }
            }
        });




        // Points pricing applies only to POINT_GOODS orders with a point value above zero. A
        // positive sale price gives the points-plus-cash layout; otherwise only the point value
        // and its unit are shown.
        if("POINT_GOODS".equalsIgnoreCase(orderType)&&bean.getPoint_value()>0){
            // The sale price string is parsed as a double, e.g. "12.5" gives 12.5, which is above
            // zero and selects points-plus-cash.
            if(Double.valueOf(bean.getSale_price()) > 0){
                holder.point_price.setVisibility(View.VISIBLE);
                holder.point_unit.setVisibility(View.VISIBLE);
                holder.point_add.setVisibility(View.VISIBLE);
                holder.price_unit.setVisibility(View.VISIBLE);
                holder.price_dot.setVisibility(View.VISIBLE);
                holder.prices.setVisibility(View.VISIBLE);
                holder.point_price.setText("" + bean.getPoint_value());
                // split takes a regex, hence the escaped dot. For "12.50" the integer view shows
                // "12" and price_dot shows ".50"; for "12" they show "12" and ".00".
                if (bean.getSale_price().contains(".")) {
                    String[] ss = bean.getSale_price().split("\\.");
                    holder.prices.setText("" + ss[0]);
                    holder.price_dot.setText("." + ss[1]);
                } else {
                    holder.prices.setText("" + bean.getSale_price());
                    holder.price_dot.setText(".00");
                }
            }else{
                holder.prices.setText(bean.getPoint_value()+"积分");
                // Only point_price and point_unit stay visible here; the plus sign, currency unit,
                // fraction and cash price views are hidden.
                holder.point_price.setVisibility(View.VISIBLE);
                holder.point_unit.setVisibility(View.VISIBLE);
                holder.point_add.setVisibility(View.GONE);
                holder.price_unit.setVisibility(View.GONE);
                holder.price_dot.setVisibility(View.GONE);
                holder.prices.setVisibility(View.GONE);
                holder.point_price.setText("" + bean.getPoint_value());

            }

        }else {
            holder.prices.setText("¥" + bean.getSale_price());
            // The ordinary price layout hides every point view and shows the currency unit,
            // integer part and fraction.
            holder.point_price.setVisibility(View.GONE);
            holder.point_unit.setVisibility(View.GONE);
            holder.point_add.setVisibility(View.GONE);
            holder.price_unit.setVisibility(View.VISIBLE);
            holder.price_dot.setVisibility(View.VISIBLE);
            holder.prices.setVisibility(View.VISIBLE);

            // The same integer-and-fraction split as the points-plus-cash case gives the text the
            // price views end up with in this branch.
            if (bean.getSale_price().contains(".")) {
                String[] ss = bean.getSale_price().split("\\.");
                holder.prices.setText("" + ss[0]);
                holder.price_dot.setText("." + ss[1]);
            } else {
                holder.prices.setText("" + bean.getSale_price());
                holder.price_dot.setText(".00");
            }
        }





        return convertView;
    }

    /**
     * One holder is created per inflated row and reused for as long as Android recycles that row.
     */
    private class ViewHolder {
        private ImageView ic;
        private TextView title;
        private TextView prices;
        private TextView number;
        private ImageView iv_gift_bag;
        private RelativeLayout rl_pre;
        private TextView tvStockOutTag;
        private TextView tvAfterSaleDetail;
        private TextView tvAfterSale;
        private TextView point_price;
        private TextView point_unit;
        private TextView point_add;
        private TextView price_unit;
        private TextView price_dot;

        private TextView tx_refund_state;
    }
}
