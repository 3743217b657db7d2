/*
 * Lists coupons for order confirmation and lets the user select one coupon in each of two groups:
 * items whose types is "0", and all others. Each group's selection lives in the items' choose
 * flags and is mirrored into the shared Bigocs, as couponId for "0" and yfcouponId for the rest.
 * getView flags and checks the item whose id matches the current Bigocs id. A tap either unselects
 * a flagged item or moves the flag from the group's previously flagged item to the tapped one.
 * Either way, a tap that changes the selection then reports the full list to
 * OnConfirmAmountListener.
 */
package com.bellaza.ole.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.shopping.model.Bigocs;
import com.bellaza.ole.utils.Arith;

import java.util.ArrayList;
import java.util.List;

public class ChooseDiscountCouponListAdapter extends BaseAdapter {
    private Context mContext;
    private OnConfirmAmountListener onConfirmAmountListener;
    private List<OrderConfirmAllCardsData> chooseDataList;
    /**
     * Holds the caller's list itself when one is given, so setAllItem and addAllItem also change
     * the caller's list.
     */
    private ArrayList<OrderConfirmAllCardsData> dataList;

    private Bigocs mBigocs;
    private List<OrderConfirmAllCardsData> useDataList; // 已经使用的某种类型的优惠券
    boolean isSelected = false;
    /**
     * Index of the flagged type "0" coupon, or -1 when none is flagged.
     */
    private int mSelectedPos = -1; // 用于记录正选的那个item
    /**
     * Index of the flagged coupon among items whose types is not "0", or -1 when none is flagged.
     */
    private int mSelectedPoss = -1; // 用于记录正选的那个item

    public ChooseDiscountCouponListAdapter(Context context, ArrayList<OrderConfirmAllCardsData> data, List<OrderConfirmAllCardsData> chooseDataList, Bigocs bigocs, ArrayList<OrderConfirmAllCardsData> useDataList) {
        mContext = context;
        // Null arguments are replaced with empty lists or a new Bigocs, so later code needs no
        // null checks. A non-null Bigocs is updated in place, so the caller sees the new coupon
        // ids.
        dataList = data == null ? new ArrayList<OrderConfirmAllCardsData>() : data;
        this.chooseDataList = chooseDataList == null ? new ArrayList<OrderConfirmAllCardsData>() : chooseDataList;
        this.mBigocs = bigocs == null ? new Bigocs() : bigocs;
        this.useDataList = useDataList == null ? new ArrayList<OrderConfirmAllCardsData>() : useDataList;
    }

    public void setOnConfirmAmountListener(OnConfirmAmountListener listener) {
        this.onConfirmAmountListener = listener;
    }

    /**
     * Replaces the contents in place and redraws; the list must hold OrderConfirmAllCardsData
     * items because getView reads them as that type.
     */
    public void setAllItem(List items) {
        this.dataList.clear();
        this.dataList.addAll(items);
        this.notifyDataSetChanged();
    }

    public void addAllItem(List items) {
        this.dataList.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //判断集合是否有数据,如果又返回集合的数量,否则返回0;
        return dataList == null ? 0 : dataList.size();

    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever items are added or replaced.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // A recycled row reuses the ViewHolder stored in its tag, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_coupon_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only rows with a non-null types fill their texts and check mark; the tap handler skips
        // the same rows.
        if (dataList.get(position).getTypes() != null) {
            viewHolder.amount.setText(Arith.convert(dataList.get(position).getFaceValue()) + "");
            viewHolder.desc.setText(dataList.get(position).getName());
            viewHolder.time.setText("有效期：" + dataList.get(position).getEffectedBegin() + "-" + dataList.get(position).getEffectedEnd());

            // The group decides which Bigocs id the item is compared with: couponId for "0",
            // yfcouponId otherwise. getId() must be non-null.
            if (dataList.get(position).getTypes().equals("0")) {
                //与当前使用的优惠券相同则显示对勾
                if (dataList.get(position).getId().equals(mBigocs.getCouponId())) {
                    // Setting the flag while drawing keeps it in step with Bigocs, so a later tap
                    // on this row counts as a tap on a chosen item. The flag is only set here,
                    // never cleared.
                    viewHolder.use.setVisibility(View.VISIBLE);
                    //设置打对号的Item的Ischoose字段
                    dataList.get(position).setChoose(true);
                } else {
                    viewHolder.use.setVisibility(View.GONE);
                }

            } else {
                //与当前使用的优惠券相同则显示对勾
                if (dataList.get(position).getId().equals(mBigocs.getYfcouponId())) {
                    viewHolder.use.setVisibility(View.VISIBLE);
                    //设置打对号的Item的Ischoose字段
                    dataList.get(position).setChoose(true);
                } else {
                    viewHolder.use.setVisibility(View.GONE);
                }
            }

        }


        // The listener is replaced on every getView, so it always captures the current position
        // and ViewHolder of the recycled row.
        viewHolder.discount_coupon_item_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps change nothing at all, neither the flags nor Bigocs.
                if (onConfirmAmountListener != null && dataList.get(position).getTypes() != null) {

                    // Rows without types are ignored here, as in the display code above.
                    if (dataList.get(position).getTypes().equals("0")) {


                        // Tapping the flagged item unselects it. Because getView re-flags any item
                        // whose id equals couponId, couponId is cleared to "" as well, so the
                        // redraw does not check the item again.
                        if (isClickChoosed(position)) {  // 已选中则取消选中，并且刷新adapter
                            dataList.get(position).setChoose(false);
                            notifyDataSetChanged();

                            viewHolder.use.setVisibility(View.GONE);
                            mSelectedPos = -1;
                            mBigocs.setCouponId("");
                            // This branch reports -1 as the position, since mSelectedPos was just
                            // reset.
                            onConfirmAmountListener.onConfirmAmount(mSelectedPos, dataList);

                        } else {

                            // Scans the "0" items only. If several are flagged, the last
                            // one wins.
                            for (int i = 0; i < dataList.size(); i++) {
                                //判断那Item的标记是否点中
                                if (dataList.get(i).isChoose() && "0".equals(dataList.get(i).getTypes())) {
                                    mSelectedPos = i;
                                }
                            }

                            // Example: item 0 ("0") is flagged and the user taps item 2 ("0"). The
                            // scan sets mSelectedPos to 0, item 0 is unflagged, item 2 is flagged,
                            // and couponId becomes item 2's id. The listener then gets position 2.
                            if (mSelectedPos != -1) {
                                if (mSelectedPos != position) {
                                    //先把已选中的item改为false
                                    //并且刷新适配器
                                    dataList.get(mSelectedPos).setChoose(false);
                                    notifyDataSetChanged();

                                    //把新点中的Item的标记改为true方便下次判断
                                    //并且刷新适配器
                                    mSelectedPos = position;
                                    dataList.get(mSelectedPos).setChoose(true);
                                    notifyDataSetChanged();
                                    if (dataList.get(mSelectedPos).isChoose()) {
                                        mBigocs.setCouponId(dataList.get(mSelectedPos).getId());
                                    } else {
                                        mBigocs.setCouponId("");
                                    }
                                }
                            } else {  //没有已选中的item
                                //设置当前点击的item选中的字段为true
                                dataList.get(position).setChoose(true);
                                // When nothing was flagged, the tapped item is flagged and checked
                                // directly, and its id becomes couponId.
                                viewHolder.use.setVisibility(View.VISIBLE);
                                mSelectedPos = position;
                                mBigocs.setCouponId(dataList.get(position).getId());
                            }
                            onConfirmAmountListener.onConfirmAmount(position, dataList);
                        }


                    } else {

                        // Same toggle as the "0" group, but it uses mSelectedPoss and yfcouponId
                        // and looks only at items whose types is not "0".
                        if (isClickChoosed(position)) {  // 已选中则取消选中，并且刷新adapter
                            dataList.get(position).setChoose(false);
                            notifyDataSetChanged();

                            viewHolder.use.setVisibility(View.GONE);
                            mSelectedPoss = -1;
                            mBigocs.setYfcouponId("");
                            // Unlike the "0" group, unselecting here reports the tapped position
                            // instead of -1.
                            onConfirmAmountListener.onConfirmAmount(position, dataList);

                        } else {

                            // If several items in this group are flagged, the last one found wins.
                            for (int i = 0; i < dataList.size(); i++) {
                                //判断那Item的标记是否点中
                                if (dataList.get(i).isChoose() && !"0".equals(dataList.get(i).getTypes())) {
                                    mSelectedPoss = i;
                                }
                            }

                            if (mSelectedPoss != -1) {
                                if (mSelectedPoss != position) {
                                    //先把已选中的item改为false
                                    //并且刷新适配器
                                    dataList.get(mSelectedPoss).setChoose(false);
                                    notifyDataSetChanged();

                                    //把新点中的Item的标记改为true方便下次判断
                                    //并且刷新适配器
                                    mSelectedPoss = position;
                                    dataList.get(mSelectedPoss).setChoose(true);
                                    notifyDataSetChanged();
                                    if (dataList.get(mSelectedPoss).isChoose()) {
                                        mBigocs.setYfcouponId(dataList.get(mSelectedPoss).getId());
                                    } else {
                                        mBigocs.setYfcouponId("");
                                    }
                                }
                            } else {  //没有已选中的item
                                //设置当前点击的item选中的字段为true
                                dataList.get(position).setChoose(true);
                                viewHolder.use.setVisibility(View.VISIBLE);
                                mSelectedPoss = position;
                                mBigocs.setYfcouponId(dataList.get(position).getId());
                            }
                            onConfirmAmountListener.onConfirmAmount(position, dataList);
                        }

                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Returns the item's choose flag, which getView may have set from Bigocs before any tap.
     */
    private boolean isClickChoosed(int position) { // 判断这个item的isChoose属性
        OrderConfirmAllCardsData beanC = dataList.get(position);
        beanC.getId();
        if (beanC.isChoose()) {
            return true;
        } else {
            return false;
        }
    }

    // 确定金额接口
    public interface OnConfirmAmountListener {
        /**
         * position is the tapped index, or -1 after a type "0" coupon is unselected. dataList is
         * the adapter's own list with the updated choose flags.
         */
        void onConfirmAmount(int position, ArrayList<OrderConfirmAllCardsData> dataList);
    }

    /**
     * Caches the row's view lookups; a view whose id is missing from the layout is stored as null.
     */
    private static class ViewHolder {
        private TextView amount;
        private TextView time;
        private TextView desc;
        private ImageView use;
        private RelativeLayout discount_coupon_item_content_layout;

        public ViewHolder(View convertView) {
            amount = (TextView) convertView.findViewById(R.id.discount_coupon_item_amount_txt);
            time = (TextView) convertView.findViewById(R.id.discount_coupon_item_time_txt);
            desc = (TextView) convertView.findViewById(R.id.discount_coupon_item_desc_txt);
            use = (ImageView) convertView.findViewById(R.id.discount_coupon_item_use_iv);
            discount_coupon_item_content_layout = (RelativeLayout) convertView.findViewById(R.id.discount_coupon_item_content_layout);
        }

    }
}
