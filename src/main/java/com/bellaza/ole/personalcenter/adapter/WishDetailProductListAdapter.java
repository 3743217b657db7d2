/*
 * Shows wish-list products in a RecyclerView, one row per WishProductBean, and tracks which rows
 * the user has selected. setList supplies the data. showEdit switches between edit mode, where
 * checkboxes show and a row tap toggles selection, and browse mode, where a row tap opens the
 * product page. selectAll and getSelectStr write or read the selected flag kept on each bean.
 * onBindViewHolder fills in the price, the struck-through market price, the sold-out mark, the
 * promotion tags and the presale or promotion badges, resetting visibility on each bind because
 * holders are reused. The cart icon on each row sends a single-product add-to-cart request and
 * reports the result with a toast or an address dialog.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.model.WishsDetailResponse;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 心愿单详情列表
 */
public class WishDetailProductListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and tags, load images with Glide, start activities and show the address
     * dialog.
     */
    private Context context;
    /**
     * Null until setList is called, and getItemCount reports 0 rows until then; selection lives on
     * these beans, not on the views.
     */
    private List<WishsDetailResponse.WishProductBean> list;
    /**
     * Read at bind time and again when a row is tapped, so a change reaches existing rows only
     * through the notifyDataSetChanged in showEdit.
     */
    private boolean isEdit;

    public WishDetailProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list as the adapter's data and redraws every row.
     */
    public void setList(List<WishsDetailResponse.WishProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter draws, including the selected flags set by taps and by
     * selectAll.
     */
    public List<WishsDetailResponse.WishProductBean> getList() {
        return list;
    }

    /**
     * Writes the flag onto every bean and redraws, so each visible checkbox is re-checked from its
     * bean; the list must already be set.
     */
    public void selectAll(boolean result) {
        for (WishsDetailResponse.WishProductBean historyBean : list) {
            historyBean.setSelected(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so that each checkbox is shown or hidden for the new mode.
     */
    public void showEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_detail_product_item_layout, null);
        return new WishDetailProductListHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WishDetailProductListHolder) {
            WishDetailProductListHolder holder1 = (WishDetailProductListHolder) holder;
            // The checkbox shows only in edit mode, but its checked state always comes from the
            // bean, so a reused holder shows the right value.
            holder1.select.setVisibility(isEdit == true ? View.VISIBLE : View.GONE);
            holder1.select.setChecked(list.get(position).isSelected());
            holder1.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox and the bean flag are flipped together, so the view and the
                    // data that getSelectStr reads stay in step.
                    if (isEdit) {
                        ((WishDetailProductListHolder) holder).select.setChecked(!((WishDetailProductListHolder) holder).select.isChecked());
                        list.get(position).setSelected(!list.get(position).isSelected());
                    } else {
                        // Browse mode opens the product page and passes the bean's product id
                        // under the key "productId".
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", list.get(position).getProductId());
                        context.startActivity(intent);
                    }
                }
            });
            holder1.tx_name.setText(list.get(position).getProductName());
            // The placeholder text "暂无价格" is shown as is; any other member price gets a yuan sign.
            holder1.tx_price.setText("暂无价格".equals(list.get(position).getMemberPrice()) ? list.get(position).getMemberPrice() : "¥" + list.get(position).getMemberPrice());
            // For a real price, the text is replaced again with the sign followed by the string
            // that ToolUtils.disposFloatStr returns for it.
            if (!"暂无价格".equals(list.get(position).getMemberPrice())) {
                holder1.tx_price.setText("¥" + ToolUtils.disposFloatStr(list.get(position).getMemberPrice()));
            }
            // Hidden first because holders are reused. It is shown only when both prices parse
            // as floats and the member price is below the market price. For example, 59.9 against 79 shows
            // a struck-through ¥79.
            holder1.tx_old_price.setVisibility(View.GONE);
            // The market price must be non-empty and not the placeholder. The member price must
            // also be non-empty, and both must pass ToolUtils.isFloatStr before Float.parseFloat
            // is called.
            if (!TextUtils.isEmpty(list.get(position).getMarketPrice()) && !"暂无价格".equals(list.get(position).getMarketPrice())) {
                String memberPriceStr = list.get(position).getMemberPrice();
                String marketPriceStr = list.get(position).getMarketPrice();
                if (!TextUtils.isEmpty(memberPriceStr) && !TextUtils.isEmpty(marketPriceStr)) {
                    if (ToolUtils.isFloatStr(memberPriceStr) && ToolUtils.isFloatStr(marketPriceStr)) {
                        float currentPrice = Float.parseFloat(memberPriceStr);
                        float marketPrice = Float.parseFloat(marketPriceStr);
                        // Equal prices, or a member price above the market price, leave the old
                        // price hidden.
                        if (currentPrice < marketPrice) {
                            holder1.tx_old_price.setVisibility(View.VISIBLE);
                            RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getMarketPrice()))
                                    .setStrikethrough()
                                    .into(holder1.tx_old_price);
                        }
                    }
                }
            }

            // The image width comes from the device width. margin is width*10/750 in integer math,
            // and the image takes half of what remains after five margins. For a 1080 px device,
            // margin is 14 and the width is (1080 - 70) / 2 = 505.
            RelativeLayout.LayoutParams imParams = (RelativeLayout.LayoutParams) holder1.im_product.getLayoutParams();
            int margin = BaseApplication.getDeviceWidth() * 10 / 750;
            imParams.width = (BaseApplication.getDeviceWidth() - margin * 5) / 2;
            holder1.im_product.setLayoutParams(imParams);

            Glide
                    .with(context)
                    .load(list.get(position).getProductLogo())
                    .into(holder1.im_product);
            // 无可售库存时显示售罄标识
            if (list.get(position).getSellAbleCount() > 0) {
                holder1.product_state.setVisibility(View.GONE);
            } else {
                holder1.product_state.setVisibility(View.VISIBLE);
            }
            // Each promotion rule name becomes one inflated tag view inside ll_cx_tags; a null or
            // empty list hides the container.
            if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
                holder1.ll_cx_tags.setVisibility(View.VISIBLE);
                // 复用的条目先清掉旧标签
                holder1.ll_cx_tags.removeAllViews();
                for (int i = 0; i < list.get(position).getPromotionRuleNameList().size(); i++) {
                    // Tag views are inflated fresh on each bind, so a row with three rule names
                    // ends with three children after the removeAllViews above.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_cx_tag_layout, null);
                    TextView textView = (TextView) view.findViewById(R.id.cx_tag);
                    textView.setText(list.get(position).getPromotionRuleNameList().get(i));
                    holder1.ll_cx_tags.addView(view);
                }
            } else {
                holder1.ll_cx_tags.setVisibility(View.GONE);
            }
            // Hidden up front so that only the promotion-logo branches below can show it again.
            holder1.tx_article_tag.setVisibility(View.GONE);
            // Presale info with a non-empty state takes this switch; otherwise only the promotion
            // logo drives the badges.
            if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
                // Both badges start visible for a presale; cases "3" and "4" hide them again.
                holder1.tx_tag.setVisibility(View.VISIBLE);
                holder1.tx_product_desc.setVisibility(View.VISIBLE);
                switch (list.get(position).getPreSaleInfo().getState()) {
                    // State "0" labels the row "预售即将开始" on a drawable background.
                    case "0":
                        holder1.tx_product_desc.setText("预售即将开始");
                        holder1.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;
                    // States "3" and "4" run identical steps. The presale label is written but
                    // hidden, then the promotion logo, if present, decides each badge's visibility
                    // and overwrites its text.
                    case "3":
                        holder1.tx_product_desc.setVisibility(View.GONE);
                        holder1.tx_tag.setVisibility(View.GONE);
                        holder1.tx_product_desc.setText("已结束");
                        holder1.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        // Each badge shows only when its field in the promotion logo is non-empty;
                        // the logo image is loaded into tx_tag as a bitmap.
                        if (list.get(position).getPromotionLogo()!=null) {
                            holder1.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            holder1.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            holder1.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context)
                                        .load(list.get(position).getPromotionLogo().getLogo())
                                        .asBitmap()
                                        .into(holder1.tx_tag);
                            }
                            holder1.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            holder1.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    // Same handling as state "3".
                    case "4":
                        holder1.tx_product_desc.setVisibility(View.GONE);
                        holder1.tx_tag.setVisibility(View.GONE);
                        holder1.tx_product_desc.setText("已结束");
                        holder1.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (list.get(position).getPromotionLogo()!=null) {
                            holder1.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            holder1.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            holder1.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context)
                                        .load(list.get(position).getPromotionLogo().getLogo())
                                        .asBitmap()
                                        .into(holder1.tx_tag);
                            }
                            holder1.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                            holder1.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                        }
                        break;
                    // Any other state labels the row "预售中" on a colour background.
                    default:
                        holder1.tx_product_desc.setText("预售中");
                        holder1.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;
                }


            } else {
                // Without presale info, both badges start hidden and are shown only by a non-empty
                // promotion logo field.
                holder1.tx_product_desc.setVisibility(View.GONE);
                holder1.tx_tag.setVisibility(View.GONE);
                if (list.get(position).getPromotionLogo() != null) {
                    holder1.tx_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                    holder1.tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                    holder1.tx_article_tag.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo())) {
                        Glide.with(context)
                                .load(list.get(position).getPromotionLogo().getLogo())
                                .asBitmap()
                                .into(holder1.tx_tag);
                    }
                    holder1.tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                    holder1.tx_article_tag.setText(list.get(position).getPromotionLogo().getActivityTag());
                }
            }
            // 监听
            holder1.iv_classify_product_item_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.v("点击加入购物车");
                    // Adds the bean at the position captured when this row was bound.
                    addShoppingCart(list.get(position));
                }
            });

        }
    }

    /**
     * 加入购物车
     */
    private void addShoppingCart(WishsDetailResponse.WishProductBean productBean) {
        // Requests a cart add for this one product id, with "1" and false as fixed arguments and
        // the remaining ones empty; the subscription handle is not kept.
        ServiceManger.getInstance().addToCartBatch("", productBean.getProductId(), "", "1",false,new BaseRequestCallback<AddCartResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AddCartResponseData data) {
                // Return code "S0A00000" shows the success toast. "E1M01016" opens a dialog whose
                // confirm button opens GoodsAddressActivity and whose cancel button does nothing.
                // Any other code shows the server description, or a fixed failure text when data
                // is null.
                if(data!=null&& "S0A00000".equals(data.getRETURN_CODE())){
                    // 加入购物车成功
                    ToastUtil.showToast("S0A00000".equals(data.getRETURN_CODE())?"加入购物车成功":data.getRETURN_DESC());
                }else if(data!=null&&"E1M01016".equals(data.getRETURN_CODE())){
                    // 弹出对话框 提示 请先选择收货地址，再将商品添加到购物车
                    new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车", "取消",
                            "确认").setOnConfimClickListerner(
                            new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void onCanleClick() {
                                }

                                @Override
                                public void OnConfimClick() {
                                    Intent intent=new Intent(context, GoodsAddressActivity.class);
                                    context.startActivity(intent);
                                }
                            }).show();

                }else{
                    ToastUtil.showToast(data!=null?data.getRETURN_DESC():"加入购物车失败");
                }
            }

        });
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can attach before setList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner class whose fields are package-private so that the generated ViewBinding class can
     * assign them.
     */
    public class WishDetailProductListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.im_product)
        ImageView im_product;
        @BindView(R.id.select)
        CheckBox select;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_price)
        TextView tx_price;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.ll_cx_tags)
        LinearLayout ll_cx_tags;
        @BindView(R.id.tx_old_price)
        TextView tx_old_price;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView iv_classify_product_item_cart;

        public WishDetailProductListHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which throws if any bound id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取选中的商品ID 逗号拼接
     */
    public String getSelectStr(){
        // Returns an empty string when the list is null or empty, or when no bean is selected.
        String selectIdStr="";
        if(list!=null&&list.size()>0){
            StringBuffer buffer=new StringBuffer();
            for(WishsDetailResponse.WishProductBean wishProductBean:list){
                if(wishProductBean.isSelected()){
                    // Uses the bean's id, not its product id, with each id followed by a comma.
                    buffer.append(wishProductBean.getId()).append(",");
                }
            }
            String selectStr=buffer.toString();
            if(!TextUtils.isEmpty(selectStr)){
                // Drops the trailing comma: selected ids 12 and 15 build "12,15," and return
                // "12,15".
                selectIdStr=selectStr.substring(0,selectStr.length()-1);
            }
        }
        return selectIdStr;
    }
}
