/*
 * Shows collected goods as a list of cards the user can tick, and lets each card add its product
 * to the cart. Selection state lives on each GoodsData through setSelected and isSelected. The
 * card click toggles both the checkbox and that flag, binding restores the checkbox from it, and
 * getSelectStr reads it back as a comma-separated list of product IDs. Products whose IDs are in
 * existProductIds are forced to selected on bind and ignore clicks, so they cannot be unticked.
 * The cart icon sends an add-to-cart request through ServiceManger, and the callback answers with
 * a toast or, for one return code, a dialog that opens the address screen.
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
import com.bellaza.ole.personalcenter.model.CollectionGoodsListData;
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WishCollectProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CollectionGoodsListData.GoodsData> list;
    /**
     * IDs of products that must stay selected; may be null or empty, in which case every product
     * can be toggled.
     */
    private ArrayList<String> existProductIds;

    public WishCollectProductListAdapter(Context context, ArrayList<String> existProductIds) {
        this.context = context;
        this.existProductIds = existProductIds;
    }

    /**
     * Replaces the whole data set and redraws every row; a null list makes getItemCount return 0.
     */
    public void setList(List<CollectionGoodsListData.GoodsData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Appends to the list given by setList, so setList with a non-null, modifiable list must come
     * first.
     */
    public void addList(List<CollectionGoodsListData.GoodsData> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the item root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_detail_product_item_layout, null);
        return new WishDetailProductListHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WishDetailProductListHolder) {
            ((WishDetailProductListHolder) holder).select.setVisibility(View.VISIBLE);
            ((WishDetailProductListHolder) holder).content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Locked products keep their checkbox and selected flag unchanged on click;
                    // other products flip both together, so the flag that getSelectStr reads
                    // matches what is shown.
                    if (existProductIds != null && existProductIds.size() > 0 && existProductIds.contains(list.get(position).getProductId())) {
                        return;
                    } else {
                        ((WishDetailProductListHolder) holder).select.setChecked(!((WishDetailProductListHolder)holder).select.isChecked());
                        list.get(position).setSelected(!list.get(position).isSelected());
                    }
                }
            });
            ((WishDetailProductListHolder) holder).tx_name.setText(list.get(position).getName());
            ((WishDetailProductListHolder) holder).tx_price.setText("¥" + list.get(position).getRealPrice());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((WishDetailProductListHolder) holder).im_product.getLayoutParams();
            // Spacing scaled from a 750px-wide design
            int paddingRlMain = BaseApplication.getDeviceWidth() * 10 / 750;
            // With a 1080px-wide device, the padding is 1080*10/750 = 14 after integer division, w
            // = 1080 - 5*14 = 1010, and the image becomes 505 wide and 505*351/326 = 543 high.
            int w = BaseApplication.getDeviceWidth() - paddingRlMain * 5;
            params.width = w/2;
            params.height = params.width* 351 /326;
            ((WishDetailProductListHolder) holder).im_product.setLayoutParams(params);
            Glide.with(context).load(list.get(position).getImgSrc()).into(((WishDetailProductListHolder) holder).im_product);

            // Binding re-applies the lock: a locked product is shown ticked and its flag is set to
            // true, so getSelectStr includes it even if it was never clicked. Other rows show
            // their stored flag, which keeps recycled views from carrying a previous row's
            // checkbox state.
            if (existProductIds != null && existProductIds.size() > 0 && existProductIds.contains(list.get(position).getProductId())) {
                ((WishDetailProductListHolder) holder).select.setChecked(true);
                list.get(position).setSelected(true);
            } else {
                ((WishDetailProductListHolder) holder).select.setChecked(list.get(position).isSelected());
            }

            // The product_state overlay shows when isCanBuy is false or getCanBuyCount is zero or
            // below.
            if (!list.get(position).isCanBuy() || list.get(position).getCanBuyCount() <= 0){
                ((WishDetailProductListHolder) holder).product_state.setVisibility(View.VISIBLE);
            }else{
                ((WishDetailProductListHolder) holder).product_state.setVisibility(View.GONE);
            }

            // Overrides the real price set above. It uses the special price when one exists, and
            // otherwise the real price formatted by ToolUtils.disposFloatStr. The no-price
            // placeholder text is shown as is, without the ¥ prefix.
            if (list.get(position).getHasSpecialPrice()) {
                ((WishDetailProductListHolder) holder).tx_price.setText("暂无价格".equals(list.get(position).getSpecialPirce()) ? list.get(position).getSpecialPirce() : "¥" + list.get(position).getSpecialPirce());
            } else {
                ((WishDetailProductListHolder) holder).tx_price.setText("暂无价格".equals(list.get(position).getRealPrice()) ? list.get(position).getRealPrice() : "¥" + ToolUtils.disposFloatStr(list.get(position).getRealPrice()));
            }

            //显示原价划线
            ((WishDetailProductListHolder) holder).tx_old_price.setVisibility(View.GONE);
            // The struck-through original price appears only when both prices parse as floats
            // and the special price is lower than the real price. For example, special "8.5" and
            // real "10" show a struck "¥10".
            if (!TextUtils.isEmpty(list.get(position).getRealPrice()) && !"暂无价格".equals(list.get(position).getRealPrice())) {
                String specialPrice = list.get(position).getSpecialPirce();
                String standardPrice = list.get(position).getRealPrice();
                // isFloatStr guards both parseFloat calls, and hiding tx_old_price beforehand
                // means a recycled row never keeps an old strike-through.
                if (!TextUtils.isEmpty(specialPrice) && !TextUtils.isEmpty(standardPrice) && ToolUtils.isFloatStr(specialPrice)
                        && ToolUtils.isFloatStr(standardPrice) && Float.parseFloat(specialPrice) < Float.parseFloat(standardPrice)) {
                    ((WishDetailProductListHolder) holder).tx_old_price.setVisibility(View.VISIBLE);
                    RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(list.get(position).getRealPrice()))
                            .setStrikethrough()
                            .into(((WishDetailProductListHolder) holder).tx_old_price);
                }
            }

            ((WishDetailProductListHolder) holder).ll_cx_tags.removeAllViews();
            // Old tag views are removed first because the holder is reused. One item_cx_tag_layout
            // view is then inflated per promotion rule name, so a list of three names adds three
            // tags in order.
            if (list.get(position).getPromotionRuleNameList() != null && list.get(position).getPromotionRuleNameList().size() > 0) {
                ((WishDetailProductListHolder) holder).ll_cx_tags.setVisibility(View.VISIBLE);
                for (int i = 0; i < list.get(position).getPromotionRuleNameList().size(); i++) {
                    View tag_view = LayoutInflater.from(context).inflate(R.layout.item_cx_tag_layout, null);
                    ((TextView) tag_view.findViewById(R.id.cx_tag)).setText(list.get(position).getPromotionRuleNameList().get(i));
                    ((WishDetailProductListHolder) holder).ll_cx_tags.addView(tag_view);
                }
            } else {
                ((WishDetailProductListHolder) holder).ll_cx_tags.setVisibility(View.GONE);
            }

            ((WishDetailProductListHolder) holder).tx_article_tag.setVisibility(View.GONE);
            // tx_article_tag is always hidden. A non-empty presale state takes priority over the
            // promotion logo, except states 3 and 4, which fall back to the same logo handling as
            // the non-presale branch.
            if (list.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(list.get(position).getPreSaleInfo().getState())) {
                ((WishDetailProductListHolder) holder).tx_tag.setVisibility(View.VISIBLE);
                ((WishDetailProductListHolder) holder).tx_product_desc.setVisibility(View.VISIBLE);
                switch (list.get(position).getPreSaleInfo().getState()) {
                    // State 0 shows the presale-starting-soon text on its own drawable background.
                    case "0":
                        ((WishDetailProductListHolder) holder).tx_product_desc.setText("预售即将开始");
                        ((WishDetailProductListHolder) holder).tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                        break;
                    // States 3 and 4 hide both tag views and show them again only if the promotion
                    // logo has a logo URL or subscript text. When a logo object exists, its
                    // subscript replaces the ended text set here.
                    case "3":
                    case "4":
                        ((WishDetailProductListHolder) holder).tx_product_desc.setVisibility(View.GONE);
                        ((WishDetailProductListHolder) holder).tx_tag.setVisibility(View.GONE);
                        ((WishDetailProductListHolder) holder).tx_product_desc.setText("已结束");
                        ((WishDetailProductListHolder) holder).tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                        if (list.get(position).getPromotionLogo() != null) {
                            ((WishDetailProductListHolder) holder).tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                            ((WishDetailProductListHolder) holder).tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                                Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(((WishDetailProductListHolder) holder).tx_tag);
                            ((WishDetailProductListHolder) holder).tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                        }
                        break;
                    // Any other non-empty state is treated as presale in progress.
                    default:
                        ((WishDetailProductListHolder) holder).tx_product_desc.setText("预售中");
                        ((WishDetailProductListHolder) holder).tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        break;
                }
            } else {
                // Without presale info, the logo image shows only for a non-empty logo URL and the
                // subscript only for non-empty text; a missing logo object hides both.
                if (list.get(position).getPromotionLogo() != null) {
                    ((WishDetailProductListHolder) holder).tx_tag.setVisibility(!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()) ? View.VISIBLE : View.GONE);
                    ((WishDetailProductListHolder) holder).tx_product_desc.setVisibility(TextUtils.isEmpty(list.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(list.get(position).getPromotionLogo().getLogo()))
                        Glide.with(context).load(list.get(position).getPromotionLogo().getLogo()).asBitmap().into(((WishDetailProductListHolder) holder).tx_tag);
                    ((WishDetailProductListHolder) holder).tx_product_desc.setText(list.get(position).getPromotionLogo().getSubscript());
                } else {
                    ((WishDetailProductListHolder) holder).tx_tag.setVisibility(View.GONE);
                    ((WishDetailProductListHolder) holder).tx_product_desc.setVisibility(View.GONE);
                }
            }


            ((WishDetailProductListHolder) holder).iv_classify_product_item_cart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.v("点击加入购物车");
                    // Adds only this row's product; the selection checkboxes are not consulted.
                    addShoppingCart(list.get(position));
                }
            });
        }
    }

    /**
     * Sends this product's ID with the fixed arguments shown. The result arrives in the callback,
     * which turns the response into UI feedback.
     */
    private void addShoppingCart(final CollectionGoodsListData.GoodsData goodsData) {
        ServiceManger.getInstance().addToCartBatch("", goodsData.getProductId(), "", "1", false, new BaseRequestCallback<AddCartResponseData>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(AddCartResponseData responseData) {
                // S0A00000 shows the success toast. E1M01016 offers a dialog whose confirm button
                // opens GoodsAddressActivity so an address can be entered. Any other code shows
                // RETURN_DESC, and a null response shows a generic failure toast.
                if (responseData != null && "S0A00000".equals(responseData.getRETURN_CODE())) {
                    ToastUtil.showToast(("S0A00000".equals(responseData.getRETURN_CODE()) ? "加入购物车成功" : responseData.getRETURN_DESC()));
                } else if (responseData != null && "E1M01016".equals(responseData.getRETURN_CODE())) {
                    new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车", "取消", "确认")
                            .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                                @Override
                                public void OnConfimClick() {
                                    Intent intent = new Intent(context, GoodsAddressActivity.class);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onCanleClick() {

                                }
                            }).show();

                } else {
                    ToastUtil.showToast(responseData != null ? responseData.getRETURN_DESC() : "加入购物车失败");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero before setList, which also keeps onBindViewHolder from running against a
        // null list.
        return list == null ? 0 : list.size();
    }


    /**
     * The constructor fills these fields through the generated ButterKnife binding, which is why
     * they are package-visible rather than private.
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
        @BindView(R.id.tx_old_price)
        TextView tx_old_price;
        @BindView(R.id.ll_cx_tags)
        LinearLayout ll_cx_tags;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView iv_classify_product_item_cart;

        public WishDetailProductListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Joins the IDs of selected products with commas and strips the trailing comma, so selected
     * IDs a and b give "a,b". Returns an empty string when the list is null, empty or has nothing
     * selected. Locked products count only once they have been bound.
     */
    public String getSelectStr() {
        String s = "";
        if (list != null && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (CollectionGoodsListData.GoodsData goodsData : list) {
                if (goodsData.isSelected()) {
                    sb.append(goodsData.getProductId());
                    sb.append(",");
                }
            }
            String showStr = sb.toString();
            if (!TextUtils.isEmpty(showStr)) {
                s = showStr.substring(0, showStr.length() - 1);
            }
        }
        return s;
    }

}
