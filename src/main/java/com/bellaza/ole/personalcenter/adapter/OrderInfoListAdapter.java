/*
 * Backs a ListView of order items. getView reuses recycled rows through a ViewHolder kept in the
 * row's tag, then fills the quantity, name, image, price text and gift marker from one ItemsBean.
 * It shows or hides the pre-sale section according to a single flag. That flag is fixed at
 * construction and applies to every row; it is false with the two-argument constructor.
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
import com.bellaza.ole.personalcenter.model.OrderInfoReslt;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

public class OrderInfoListAdapter extends BaseAdapter{

	private Context context;
	private List<OrderInfoReslt.RETURNDATABean.ItemsBean> dataList;
	/**
	 * One value for the whole adapter, so every row shows or hides rl_pre together.
	 */
	private boolean isPreSale;

	public OrderInfoListAdapter(Context context,
								List<OrderInfoReslt.RETURNDATABean.ItemsBean> dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	public OrderInfoListAdapter(Context context,
								List<OrderInfoReslt.RETURNDATABean.ItemsBean> dataList, boolean isPreSale) {
		this.context = context;
		this.dataList = dataList;
		this.isPreSale=isPreSale;
	}


	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null when there is no list; otherwise this is a plain list lookup by position.
		return dataList == null ? null : dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh;
		// A new row looks up its views once and stores them in the tag. A recycled row takes them
		// back from the tag and skips findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_2, null);
			vh = new ViewHolder();
			vh.ic = (ImageView) convertView.findViewById(R.id.image);
			vh.title = (TextView) convertView.findViewById(R.id.name);
			vh.prices = (TextView) convertView.findViewById(R.id.price);
			vh.number = (TextView) convertView.findViewById(R.id.order_number);
			vh.iv_gift_bag=(ImageView) convertView.findViewById(R.id.iv_gift_bag);
			vh.rl_pre=(RelativeLayout)convertView.findViewById(R.id.rl_pre);
			vh.tx_refund_state = (TextView) convertView.findViewById(R.id.tx_refund_state);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		OrderInfoReslt.RETURNDATABean.ItemsBean bean = dataList.get(position);
		vh.number.setText("x" + bean.getAmount());

		// Each text and image is set in both branches so a recycled row never keeps the previous
		// item's values.
		if(!StringUtils.isNullOrEmpty(bean.getProductName())){
			vh.title.setText(bean.getProductName());
		}else {
			vh.title.setText("");
		}

		if(!StringUtils.isNullOrEmpty(bean.getLogoUrl())){
			LoadImageUtil.getInstance().loadImage(vh.ic, bean.getLogoUrl());
		}else {
			// Clearing the drawable stops a reused row from showing the last item's picture.
			vh.ic.setImageDrawable(null);
		}

		// A blank unit price leaves the price empty. When an integral price is present, a unit
		// price that parses to 0 shows points only; for example "100" with "0" gives "100积分", and
		// with "9.90" gives "100积分 + ¥9.90".
		if(!StringUtils.isNullOrEmpty(bean.getfUnitPrice())) {
			if (!TextUtils.isEmpty(bean.getfIntegralPrice())) {//积分商城
				if (Float.valueOf(bean.getfUnitPrice()) == 0) {
					vh.prices.setText(bean.getfIntegralPrice() + "积分");
				} else {
					vh.prices.setText(bean.getfIntegralPrice() + "积分" + " + ¥" + bean.getfUnitPrice());
				}
			} else {
				vh.prices.setText("¥" + bean.getfUnitPrice());//通过售价原价
			}
		}else {
			vh.prices.setText("");
		}

		// Only a cartItemId equal to "0" shows the gift marker; a null id hides it.
		if(bean.getCartItemId()!=null&&bean.getCartItemId().equals("0")){
			vh.iv_gift_bag.setVisibility(View.VISIBLE);
		}else {
			vh.iv_gift_bag.setVisibility(View.GONE);
		}

		if(isPreSale){
			vh.rl_pre.setVisibility(View.VISIBLE);
		}else {
			vh.rl_pre.setVisibility(View.GONE);
		}
		return convertView;
	}


	/**
	 * Holds the row's views found in getView so that recycled rows do not search for them again.
	 */
	private class ViewHolder {
		private ImageView ic;
		private TextView title;
		private TextView prices;
		private TextView number;
		private ImageView iv_gift_bag;
		private RelativeLayout rl_pre;
		private TextView tx_refund_state;
	}

}
