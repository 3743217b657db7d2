/*
 * Backs a ListView of discount coupons for an order, where tapping a row toggles whether that
 * coupon is used. dataList holds the rows shown. chooseDataList holds the coupons chosen so far
 * and is the same list object the caller passed in, so additions and removals are visible to the
 * caller. orderConfirmCouponRules links batch ids to two string rule flags. A tap first asks
 * isClickChoosed whether the coupon is already chosen and unchooses it; otherwise checkChoose
 * applies the rules and, on success, appends the coupon to chooseDataList. Each accepted change
 * updates the row's icon and is reported to OnConfirmAmountListener, while a rejected add shows a
 * toast.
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
import android.widget.Toast;

import com.bellaza.ole.R;
import com.bellaza.ole.pay.model.OrderConfirmAllCardsData;
import com.bellaza.ole.pay.model.OrderConfirmCouponBatchesData;
import com.bellaza.ole.pay.model.OrderConfirmCouponData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PickChooseDiscountCouponListAdapter extends BaseAdapter {

    private ArrayList<OrderConfirmAllCardsData> dataList;
    private ArrayList<OrderConfirmCouponData> orderConfirmCouponRules;
    private ArrayList<OrderConfirmAllCardsData> chooseDataList;
    private Context mContext;

    public PickChooseDiscountCouponListAdapter(Context context, ArrayList<OrderConfirmAllCardsData> dataList,
                                               ArrayList<OrderConfirmCouponData> orderConfirmCouponRules ,ArrayList<OrderConfirmAllCardsData> chooseDataList) {
        this.mContext = context;
        // Null lists are swapped for empty ones so the later loops can iterate without null
        // checks.
        this.dataList = null == dataList ? new ArrayList<OrderConfirmAllCardsData>() : dataList;
        this.orderConfirmCouponRules = null == orderConfirmCouponRules ? new ArrayList<OrderConfirmCouponData>() : orderConfirmCouponRules;
        this.chooseDataList = null == chooseDataList ? new ArrayList<OrderConfirmAllCardsData>() : chooseDataList;
    }

    /**
     * Taps do nothing until a listener is set, because the click handler checks for it before any
     * selection logic.
     */
    public void setOnConfirmAmountListener(OnConfirmAmountListener onConfirmAmountListener) {
        this.onConfirmAmountListener = onConfirmAmountListener;
    }

    //刷新
    public void setAllItem(List<OrderConfirmAllCardsData> list) {
        // Replaces the rows only; chooseDataList and isSelected keep their state, and a null
        // argument throws from addAll.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllItem(List<OrderConfirmAllCardsData> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever rows are replaced or inserted.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (null == convertView) {
            // Inflated with a null root, so the root's layout_ attributes are not applied; the
            // view is then tagged with its holder for reuse.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_coupon_list_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // String concatenation turns the number into text, e.g. a face value of 20 shows as "20".
        viewHolder.amount.setText( dataList.get(position).getFaceValue() + "");
        viewHolder.desc.setText( "" + dataList.get(position).getName() + dataList.get(position).getRuleRemarkDes());
        viewHolder.time.setText("有效期：" + "" + dataList.get(position).getEffectedBegin() + "-" + dataList.get(position).getEffectedEnd());

        // The icon follows the item's own isChoose flag, which the click handler keeps in step
        // with chooseDataList.
        if (dataList.get(position).isChoose()) {
            //显示当前选中的背景
            viewHolder.use.setVisibility(View.VISIBLE);
        } else {
            viewHolder.use.setVisibility(View.GONE);
        }

        //点击切换选择的图标
        viewHolder.discount_coupon_item_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmAmountListener!=null){
                    // Order matters: isClickChoosed removes the coupon from chooseDataList when it
                    // returns true, so checkChoose only runs for a coupon that is not chosen.
                    if (isClickChoosed(position)){//点击的是已选中的

                        dataList.get(position).setChoose(false);

                        viewHolder.use.setVisibility(View.GONE);
                        onConfirmAmountListener.onConfirmAmount(position,dataList.get(position));
                    }else {
                        //既不在选中列表中，也没有被选中的列表,校验可添加的来源
                        if(checkChoose(position)){//可以添加
                            dataList.get(position).setChoose(true);
                            viewHolder.use.setVisibility(View.VISIBLE);
                            onConfirmAmountListener.onConfirmAmount(position,dataList.get(position));
                        }else {//不可以添加
                            // A rejected coupon is left unchosen and not reported to the listener.
                            dataList.get(position).setChoose(false);
                            viewHolder.use.setVisibility(View.GONE);
                            Toast.makeText(mContext,"该券不可同时使用,请选择其他优惠券!",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches whether chooseDataList is non-empty. isClickChoosed sets it and clears it when the
     * last coupon is removed; checkChoose reads it and adds without setting it, relying on
     * isClickChoosed having run first on every tap.
     */
    boolean isSelected =false;
    /**
     * 校验点击的优惠券是否被选中过，若是则从已选列表中移除
     */
    private boolean isClickChoosed(int position){

        // A match needs both the same id and the row's own isChoose flag, so a row that shares an
        // id with a chosen coupon but is not itself chosen goes on to checkChoose.
        String chooseId=dataList.get(position).getId();
        if (null!=chooseDataList&&chooseDataList.size()>0){
            isSelected=true;
        }

        if (isSelected){
            for (OrderConfirmAllCardsData data:chooseDataList) {
                if (chooseId.equals(data.getId())&&dataList.get(position).isChoose()){//点击的是已选中的
                    // The removal is followed at once by a return, so the for-each iterator is
                    // never advanced after the list changes; only the first entry with that id is
                    // removed.
                    chooseDataList.remove(data);
                    if (chooseDataList.size()==0){
                        isSelected=false;
                    }
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * 判断是否可以添加选择
     * @param currclickPosition 当前点击的位置
     */
    private boolean checkChoose(int currclickPosition) {

        // Returns whether the tapped coupon may be added and appends it to chooseDataList when it
        // may; every path that returns true adds it.
        OrderConfirmAllCardsData data=dataList.get(currclickPosition);

        String currclickid = data.getId();//当前点击的id
        String excludeOtherOrderRule="";//是否支持同时使用
        String overaddOtherOrderRule="";//是否支持叠加使用
        Map<Integer,String[]> selectInfo=new HashMap<>();//被选优惠券信息

        // selectInfo maps an index in chooseDataList to {exclude flag, overadd flag} from a rule
        // whose availableBatches lists that coupon's id; when several rules list it the last one
        // wins, and a coupon no rule lists gets no entry.
        if (isSelected){
            for (int i=0;i<chooseDataList.size();i++){
                for (int j = 0; j < orderConfirmCouponRules.size() ; j++) {
                    List<OrderConfirmCouponBatchesData> availableBatches = orderConfirmCouponRules.get(j).getAvailableBatches();
                    for (int k = 0; k < availableBatches.size(); k++) {
                        if (chooseDataList.get(i).getId().equals( availableBatches.get(k).getId())){
                            excludeOtherOrderRule = orderConfirmCouponRules.get(j).getExcludeOtherOrderRule();//是否支持同时使用
                            overaddOtherOrderRule = orderConfirmCouponRules.get(j).getOveraddOtherOrderRule();//是否支持叠加使用
                            selectInfo.put(i,new String[]{excludeOtherOrderRule,overaddOtherOrderRule});
                        }
                    }
                }
            }
        }

        //当前券信息
        String excludeOtherOrderRule1 = "";//是否支持同时使用
        String overaddOtherOrderRule1 = "";//是否支持叠加使用
        // Same lookup for the tapped coupon; both flags stay "" when no rule lists its id, and ""
        // matches neither "1" nor "0" below.
        for (int j = 0; j < orderConfirmCouponRules.size() ; j++) {
            List<OrderConfirmCouponBatchesData> availableBatches1 = orderConfirmCouponRules.get(j).getAvailableBatches();
            for (int l = 0; l < availableBatches1.size(); l++) {
                if (currclickid.equals(availableBatches1.get(l).getId())){
                    excludeOtherOrderRule1 = orderConfirmCouponRules.get(j).getExcludeOtherOrderRule();//是否支持同时使用
                    overaddOtherOrderRule1 = orderConfirmCouponRules.get(j).getOveraddOtherOrderRule();//是否支持叠加使用
                }
            }
        }

        boolean multiSelect=false;//是否是互斥可多选
        OrderConfirmAllCardsData multiCardInfo=null;//互斥可多选的优惠券
        if (isSelected){//已选过优惠券
			// The first entry met whose exclude flag is "1" becomes multiCardInfo; when several
			// qualify, HashMap iteration order picks which one.
			Iterator<Map.Entry<Integer, String[]>> iterator = selectInfo.entrySet().iterator();
            while(iterator.hasNext()){
                Map.Entry<Integer, String[]> entry = iterator.next();
                if ("1".equals(entry.getValue()[0])){
                    multiSelect=true;
                    multiCardInfo=chooseDataList.get(entry.getKey());
                    break;
                }
            }

            if (multiSelect){//已选过互斥可多选

                // The cap is the multi coupon's maxUseAmount against the sum of all chosen face
                // values plus the tapped one, e.g. chosen 10 and 20 with a cap of 50: tapping 15
                // gives 45 and is accepted, tapping 25 gives 55 and is rejected.
                if (multiCardInfo!=null&&currclickid.equals(multiCardInfo.getId())){//当前点击的就是互斥可多选
                    int allMoney=0;
                    for (OrderConfirmAllCardsData dataEntries:chooseDataList) {
                        allMoney+=dataEntries.getFaceValue();
                    }

                    if (multiCardInfo.getMaxUseAmount()>=(allMoney+data.getFaceValue())){
                        chooseDataList.add(data);
                        return true;
                    }else {
                        return false;
                    }

                }else{

                    // Collects the chosen coupons whose id differs from the multi coupon's.
                    List<OrderConfirmAllCardsData> ohterList=new ArrayList<>();
                    for (OrderConfirmAllCardsData dataEntries:chooseDataList) {
                        if (!dataEntries.getId().equals(multiCardInfo.getId())){
                            ohterList.add(dataEntries);
                        }
                    }

                    if (ohterList.size()>0){

                        boolean  chooseSame=false;//其余券是否和当前点击券同种类
                        int sameMoney=0;//同类券存在时金额
                        for (int m = 0; m < ohterList.size(); m++) {
                            // Sums only coupons with the tapped coupon's id, since several chosen
                            // entries may share one id.
                            if (currclickid.equals(ohterList.get(m).getId())){
                                sameMoney+=ohterList.get(m).getFaceValue();
                                chooseSame=true;
                            }
                        }
                        if (chooseSame){//当前券和其他券类似

                            // Uses the tapped coupon's own cap, e.g. two chosen of the same id at
                            // 10 each, tapping another 10 with a cap of 25 gives 30 and is
                            // rejected.
                            if (data.getMaxUseAmount()>=(sameMoney+data.getFaceValue())){//总金额不得大于券规定金额
                                chooseDataList.add(data);
                                return true;
                            }else {
                                return false;
                            }

                        }else {//当前券和其他券不同
                            // Blocked if any other chosen coupon's rule has overadd "0", or if the
                            // tapped coupon's overadd is "0" and some other chosen coupon matches
                            // a rule; with no matching rules it stays addable.
                            boolean giveupClick=true;//当前券是否可以被添加
                            for (int m = 0; m < ohterList.size(); m++) {
                                for (int j = 0; j < orderConfirmCouponRules.size() ; j++) {
                                    List<OrderConfirmCouponBatchesData> availableBatches2 = orderConfirmCouponRules.get(j).getAvailableBatches();
                                    for (int k1 = 0; k1 < availableBatches2.size(); k1++) {
                                        if (ohterList.get(m).getId().equals(availableBatches2.get(k1).getId())){
                                            overaddOtherOrderRule = orderConfirmCouponRules.get(j).getOveraddOtherOrderRule();//是否支持叠加使用
                                            if ("0".equals(overaddOtherOrderRule)||"0".equals(overaddOtherOrderRule1)){
                                                giveupClick=false;
                                            }
                                        }
                                    }
                                }
                            }
                            if (giveupClick){//可以添加
                                chooseDataList.add(data);
                                return true;
                            }else {//不可添加
                                return false;
                            }

                        }
                    }else{//当前点击的券将是第一个

                        // Every chosen coupon shares the multi coupon's id and the tapped one
                        // differs, so it is added without rule checks.
                        chooseDataList.add(data);
                        return true;

                    }

                }
            }else {//未被选择过互斥可多选

                // A coupon whose own exclude flag is "1" is accepted whatever is already chosen.
                if ("1".equals(excludeOtherOrderRule1)){//当前点击的是互斥可多选
                    chooseDataList.add(data);
                    return true;
                }else {//当前点击的不是互斥可多选

                    boolean  chooseSame=false;//所有已选券是否和当前点击券同种类
                    int sameMoney=0;//同类券存在时金额
                    // Same sum and cap check as above, but over all chosen coupons because no
                    // multi coupon is chosen.
                    for (int i=0;i<chooseDataList.size();i++){
                        if (currclickid.equals(chooseDataList.get(i).getId())){
                            sameMoney+=chooseDataList.get(i).getFaceValue();
                            chooseSame=true;
                        }
                    }

                    if (chooseSame){

                        if (data.getMaxUseAmount()>=(sameMoney+data.getFaceValue())){
                            chooseDataList.add(data);
                            return true;
                        }else {
                            return false;
                        }

                    }else {//当前券和其他券不同
                        boolean giveupClick=true;//当前券是否可以被添加
                        // Same overadd check as above, run against every chosen coupon.
                        for (int i=0;i<chooseDataList.size();i++){
                            for (int j = 0; j < orderConfirmCouponRules.size() ; j++) {
                                List<OrderConfirmCouponBatchesData> availableBatches2 = orderConfirmCouponRules.get(j).getAvailableBatches();
                                for (int k1 = 0; k1 < availableBatches2.size(); k1++) {
                                    if (chooseDataList.get(i).getId().equals(availableBatches2.get(k1).getId())){
                                        overaddOtherOrderRule = orderConfirmCouponRules.get(j).getOveraddOtherOrderRule();//是否支持叠加使用
                                        if ("0".equals(overaddOtherOrderRule)||"0".equals(overaddOtherOrderRule1)){
                                            giveupClick=false;
                                        }
                                    }
                                }
                            }
                        }
                        if (giveupClick){//可以添加
                            chooseDataList.add(data);
                            return true;
                        }else {//不可添加
                            return false;
                        }

                    }

                }

            }

        }else {//未被选择过优惠券

            // The first coupon chosen is always accepted.
            chooseDataList.add(data);
            return true;

        }


    }




    private OnConfirmAmountListener onConfirmAmountListener;

    /**
     * Called after each accepted toggle; the item's isChoose flag tells whether it was just added
     * or removed.
     */
    public interface OnConfirmAmountListener {
        void onConfirmAmount(int clickPosition,OrderConfirmAllCardsData data);
    }

    /**
     * Holds the row's view lookups and is stored as the row's tag so reused rows skip
     * findViewById.
     */
    private static class ViewHolder {
        private TextView amount;
        private TextView time;
        private TextView desc;
        private ImageView use;
        private RelativeLayout discount_coupon_item_content_layout;

        public ViewHolder(View itemView) {
            amount = (TextView) itemView.findViewById(R.id.discount_coupon_item_amount_txt);
            time = (TextView) itemView.findViewById(R.id.discount_coupon_item_time_txt);
            desc = (TextView) itemView.findViewById(R.id.discount_coupon_item_desc_txt);
            use = (ImageView) itemView.findViewById(R.id.discount_coupon_item_use_iv);
            discount_coupon_item_content_layout = (RelativeLayout) itemView.findViewById(R.id.discount_coupon_item_content_layout);

        }
    }

}
