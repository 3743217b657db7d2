/*
 * Drives a RecyclerView that shows a shopping cart from one flat list of mixed model objects: a
 * select-all row with the delivery address, a header row per cart type, product rows and end
 * markers, optionally wrapped by a header view at the top and a footer view at the bottom.
 * getItemViewType picks a layout from each element's exact class, onCreateViewHolder inflates it,
 * and onBindViewHolder fills it after subtracting one from the position when a header is present.
 * Click handlers change the shared model objects in place, call the static setSectionState to keep
 * item, section and select-all check marks consistent, redraw the whole list and then report to an
 * OnCartListener. Presale and seckill rows run per-second countdowns kept in countDownMap under
 * the holder's seconds view; each rebind of that holder, or cancelAllTimers, stops them.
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

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.shopping.activity.CarCdActivity;
import com.bellaza.ole.shopping.model.CartCommonPromoRule;
import com.bellaza.ole.shopping.model.CartDivider;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.CartSectionAllItem;
import com.bellaza.ole.shopping.model.CartSectionItem;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.view.roundedimageview.RoundedImageView;
import com.bellaza.sdk.utils.CountDownTimerUtil;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.DateUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * @Description：购物车的适配器
 */
public class NewShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = NewShoppingCartAdapter.class.getSimpleName();

    /**
     * Used by onBindViewHolder for string resources, drawables, image loading and starting
     * activities. Only the first two constructors set it, so those bind paths need one of them.
     */
    private Context context;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     * VIEW_TYPE_NORMAL is public so code outside the adapter can compare a row's type against it.
     */
    public final static int VIEW_TYPE_NORMAL = 1;   // 条目
    private final int VIEW_TYPE_SECTION = 0;        // 标题
    private final int VIEW_TYPE_END_SECTION = 7;    // 列表结尾
    private final int VIEW_TYPE_RULE = 2;           // 凑单规则
    /**
     * Returned for any position that matches no other case, including list elements whose class
     * getItemViewType does not list; onCreateViewHolder inflates the divider layout for it.
     */
    private final int VIEW_TYPE_DIVIDER = 3;        // 分割线
    private final int VIEW_TYPE_HEAD = 4;           // header view
    private final int VIEW_TYPE_FOOT = 5;           // footer view
    private final int VIEW_TYPE_SELECTED_ALL = 6;           // SELECTED_ALL view

    private final int VIEW_TYPE_ADDRESS = 7;

    /**
     * Raw mixed-type backing list. Elements are told apart by exact class through
     * getClass().equals, so a subclass of a model type matches none of the cases. An adapter
     * position maps to an index here by subtracting one when headView is set.
     */
    private List mList;
    /**
     * Header and footer are handed to their holders as they are, not inflated. When set, the
     * header takes adapter position 0 and the footer the position right after the last list
     * element.
     */
    private View headView;
    private View footView;


    /**
     * Receives check, quantity, rule, clear and delivery events. The callBack helpers skip it when
     * it is null, but the plus, minus and clear-label handlers call it directly, so a listener has
     * to be set before rows can be tapped.
     */
    private OnCartListener mListener;

    private CountDownTimerUtil timer;

    /**
     * Running countdowns keyed by the hashCode of a product holder's seconds TextView, so each
     * holder has at most one live entry; binding that holder again cancels the stored timer before
     * starting another.
     */
    private SparseArray<CountDownTimer> countDownMap;

    private int first = 0;

    private long mDay = 23L;
    private long mHour = 11L;
    private long mMin = 56L;
    private long mSecond = 32L;

    /**
     * Response data whose address part fills the select-all row. It is set through setAllData and
     * cleared by clearItem; neither setter here redraws, apart from clearItem's notify.
     */
    private CartResponseData.RETURN_DATA addressInfo;

    private boolean isEditMode = false; //是否是编辑模式


    /**
     * Raised from row taps, in each case after the adapter has already changed the model and
     * redrawn the list, except for low-stock reports, where the model is left as it was.
     */
    public interface OnCartListener {
        void onItemCheck(int position, Object object);

        void onSectionCheck(String cartType, boolean isCheck);

        /**
         * Called after the new number has been written into the item and the list redrawn. The
         * position is the index in mList, not the adapter position, so it is one lower than the
         * row's adapter position when a header exists.
         */
        void onItemUpdateNumber(int position, Object object);

        /**
         * Raised in place of a number change when the new count would exceed the item's sellable
         * count; the item keeps its old number.
         */
        void onItemLowStocks(int position, Object object);//库存不足

        /**
         * Raised by a section checkbox tap with the section's cartType and the new state, after
         * setSectionState has already copied that state to the matching items.
         */
        void onSlectionCartKey(String cartKey, boolean isCheck);

        /**
         * Raised when the ' X ' label of the invalid section is tapped; the adapter removes
         * nothing itself, so the listener is expected to reload the list.
         */
        void onClearCart();

        void onRuleClick(Object object);

        /**
         * Receives the section's delivery explanation text when its underlined delivery label is
         * tapped.
         */
        void showDeliveryDirection(String deliveryRuleTipExplain);
    }


    /**
     * Starts with an empty list; every constructor creates countDownMap.
     */
    public NewShoppingCartAdapter(Context context) {
        mList = new ArrayList();
        this.context = context;
        // The product-row binding calls get and put on this map without a null check at the timer
        // start, so every constructor must create it.
        this.countDownMap = new SparseArray<>();
    }

    private List<Long> itemList = new ArrayList<>();

    /**
     * 构造函数,初始化mlist
     *
     * @param context
     */
    public NewShoppingCartAdapter(List list, Context context) {
        // A null list becomes a fresh empty list; a non-null one is kept by reference, so
        // setAllItem and delItems also change the caller's list.
        mList = list == null ? new ArrayList() : list;
        this.context = context;
        this.countDownMap = new SparseArray<>();
    }

    /**
     * 构造函数
     *
     * @param list
     */
    public NewShoppingCartAdapter(List list) {
        // Keeps the passed list itself, so changes made by the caller or through getAllItem are
        // shared. context stays null with this constructor.
        mList = list == null ? new ArrayList() : list;
        this.countDownMap = new SparseArray<>();
    }


    /**
     * 添加header和footer
     *
     * @param head
     * @param foot
     */
    public void addHeadAndFoot(View head, View foot) {
        // Refreshes everything because adding or removing a header shifts every list row by one
        // adapter position.
        headView = head;
        footView = foot;
        notifyDataSetChanged();
    }

    /**
     * 只添加头
     *
     * @param head
     */
    public void addHeadView(View head) {
        headView = head;
        notifyDataSetChanged();
    }

    public void removeHeadView() {
        // With no header, adapter positions map straight to mList indices again.
        headView = null;
        notifyDataSetChanged();
    }

    /**
     * 只添加尾
     *
     * @param foot
     */
    public void addFootView(View foot) {
        footView = foot;
        notifyDataSetChanged();
    }

    public void removeFootView() {
        // Dropping the footer lowers getItemCount by one; list row positions stay the same.
        footView = null;
        notifyDataSetChanged();
    }

    /**
     * 设置所有的数据
     *
     * @param addressInfo
     */
    public void setAllData(CartResponseData.RETURN_DATA addressInfo) {
        // No redraw happens here; the select-all row shows the new address only on its next bind,
        // for example after setAllItem or clearItem's notify.
        this.addressInfo = addressInfo;
    }

    /**
     * 获取所有数据
     *
     * @return
     */
    public CartResponseData.RETURN_DATA getAllData() {
        return addressInfo;
    }


    public void setListener(OnCartListener listener) {
        mListener = listener;
    }

    /**
     * 回调子项目ischeckd点击事件
     *
     * @param position
     * @param object
     */
    private void callBackItemCheck(int position, Object object) {
        // Each callBack helper drops the event silently when no listener is set.
        if (mListener != null) {
            mListener.onItemCheck(position, object);
        }
    }

    /**
     * 回调商品组checkbox点击事件
     *
     * @param userType
     * @param isCheck
     */
    private void callBackSectionCheck(String userType, boolean isCheck) {
        if (mListener != null) {
            mListener.onSectionCheck(userType, isCheck);
        }
    }

    /**
     * 点击的商品组的cartKey
     *
     * @param userType
     * @param isCheck
     */
    private void callBackSectionCartkey(String userType, boolean isCheck) {
        if (mListener != null) {
            mListener.onSlectionCartKey(userType, isCheck);
        }
    }

    /**
     * 规则点击事件
     *
     * @param model
     */
    private void callBackRuleClick(Object model) {
        if (mListener != null) {
            mListener.onRuleClick(model);
        }
    }


    /**
     * 设置所有数据
     *
     * @param list
     */
    public void setAllItem(List list) {
        // Clears and refills the same list object rather than replacing it, so a list handed to a
        // constructor sees the new contents. The argument must not be this adapter's own list from
        // getAllItem, because clear runs first and would leave addAll nothing to copy.
        mList.clear();
        mList.addAll(list == null ? new ArrayList() : list);
        notifyDataSetChanged();
    }

    /**
     * 修改刪除某些商品
     *
     * @param allSelects
     */
    public void delItems(List<CartResponseData.BuyItems> allSelects) {
        // For each item to delete, walks mList from the end and removes every BuyItems with the
        // same productId; walking backwards keeps lower indices valid after a removal. listSize is
        // read once, so the i < mList.size() test skips indices that earlier removals pushed past
        // the end. Example: [section, A, B, A2] where A2 shares A's productId loses A2 at index 3
        // and A at index 1. Section and divider rows stay even when their group becomes empty.
        int listSize = mList.size();
        for (CartResponseData.BuyItems b : allSelects) {
            for (int i = listSize - 1; i >= 0; i--) {
                if (i < mList.size() && CartResponseData.BuyItems.class.equals(mList.get(i).getClass()) && ((CartResponseData.BuyItems) mList.get(i)).getProductId().equals(b.getProductId())) {
                    mList.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 返回所有数据
     *
     * @return
     */
    public List getAllItem() {
        // Returns the live list, not a copy; changes made through it are not followed by a redraw.
        return mList;
    }

    /**
     * 清除item
     */
    public void clearItem() {
        // Also drops the address data so the select-all row is empty if it is shown again.
        addressInfo = null;
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置所有项目的checked状态
     *
     * @param isCheck
     */
    public void setAllCheck(boolean isCheck) {
        // Writes the flag straight onto items, sections and the select-all row, skipping items and
        // sections whose cartType is "invalid". Unlike the tap handlers it does not run
        // setSectionState and raises no listener event; it only redraws.
        for (Object object : mList) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
                if (!"invalid".equals(item.getCartType())) {
                    item.setChecked(isCheck);
                }
            }
            if (CartSectionItem.class.equals(object.getClass())) {
                CartSectionItem item = (CartSectionItem) object;
                if (!"invalid".equals(item.getCartType())) {
                    item.setCheck(isCheck);
                }
            }
            if (CartSectionAllItem.class.equals(object.getClass())) {
                CartSectionAllItem item = (CartSectionAllItem) object;
                item.setCheck(isCheck);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 修改编辑状态
     *
     * @param isEditMode
     */
    public void updateEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.d("position:" + position);
        // A header always occupies position 0. With an empty list the footer directly follows the
        // header, and any other position falls through to VIEW_TYPE_DIVIDER.
        if (position == 0 && headView != null) {
            return VIEW_TYPE_HEAD;
        }
        if (mList.size() == 0) {
            if (footView != null && position == (headView != null ? 1 : 0)) {

                return VIEW_TYPE_FOOT;
            }
        } else {
            // With a non-empty list the footer sits right after the last element: three elements
            // plus a header put it at adapter position 4.
            if (position == mList.size() + (headView != null ? 1 : 0) && footView != null) {
                return VIEW_TYPE_FOOT;
            }
        }
        // Converts to an mList index before reading the element; e.g. with a header, adapter
        // position 2 reads mList.get(1).
        if (mList.size() > 0) {
            if (headView != null) {
                position = position - 1;
            }
            // Exact-class checks in this order: select-all row, section header, product row, then
            // CartDivider, which gets the list-end layout.
            if (CartSectionAllItem.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_SELECTED_ALL;
            } else if (CartSectionItem.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_SECTION;
            } else if (CartResponseData.BuyItems.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_NORMAL;
            } else if (CartDivider.class.equals(mList.get(position).getClass())) {
                return VIEW_TYPE_END_SECTION;
            }
        }

        return VIEW_TYPE_DIVIDER;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every inflated layout is created with attachToRoot false so RecyclerView can attach it
        // itself; header and footer holders reuse the stored views instead.
        if (viewType == VIEW_TYPE_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_section, parent, false);

            return new CartSectionViewHolder(view);
        } else if (viewType == VIEW_TYPE_SELECTED_ALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_selected_all, parent, false);

            return new CartSelectedAllViewHolder(view);
        } else if (viewType == VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_normal, parent, false);
            return new CartViewHolder(view);
        } else if (viewType == VIEW_TYPE_RULE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_rule, parent, false);

            return new CartRuleViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEAD) {

            return new CartHeadViewHolder(headView);
        } else if (viewType == VIEW_TYPE_FOOT) {
            return new CartFootViewHolder(footView);
        } else if (viewType == VIEW_TYPE_END_SECTION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list_end, parent, false);

            return new CartEndViewHolder(view);
        } else {
            // Any other code, including VIEW_TYPE_DIVIDER from getItemViewType's fallback, gets
            // the divider layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_divider, parent, false);

            return new CartDividerViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Count is the list size plus one for each present header and footer; e.g. five elements
        // with both views gives 7. A null mList counts as empty.
        if (headView != null) {
            if (footView != null) {
                return mList == null ? 2 : 2 + mList.size();
            }
            return mList == null ? 1 : 1 + mList.size();
        }
        if (footView != null) {
            return mList == null ? 1 : 1 + mList.size();
        }
        return mList == null ? 0 : mList.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        // Turns the adapter position into an mList index. The holder's class, not the element's
        // class, picks the branch below, so the element at that index has to be of the class
        // getItemViewType reported. Header, footer, divider and list-end holders match no branch
        // and stay as inflated.
        if (headView != null) {
            positions = positions - 1;
        }
        if (holder instanceof CartSelectedAllViewHolder) {
            CartSectionAllItem sectionItem = (CartSectionAllItem) mList.get(positions);
            CartSelectedAllViewHolder sectionHolder = (CartSelectedAllViewHolder) holder;
            // The model object is stored as the row's tag so code holding the view can get back to
            // it.
            sectionHolder.itemView.setTag(sectionItem);
            // Catches the NullPointerException raised when getAddressInfo() returns null. In that
            // case the texts stay empty. The address joins location
            // name and house number with two spaces, and a null house number prints as "null".
            sectionHolder.address.setText("");
            sectionHolder.phone.setText("");
            sectionHolder.name.setText("");
            try {
                if (addressInfo != null) {
                    if (addressInfo.getAddressInfo().getLocationName() != null) {
                        sectionHolder.address.setText(addressInfo.getAddressInfo().getLocationName() + "  " + addressInfo.getAddressInfo().getHouseNumber());
                    }
                    if (addressInfo.getAddressInfo().getPhone() != null) {
                        sectionHolder.phone.setText(addressInfo.getAddressInfo().getPhone());
                    }
                    if (addressInfo.getAddressInfo().getUserName() != null) {
                        sectionHolder.name.setText(addressInfo.getAddressInfo().getUserName());
                    }
                }

            } catch (NullPointerException e) {

            }


            // Replaced on each bind; opens the address screen with from_page set to
            // "confirm_order", which needs a non-null context.
            sectionHolder.car_addrress_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodsAddressActivity.class);
                    intent.putExtra("from_page", "confirm_order");
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof CartSectionViewHolder) {
            final CartSectionItem cartSectionItem = (CartSectionItem) mList.get(positions);
            CartSectionViewHolder sectionHolder = (CartSectionViewHolder) holder;
            sectionHolder.sectionTitle.setText(cartSectionItem.getText());
            // The tip is shown, wrapped by the str_bracket format string, only when it is
            // non-empty; otherwise it is removed from layout.
            if (!TextUtils.isEmpty(cartSectionItem.getDeliveryRuleTip())) {
                sectionHolder.tvCartTip.setVisibility(View.VISIBLE);
                sectionHolder.tvCartTip.setText(context.getString(R.string.str_bracket, cartSectionItem.getDeliveryRuleTip()));
            } else {
                sectionHolder.tvCartTip.setVisibility(View.GONE);
            }
            sectionHolder.itemView.setTag(cartSectionItem);

            // The banner is hidden when remainMoney is null, is exactly the string "0", or parses
            // to the same float as freeFreightMoney; otherwise it shows both amounts. Example:
            // freeFreightMoney "99" with remainMoney "20" shows the banner, with remainMoney "99"
            // it is hidden. Both strings must parse as floats once the "0" test fails.
            if (cartSectionItem.getRemainMoney() != null) {

                if (cartSectionItem.getRemainMoney().equals("0")) {//"remainMoney":0,代表达到包邮额度
                    sectionHolder.rlCollectContainer.setVisibility(View.GONE);

                } else {
                    if (Float.parseFloat(cartSectionItem.getFreeFreightMoney()) == Float.parseFloat(cartSectionItem.getRemainMoney())) {
                        sectionHolder.rlCollectContainer.setVisibility(View.GONE);
                    } else {
                        // The threshold goes through Arith.convert after parsing as a double; the
                        // remaining amount is shown exactly as received.
                        sectionHolder.iv_content.setText("购物满" + Arith.convert(Double.valueOf(cartSectionItem.getFreeFreightMoney())) + "元包邮，还差" + cartSectionItem.getRemainMoney() + "元");
                        sectionHolder.rlCollectContainer.setVisibility(View.VISIBLE);
                    }


                }


            } else {
                sectionHolder.rlCollectContainer.setVisibility(View.GONE);
            }

            // Attached even while the banner is hidden; starts CarCdActivity with the section's
            // cartType as an extra.
            sectionHolder.rlCollectContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CarCdActivity.class);
                    intent.putExtra("cartType", cartSectionItem.getCartType());
                    context.startActivity(intent);
                }
            });

            // Flips the section, lets setSectionState copy the new state to every item of the same
            // cartType and recompute the select-all row, redraws all rows, then reports cartType
            // and the new state.
            sectionHolder.sectionCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = !cartSectionItem.isCheck();

                    cartSectionItem.setCheck(isChecked);
                    setSectionState(cartSectionItem, mList);//修改item联动
                    notifyDataSetChanged();
                    callBackSectionCartkey(cartSectionItem.getCartType(), isChecked);
                }
            });

            // A checked threekm section that is not enabled shows the ic_bnxz icon in place of the
            // normal check mark.
            if (cartSectionItem.isCheck()) {
                if ("threekm".equals(cartSectionItem.getCartType()) && !cartSectionItem.isEnable()) {
                    sectionHolder.sectionCheckbox.setImageResource(R.mipmap.ic_bnxz);
                } else {
                    sectionHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_check);
                }
            } else {
                sectionHolder.sectionCheckbox.setImageResource(R.drawable.checkbox_nor);
            }


            // tvClearCart serves two roles: the underlined delivery link whenever an explanation
            // exists, else a ' X ' clear control for the invalid group, else it is hidden. The
            // explanation test comes first, so an invalid group that has an explanation shows the
            // link and keeps its checkbox visible.
            if (cartSectionItem.getDeliveryRuleTipExplain() != null) {
                sectionHolder.sectionCheckbox.setVisibility(View.VISIBLE);
                sectionHolder.tvClearCart.setVisibility(View.VISIBLE);
                sectionHolder.tvClearCart.setText("配送说明");
                // setFlags replaces all paint flags, including anti-aliasing, which is why the
                // next line turns anti-aliasing back on.
                sectionHolder.tvClearCart.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                sectionHolder.tvClearCart.getPaint().setAntiAlias(true);//抗锯齿

            } else if ("invalid".equals(cartSectionItem.getCartType())) {
                sectionHolder.sectionCheckbox.setVisibility(View.INVISIBLE);
                sectionHolder.tvClearCart.setVisibility(View.VISIBLE);
                sectionHolder.tvClearCart.setText(" X ");
            } else {
                sectionHolder.sectionCheckbox.setVisibility(View.VISIBLE);
                sectionHolder.tvClearCart.setVisibility(View.GONE);
                sectionHolder.tvClearCart.setText("");
            }

            // Chooses the action from the label's current text, so the comparison string must stay
            // identical to the ' X ' set above.
            sectionHolder.tvClearCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView des = (TextView) v;
                    String destext = des.getText().toString();
                    if (destext.equals(" X ")) {
                        mListener.onClearCart();
                    } else if (cartSectionItem.getDeliveryRuleTipExplain() != null) {
                        mListener.showDeliveryDirection(cartSectionItem.getDeliveryRuleTipExplain());
                    }


                }

            });


        } else if (holder instanceof CartViewHolder) {
            final CartResponseData.BuyItems item = (CartResponseData.BuyItems) mList.get(positions);
            boolean isCheck = item.getChecked();
            String pic = item.getIcon();
            String title = item.getProductName();
            String price = item.getUnitPrice();
            String number = item.getNumber();
            String bonus = item.getDiffPrice();

            final CartViewHolder cartViewHolder = (CartViewHolder) holder;
            // Stops any countdown this holder still runs from an earlier bind before its views are
            // refilled, so a recycled row stops showing another item's time.
            CountDownTimer oldTimer = countDownMap == null ? null : countDownMap.get(cartViewHolder.second.hashCode());
            if (oldTimer != null) {
                oldTimer.cancel();
            }
            // Overwritten on every product bind, so these refer to whichever product row was bound
            // last, not to a particular row.
            cartViewHolders = cartViewHolder;
            buyItem = item;
            LoadImageUtil.getInstance().loadImage(cartViewHolder.ivProduceImage, pic);

            // The check-state branches below set rlMask again in every case, so their choice is
            // the one that ends up shown.
            if ("invalid".equals(item.getCartType())) {
                cartViewHolder.rlMask.setVisibility(View.VISIBLE);
            } else {
                cartViewHolder.rlMask.setVisibility(View.GONE);
            }

            // A checked threekm item that is not enabled gets the ic_bnxz icon and the mask; every
            // other checked or unchecked item gets the normal icon and no mask.
            if (item.getChecked()) {
                if ("threekm".equals(item.getCartType()) && !item.isEnable()) {
                    cartViewHolder.checkBox.setImageResource(R.mipmap.ic_bnxz);
                    cartViewHolder.rlMask.setVisibility(View.VISIBLE);
                } else {
                    cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_check);
                    cartViewHolder.rlMask.setVisibility(View.GONE);
                }
            } else {
                cartViewHolder.checkBox.setImageResource(R.drawable.checkbox_nor);
                cartViewHolder.rlMask.setVisibility(View.GONE);
            }

            item.getAvailableRuleResults();

            // The product rule label is cleared and hidden on every bind.
            cartViewHolder.tvProductRule.setText("");
            cartViewHolder.tvProductRule.setVisibility(View.GONE);

            cartViewHolder.tvTitle.setText(title);

            // The unit price is parsed with Double.valueOf, so a non-numeric or null price throws
            // here; Arith.convert formats the result.
            cartViewHolder.tvPrice.setText(Arith.convert(Double.valueOf(price)) + "");
            cartViewHolder.tvCount.setText(number);
            // Shows the quantity with an X prefix, e.g. number "3" gives "X3".
            cartViewHolder.tv_old_price.setText("X" + number);

            // A bonus of exactly "0" clears the text; otherwise %S prints the diff price
            // upper-cased after the U+00A5 sign, which changes only letters, so "5.00" stays
            // "5.00".
            cartViewHolder.tvYiJiang.setText("0".equals(bonus) ? "" : String.format("已降\u00a5%S", bonus));

            // Only the first promotion rule name is shown.
            if (item.getPromotionRuleNameList() != null && item.getPromotionRuleNameList().size() > 0) {
                cartViewHolder.tvTag.setVisibility(View.VISIBLE);
                cartViewHolder.tvTag.setText(item.getPromotionRuleNameList().get(0));
            } else {
                cartViewHolder.tvTag.setVisibility(View.GONE);
            }
            if (item.getPromotionRulesInfo() != null && item.getPromotionRulesInfo().getName() != null) {
                cartViewHolder.jf_article_tag.setVisibility(View.VISIBLE);
                cartViewHolder.jf_article_tag.setText(item.getPromotionRulesInfo().getName());

            } else {
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
            }


            // Presale rows compare the formatted device time with the deposit times through
            // DateUtil.isDate2Bigger: one outcome shows a static text with all digit views and
            // colons hidden, the next a live countdown, the last an invisible countdown area. In
            // all three cases the ys tag is shown and both article tags hidden.
            if (item.getPreSaleInfo() != null) {
                cartViewHolder.countdown_layout.setVisibility(View.VISIBLE);
                cartViewHolder.im_ys.setVisibility(View.VISIBLE);
                // The logo image is made visible with a transparent drawable, so it keeps its
                // space without showing a picture.
                cartViewHolder.im_ys.setImageDrawable(context.getDrawable(R.color.transparent));
                String sysTime = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
                boolean isLarger = DateUtil.isDate2Bigger(sysTime, item.getDepositBeginTime());
                if (isLarger) {
                    cartViewHolder.type_content.setText("预售 即将开始");
                    cartViewHolder.day.setVisibility(View.GONE);
                    cartViewHolder.hour.setVisibility(View.GONE);
                    cartViewHolder.minutes.setVisibility(View.GONE);
                    cartViewHolder.second.setVisibility(View.GONE);
                    cartViewHolder.colon0.setVisibility(View.GONE);
                    cartViewHolder.colon1.setVisibility(View.GONE);
                    cartViewHolder.colon2.setVisibility(View.GONE);
                } else {
                    boolean isLar = DateUtil.isDate2Bigger(item.getDepositEndTime(), DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    if (!isLar) {
                        cartViewHolder.day.setVisibility(View.VISIBLE);
                        cartViewHolder.hour.setVisibility(View.VISIBLE);
                        cartViewHolder.minutes.setVisibility(View.VISIBLE);
                        cartViewHolder.second.setVisibility(View.VISIBLE);
                        cartViewHolder.colon0.setVisibility(View.VISIBLE);
                        cartViewHolder.colon1.setVisibility(View.VISIBLE);
                        cartViewHolder.colon2.setVisibility(View.VISIBLE);
                        cartViewHolder.type_content.setText("距离活动结束时间还剩:");

                        int key = cartViewHolder.second.hashCode();
                        final CountDownTimer countDownTimer = countDownMap.get(key);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Milliseconds left until the presale balance end, measured with the
                        // device clock; zero or less starts no timer and the digit views keep
                        // whatever text they had.
                        long time = item.getPreSaleInfo().getBalanceEndTime() - System.currentTimeMillis();
                        if (time > 0) {
                            // Ticks once per second. onTick writes through the holder captured at
                            // bind time, so the timer updates whatever row that holder shows
                            // later, which is why a rebind cancels the stored timer first.
                            CountDownTimer countDownTimer1 = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long l) {


                                    // Splits the remaining time into whole days, then the leftover
                                    // hours, minutes and seconds. Example: 90,061,000 ms gives 1
                                    // day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 90061
                                    // - 86400 - 3600 - 60 = 1 second.
                                    long day = l / (24 * 60 * 60 * 1000);
                                    long hour = (l / (60 * 60 * 1000) - day * 24);
                                    long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                    long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);


                                    ((CartViewHolder) holder).day.setText(day + "");
                                    ((CartViewHolder) holder).hour.setText(hour + "");
                                    ((CartViewHolder) holder).minutes.setText(min + "");
                                    ((CartViewHolder) holder).second.setText(s + "");


                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                            // Stored under the same key read above, so the next bind of this
                            // holder or cancelAllTimers can stop it.
                            countDownMap.put(cartViewHolder.second.hashCode(), countDownTimer1);
                        }


                    } else {

                        // INVISIBLE keeps the countdown area's space, so rows with and without a
                        // countdown line up.
                        cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                        cartViewHolder.im_ys.setVisibility(View.INVISIBLE);
                    }
                }
                cartViewHolder.ys.setVisibility(View.VISIBLE);
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
            } else if (item.getSeckillInfo() != null) {
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.countdown_layout.setVisibility(View.VISIBLE);
                cartViewHolder.type.setText("秒杀");

                String sysTime = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
                boolean isLarger = DateUtil.isDate2Bigger(sysTime, item.getSeckillBeginTime());

                if (isLarger) {
                    // Date.getMonth is zero-based, hence the + 1; a begin time in March gives 2
                    // and is shown as 3. The begin string is parsed once for the month and again
                    // for the day.
                    cartViewHolder.type_content.setText("秒杀开始时间:" + (DateTimeUtil.StringToDate(item.getSeckillBeginTime(), "yyyy-MM-dd HH:mm:ss").getMonth() + 1) + "月" + DateTimeUtil.StringToDate(item.getSeckillBeginTime(), "yyyy-MM-dd HH:mm:ss").getDate() + "号");
                } else {
                    boolean isLar = DateUtil.isDate2Bigger(item.getSeckillEndTime(), DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                    if (!isLar) {
                        // The digits an upcoming presale hid on this holder show again.
                        for (View digit : new View[]{cartViewHolder.day, cartViewHolder.hour, cartViewHolder.minutes, cartViewHolder.second, cartViewHolder.colon0, cartViewHolder.colon1, cartViewHolder.colon2}) {
                            digit.setVisibility(View.VISIBLE);
                        }
                        cartViewHolder.type_content.setText("距离活动结束时间还剩:");
                        int key = cartViewHolder.second.hashCode();
                        final CountDownTimer countDownTimer = countDownMap.get(key);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The countdown runs to the seckill info's end timestamp in milliseconds,
                        // while the comparison above used the item's seckill end time string.
                        long time = item.getSeckillInfo().getSeckillEndTime() - System.currentTimeMillis();
                        if (time > 0) {
                            CountDownTimer countDownTimer1 = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long l) {
                                    long day = l / (24 * 60 * 60 * 1000);
                                    long hour = (l / (60 * 60 * 1000) - day * 24);
                                    long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                    long s = (l / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                                    ((CartViewHolder) holder).day.setText(day + "");
                                    ((CartViewHolder) holder).hour.setText(hour + "");
                                    ((CartViewHolder) holder).minutes.setText(min + "");
                                    ((CartViewHolder) holder).second.setText(s + "");

                                }

                                @Override
                                public void onFinish() {
                                }
                            }.start();
                            countDownMap.put(cartViewHolder.second.hashCode(), countDownTimer1);
                        }

                    } else {
                        cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                        cartViewHolder.im_ys.setVisibility(View.INVISIBLE);
                    }
                }
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
            } else {
                // Rows without presale or seckill hide the countdown area; when a promotion logo
                // object exists, the article tag and description appear only for a non-empty
                // activity tag and the logo image only for a non-empty logo URL.
                cartViewHolder.ys.setVisibility(View.GONE);
                cartViewHolder.countdown_layout.setVisibility(View.INVISIBLE);
                cartViewHolder.im_ys.setVisibility(View.GONE);

                if (item.getPromotionLogo() != null) {

                    cartViewHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(item.getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                    cartViewHolder.im_ys.setVisibility(TextUtils.isEmpty(item.getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    cartViewHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(item.getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getPromotionLogo().getLogo())) {
                        // Glide loads the logo as a bitmap into im_ys; this needs a non-null
                        // context.
                        Glide.with(context).load(item.getPromotionLogo().getLogo()).asBitmap().into(cartViewHolder.im_ys);
                    }

                    cartViewHolder.tx_article_tag.setText(item.getPromotionLogo().getActivityTag());
                    cartViewHolder.tx_product_desc.setText(item.getPromotionLogo().getActivityTag());
                } else {
                    cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                }
            }


            // maxNumber is also read by the plus button's handler below, which captures the value
            // from this bind.
            int maxNumber = StringUtils.stringToInt(item.getMaxNumber());
            int currentNumber = StringUtils.stringToInt(item.getNumber());

            // A maxNumber of -1 is treated as no purchase limit, so the label is emptied and
            // hidden. Otherwise the view's original text, kept in its tag, serves as the format pattern for
            // maxNumber. The label shows only once the count has reached the limit. Example: limit
            // 5 with count 5 is visible; with count 4 it is invisible.
            if (cartViewHolder.tvXianGou.getTag() == null) {
                cartViewHolder.tvXianGou.setTag(cartViewHolder.tvXianGou.getText().toString());
            }
            cartViewHolder.tvXianGou.setText(maxNumber == -1 ? "" : String.format((String) cartViewHolder.tvXianGou.getTag(), maxNumber));
            cartViewHolder.tvXianGou.setVisibility(maxNumber == -1 ? View.INVISIBLE : (currentNumber >= maxNumber ? View.VISIBLE : View.INVISIBLE));
            // A non-empty tips message hides the stock label. Otherwise a sellable count of 5 or
            // less shows a fixed warning text; a larger count fills the label with the remaining
            // count but makes it invisible, keeping its space. The item becomes the row tag only
            // in this no-tips case.
            if (!TextUtils.isEmpty(item.getTips())) {
                cartViewHolder.tips.setVisibility(View.VISIBLE);
                cartViewHolder.tvKuCun.setVisibility(View.GONE);
            } else {
                cartViewHolder.tips.setVisibility(View.GONE);
                int status = item.getSellableCount();
                cartViewHolder.tvKuCun.setText(status <= 5 ? "库存紧张" : String.format("仅剩%d件", status));
                cartViewHolder.tvKuCun.setVisibility(status <= 5 ? View.VISIBLE : View.INVISIBLE);
                cartViewHolder.itemView.setTag(item);
            }


            /**
             * 设置点击效果默认值
             */
            this.finalPositions = positions;
            // Chooses the minus button background from the count just written to tvCount: 1 gives
            // bth_jssl, 2 or more gives bth_jssl_n. A non-numeric number throws
            // NumberFormatException here.
            if (Integer.parseInt(cartViewHolder.tvCount.getText().toString()) > 1) {
                cartViewHolder.ivDel.setBackgroundResource(R.drawable.bth_jssl_n);
            } else {
                cartViewHolder.ivDel.setBackgroundResource(R.drawable.bth_jssl);
            }


            // The mList index frozen at bind time; every handler below reports this value, so it
            // only matches the row while no rows are inserted or removed before it without a
            // rebind.
            final int finalPosition = positions;
            // Ignored while the row's root view is disabled. Otherwise flips the item, lets
            // setSectionState update its section and the select-all row, redraws all rows, then
            // reports the index and the item.
            cartViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 如果删除按钮或增加按钮不可点击,证明不能操作选择按钮
                    if (!cartViewHolder.rootView.isEnabled()) return;

                    item.setChecked(!item.getChecked());
                    setSectionState(item, mList);//修改item联动
                    notifyDataSetChanged();

                    callBackItemCheck(finalPosition, item);//回调
                }
            });

            // The sold-out image shows when the sellable count is zero or below.
            if (item.getSellableCount() <= 0) {  //无库存
                cartViewHolder.im_sale_out.setVisibility(View.VISIBLE);
            } else {
                cartViewHolder.im_sale_out.setVisibility(View.GONE);
            }

            // Like the minus and checkbox handlers, does nothing while rootView is disabled, then
            // reparses the item's current number, which may differ from the value shown at bind.
            cartViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!cartViewHolder.rootView.isEnabled()) return;
                    int itemNumber = Integer.parseInt(item.getNumber());

                    /* 数量不超过限购 */
                    if (maxNumber != -1 && itemNumber >= maxNumber) {
                        return;
                    }

                    // Order matters here. The purchase limit is checked on the current count, and
                    // the stock check on the count after adding one. Example: number 2, sellable 3
                    // becomes number 3. The next tap gives 4 > 3, so it only reports low stock.
                    itemNumber = itemNumber + 1;
                    if (itemNumber > item.getSellableCount()) {
                        mListener.onItemLowStocks(finalPosition, item);//回调
                        return;
                    }
                    item.setNumber(String.valueOf(itemNumber));
                    notifyDataSetChanged();
                    mListener.onItemUpdateNumber(finalPosition, item);//回调
                }
            });

            // A minNumber of -1 is treated as no minimum. The stock check after subtracting one
            // only fires when the count was already above stock: number 6 with sellable 3 gives 5
            // > 3, which reports low stock and leaves the number at 6.
            cartViewHolder.ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!cartViewHolder.rootView.isEnabled()) return;
                    int itemNumber = Integer.parseInt(item.getNumber());

                    /* 数量不能少于起购数量 */
                    int minNumber = StringUtils.stringToInt(item.getMinNumber());
                    if (minNumber != -1 && itemNumber <= minNumber) {
                        return;
                    }

                    itemNumber = itemNumber - 1;//数量dec1
                    if (itemNumber > item.getSellableCount()) {
                        mListener.onItemLowStocks(finalPosition, item);//回调
                        return;
                    }
                    // A count that would drop below 1 is ignored silently. Example: number 1 with
                    // no minimum gives 0, and nothing happens.
                    if (itemNumber >= 1) {//数量不能小于1
                        item.setNumber(String.valueOf(itemNumber));
                        notifyDataSetChanged();
                        mListener.onItemUpdateNumber(finalPosition, item);//回调
                    }
                }
            });

            // Invalid items get a read-only row: checkbox invisible but keeping its space, the
            // invalid message shown, every tag, stock and limit label and both quantity buttons
            // hidden, and ys visible only for presale items. Valid items restore the checkbox,
            // savings label and quantity controls, while the other labels keep the visibility set
            // earlier in this bind.
            if ("invalid".equals(item.getCartType())) {
                if (item.getPreSaleInfo() != null) {
                    cartViewHolder.ys.setVisibility(View.VISIBLE);
                } else {
                    cartViewHolder.ys.setVisibility(View.GONE);
                }

                cartViewHolder.checkBox.setVisibility(View.INVISIBLE);
                cartViewHolder.txInvalidTag.setVisibility(View.VISIBLE);
                cartViewHolder.txInvalidTag.setText(item.getInvalidMsg());
                cartViewHolder.tx_article_tag.setVisibility(View.GONE);
                cartViewHolder.jf_article_tag.setVisibility(View.GONE);
                cartViewHolder.tvTag.setVisibility(View.GONE);
                cartViewHolder.tvYiJiang.setVisibility(View.GONE);
                cartViewHolder.tvKuCun.setVisibility(View.GONE);
                cartViewHolder.tvXianGou.setVisibility(View.GONE);
                cartViewHolder.tips.setVisibility(View.GONE);
                cartViewHolder.ivDel.setVisibility(View.GONE);
                cartViewHolder.tvCount.setVisibility(View.GONE);
                cartViewHolder.ivAdd.setVisibility(View.GONE);
            } else {
                cartViewHolder.checkBox.setVisibility(View.VISIBLE);
                cartViewHolder.txInvalidTag.setVisibility(View.GONE);
                cartViewHolder.tvYiJiang.setVisibility(View.VISIBLE);
                cartViewHolder.ivDel.setVisibility(View.VISIBLE);
                cartViewHolder.tvCount.setVisibility(View.VISIBLE);
                cartViewHolder.ivAdd.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof CartRuleViewHolder) {
            // Shows the rule text, tags the row with its model and reports taps through
            // callBackRuleClick.
            CartRuleViewHolder ruleHolder = (CartRuleViewHolder) holder;
            final CartCommonPromoRule model = (CartCommonPromoRule) mList.get(positions);
            String text = model.getText();
            ruleHolder.tvCartRule.setText(text);
            ruleHolder.itemView.setTag(model);
            ruleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBackRuleClick(model);
                }
            });
        }
    }

    /**
     * 当前cartType对应的商品组可否操作
     *
     * @param cartType
     * @return
     */
    public static boolean isPresaleSectionCanOp(String cartType, List list) {
        // An empty cartType counts as operable. Otherwise the result is true as soon as one
        // BuyItems of that cartType, compared case-insensitively, passes isBuyItemCanOp, and false
        // when none does, including when the group has no items at all.
        if (TextUtils.isEmpty(cartType)) {
            return true;
        }

        for (Object object : list) {//遍历此组的item
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems buyItemItem = (CartResponseData.BuyItems) object;
                if (cartType.equalsIgnoreCase(buyItemItem.getCartType())) {
                    //有一个可操作的则所有的都可操作
                    if (isBuyItemCanOp(buyItemItem)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 单个商品item可否操作
     *
     * @param buyItemItem
     * @return
     */
    public static boolean isBuyItemCanOp(CartResponseData.BuyItems buyItemItem) {
        // Only preSale items (any letter case) with both deposit times set can be blocked: they
        // return false when DateUtil.whetherScope rejects the current time for that begin and end
        // pair. Items of any other type, or with either time empty, return true.
        if ("preSale".equalsIgnoreCase(buyItemItem.getCartType())) {//预售商品判断是否在定金支付时间
            if (!TextUtils.isEmpty(buyItemItem.getDepositBeginTime()) && !TextUtils.isEmpty(buyItemItem.getDepositEndTime())) {
                if (!DateUtil.whetherScope(DateUtil.getNow(DateUtil.FORMAT_LONG), buyItemItem.getDepositBeginTime(), buyItemItem.getDepositEndTime())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 显示组的联动,同步item的状态
     * 主要有item影响组,组影响item,item影响item三种
     *
     * @param tObj
     */
    public static void setSectionState(Object tObj, List list) {
        /**
         * section相关item联动
         */
        if (CartSectionAllItem.class.equals(tObj.getClass())) { /* 总体情况改变 */
            // Runs at most one of three propagation steps, picked by tObj's exact class, then
            // always recomputes the select-all row. A select-all change copies its state to every
            // section and item whose cartType is not "invalid".
            CartSectionAllItem sectionAllItem = (CartSectionAllItem) tObj;
            for (Object object : list) {
                if (CartSectionItem.class.equals(object.getClass())) {
                    CartSectionItem sectionItem = (CartSectionItem) object;
                    if (!"invalid".equals(sectionItem.getCartType())) {//不是失效item组
                        sectionItem.setCheck(sectionAllItem.isCheck());
                    }
                }
                if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                    CartResponseData.BuyItems buyItemItem = (CartResponseData.BuyItems) object;
                    if (!"invalid".equals(buyItemItem.getCartType())) {//不是失效商品
                        buyItemItem.setChecked(sectionAllItem.isCheck());
                    }
                }
            }
        }

        /**
         * item根据section改变
         */
        if (CartSectionItem.class.equals(tObj.getClass())) {
            // A section change copies its state to every item whose cartType equals the section's,
            // anywhere in the list; items with an empty cartType are skipped.
            CartSectionItem sectionItem = (CartSectionItem) tObj;
            for (Object object : list) {
                if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                    CartResponseData.BuyItems buyItemItem = (CartResponseData.BuyItems) object;
                    if (!TextUtils.isEmpty(buyItemItem.getCartType()) && buyItemItem.getCartType().equals(sectionItem.getCartType())) {
                        buyItemItem.setChecked(sectionItem.isCheck());
                    }
                }
            }
        }

        /**
         * section根据同组的item改变
         */
        if (CartResponseData.BuyItems.class.equals(tObj.getClass())) {
            // Starts from the changed item's state and walks the list. The first section with the
            // same cartType is remembered, and a section of another type met after it ends the
            // walk; any same-type item whose check differs forces false. Example: items A and B of
            // one type, with A just checked and B unchecked, leave the section unchecked; once B
            // is checked too, the section becomes checked.
            CartResponseData.BuyItems buyItemItem = (CartResponseData.BuyItems) tObj;
            boolean isSectionItemCheck = buyItemItem.getChecked();
            CartSectionItem sectionItemItem = null;
            for (Object object : list) {
                if (CartSectionItem.class.equals(object.getClass())) {
                    CartSectionItem sectionItem = (CartSectionItem) object;
                    if (!TextUtils.isEmpty(buyItemItem.getCartType()) && buyItemItem.getCartType().equals(sectionItem.getCartType())) {
                        sectionItemItem = sectionItem;
                    } else {
                        if (sectionItemItem != null) {
                            break;
                        }
                    }
                }
                if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                    CartResponseData.BuyItems buyItemItem1 = (CartResponseData.BuyItems) object;
                    if (!TextUtils.isEmpty(buyItemItem.getCartType()) && buyItemItem.getCartType().equals(buyItemItem1.getCartType())) {
                        boolean bI = buyItemItem1.getChecked();
                        if (bI != isSectionItemCheck) {//有不一致的
                            isSectionItemCheck = false;
                            break;
                        }
                    }
                }
            }
            if (sectionItemItem != null) {
                sectionItemItem.setCheck(isSectionItemCheck);
            }
        }


        /**
         * all_section根据section改变
         */
        CartSectionAllItem sectionAllItem = null;
        // The select-all row is checked only if no section or item outside the invalid group is
        // unchecked, and the first unchecked one ends the loop. The select-all element must
        // therefore come before sections and items to be found. A list with nothing but invalid
        // entries leaves it checked.
        boolean isItemAllCheck = true;
        for (Object object : list) {
            if (CartSectionAllItem.class.equals(object.getClass())) {
                sectionAllItem = (CartSectionAllItem) object;
            }
            if (CartSectionItem.class.equals(object.getClass())) {
                CartSectionItem sectionItem = (CartSectionItem) object;
                if (!"invalid".equals(sectionItem.getCartType())) {//不是失效组
                    if (!sectionItem.isCheck()) {
                        isItemAllCheck = false;
                        break;
                    }
                }
            }
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems buyItemItem = (CartResponseData.BuyItems) object;
                if (!"invalid".equals(buyItemItem.getCartType())) {//不是失效item
                    if (!buyItemItem.isChecked()) {
                        isItemAllCheck = false;
                        break;
                    }
                }
            }
        }
        if (sectionAllItem != null) {
            sectionAllItem.setCheck(isItemAllCheck);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are tied to positions, not to cart items, so they change whenever rows are inserted
        // or removed.
        return position;
    }

    /**
     * Holds the section row's checkbox, title, tip, free-shipping banner and its text, and the
     * label used for both delivery notes and clearing.
     */
    public static class CartSectionViewHolder extends RecyclerView.ViewHolder {
        private ImageView sectionCheckbox;
        private TextView sectionTitle;
        private RelativeLayout rlCollectContainer;
        private TextView tvCartTip;
        private TextView tvClearCart;
        private TextView iv_content;


        CartSectionViewHolder(View itemView) {
            super(itemView);
            sectionCheckbox = (ImageView) itemView.findViewById(R.id.section_checkbox);
            sectionTitle = (TextView) itemView.findViewById(R.id.section_title);
            rlCollectContainer = (RelativeLayout) itemView.findViewById(R.id.rl_collect_container);
            tvCartTip = (TextView) itemView.findViewById(R.id.tv_cart_tip);
            tvClearCart = (TextView) itemView.findViewById(R.id.tv_clear_cart);
            iv_content = (TextView) itemView.findViewById(R.id.iv_content);

        }
    }

    /**
     * Written on every product bind, so they point at the row bound last.
     */
    private CartViewHolder cartViewHolders;
    private CartResponseData.BuyItems buyItem;

    private int finalPositions;

    /**
     * Holds the select-all row's address area and its address, phone and name texts.
     */
    public static class CartSelectedAllViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout car_addrress_rl;
        private TextView address;
        private TextView phone;
        private TextView name;


        CartSelectedAllViewHolder(View itemView) {
            super(itemView);
            car_addrress_rl = (RelativeLayout) itemView.findViewById(R.id.car_addrress_rl);
            address = (TextView) itemView.findViewById(R.id.address_tv);
            phone = (TextView) itemView.findViewById(R.id.mobile_tv);
            name = (TextView) itemView.findViewById(R.id.name_tv);
        }
    }

    /**
     * Holders with no views of their own; onBindViewHolder has no branch for them, so they show
     * their layout or stored view unchanged.
     */
    public static class CartEndViewHolder extends RecyclerView.ViewHolder {
        CartEndViewHolder(View itemView) {
            super(itemView);
        }
    }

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

    public static class CartDividerViewHolder extends RecyclerView.ViewHolder {

        CartDividerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up every product row view once at creation. rootView's enabled state gates the
     * checkbox, plus and minus handlers, and the day, hour, minute and second texts plus the three
     * colons are shown or hidden together by the countdown code.
     */
    public static class CartViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootView;
        private ImageView checkBox;
        private RoundedImageView ivProduceImage;
        private TextView tvTitle;
        private TextView tvPrice;
        private ImageView ivAdd;
        private TextView tvCount;
        private ImageView ivDel;
        private TextView tvYiJiang;
        private TextView tvXianGou;
        private TextView tvKuCun;
        private TextView tvProductRule;
        private TextView preSaleTip;
        private ImageView im_ys;
        private ImageView round_img;
        private TextView ys;
        private TextView tips;
        private ImageView im_sale_out;
        private ImageView Lines;
        private TextView tv_old_price;
        TextView tx_product_desc;
        private TextView tx_article_tag;
        private TextView jf_article_tag;
        private TextView tvTag;
        private View rlMask;
        private LinearLayout countdown_layout;
        private TextView type_content;
        private TextView type;
        /**
         * Its hashCode is this holder's key in countDownMap.
         */
        private TextView second;
        private TextView minutes;
        private TextView hour;
        private TextView day;
        private TextView colon0, colon1, colon2;
        private TextView txInvalidTag;

        CartViewHolder(View itemView) {
            super(itemView);
            tx_product_desc = (TextView) itemView.findViewById(R.id.tx_product_desc);
            countdown_layout = (LinearLayout) itemView.findViewById(R.id.countdown_layout);
            type = (TextView) itemView.findViewById(R.id.type);
            type_content = (TextView) itemView.findViewById(R.id.type_content);
            day = (TextView) itemView.findViewById(R.id.days_tv);
            hour = (TextView) itemView.findViewById(R.id.hours_tv);
            colon0 = (TextView) itemView.findViewById(R.id.colon0);
            colon1 = (TextView) itemView.findViewById(R.id.colon1);
            colon2 = (TextView) itemView.findViewById(R.id.colon2);
            minutes = (TextView) itemView.findViewById(R.id.minutes_tv);
            second = (TextView) itemView.findViewById(R.id.seconds_tv);
            ys = (TextView) itemView.findViewById(R.id.ys_tag);
            round_img = (ImageView) itemView.findViewById(R.id.round_img);
            rootView = (LinearLayout) itemView.findViewById(R.id.cart_root);
            checkBox = (ImageView) itemView.findViewById(R.id.checkBox);
            ivProduceImage = (RoundedImageView) itemView.findViewById(R.id.ivProduceImage);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            ivDel = (ImageView) itemView.findViewById(R.id.ivDel);
            tvYiJiang = (TextView) itemView.findViewById(R.id.tvYiJiang);
            tvXianGou = (TextView) itemView.findViewById(R.id.tvXianGou);
            tvKuCun = (TextView) itemView.findViewById(R.id.tvKuCun);
            tvProductRule = (TextView) itemView.findViewById(R.id.tvProductRule);
            preSaleTip = (TextView) itemView.findViewById(R.id.preSaleTip);
            im_ys = (ImageView) itemView.findViewById(R.id.im_ys);
            im_sale_out = (ImageView) itemView.findViewById(R.id.im_sale_out);
            tx_article_tag = (TextView) itemView.findViewById(R.id.tx_article_tag);
            jf_article_tag = (TextView) itemView.findViewById(R.id.jf_article_tag);
            tips = (TextView) itemView.findViewById(R.id.tips);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_old_price = (TextView) itemView.findViewById(R.id.tv_old_price);
            txInvalidTag = (TextView) itemView.findViewById(R.id.tx_invalid_tag);
            rlMask = itemView.findViewById(R.id.rl_mask);
            Lines = (ImageView) itemView.findViewById(R.id.lines);

        }
    }

    /**
     * Holds the single text view of a rule row.
     */
    public static class CartRuleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCartRule;


        CartRuleViewHolder(View itemView) {
            super(itemView);
            tvCartRule = (TextView) itemView.findViewById(R.id.tvCartRule);
        }
    }

    /**
     * Stops every countdown started while binding. Timers are cancelled but stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        // Walks the map by index and looks each timer up by its key. The cancelled timers stay
        // stored, so a later bind of the same holder finds one and cancels it again before
        // starting a new countdown.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            int keyAt = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(keyAt);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }
}
