/*
 * Binds a list of ordered products into ListView rows, one inflated item_order_product row per
 * product, and reuses rows through a ViewHolder kept as the view tag. Each bind sets every toggled
 * view again from the product and from the flags given at construction: the pre-sale banner,
 * stock-out greying, the after-sale links and a points-or-cash price display. Taps on the
 * after-sale links pass the bound product to the CallBack set through setCallBack; until one is
 * set, the taps do nothing.
 */
package com.bellaza.ole.historyorder.adapter;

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
import com.bumptech.glide.Glide;

import java.util.List;

public class HistoryOrderProductListAdapter extends BaseAdapter {
    private Context context;
    private List<OleProductBean> dataList;
    private boolean isPreSale;//是否是预售订单
    /**
     * Only when this is true and the product is not out of stock can the after-sale detail link
     * appear.
     */
    private boolean showAfterSale;
    private CallBack mCallBack;
    /**
     * Compared case-insensitively with COUPON_ACTIVITY; on a match both after-sale links are
     * hidden whatever showAfterSale says. The shorter constructors leave it null, which never
     * matches.
     */
    private String orderType;
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Leaves isPreSale and showAfterSale false and orderType null, so rows show neither the
     * pre-sale banner nor any after-sale link.
     */
    public HistoryOrderProductListAdapter(Context context, List<OleProductBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public HistoryOrderProductListAdapter(Context context, List<OleProductBean> dataList, boolean isPreSale, boolean showAfterSale) {
        this.context = context;
        this.dataList = dataList;
        this.isPreSale = isPreSale;
        this.showAfterSale = showAfterSale;
    }

    public HistoryOrderProductListAdapter(Context context, List<OleProductBean> dataList, boolean isPreSale, boolean showAfterSale,String orderType) {
        this.context = context;
        this.dataList = dataList;
        this.isPreSale = isPreSale;
        this.showAfterSale = showAfterSale;
        this.orderType = orderType;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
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

        ViewHolder holder;
        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder from its tag, so every view state below must be set on each call, or the row
        // would keep the previous product's values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_product, null);
            holder = new ViewHolder();
            holder.ic = (ImageView) convertView.findViewById(R.id.image);
            holder.title = (TextView) convertView.findViewById(R.id.name);
            holder.prices = (TextView) convertView.findViewById(R.id.price);
            holder.number = (TextView) convertView.findViewById(R.id.order_number);
            holder.iv_gift_bag = (ImageView) convertView.findViewById(R.id.iv_gift_bag);
            holder.rl_pre = (RelativeLayout) convertView.findViewById(R.id.rl_pre);
            //缺货状态
            holder.tvStockOutTag = (TextView) convertView.findViewById(R.id.tv_stock_out_tag);
            holder.tvAfterSaleDetail = (TextView) convertView.findViewById(R.id.tv_after_sale_detail);
            holder.tvAfterSale = (TextView) convertView.findViewById(R.id.tv_after_sale);
            holder.point_price = (TextView) convertView.findViewById(R.id.point_price);
            holder.point_unit = (TextView) convertView.findViewById(R.id.point_unit);
            holder.point_add = (TextView) convertView.findViewById(R.id.point_add);
            holder.price_unit = (TextView) convertView.findViewById(R.id.price_unit);
            holder.price_dot = (TextView) convertView.findViewById(R.id.price_dot);
            holder.tx_refund_state = (TextView) convertView.findViewById(R.id.tx_refund_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listeners below capture this row's product.
        final OleProductBean bean = dataList.get(position);
        holder.number.setText("x" + bean.getQuantity());
        if (!StringUtils.isNullOrEmpty(bean.getProduct_name())) {
            holder.title.setText(bean.getProduct_name());
        } else {
            holder.title.setText("");
        }

        if (!StringUtils.isNullOrEmpty(bean.getProduct_image())) {
            LoadImageUtil.getInstance().loadImage(holder.ic, bean.getProduct_image());
        } else {
            // Clearing any pending Glide load keeps a recycled row from showing the previous
            // product's image.
            Glide.clear(holder.ic);
        }

        // The gift-bag mark is hidden for every row.
        holder.iv_gift_bag.setVisibility(View.GONE);
        if (isPreSale) {
            holder.rl_pre.setVisibility(View.VISIBLE);
        } else {
            holder.rl_pre.setVisibility(View.GONE);
        }

        //售罄宝贝，订单列表的单品标题、价格颜色变灰,描述、数量不需要处理
        //展示规则： Y表示缺货，其他表示非缺货
        if ("Y".equals(bean.getStock_out_state())) {
            holder.tvStockOutTag.setVisibility(View.VISIBLE);
            holder.title.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            holder.prices.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
        } else {
            // Any stock-out value other than Y, including null, takes the normal title and price
            // colours and hides the stock-out tag.
            holder.tvStockOutTag.setVisibility(View.GONE);
            holder.title.setTextColor(context.getResources().getColor(R.color.c_222222));
            holder.prices.setTextColor(context.getResources().getColor(R.color.c_DF4041));
        }

        //积分商城不显示售后按钮
        if ("COUPON_ACTIVITY".equalsIgnoreCase(orderType)) {
            holder.tvAfterSale.setVisibility(View.GONE);
            holder.tvAfterSaleDetail.setVisibility(View.GONE);
        } else if (showAfterSale && holder.tvStockOutTag.getVisibility() != View.VISIBLE) {
            //售罄的商品不展示售后相关信息
            if ("Y".equals(bean.getAfter_sale_state()) && !TextUtils.isEmpty(bean.getAfter_sale_id())) {
                // The detail link shows only when the after-sale state is Y and the after-sale id
                // is not empty. The apply button stays hidden in every branch. The stock-out check
                // above can read the tag's visibility because that was set just before for this
                // same product.
                holder.tvAfterSale.setVisibility(View.GONE);
                holder.tvAfterSaleDetail.setVisibility(View.VISIBLE);
            } else {
                holder.tvAfterSale.setVisibility(View.GONE);
                holder.tvAfterSaleDetail.setVisibility(View.GONE);
            }
        } else {
            holder.tvAfterSale.setVisibility(View.GONE);
            holder.tvAfterSaleDetail.setVisibility(View.GONE);
        }


        //申请售后点击事件
        holder.tvAfterSale.setOnClickListener(new View.OnClickListener() {
            // Listeners are set again on each bind so that a tap reports the product now in this
            // row, not the one a recycled row held before.
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onAfterSale(bean);
                }
            }
        });
        //售后详情点击事件
        holder.tvAfterSaleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onAfterSaleDetail(bean);
                }
            }
        });

        // When the product has points, the cash views are hidden first and shown again only for a
        // positive sale price. For example, point_value 500 with sale price "12.5" shows 500, the
        // plus sign, "12" and ".5"; with sale price "0" only the points and their unit show.
        if (bean.getPoint_value() > 0) {
            holder.point_price.setText("" + bean.getPoint_value());
            holder.point_price.setVisibility(View.VISIBLE);
            holder.point_unit.setVisibility(View.VISIBLE);
            holder.point_add.setVisibility(View.GONE);
            holder.price_unit.setVisibility(View.GONE);
            holder.price_dot.setVisibility(View.GONE);
            holder.prices.setVisibility(View.GONE);
            // The sale price is held as text and parsed here, so it must be a number string.
            if (Double.valueOf(bean.getSale_price()) > 0) {
                holder.point_price.setText("" + bean.getPoint_value());
                holder.prices.setVisibility(View.VISIBLE);
                holder.point_add.setVisibility(View.VISIBLE);
                holder.price_unit.setVisibility(View.VISIBLE);
                holder.price_dot.setVisibility(View.VISIBLE);
                // Splitting on a literal dot puts the whole part in prices and the dot plus the
                // fraction in price_dot; a price with no dot gets ".00".
                if (bean.getSale_price().contains(".")) {
                    String[] ss = bean.getSale_price().split("\\.");
                    holder.prices.setText("" + ss[0]);
                    holder.price_dot.setText("." + ss[1]);
                } else {
                    holder.prices.setText("" + bean.getSale_price());
                    holder.price_dot.setText(".00");
                }
            }

        } else {
            // Without points, only the cash views show. For example, "88" ends as "88" in prices
            // and ".00" in price_dot.
            holder.prices.setText("¥" + bean.getSale_price());
            holder.prices.setVisibility(View.VISIBLE);
            holder.price_unit.setVisibility(View.VISIBLE);
            holder.price_dot.setVisibility(View.VISIBLE);
            holder.point_price.setVisibility(View.GONE);
            holder.point_unit.setVisibility(View.GONE);
            holder.point_add.setVisibility(View.GONE);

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
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    private class ViewHolder {
        private ImageView ic;
        private TextView title;
        private TextView number;
        private TextView prices;
        private TextView point_price;
        private TextView price_dot;
        private TextView point_add;
        private TextView point_unit;
        private TextView price_unit;
        private TextView tx_refund_state;

        private ImageView iv_gift_bag;//赠品标识
        private RelativeLayout rl_pre;
        //缺货状态标签
        private TextView tvStockOutTag;
        //申请售后按钮
        private TextView tvAfterSale;
        //售后详情
        private TextView tvAfterSaleDetail;
    }

    /**
     * Each method receives the product bound to the row whose link was tapped.
     */
    public interface CallBack {
        void onAfterSale(OleProductBean product);

        void onAfterSaleDetail(OleProductBean product);
    }

}
