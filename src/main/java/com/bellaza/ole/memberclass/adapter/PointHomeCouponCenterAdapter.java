/*
 * Lists point-exchange coupons in a plain list view, with one row per CouponTypesBean. getView
 * reuses rows through a tagged holder and sets the name, value, date range and a status button
 * from the stock and member counts. Tapping the button applies for the coupon when stock and
 * member allowance remain, after a confirm dialog if points are deducted. A successful request is
 * passed to the couponmCallBack. clearAllItem empties the list in place and refreshes the view.
 */
package com.bellaza.ole.memberclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.memberclass.model.CouponTypesBean;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.Top20Adapter;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.Md5Util;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointHomeCouponCenterAdapter extends BaseAdapter{

	private Context context;
	/**
	 * The caller's list object is held as given, so changes made through the adapter also reach
	 * the caller, and the reverse.
	 */
	private List<CouponTypesBean> list;
	private Top20Adapter.OnItemTouchListener mListener;
	private couponmCallBack mCallBack;

	public PointHomeCouponCenterAdapter(Context context, List<CouponTypesBean> list, couponmCallBack mCallBack) {
		this.context = context;
		this.list = list;
		this.mCallBack = mCallBack;
	}

	/**
	 * The list passed in is emptied in place, which needs a non-null list. The refresh then makes
	 * getCount return 0.
	 */
	public void clearAllItem(){
		list.clear();
		this.notifyDataSetChanged();
	}

	public void setListener(Top20Adapter.OnItemTouchListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public int getCount() {
		// A null list is shown as zero rows instead of failing.
		if (list != null)
			return list.size();
		else
			return 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns null, but getView still reads list directly and would fail
		// on it.
		if (list != null)
			return list.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A row is inflated only when the list view has no recycled row to offer. Otherwise the
		// holder stored in the row's tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_adapter, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each field is reset to empty text when its value is missing, so a recycled row never
		// shows the previous coupon's data.
		if(!StringUtils.isNullOrEmpty(list.get(position).getCouponTypeName())) {
			holder.name.setText(list.get(position).getCouponTypeName());
		} else {
			holder.name.setText("");
		}
		if(!StringUtils.isNullOrEmpty(list.get(position).getCpValue())) {
			holder.price.setText(list.get(position).getCpValue());
		} else {
			holder.price.setText("");
		}
		if(!StringUtils.isNullOrEmpty(list.get(position).getStartTime()) && !StringUtils.isNullOrEmpty(list.get(position).getEndTime())) {
			// Both dates must be present, and each is formatted before the two are joined with a
			// dash.
			holder.time.setText(DateTimeUtil.dateFormats(list.get(position).getStartTime()) + "-" + DateTimeUtil.dateFormats(list.get(position).getEndTime()));
		} else {
			holder.time.setText("");
		}
		// Uses the same stock and member checks as the home banner. Only the button background and
		// text color differ here. The "received" case keeps the orange style, while "sold out"
		// switches to the grey end shape.
		if(list.get(position).getAvailableQuantity() > 0
				&& list.get(position).getAvailableQuantity() > list.get(position).getReceivedQuantity()) {//领取
			if(list.get(position).getMemberAvailableQty() - list.get(position).getMemberReceivedQty() > 0 && list.get(position).getMemberReceivedQty() == 0) {
				holder.content.setBackground(context.getResources().getDrawable(R.drawable.bg_new_910_shape));
				holder.content.setTextColor(context.getResources().getColor(R.color.white));
				holder.content.setText("兑换");
			} else if(list.get(position).getMemberAvailableQty() - list.get(position).getMemberReceivedQty() > 0 && list.get(position).getMemberReceivedQty() > 0) {
				holder.content.setBackground(context.getResources().getDrawable(R.drawable.bt_new_shape));
				holder.content.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
				holder.content.setText("继续兑换");
			} else {
				holder.content.setBackground(context.getResources().getDrawable(R.drawable.bt_new_shape));
				holder.content.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
				holder.content.setText("已领取");
			}
		} else {
			holder.content.setBackground(context.getResources().getDrawable(R.drawable.bg_end_910_shape));
			holder.content.setTextColor(context.getResources().getColor(R.color.c_999999));
			holder.content.setText("抢光了");
		}

		// A new listener is set on every bind, so a recycled row always acts on its current
		// position rather than the one it first showed.
		holder.content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rows without stock or member allowance do nothing.
				if(!(list.get(position).getAvailableQuantity() > 0
						&& list.get(position).getAvailableQuantity() > list.get(position).getReceivedQuantity()
						&& list.get(position).getMemberAvailableQty() - list.get(position).getMemberReceivedQty() > 0)) {
					return;
				}
				// A positive point cost asks for confirmation before applying. Zero or less applies
				// straight away.
				if(list.get(position).getNeedPoints() > 0){
					new WhiteCustomDiaglog(context, "即将扣除"+list.get(position).getNeedPoints()+"积分", "取消", "确认")
							.setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
								@Override
								public void OnConfimClick() {
									// The request is sent only after the user confirms the point
									// deduction.
									addCoupon(list.get(position).getCouponTypeCode());
								}
								@Override
								public void onCanleClick() {
								}
							}).show();
				}else{
					addCoupon(list.get(position).getCouponTypeCode());
				}
            }
		});
		
		return convertView;
	}

	private class ViewHolder {
		private TextView price;
		private TextView name;
		private TextView time;
		private TextView content;
		public ViewHolder(View view) {
			content = (TextView) view.findViewById(R.id.channel_btn);
			price = view.findViewById(R.id.price);
			name = view.findViewById(R.id.name);
			time = view.findViewById(R.id.time);
		}
	}

	/**
	 * Builds the same request as the home floor adapter: a timestamped MD5 transaction id, the
	 * member and shop ids, and a quantity of 1. It posts the request as JSON.
	 */
	private void addCoupon(String couponTypeCode) {
        Map<String, String> requestParams = new HashMap<>();
        String transaction_uuid = Md5Util.getMD5Str(BaseApplication.getInstance().fetchEnterShopId() + "-" + MemberUtils.fetchMemberNo() + "-" + couponTypeCode + "-" + DateTimeUtil.getSysTimeYMDHMSS()).toString().toUpperCase();
        requestParams.put("coupon_type_or_id", couponTypeCode);
        requestParams.put("apply_id",  MemberUtils.fetchMemberNo());
        requestParams.put("transaction_uuid", transaction_uuid); //申请票券的统一申请编号
        requestParams.put("shop_id", BaseApplication.getInstance().fetchEnterShopId()); //店铺号
        // 申请票券的渠道标识
        requestParams.put("print_touch_point", "OLE_APP");
        requestParams.put("apply_qty", "1");
        ServiceManger.getInstance().applyCounps(new Gson().toJson(requestParams), new BaseRequestCallback<NewOrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onSuccess(NewOrderResponse entity) {
                if(entity != null) {
                    // State code 200 shows the server message or the default success text, then
                    // calls mCallBack, which must not be null at this point.
                    if(200 == entity.getState_code()) {
                        if(!StringUtils.isNullOrEmpty(entity.getMessage())) {
                            ToastUtil.showToastNewAt(entity.getMessage());
                        } else {
                            ToastUtil.showToastNewAt(context.getString(R.string.conpun_success));
                        }
                        mCallBack.couponSelected();
                    } else {
                        if(!StringUtils.isNullOrEmpty(entity.getMessage())) {
                            ToastUtil.showToastNewAt(entity.getMessage());
                        } else {
                            ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                        }
                    }
                } else {
                    // A missing response body gets the generic failure toast.
                    ToastUtil.showToastNewAt("领券失败，请稍后再试！");
                }
            }

            @Override
            public void onFailed(String errMsg) {
                // The raw error message from the request layer is shown after the base handling.
                super.onFailed(errMsg);
                ToastUtil.showToast(errMsg);
            }

        });
	}
	/**
	 * The owner implements this to reload or update after a successful coupon request.
	 */
	public interface couponmCallBack{
		void couponSelected();
	}
}
