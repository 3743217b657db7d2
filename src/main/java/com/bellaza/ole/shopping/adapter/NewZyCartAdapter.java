/*
 * Drives a shopping-cart RecyclerView whose backing list mixes model types: a select-all row with
 * the delivery address, section headers per cart type, product items, promotion rules and
 * dividers. getItemViewType maps each element's exact class to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it, shifting every position by one
 * while a header view is attached. Checkbox taps change the models in place, then setSectionState
 * carries the new state between items, their section and the select-all row before a full refresh
 * and a listener callback. Quantity buttons edit an item's number and report through
 * OnCartListener, while presale and seckill rows run CountDownTimers kept in seckillMap, which the
 * owner stops with cancelAllTimers.
 */
package com.bellaza.ole.shopping.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.activity.CarCdActivity;
import com.bellaza.ole.shopping.model.CartCommonPromoRule;
import com.bellaza.ole.shopping.model.CartDivider;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.CartSectionAllItem;
import com.bellaza.ole.shopping.model.CartSectionItem;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.roundedimageview.RoundedImageView;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DateUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class NewZyCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = NewZyCartAdapter.class.getSimpleName();

    private Context context;
    /**
     * Raw list of mixed row models. Every method finds an element's role with getClass().equals,
     * so subclasses of the model types are not recognised. getAllItem hands out this same
     * instance, so outside edits change the adapter's data and need a notify call to show.
     */
    private List mList;
    /**
     * Receives every user action from the rows. The callBack helpers drop events while it is null,
     * but the quantity buttons and the clear/explain label call it directly.
     */
    private OnCartListener mListener;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * VIEW_TYPE_NORMAL is public so other classes can compare a holder's type against it.
     */
    private final int VIEW_TYPE_SECTION = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    private final int VIEW_TYPE_RULE = 2;
    private final int VIEW_TYPE_DIVIDER = 3;
    private final int VIEW_TYPE_HEAD = 4;
    private final int VIEW_TYPE_FOOT = 5;
    private final int VIEW_TYPE_SELECTED_ALL = 6;
    private final int VIEW_TYPE_END_SECTION = 7;
    private final int VIEW_TYPE_ADDRESS = 7;

    /**
     * Optional header and footer views. While set they take adapter position 0 and the last
     * position, and getItemCount adds one slot for each.
     */
    private View headView;
    private View footView;
    private int first = 0;
    private boolean isEditMode = false;
    private List<Long> itemList = new ArrayList<Long>();

    /**
     * Countdown timers per item holder, keyed by the seconds view's hash. Every constructor
     * creates this map.
     */
    private SparseArray<CountDownTimer> seckillMap;
    private long mDay = 23;
    private long mHour = 11;
    private long mMin = 56;
    private long mSecond = 32;

    /**
     * Delivery address shown in the select-all row. Setting it does not refresh; it appears on the
     * next bind of that row, and clearItem resets it to null, which hides the address panels.
     */
    private NewAddressData addressInfo;
    /**
     * Overwritten on every bind with the header-adjusted position, so it holds only the most
     * recently bound row's index.
     */
    private int finalPositions;
    /**
     * Holder and item of the most recently bound product row; each product bind replaces both.
     */
    private CartViewHolder cartViewHolders;
    private CountDownTimerUtil timer;
    private CartResponseData.BuyItems buyItem;

    /**
     * Starts with an empty list that setAllItem fills later; this is the only constructor that
     * needs no data.
     */
    public NewZyCartAdapter(Context context) {
        mList = new ArrayList();
        this.context = context;
        seckillMap = new SparseArray<>();
    }

    /**
     * No context is stored here, so any bind path that calls context (section tips, drawables,
     * activity launches) needs one of the other two constructors.
     */
    public NewZyCartAdapter(List data) {
        // A non-null list is kept by reference, not copied, so setAllItem and delItems also change
        // the caller's list.
        mList = data == null ? new ArrayList() : data;
        seckillMap = new SparseArray<>();
    }

    public NewZyCartAdapter(List data, Context context) {
        mList = data == null ? new ArrayList() : data;
        this.context = context;
        seckillMap = new SparseArray<>();
    }

    //单独添加头部和尾部
    public void addHeadAndFoot(View headView, View footView) {
        // Each head/foot setter calls notifyDataSetChanged because attaching or removing a header
        // shifts the adapter position of every list row by one.
        this.headView = headView;
        this.footView = footView;
        notifyDataSetChanged();
    }

    //单独添加头部
    public void addHeadView(View headView) {
        this.headView = headView;
        notifyDataSetChanged();
    }

    //单独移除头部
    public void removeHeadView() {
        this.headView = null;
        notifyDataSetChanged();
    }

    //单独添加尾部
    public void addFootView(View footView) {
        this.footView = footView;
        notifyDataSetChanged();
    }

    //单独移除尾部
    public void removeFootView() {
        this.footView = null;
        notifyDataSetChanged();
    }

    public void setAllData(NewAddressData address) {
        // Stores the address only; call a notify method afterwards for the select-all row to show
        // it.
        addressInfo = address;
    }

    public NewAddressData getAllData() {
        return addressInfo;
    }

    public void setListener(OnCartListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Each callBack helper forwards to the listener and silently does nothing while no listener is
     * set.
     */
    private void callBackItemCheck(int position, Object bean) {
        if (mListener != null) {
            mListener.onItemCheck(position, bean);
        }
    }

    private void callBackSectionCheck(String sectionName, boolean selected) {
        if (mListener != null) {
            mListener.onSectionCheck(sectionName, selected);
        }
    }

    /**
     * Used by the section checkbox; it reports the section's cart type and its new check state
     * through onSlectionCartKey.
     */
    private void callBackSectionCartkey(String cartType, boolean isCheck) {
        if (mListener != null) {
            mListener.onSlectionCartKey(cartType, isCheck);
        }
    }

    /**
     * Forwards the tapped CartCommonPromoRule model so the listener can act on the rule.
     */
    private void callBackRuleClick(Object bean) {
        if (mListener != null) {
            mListener.onRuleClick(bean);
        }
    }

    public void setAllItem(List data) {
        // Clears first, then copies, so passing the adapter's own list (from getAllItem) would
        // leave it empty; a null argument just empties the cart.
        mList.clear();
        mList.addAll(data == null ? new ArrayList() : data);
        notifyDataSetChanged();
    }

    /**
     * Removes, for each product in the argument, every BuyItems row with an equal productId.
     * Sections, dividers and other rows stay even if their products are all gone.
     */
    public void delItems(List<CartResponseData.BuyItems> buyItems) {

        int size = mList.size();
        for (CartResponseData.BuyItems items : buyItems) {
            // Walks backwards from the original size so that removing one element does not shift
            // the indices still to be visited. Example: [section, A, B, A] deleting A checks index
            // 3 (removed), 2 (B kept), 1 (removed) and leaves [section, B].
            for (int selistem = size - 1; selistem >= 0; selistem--) {
                // The list shrinks while the outer loop goes on, but size is not re-read, so
                // indices past the current end are skipped here.
                if (selistem < mList.size()) {
                    Class<CartResponseData.BuyItems> buyItemsClass = CartResponseData.BuyItems.class;
                    Object itemData = mList.get(selistem);
                    if (buyItemsClass.equals(itemData.getClass())) {
                        CartResponseData.BuyItems buyItemData = (CartResponseData.BuyItems) itemData;
                        if (buyItemData.getProductId().equals(items.getProductId())) {
                            mList.remove(selistem);
                        }
                    }
                }

            }
        }
        notifyDataSetChanged();

    }

    public List getAllItem() {
        return mList;
    }

    public void clearItem() {
        addressInfo = null;
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets every product and section to the given state except those whose cart type is "invalid",
     * and sets the select-all row unconditionally. Since all three kinds are written directly,
     * setSectionState is not needed before the refresh.
     */
    public void setAllCheck(boolean checked) {
        for (Iterator iterator = mList.iterator(); iterator.hasNext(); ) {
            Class<CartResponseData.BuyItems> buyItemsClass = CartResponseData.BuyItems.class;
            Object data = iterator.next();
            if (buyItemsClass.equals(data.getClass())) {
                CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) data;
                if (!"invalid".equals(buyItem.getCartType())) {
                    buyItem.setChecked(checked);
                }
            }

            if (CartSectionItem.class.equals(data.getClass())) {
                CartSectionItem item = (CartSectionItem) data;
                if (!"invalid".equals(item.getCartType())) {
                    item.setCheck(checked);
                }
            }

            if (CartSectionAllItem.class.equals(data.getClass())) {
                CartSectionAllItem item = (CartSectionAllItem) data;
                item.setCheck(checked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the flag only; no refresh is issued.
     */
    public void updateEditMode(boolean isEditTime) {
        isEditMode = isEditTime;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.d("position:" + position);
        if (position == 0 && headView != null) {
            return VIEW_TYPE_HEAD;
        } else if (footView != null && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOT;
        } else if (mList.size() > 0) {
            if (headView != null) {
                // Only the header shifts list indices; the footer sits after the last row and
                // needs no adjustment.
                position--;
            }

            // Exact class match decides the type: CartSectionAllItem, CartSectionItem, BuyItems
            // and CartDivider map to their own codes, and any class not listed gets
            // VIEW_TYPE_DIVIDER.
            if (CartSectionAllItem.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_SELECTED_ALL;
            } else if (CartSectionItem.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_SECTION;
            } else if (CartResponseData.BuyItems.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_NORMAL;
            } else if (CartDivider.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_END_SECTION;
            } else {
                return VIEW_TYPE_DIVIDER;
            }
        } else {
            // Reached when the list is empty and the position is neither header nor footer.
            return VIEW_TYPE_DIVIDER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == VIEW_TYPE_SECTION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_section, parent, false);
            holder = new CartSectionViewHolder(view);
        } else if (viewType == VIEW_TYPE_SELECTED_ALL && headView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_selected_all, parent, false);
            holder = new CartSelectedAllViewHolder(view);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_normal, parent, false);
            holder = new CartViewHolder(view);
        } else if (viewType == VIEW_TYPE_RULE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_rule, parent, false);
            holder = new CartRuleViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEAD) {      //返回一个添加了头部布局的ViewHolder
            holder = new CartHeadViewHolder(headView);
        } else if (viewType == VIEW_TYPE_FOOT) {      //返回一个添加了尾部布局的ViewHolder
            holder = new CartFootViewHolder(footView);
        } else if (viewType == VIEW_TYPE_END_SECTION) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_end, parent, false);
            holder = new CartEndViewHolder(view);
        }
        // Fallback for VIEW_TYPE_DIVIDER and any type whose branch built no holder, so this method
        // never returns null.
        if (holder == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_divider, parent, false);
            holder = new CartDividerViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: header only and five list rows gives 6; neither view and a null list gives 0.
        if (headView != null) {//如果加了顶部和底部布局，那么Item的数量+2
            if (footView != null) {
                return (mList != null) ? (2 + mList.size()) : 2;
            } else {
                return (mList != null) ? (1 + mList.size()) : 1;
            }
        } else {
            if (footView != null) {
                return (mList != null) ? (1 + mList.size()) : 1;
            } else {
                return (mList == null) ? 0 : mList.size();
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (headView != null) {                 //position==0时，也就是第一个item是顶部
            // Turns the adapter position into an mList index; without this every row would show
            // its neighbour's data and the last one would read past the end.
            position -= 1;
        }
        finalPositions = position;
        if (holder instanceof CartSelectedAllViewHolder) {
            final CartSectionAllItem cartSectionAllItem = (CartSectionAllItem) mList.get(position);
            //说明是第一项：全选
            CartSelectedAllViewHolder cartSelectedAllViewHolder = ((CartSelectedAllViewHolder) holder);
            cartSelectedAllViewHolder.itemView.setTag(cartSectionAllItem);
            try {
                // Address panel rules: when the application-wide select-type flag is set, the "no
                // address" panel shows; otherwise a missing name or phone shows that panel, a
                // complete address shows the address panel, and a null address hides both panels
                // and the divider line.
                if (BaseApplication.getInstance().fetchSelectTypeState()) {
                    cartSelectedAllViewHolder.car_addrress_no.setVisibility(View.VISIBLE);
                    cartSelectedAllViewHolder.car_addrress_rl.setVisibility(View.GONE);
                    cartSelectedAllViewHolder.lines.setVisibility(View.VISIBLE);
                } else {
                    if (addressInfo != null) {
                        if (addressInfo.getLocation_name() == null || addressInfo.getPhone() == null) {
                            cartSelectedAllViewHolder.car_addrress_no.setVisibility(View.VISIBLE);
                            cartSelectedAllViewHolder.car_addrress_rl.setVisibility(View.GONE);
                            cartSelectedAllViewHolder.lines.setVisibility(View.VISIBLE);
                        } else {
                            cartSelectedAllViewHolder.car_addrress_no.setVisibility(View.GONE);
                            cartSelectedAllViewHolder.car_addrress_rl.setVisibility(View.VISIBLE);
                            cartSelectedAllViewHolder.lines.setVisibility(View.VISIBLE);
                        }
                        if (addressInfo.getLocation_name() != null) {
                            // Address line is location name, two spaces, then house number, or
                            // nothing when the house number is null.
                            cartSelectedAllViewHolder.address.setText(addressInfo.getLocation_name() + "  " + (addressInfo.getHouse_number() == null ? "" : addressInfo.getHouse_number()));
                        }
                        if (addressInfo.getPhone() != null) {
                            cartSelectedAllViewHolder.phone.setText(addressInfo.getPhone());
                        }
                        if (addressInfo.getUser_name() != null) {
                            cartSelectedAllViewHolder.name.setText(addressInfo.getUser_name());
                        }
                    } else {
                        cartSelectedAllViewHolder.car_addrress_no.setVisibility(View.GONE);
                        cartSelectedAllViewHolder.car_addrress_rl.setVisibility(View.GONE);
                        cartSelectedAllViewHolder.lines.setVisibility(View.GONE);
                    }
                }
            } catch (
                    NullPointerException e) {

            }
            // Both address panels open the same address screen with from_page "confirm_order",
            // started from the adapter's stored context.
            cartSelectedAllViewHolder.car_addrress_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsAddressActivity.class);
                    intent.putExtra("from_page", "confirm_order");
                    context.startActivity(intent);
                }
            });
            cartSelectedAllViewHolder.car_addrress_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsAddressActivity.class);
                    intent.putExtra("from_page", "confirm_order");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof CartSectionViewHolder) {
            //说明是头部布局
            final CartSectionItem cartSectionItem = (CartSectionItem) mList.get(position);
            CartSectionViewHolder cartSectionViewHolder = (CartSectionViewHolder) holder;

            cartSectionViewHolder.sectionTitle.setText(cartSectionItem.getText());
            // Only the section whose title equals this fixed literal shows the self-pick badge and
            // the overweight notice; every other section hides them and shows line1.
            if (cartSectionItem.getText().equals("极速达")) {

                cartSectionViewHolder.self_pick_state.setVisibility(View.VISIBLE);

                // Self-pick state "Y" picks the active drawable; null, empty or any other value
                // picks the "_n" variant. The overweight remark below uses the same test.
                if (StringUtils.isNullOrEmpty(cartSectionItem.getSelfPickState()) ||
                        !cartSectionItem.getSelfPickState().equals("Y")) {
                    cartSectionViewHolder.self_pick_state.setBackgroundResource(R.drawable.self_pick_state_n);
                } else {
                    cartSectionViewHolder.self_pick_state.setBackgroundResource(R.drawable.self_pick_state);
                }

                // Overweight swaps line1 for line2 and shows the remark image and text supplied by
                // the section model.
                if (cartSectionItem.isFast_goods_over_weight()) {
                    cartSectionViewHolder.line2.setVisibility(View.VISIBLE);
                    cartSectionViewHolder.line1.setVisibility(View.GONE);

                    cartSectionViewHolder.self_pick_state.setVisibility(View.VISIBLE);

                    cartSectionViewHolder.fast_goods_over_weight_remark.setVisibility(View.VISIBLE);
                    cartSectionViewHolder.fast_goods_over_weight.setVisibility(View.VISIBLE);

                    cartSectionViewHolder.fast_goods_over_weight.setText(cartSectionItem.getFast_goods_over_weight_remark());

                    if (StringUtils.isNullOrEmpty(cartSectionItem.getSelfPickState()) ||
                            !cartSectionItem.getSelfPickState().equals("Y")) {
                        cartSectionViewHolder.fast_goods_over_weight_remark.setBackgroundResource(R.drawable.self_pick_state_n_remark);
                    } else {
                        cartSectionViewHolder.fast_goods_over_weight_remark.setBackgroundResource(R.drawable.self_pick_state_remark);
                    }
                } else {
                    cartSectionViewHolder.line1.setVisibility(View.VISIBLE);
                    cartSectionViewHolder.line2.setVisibility(View.GONE);
                    cartSectionViewHolder.fast_goods_over_weight.setVisibility(View.GONE);
                    cartSectionViewHolder.fast_goods_over_weight_remark.setVisibility(View.GONE);
                }
            } else {
                cartSectionViewHolder.self_pick_state.setVisibility(View.GONE);
                cartSectionViewHolder.fast_goods_over_weight_remark.setVisibility(View.GONE);
                cartSectionViewHolder.fast_goods_over_weight.setVisibility(View.GONE);
                cartSectionViewHolder.line2.setVisibility(View.GONE);
                cartSectionViewHolder.line1.setVisibility(View.VISIBLE);
            }

            // The section's second text goes into tv_store_type, which is bound to
            // R.id.tv_cart_tips.
            if (!StringUtils.isNullOrEmpty(cartSectionItem.getSecondText())) {
                cartSectionViewHolder.tv_store_type.setVisibility(View.VISIBLE);
                cartSectionViewHolder.tv_store_type.setText(cartSectionItem.getSecondText());
            } else {
                cartSectionViewHolder.tv_store_type.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cartSectionItem.getDeliveryRuleTip())) {
                cartSectionViewHolder.tvCartTip.setVisibility(View.VISIBLE);
                // The delivery tip is wrapped by the str_bracket format resource; with no tip the
                // view turns INVISIBLE so it keeps its space in the layout.
                cartSectionViewHolder.tvCartTip.setText(context.getString(R.string.str_bracket, cartSectionItem.getDeliveryRuleTip()));
            } else {
                cartSectionViewHolder.tvCartTip.setVisibility(View.INVISIBLE);
            }

            cartSectionViewHolder.itemView.setTag(cartSectionItem);
            // Free-freight banner: null remaining money or the string "0" hides it; so does a
            // remaining amount equal to the threshold when both are parsed as floats. Example:
            // threshold "99" with remaining "20.5" shows the banner with the threshold passed
            // through Arith.convert, while "99" and "99" hides it. Non-numeric values throw from
            // the parse.
            if (cartSectionItem.getRemainMoney() != null) {
                if (cartSectionItem.getRemainMoney().equals("0")) {
                    cartSectionViewHolder.rlCollectContainer.setVisibility(View.GONE);
                } else {
                    if (Float.parseFloat(cartSectionItem.getFreeFreightMoney()) == Float.parseFloat(cartSectionItem.getRemainMoney())) {
                        cartSectionViewHolder.rlCollectContainer.setVisibility(View.GONE);
                    } else {
                        cartSectionViewHolder.iv_content.setText("购物满" + Arith.convert(Double.valueOf(cartSectionItem.getFreeFreightMoney())) + "元包邮，还差" + cartSectionItem.getRemainMoney() + "元");
                        cartSectionViewHolder.rlCollectContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                cartSectionViewHolder.rlCollectContainer.setVisibility(View.GONE);
            }
            // Tapping the banner opens CarCdActivity with this section's cart type, whatever the
            // banner's visibility.
            cartSectionViewHolder.rlCollectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CarCdActivity.class);
                    intent.putExtra("cartType", cartSectionItem.getCartType());
                    context.startActivity(intent);
                }
            });
            // Toggles the section, pushes its state to every item of the same cart type and then
            // to select-all through setSectionState, refreshes every row and reports through
            // onSlectionCartKey rather than onSectionCheck.
            cartSectionViewHolder.sectionCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean check = !cartSectionItem.isCheck();
                    cartSectionItem.setCheck(check);
                    setSectionState(cartSectionItem, mList);
                    notifyDataSetChanged();
                    callBackSectionCartkey(cartSectionItem.getCartType(), check);
                }
            });

            // The four recognised cart types share one mapping: checked and enabled shows the
            // check icon, checked but disabled shows ic_bnxz, unchecked shows the empty box. Other
            // cart types, "invalid" included, keep the icon left from the holder's last bind.
            if (cartSectionItem.getCartType().equals("country")) {
                if (cartSectionItem.isCheck()) {//选中状态
                    if (cartSectionItem.isEnable()) {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
                    } else {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
                    }
                } else {//未选中状态
                    cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
                }
            }
            else if (cartSectionItem.getCartType().equals("topspeed")) {
                if (cartSectionItem.isCheck()) {//选中状态
                    if (cartSectionItem.isEnable()) {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
                    } else {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
                    }
                } else {//未选中状态
                    cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
                }
            }
            else if (cartSectionItem.getCartType().equals("sameCity")) {
                if (cartSectionItem.isCheck()) {//选中状态
                    if (cartSectionItem.isEnable()) {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
                    } else {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
                    }
                } else {//未选中状态
                    cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
                }
            }
            else if (cartSectionItem.getCartType().equals("point")) {
                if (cartSectionItem.isCheck()) {//选中状态
                    if (cartSectionItem.isEnable()) {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
                    } else {
                        cartSectionViewHolder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
                    }
                } else {//未选中状态
                    cartSectionViewHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
                }
            }

            // A delivery explanation turns the right-hand label into an underlined explanation
            // link; without one, an "invalid" section shows " X " and hides its checkbox, and any
            // other section hides the label.
            if (cartSectionItem.getDeliveryRuleTipExplain() != null) {
                cartSectionViewHolder.sectionCheckbox.setVisibility(View.VISIBLE);
                cartSectionViewHolder.tvClearCart.setVisibility(View.VISIBLE);
                cartSectionViewHolder.tvClearCart.setText("配送说明");
                cartSectionViewHolder.tvClearCart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                cartSectionViewHolder.tvClearCart.getPaint().setAntiAlias(true);// 抗锯齿
            } else {
                if ("invalid".equals(cartSectionItem.getCartType())) {
                    cartSectionViewHolder.sectionCheckbox.setVisibility(View.INVISIBLE);
                    cartSectionViewHolder.tvClearCart.setVisibility(View.VISIBLE);
                    cartSectionViewHolder.tvClearCart.setText(" X ");
                } else {
                    cartSectionViewHolder.sectionCheckbox.setVisibility(View.VISIBLE);
                    cartSectionViewHolder.tvClearCart.setVisibility(View.GONE);
                    cartSectionViewHolder.tvClearCart.setText("");
                }
            }
            // Routes the tap by the label's current text, so the " X " literal here must match the
            // one set above; any other text opens the delivery explanation if the section has one.
            cartSectionViewHolder.tvClearCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = ((TextView) v).getText().toString();
                    if (text.equals(" X ")) {
                        mListener.onClearCart("清空失效商品吗?");
                    } else if (cartSectionItem.getDeliveryRuleTipExplain() != null) {
                        mListener.showDeliveryDirection(cartSectionItem.getDeliveryRuleTipExplain());
                    }
                }
            });

        } else if (holder instanceof CartViewHolder) {

            // Product row: fills image, check icon, price or points, quantity controls, promotion
            // tags, presale or seckill countdown, and stock or limit hints, then attaches the
            // click handlers.
            final CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) mList.get(position);
            boolean checked = buyItem.getChecked();
            String image = buyItem.getIcon();
            String title = buyItem.getProductName();
            String price = buyItem.getUnitPrice();
            String count = buyItem.getNumber();
            String diffPrice = buyItem.getDiffPrice();

            CartViewHolder cartViewHolder = (CartViewHolder) holder;
            cartViewHolders = cartViewHolder;
            // Keeps the bound holder and item in fields as well; the click handlers below use the
            // local final copies instead.
            this.buyItem = buyItem;
            LoadImageUtil.getInstance().loadImage(cartViewHolder.ivProduceImage, image);

            // Invalid items get the grey mask; for the four recognised cart types the branches
            // below set the mask again, showing it only for a checked item that is not enabled.
            if ("invalid".equals(buyItem.getCartType())) {
                cartViewHolder.rlMask.setVisibility(View.VISIBLE);
            } else {
                cartViewHolder.rlMask.setVisibility(View.GONE);
            }
            if (buyItem.getCartType().equals("country")) {
                if (buyItem.isChecked()) {
                    if (buyItem.isEnable()) {
                        cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
                        cartViewHolder.rlMask.setVisibility(View.GONE);
                    } else {//不能选中
                        cartViewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
                        cartViewHolder.rlMask.setVisibility(View.VISIBLE);
                    }
                } else {
                    cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
                    cartViewHolder.rlMask.setVisibility(View.GONE);
                }
            }
            else if (buyItem.getCartType().equals("topspeed")) {
                if (buyItem.isChecked()) {
                    if (buyItem.isEnable()) {
                        cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
                        cartViewHolder.rlMask.setVisibility(View.GONE);
                    } else {//不能选中
                        cartViewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
                        cartViewHolder.rlMask.setVisibility(View.VISIBLE);
                    }
                } else {
                    cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
                    cartViewHolder.rlMask.setVisibility(View.GONE);
                }
            }
            else if (buyItem.getCartType().equals("sameCity")) {
                if (buyItem.isChecked()) {
                    if (buyItem.isEnable()) {
                        cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
                        cartViewHolder.rlMask.setVisibility(View.GONE);
                    } else {//不能选中
                        cartViewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
                        cartViewHolder.rlMask.setVisibility(View.VISIBLE);
                    }
                } else {
                    cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
                    cartViewHolder.rlMask.setVisibility(View.GONE);
                }
            }
            else if (buyItem.getCartType().equals("point")) {
                if (buyItem.isChecked()) {
                    if (buyItem.isEnable()) {
                        cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
                        cartViewHolder.rlMask.setVisibility(View.GONE);
                    } else {//不能选中
                        cartViewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
                        cartViewHolder.rlMask.setVisibility(View.VISIBLE);
                    }
                } else {
                    cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
                    cartViewHolder.rlMask.setVisibility(View.GONE);
                }
            }
            // Return value is not used; the product-rule line below is always cleared and hidden.
            buyItem.getAvailableRuleResults();
            cartViewHolder.tvProductRule.setText("");
            cartViewHolder.tvProductRule.setVisibility(View.GONE);

            cartViewHolder.tvTitle.setText(title);

            // A non-empty unit price takes the money path and hides all points views. If the
            // rich-text price formatting throws, the plain Arith.convert text is shown instead; a
            // price that is not a number still throws from Double.valueOf in the fallback.
            if (!StringUtils.isNullOrEmpty(price)) {
                try {
                    cartViewHolder.tvPrice.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(price)))));
                } catch (Exception ex) {
                    cartViewHolder.tvPrice.setText("" + Arith.convert(Double.valueOf(price)));
                }

                cartViewHolder.point_units.setVisibility(View.GONE);
                cartViewHolder.point_units_add.setVisibility(View.GONE);
                cartViewHolder.point_units_amount.setVisibility(View.GONE);
                cartViewHolder.point_units_value.setVisibility(View.GONE);

                cartViewHolder.tcp.setVisibility(View.GONE);
            } else {
                // An empty unit price is treated as a points item: the delivery group picks a
                // badge, FAST_DELIVERY showing ic_jsd and CITY_DELIVERY showing ic_tcps, and any
                // other group or null hides it.
                if (buyItem.getDisProperCheckBoxGroup() != null) {
                    if (buyItem.getDisProperCheckBoxGroup().equals("FAST_DELIVERY")) {
                        cartViewHolder.tcp.setVisibility(View.VISIBLE);
                        cartViewHolder.tcps.setVisibility(View.VISIBLE);
                        cartViewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                    } else if (buyItem.getDisProperCheckBoxGroup().equals("CITY_DELIVERY")) {
                        cartViewHolder.tcp.setVisibility(View.VISIBLE);
                        cartViewHolder.tcps.setVisibility(View.VISIBLE);
                        cartViewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                    } else {
                        cartViewHolder.tcp.setVisibility(View.GONE);
                        cartViewHolder.tcps.setVisibility(View.GONE);
                    }
                } else {
                    cartViewHolder.tcp.setVisibility(View.GONE);
                    cartViewHolder.tcps.setVisibility(View.GONE);
                }

                cartViewHolder.tvPrice.setVisibility(View.GONE);
                cartViewHolder.point_units_value.setVisibility(View.VISIBLE);
                cartViewHolder.point_units_amount.setVisibility(View.VISIBLE);
                cartViewHolder.point_units.setVisibility(View.VISIBLE);
                // A zero point amount leaves the text from the holder's previous bind in place.
                if (buyItem.getPoint_amount() != 0) {
                    cartViewHolder.point_units_amount.setText(buyItem.getPoint_amount() + "");
                }

                if (!StringUtils.isNullOrEmpty(buyItem.getPoint_value())) {
                    // When the formatted point value equals "0", the plus sign and value are
                    // hidden, leaving only the point amount.
                    if (ToolUtils.disposFloatStr(buyItem.getPoint_value()).equals("0")) {
                        cartViewHolder.point_units_add.setVisibility(View.GONE);
                        cartViewHolder.point_units_value.setVisibility(View.GONE);
                    } else {
                        try {
                            cartViewHolder.point_units_value.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(buyItem.getPoint_value())))));
                        } catch (Exception ex) {
                            cartViewHolder.point_units_value.setText("" + Arith.convert(Double.valueOf(buyItem.getPoint_value())));
                        }

                        cartViewHolder.point_units_add.setVisibility(View.VISIBLE);
                        cartViewHolder.point_units_value.setVisibility(View.VISIBLE);
                        cartViewHolder.tvPrice.setVisibility(View.GONE);
                    }
                } else {
                    cartViewHolder.point_units_add.setVisibility(View.GONE);
                    cartViewHolder.point_units_value.setVisibility(View.GONE);
                }

            }


            // The count text set here is parsed again below to pick the plus and minus button
            // drawables, so it must be set first.
            cartViewHolder.tvCount.setText(count);
            cartViewHolder.tv_old_price.setText("X" + count);
            cartViewHolder.tv_old_prices.setText("X" + count);

            // Captured for the callbacks; it is the mList index at bind time, not the adapter
            // position.
            final int finalPosition = position;
            cartViewHolder.tvCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNumberEdit(finalPosition, buyItem);
                    }
                }
            });

            // Only the first promotion rule name is shown as the tag.
            if (buyItem.getPromotionRuleNameList() != null && buyItem.getPromotionRuleNameList().size() > 0) {
                cartViewHolder.tvTag.setVisibility(View.VISIBLE);
                cartViewHolder.tvTag.setText((CharSequence) buyItem.getPromotionRuleNameList().get(0));
            } else {
                cartViewHolder.tvTag.setVisibility(View.GONE);
            }

            if (buyItem.getPromotionRulesInfo() != null && buyItem.getPromotionRulesInfo().getName() != null) {
                cartViewHolder.jf_article_tag.setVisibility(View.VISIBLE);
                cartViewHolder.jf_article_tag.setText(buyItem.getPromotionRulesInfo().getName());
            } else {
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
            }

            // Timers are keyed by this holder's seconds view, so cancelling here stops a timer
            // started for whatever item the recycled holder showed before; otherwise the old
            // countdown would keep writing into this row.
            CountDownTimer boundTimer = seckillMap.get(cartViewHolder.second.hashCode());
            if (boundTimer != null) {
                boundTimer.cancel();
            }
            //转入预售逻辑
            if (buyItem.getPreSaleInfo() != null) {
                cartViewHolder.countdown_layout.setVisibility(View.VISIBLE);
                cartViewHolder.im_ys.setVisibility(View.VISIBLE);
                cartViewHolder.im_ys.setImageDrawable(context.getDrawable(R.color.transparent));
                //倒计时

                if (DateUtil.isDate2Bigger(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"), buyItem.getDepositBeginTime())) {//当前时间在定金开始时间之前
                    cartViewHolder.type_content.setText("预售 即将开始");
                    cartViewHolder.day.setVisibility(View.GONE);
                    cartViewHolder.hour.setVisibility(View.GONE);
                    cartViewHolder.minutes.setVisibility(View.GONE);
                    cartViewHolder.second.setVisibility(View.GONE);
                    cartViewHolder.colon0.setVisibility(View.GONE);
                    cartViewHolder.colon1.setVisibility(View.GONE);
                    cartViewHolder.colon2.setVisibility(View.GONE);
                } else if (!DateUtil.isDate2Bigger(buyItem.getDepositEndTime(), DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"))) {

                    cartViewHolder.day.setVisibility(View.VISIBLE);
                    cartViewHolder.hour.setVisibility(View.VISIBLE);
                    cartViewHolder.minutes.setVisibility(View.VISIBLE);
                    cartViewHolder.second.setVisibility(View.VISIBLE);
                    cartViewHolder.colon0.setVisibility(View.VISIBLE);
                    cartViewHolder.colon1.setVisibility(View.VISIBLE);
                    cartViewHolder.colon2.setVisibility(View.VISIBLE);
                    cartViewHolder.type_content.setText("距离活动结束时间还剩:");
                    CountDownTimer holderoldTimer = seckillMap.get(cartViewHolder.second.hashCode());
                    if (holderoldTimer != null) {
                        holderoldTimer.cancel();
                    }
                    //开始定时器
                    long diffTime = buyItem.getPreSaleInfo().getBalanceEndTime() - System.currentTimeMillis();
                    // With no time left no timer starts, and the digit views keep their previous
                    // text.
                    if (diffTime > 0) {
                        CountDownTimer cdt = new CountDownTimer(diffTime, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // Splits the remaining milliseconds into days, hours, minutes and
                                // seconds. Example: 90061000 ms gives day 1 (86400000), leaving
                                // 3661000 for hour 1, then 61000 for minute 1 and 1000 for second
                                // 1.
                                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                                long hour = (millisUntilFinished - 1000 * 60 * 60 * 24 * day) / (60 * 60 * 1000);
                                long minute = (millisUntilFinished - 24 * day * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                                long second = (millisUntilFinished - 24 * day * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                                ((CartViewHolder) holder).day.setText(String.valueOf(day));
                                ((CartViewHolder) holder).hour.setText(String.valueOf(hour));
                                ((CartViewHolder) holder).minutes.setText(String.valueOf(minute));
                                ((CartViewHolder) holder).second.setText(String.valueOf(second));
                            }

                            public void onFinish() {
                            }

                        }.start();
                        // Storing under the same key replaces the map entry, so the next bind of
                        // this holder finds and cancels this timer.
                        seckillMap.put(cartViewHolder.second.hashCode(), cdt);
                    }


                } else {
                    //活动结束
                    cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                    cartViewHolder.im_ys.setVisibility(View.INVISIBLE);
                }
                cartViewHolder.ys.setVisibility(View.VISIBLE);
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
                
            } else if (buyItem.getSeckillInfo() != null) {
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.countdown_layout.setVisibility(View.VISIBLE);
                // Seckill uses the same three states with the seckill begin and end strings, and
                // counts down to the seckillInfo end time in milliseconds.
                cartViewHolder.type.setText("秒杀");

                //判断当前时间和秒杀开始时间
                if (DateUtil.isDate2Bigger(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"), buyItem.getSeckillBeginTime())) {//当前时间在秒杀开始时间之前
                    // Date.getMonth is zero-based, hence the +1; getDate returns the day of the
                    // month.
                    cartViewHolder.type_content.setText("秒杀开始时间:" + (DateTimeUtil.StringToDate(buyItem.getSeckillBeginTime(), "yyyy-MM-dd HH:mm:ss").getMonth() + 1) + "月"
                            + DateTimeUtil.StringToDate(buyItem.getSeckillBeginTime(), "yyyy-MM-dd HH:mm:ss").getDate() + "号");
                } else if (!DateUtil.isDate2Bigger(buyItem.getSeckillEndTime(), DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"))) {
                    cartViewHolder.day.setVisibility(View.VISIBLE);
                    cartViewHolder.hour.setVisibility(View.VISIBLE);
                    cartViewHolder.minutes.setVisibility(View.VISIBLE);
                    cartViewHolder.second.setVisibility(View.VISIBLE);
                    cartViewHolder.colon0.setVisibility(View.VISIBLE);
                    cartViewHolder.colon1.setVisibility(View.VISIBLE);
                    cartViewHolder.colon2.setVisibility(View.VISIBLE);
                    cartViewHolder.type_content.setText("距离活动结束时间还剩:");

                    CountDownTimer seckillOldTimer = seckillMap.get(cartViewHolder.second.hashCode());
                    if (seckillOldTimer != null) {
                        seckillOldTimer.cancel();
                    }
                    //开始定时器
                    long diffTime = buyItem.getSeckillInfo().getSeckillEndTime() - System.currentTimeMillis();
                    if (diffTime > 0) {
                        CountDownTimer cdt = new CountDownTimer(diffTime, 1000) {
                            public void onTick(long millisUntilFinished) {
                                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                                long hour = (millisUntilFinished - 1000 * 60 * 60 * 24 * day) / (60 * 60 * 1000);
                                long minute = (millisUntilFinished - 24 * day * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                                long second = (millisUntilFinished - 24 * day * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
                                ((CartViewHolder) holder).day.setText(String.valueOf(day));
                                ((CartViewHolder) holder).hour.setText(String.valueOf(hour));
                                ((CartViewHolder) holder).minutes.setText(String.valueOf(minute));
                                ((CartViewHolder) holder).second.setText(String.valueOf(second));
                            }

                            public void onFinish() {
                            }

                        }.start();
                        seckillMap.put(cartViewHolder.second.hashCode(), cdt);
                    }

                } else {
                    //活动结束
                    cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                    cartViewHolder.im_ys.setVisibility(View.INVISIBLE);

                }
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);

            } else {
                // Ordinary items hide the presale tag and countdown and show the item logo only
                // when its URL is non-empty.
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                cartViewHolder.im_ys.setVisibility(View.GONE);

                if (buyItem.getLogo() != null) {
                    cartViewHolder.im_ys.setVisibility(!TextUtils.isEmpty(buyItem.getLogo()) ? View.VISIBLE : View.GONE);
                    LoadImageUtil.getInstance().loadImage(cartViewHolder.im_ys, buyItem.getLogo());
                } else {
                    cartViewHolder.im_ys.setVisibility(View.GONE);
                }
            }

            // Sets the ceiling the plus button checks. A purchase limit gives limitType 1, uses
            // the limit as ceiling and shows it through the layout's format string; no limit gives
            // limitType 2 and uses the sellable count as ceiling.
            int limitcout = -1;
            //限购数字提示框
            int limitType = 0;
            if (buyItem.getLimitcout() != 0) {
                limitType = 1;
                limitcout = buyItem.getLimitcout();
                cartViewHolder.tvXianGou.setText(limitcout == 0 ? "" : String.format(cartViewHolder.xianGouFormat, limitcout));
                cartViewHolder.tvXianGou.setVisibility(View.VISIBLE);
            } else {
                limitType = 2;
                limitcout = buyItem.getSellableCount();
                cartViewHolder.tvXianGou.setVisibility(View.INVISIBLE);
            }

            int tvntemp = StringUtils.stringToInt(buyItem.getNumber());

            // Non-empty tips show the tips view and hide the stock line. Otherwise the last
            // setVisibility(GONE) is the one that takes effect, and the item is stored as the
            // row's tag only in this branch.
            if (!TextUtils.isEmpty(buyItem.getTips())) {
                cartViewHolder.tips.setVisibility(View.VISIBLE);
                cartViewHolder.tvKuCun.setVisibility(View.GONE);
            } else {
                //通过sellableCount判断显示
                cartViewHolder.tips.setVisibility(View.GONE);
                int sellableCount = buyItem.getSellableCount();
                cartViewHolder.tvKuCun.setText(sellableCount > 5 ? "" : "库存紧张");
                cartViewHolder.tvKuCun.setVisibility(sellableCount <= 5 ? View.VISIBLE : View.INVISIBLE);
                cartViewHolder.tvKuCun.setVisibility(View.GONE);
                cartViewHolder.itemView.setTag(buyItem);
            }

            // Minus shows its active drawable only above 1, matching the minimum of 1 kept by the
            // minus handler.
            if (Integer.parseInt(cartViewHolder.tvCount.getText().toString()) > 1) {
                cartViewHolder.ivDel.setBackgroundResource(R.drawable.bth_jssl_n);
            } else {
                cartViewHolder.ivDel.setBackgroundResource(R.drawable.bth_jssl);
            }
            // Plus shows its active drawable only while the count is below both the ceiling and
            // 999. Example: ceiling 3 and count 3 shows the top-reached drawable.
            if (Integer.parseInt(cartViewHolder.tvCount.getText().toString()) < limitcout && Integer.parseInt(cartViewHolder.tvCount.getText().toString()) < 999) {
                cartViewHolder.ivAdd.setBackgroundResource(R.drawable.bth_zjsl);
            } else {
                cartViewHolder.ivAdd.setBackgroundResource(R.drawable.bth_zjsl_top);
            }

            //未选中或选中的点击
            cartViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the row's root layout is disabled.
                    if (! cartViewHolder.rootView.isEnabled()) {
                        return;
                    }
                    boolean check = !buyItem.getChecked();
                    buyItem.setChecked(check);

                    // Updates the item's section and the select-all row from this item's new state
                    // before the full refresh, so their checkboxes redraw in step.
                    setSectionState(buyItem, mList);

                    notifyDataSetChanged();
                    callBackItemCheck(finalPosition, buyItem);
                }
            });
            // Final copies so the click handlers read the ceiling and limit type fixed at this
            // bind.
            final int finalLimitcout = limitcout;
            final int finalLimitType = limitType;
            // An increment is allowed only below 999 and below the ceiling, and the new number must
            // not pass the sellable stock. Example: limit 3, number 2, stock 5 gives number 3, and
            // the listener is told. The next tap hits the ceiling and calls onItemBigStocks.
            cartViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("ResourceAsColor")
                @Override
                public void onClick(View v) {
                    if (! cartViewHolder.rootView.isEnabled()) {
                        return;
                    }
                    int tvntemp = Integer.parseInt(buyItem.getNumber());
                    if (tvntemp < 999 && Integer.parseInt(cartViewHolder.tvCount.getText().toString()) < finalLimitcout) {

                        cartViewHolder.ivAdd.setBackgroundResource(R.drawable.bth_zjsl);
                        if (finalLimitcout == -1 || tvntemp < finalLimitcout) {
                            tvntemp++;
                            int sellableCount = buyItem.getSellableCount();
                            // Past the sellable stock the number is not written; limitType 1
                            // reports onItemBigStocks and limitType 2 reports onItemLowStocks with
                            // the item.
                            if (tvntemp > sellableCount) {
                                if (finalLimitType == 1) {
                                    mListener.onItemBigStocks();
                                } else if (finalLimitType == 2) {
                                    mListener.onItemLowStocks(finalPosition, buyItem);
                                }
                            } else {
                                buyItem.setNumber(String.valueOf(tvntemp));
                                notifyDataSetChanged();
                                mListener.onItemUpdateNumber(finalPosition, buyItem);
                            }


                        }
                    } else {
                        cartViewHolder.ivAdd.setBackgroundResource(R.drawable.bth_zjsl_top);
                        if (finalLimitType == 1) {
                            mListener.onItemBigStocks();
                        } else if (finalLimitType == 2) {
                            mListener.onItemLowStocks(finalPosition, buyItem);
                        }

                    }
                }
            });

            // A decrement is allowed when the minimum parses to -1 or the count is above the
            // minimum. Reaching 0 only shows a toast, so the stored number never drops below 1.
            // Example: minNumber "2" with number "2" does nothing.
            cartViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (! cartViewHolder.rootView.isEnabled()) {
                        return;
                    }
                    int tvntemp = Integer.parseInt(buyItem.getNumber());
                    int stringToInt = StringUtils.stringToInt(buyItem.getMinNumber());
                    if (stringToInt == -1 || tvntemp > stringToInt) {
                        --tvntemp;
                        if (tvntemp == 0) {
                            ToastUtil.showToast("最少购买1件哦");
                        }
                        int sellableCount = buyItem.getSellableCount();
                        // Can still be true after decrementing when stock has fallen below the
                        // held number. Example: number 5 and stock 2 gives 4, which is over 2, so
                        // onItemLowStocks is called and the number stays 5.
                        if (tvntemp > sellableCount) {
                            mListener.onItemLowStocks(finalPosition, buyItem);
                        } else {
                            if (tvntemp >= 1) {
                                buyItem.setNumber(String.valueOf(tvntemp));
                                notifyDataSetChanged();
                                mListener.onItemUpdateNumber(finalPosition, buyItem);
                            }
                        }
                    }
                }
            });

            // Invalid items hide the checkbox and all quantity, price, points and stock views and
            // show the invalid message; a presale item keeps its presale tag.
            if ("invalid".equals(buyItem.getCartType())) {
                if (buyItem.getPreSaleInfo() != null) {
                    cartViewHolder.ys.setVisibility(View.VISIBLE);
                } else {
                    cartViewHolder.ys.setVisibility(View.GONE);
                }

                cartViewHolder.checkBox.setVisibility(View.INVISIBLE);
                cartViewHolder.txInvalidTag.setVisibility(View.VISIBLE);
                cartViewHolder.txInvalidTag.setText(buyItem.getInvalidMsg());
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
                cartViewHolder.tvTag.setVisibility(View.INVISIBLE);
                cartViewHolder.tvYiJiang.setVisibility(View.INVISIBLE);

                cartViewHolder.tvKuCun.setVisibility(View.INVISIBLE);
                cartViewHolder.tvXianGou.setVisibility(View.INVISIBLE);
                cartViewHolder.tips.setVisibility(View.INVISIBLE);
                cartViewHolder.ivDel.setVisibility(View.INVISIBLE);
                cartViewHolder.tvCount.setVisibility(View.INVISIBLE);
                cartViewHolder.ivAdd.setVisibility(View.INVISIBLE);
                cartViewHolder.tv_old_price.setVisibility(View.GONE);
                cartViewHolder.tv_old_prices.setVisibility(View.GONE);
                cartViewHolder.tv_symbol.setVisibility(View.GONE);
                cartViewHolder.tvPrice.setVisibility(View.GONE);
                //积分数据隐藏
                cartViewHolder.point_units.setVisibility(View.GONE);
                cartViewHolder.point_units_add.setVisibility(View.GONE);
                cartViewHolder.point_units_amount.setVisibility(View.GONE);
                cartViewHolder.point_units_value.setVisibility(View.GONE);
            } else {
                // Points cart rows hide the money price and show tv_old_prices; other valid rows
                // show the price and tv_old_price, and the quantity controls return to visible.
                if(buyItem.getCartType().equals("point")){
                    cartViewHolder.tvPrice.setVisibility(View.GONE);
                    cartViewHolder.tv_old_prices.setVisibility(View.VISIBLE);
                    cartViewHolder.tv_old_price.setVisibility(View.GONE);
                }else{
                    cartViewHolder.tvPrice.setVisibility(View.VISIBLE);
                    cartViewHolder.tv_old_prices.setVisibility(View.GONE);
                    cartViewHolder.tv_old_price.setVisibility(View.VISIBLE);
                }
                cartViewHolder.tv_symbol.setVisibility(View.GONE);
                cartViewHolder.checkBox.setVisibility(View.VISIBLE);
                cartViewHolder.txInvalidTag.setVisibility(View.GONE);

                cartViewHolder.ivDel.setVisibility(View.VISIBLE);
                cartViewHolder.tvCount.setVisibility(View.VISIBLE);
                cartViewHolder.ivAdd.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof CartRuleViewHolder) {
            CartRuleViewHolder cartRuleViewHolder = (CartRuleViewHolder) holder;
            // Rule rows show the rule text and pass the model to callBackRuleClick when tapped.
            final CartCommonPromoRule commonPromoRule = (CartCommonPromoRule) mList.get(position);
            String text = commonPromoRule.getText();
            cartRuleViewHolder.tvCartRule.setText(text);
            cartRuleViewHolder.itemView.setTag(commonPromoRule);
            cartRuleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBackRuleClick(commonPromoRule);
                }
            });
        }
    }

    /**
     * Returns true for an empty cart type, or when any BuyItems of that cart type, matched
     * ignoring case, passes isBuyItemCanOp. Example: a list with no items of the type returns
     * false.
     */
    public static boolean isPresaleSectionCanOp(String cartType, List data) {
        if (TextUtils.isEmpty(cartType)) {
            return true;
        }
        for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
            Class<CartResponseData.BuyItems> buyItemsClass = CartResponseData.BuyItems.class;
            Object objectData = iterator.next();
            if (buyItemsClass.equals(objectData.getClass())) {
                CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) objectData;
                if (cartType.equalsIgnoreCase(buyItem.getCartType()) &&
                        isBuyItemCanOp(buyItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True for any item whose cart type is not "preSale", for a presale item missing its deposit
     * begin or end time, and otherwise when DateUtil.whetherScope places the current time,
     * formatted with FORMAT_LONG, in the deposit window.
     */
    public static boolean isBuyItemCanOp(CartResponseData.BuyItems buyItem) {
        return !"preSale".equalsIgnoreCase(buyItem.getCartType())
                || TextUtils.isEmpty(buyItem.getDepositBeginTime()) || TextUtils.isEmpty(buyItem.getDepositEndTime())
                || DateUtil.whetherScope(DateUtil.getNow(DateUtil.FORMAT_LONG), buyItem.getDepositBeginTime(), buyItem.getDepositEndTime());
    }

    /**
     * Carries one model's new check state through the list by its exact class: select-all pushes
     * to every non-invalid section and item, a section pushes to all items with its cart type, and
     * an item recomputes its own section. Select-all is recomputed at the end in every case.
     */
    public static void setSectionState(Object data, List mList) {
        if (CartSectionAllItem.class.equals(data.getClass())) {
            CartSectionAllItem allItem = (CartSectionAllItem) data;
            for (Iterator iterator1 = mList.iterator(); iterator1.hasNext(); ) {
                Class<CartSectionItem> sectionItemClass = CartSectionItem.class;

                Object itemData = iterator1.next();
                if (sectionItemClass.equals(itemData.getClass())) {
                    CartSectionItem cartSectionItem = (CartSectionItem) itemData;
                    if (!"invalid".equals(cartSectionItem.getCartType())) {
                        cartSectionItem.setCheck(allItem.isCheck());
                    }
                }

                if (CartResponseData.BuyItems.class.equals(itemData.getClass())) {
                    CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) itemData;
                    if (!"invalid".equals(buyItem.getCartType())) {
                        buyItem.setChecked(allItem.isCheck());
                    }
                }
            }
        }

        if (CartSectionItem.class.equals(data.getClass())) {
            CartSectionItem cartSectionItem = (CartSectionItem) data;
            for (Iterator iterator1 = mList.iterator(); iterator1.hasNext(); ) {
                Class<CartResponseData.BuyItems> buyItemsClass = CartResponseData.BuyItems.class;

                Object itemData = iterator1.next();
                if (buyItemsClass.equals(itemData.getClass())) {
                    CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) itemData;
                    // Matches items by cart type across the whole list, so a cart type split over
                    // two sections would have both updated.
                    if (!TextUtils.isEmpty(buyItem.getCartType()) && buyItem.getCartType().equals(cartSectionItem.getCartType())) {
                        buyItem.setChecked(cartSectionItem.isCheck());
                    }
                }
            }
        }

        // The section ends checked only if every item of the same cart type shares the toggled
        // item's state. Example: country items A and B, B unchecked; checking A finds B differs,
        // so the country section becomes unchecked.
        if (CartResponseData.BuyItems.class.equals(data.getClass())) {
            CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) data;
            boolean checked = buyItem.getChecked();
            CartSectionItem currentSection = null;
            for (Iterator iterator1 = mList.iterator(); iterator1.hasNext(); ) {
                Class<CartSectionItem> sectionItemClass = CartSectionItem.class;
                Object itemData = iterator1.next();
                if (sectionItemClass.equals(itemData.getClass())) {
                    CartSectionItem cartSectionItem = (CartSectionItem) itemData;
                    if (!TextUtils.isEmpty(buyItem.getCartType()) && buyItem.getCartType().equals(cartSectionItem.getCartType())) {
                        currentSection = cartSectionItem;
                    } else {
                        // Stops at the first section of another type after the matching one, which
                        // relies on items following their own section header.
                        if (currentSection != null) {
                            break;
                        }
                    }
                }

                Class<CartResponseData.BuyItems> buyItemsClass = CartResponseData.BuyItems.class;
                if (buyItemsClass.equals(itemData.getClass())) {
                    CartResponseData.BuyItems childItem = (CartResponseData.BuyItems) itemData;
                    if (!TextUtils.isEmpty(buyItem.getCartType()) && buyItem.getCartType().equals(childItem.getCartType())) {
                        if (childItem.getChecked() != checked) {
                            // One mismatch is enough: the section cannot be fully checked, so the
                            // scan ends early.
                            checked = false;
                            break;
                        }
                    }
                }
            }
            // Nothing is written if the list has no section with the item's cart type.
            if (currentSection != null) {
                currentSection.setCheck(checked);
            }
        }

        // Recomputes select-all, which ends unchecked if any section or item outside "invalid" is
        // unchecked. If the list holds no CartSectionAllItem, nothing is written.
        boolean isAllChecked = true;
        CartSectionAllItem sectionAllItem = null;
        for (Iterator iterator1 = mList.iterator(); iterator1.hasNext(); ) {
            Class<CartSectionAllItem> sectionAllItemClass = CartSectionAllItem.class;

            Object itemData = iterator1.next();
            if (sectionAllItemClass.equals(itemData.getClass())) {
                sectionAllItem = (CartSectionAllItem) itemData;
            }

            if (CartSectionItem.class.equals(itemData.getClass())) {
                CartSectionItem cartSectionItem = (CartSectionItem) itemData;
                if (!"invalid".equals(cartSectionItem.getCartType())) {
                    if (!cartSectionItem.isCheck()) {
                        isAllChecked = false;
                        break;
                    }
                }
            }

            if (CartResponseData.BuyItems.class.equals(itemData.getClass())) {
                CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) itemData;
                if (!"invalid".equals(buyItem.getCartType())) {
                    if (!buyItem.isChecked()) {
                        isAllChecked = false;
                        break;
                    }
                }
            }
        }

        if (sectionAllItem != null) {
            sectionAllItem.setCheck(isAllChecked);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow the slot, not the item shown in it.
        return position;
    }

    /**
     * Timers keep ticking into their holders' views after the list leaves the screen, so the owner
     * calls this to stop them. With no timer map there is nothing to cancel. Timers are cancelled
     * but left in the map.
     */
    public void cancelAllTimers() {
        if (seckillMap == null)
            return;
        int size = seckillMap.size();
        // Visits entries by index with keyAt, which goes through every stored timer regardless of
        // its key.
        for (int i = 0; i < size; i++) {
            CountDownTimer cdt = seckillMap.get(seckillMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Callbacks for user actions in the rows; the adapter only updates its models and rows, and
     * persisting or reacting to changes is the implementer's work.
     */
    public interface OnCartListener {
        void onItemCheck(int position, Object bean);

        void onSectionCheck(String sectionName, boolean selected);

        /**
         * Called from the section checkbox with the section's cart type and its new state.
         */
        void onSlectionCartKey(String cartKey, boolean selected);

        void onRuleClick(Object bean);

        /**
         * Called by the plus button when a purchase limit exists and the limit or the sellable
         * stock has been reached.
         */
        void onItemBigStocks();

        /**
         * Called by the quantity buttons when no purchase limit applies and the number would pass
         * the sellable stock, with the row index and item.
         */
        void onItemLowStocks(int positions, Object datas);

        void onNumberEdit(int position, Object bean);

        /**
         * Called after the plus or minus button has already written the new number into the item
         * and refreshed the list.
         */
        void onItemUpdateNumber(int position, Object bean);

        void onClearCart(String message);

        void showDeliveryDirection(String message); // 配送说明
    }

    /**
     * Holds the section header views from item_cart_section; tv_store_type is bound to
     * R.id.tv_cart_tips, not to a view of the same name.
     */
    public static class CartSectionViewHolder extends RecyclerView.ViewHolder {

        private ImageView sectionCheckbox;
        private TextView sectionTitle;
        private RelativeLayout rlCollectContainer;
        private TextView tvCartTip;
        private TextView tvClearCart;
        private TextView iv_content;
        private TextView tv_store_type;
        private ImageView self_pick_state;
        private ImageView fast_goods_over_weight_remark;

        private ImageView line1;
        private TextView fast_goods_over_weight;
        private ImageView line2;

        /**
         * Lookups run once per holder, so binding reuses these references instead of searching the
         * layout again.
         */
        CartSectionViewHolder(View itemView) {
            super(itemView);
            sectionCheckbox = itemView.findViewById(R.id.section_checkbox);
            sectionTitle = itemView.findViewById(R.id.section_title);
            rlCollectContainer = itemView.findViewById(R.id.rl_collect_container);
            tvCartTip = itemView.findViewById(R.id.tv_cart_tip);
            tvClearCart = itemView.findViewById(R.id.tv_clear_cart);
            iv_content = itemView.findViewById(R.id.iv_content);
            tv_store_type = itemView.findViewById(R.id.tv_cart_tips);
            self_pick_state =  itemView.findViewById(R.id.self_pick_state);
            fast_goods_over_weight_remark= itemView.findViewById(R.id.fast_goods_over_weight_remark);
            fast_goods_over_weight= itemView.findViewById(R.id.fast_goods_over_weight);
            line1=itemView.findViewById(R.id.line1);
            line2=itemView.findViewById(R.id.line2);
        }
    }

    public static class CartRuleViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCartRule;

        CartRuleViewHolder(View itemView) {
            super(itemView);
            tvCartRule = itemView.findViewById(R.id.tvCartRule);
        }
    }

    /**
     * Holds every view of a product row; most are shown or hidden per bind depending on cart type,
     * price or points, and presale or seckill state.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivProduceImage;
        private ImageView checkBox, ivAdd, ivDel, im_ys, im_sale_out, round_img;
        TextView tx_product_desc;
        private TextView type,type_content,day,hour,minutes,second,colon0,colon1,colon2,ys;
        private TextView tvTitle, tvPrice,tx_article_tag,jf_article_tag,point_units,point_units_add,point_units_amount,point_units_value, tvCount, tvYiJiang, tvXianGou, tvKuCun,tips,tvProductRule,tvTag,preSaleTip,txInvalidTag,tv_old_price,tv_old_prices,tv_symbol;
        private LinearLayout rootView,tcp,countdown_layout;
        private View rlMask;
        private ImageView Lines,tcps;
        private String xianGouFormat;

        CartViewHolder(View itemView) {
            super(itemView);
            tcp = itemView.findViewById(R.id.tcp);
            tcps = itemView.findViewById(R.id.tcps);
            tx_product_desc = itemView.findViewById(R.id.tx_product_desc);
            tv_symbol = itemView.findViewById(R.id.tv_symbol);
            countdown_layout = itemView.findViewById(R.id.countdown_layout);
            type = itemView.findViewById(R.id.type);
            type_content = itemView.findViewById(R.id.type_content);
            day = itemView.findViewById(R.id.days_tv);
            hour = itemView.findViewById(R.id.hours_tv);
            colon0 = itemView.findViewById(R.id.colon0);
            colon1 = itemView.findViewById(R.id.colon1);
            colon2 = itemView.findViewById(R.id.colon2);
            minutes = itemView.findViewById(R.id.minutes_tv);
            // The seconds view's hashCode is the key for this holder's countdown timer in
            // seckillMap.
            second = itemView.findViewById(R.id.seconds_tv);
            ys = itemView.findViewById(R.id.ys_tag);
            round_img = itemView.findViewById(R.id.round_img);

            rootView = itemView.findViewById(R.id.cart_root);
            checkBox = itemView.findViewById(R.id.checkBox);
            ivProduceImage = itemView.findViewById(R.id.ivProduceImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            //积分商品的字段
            point_units = itemView.findViewById(R.id.point_units);
            point_units_add = itemView.findViewById(R.id.point_units_add);
            point_units_amount = itemView.findViewById(R.id.point_units_amount);
            point_units_value = itemView.findViewById(R.id.point_units_value);

            ivAdd = itemView.findViewById(R.id.ivAdd);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivDel = itemView.findViewById(R.id.ivDel);
            tvYiJiang = itemView.findViewById(R.id.tvYiJiang);
            tvXianGou = itemView.findViewById(R.id.tvXianGou);
            // The limit format pattern is taken from the layout's initial text, so it must be read
            // here before any bind replaces that text.
            xianGouFormat = tvXianGou.getText().toString();
            tvKuCun = itemView.findViewById(R.id.tvKuCun);
            tvProductRule = itemView.findViewById(R.id.tvProductRule);
            preSaleTip = itemView.findViewById(R.id.preSaleTip);
            im_ys = itemView.findViewById(R.id.im_ys);
            im_sale_out = itemView.findViewById(R.id.im_sale_out);

            tx_article_tag = itemView.findViewById(R.id.tx_article_tag);
            jf_article_tag = itemView.findViewById(R.id.jf_article_tag);

            tips = itemView.findViewById(R.id.tips);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tv_old_price = itemView.findViewById(R.id.tv_old_price);
            tv_old_prices = itemView.findViewById(R.id.tv_old_prices);
            txInvalidTag = itemView.findViewById(R.id.tx_invalid_tag);
            rlMask = itemView.findViewById(R.id.rl_mask);
            Lines = (ImageView) itemView.findViewById(R.id.lines);
        }
    }

    /**
     * Header and footer holders wrap the views given to the adapter and are never bound; their
     * content is managed by whoever supplied the views.
     */
    public static class CartHeadViewHolder extends RecyclerView.ViewHolder {

        CartHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CartFootViewHolder extends RecyclerView.ViewHolder {

        CartFootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Divider and end holders only show their inflated layouts; onBindViewHolder has no branch for
     * them.
     */
    public static class CartDividerViewHolder extends RecyclerView.ViewHolder {

        CartDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CartEndViewHolder extends RecyclerView.ViewHolder {

        CartEndViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 全选
     */
    public static class CartSelectedAllViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout car_addrress_rl, car_addrress_no;
        private TextView address, phone, name;
        private ImageView lines;

        CartSelectedAllViewHolder(View itemView) {
            super(itemView);
            car_addrress_rl = itemView.findViewById(R.id.car_addrress_rl);
            address = itemView.findViewById(R.id.address_tv);
            phone = itemView.findViewById(R.id.mobile_tv);
            name = itemView.findViewById(R.id.name_tv);
            car_addrress_no = itemView.findViewById(R.id.car_addrress_no);
            lines = itemView.findViewById(R.id.title);
        }
    }
}
