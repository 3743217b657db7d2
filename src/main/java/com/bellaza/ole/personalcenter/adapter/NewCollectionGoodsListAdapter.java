/*
 * Binds a list of favourited goods to a RecyclerView of cards. Each card shows the item's picture,
 * name, prices, price-drop note, promotion and presale labels, sold-out marker and a selection
 * checkbox. The list is held by reference, and each item's selected flag lives in the item itself,
 * so the checkbox listener, the card tap, selectAll and a caller reading getDataList all share
 * that one state. setEdit switches between browse mode, where a tap opens the product detail
 * screen, and edit mode, where a tap toggles selection; both setEdit and setDataList rebind every
 * row. Cart taps are passed out through AddCartOnClickListener with the product id.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.model.CollectionGoodsListData;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import java.util.List;

public class NewCollectionGoodsListAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, not copied, so setSelected calls made by the rows change the caller's own
     * GoodsData objects. Stays null when the one-argument constructor is used, until setDataList
     * is called.
     */
    private List<CollectionGoodsListData.GoodsData> dataList;
    private Context context;
    private AddCartOnClickListener addCartOnClickListener;
    /**
     * When true, every row shows its checkbox and a tap on the card toggles selection instead of
     * opening the detail screen.
     */
    private boolean isEdit = false;

    /**
     * notifyDataSetChanged makes every visible row rebind, so checkbox visibility and the card tap
     * behaviour follow the new mode at once.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * May be left null; the cart click handler checks for null before calling it.
     */
    public void setAddCartOnClickListener(AddCartOnClickListener addCartOnClickListener) {
        this.addCartOnClickListener = addCartOnClickListener;
    }

    public NewCollectionGoodsListAdapter(Context context) {
        this.context = context;
    }

    public NewCollectionGoodsListAdapter(Context context, List<CollectionGoodsListData.GoodsData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference and rebinds all rows; passing null leaves the adapter with zero
     * rows through getItemCount.
     */
    public void setDataList(List<CollectionGoodsListData.GoodsData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * There is a single view type, so every row inflates the same item layout and gets the same
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_collection_goods_list_item_layout, null);
        NewCollectionGoodsListViewHolder collectionGoodsListViewHolder = new NewCollectionGoodsListViewHolder(view);
        return collectionGoodsListViewHolder;
    }


    /**
     * Each bind sets every view's text and visibility explicitly, because holders are reused and
     * would otherwise keep the previous item's labels, prices or listeners.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof NewCollectionGoodsListViewHolder) {
            NewCollectionGoodsListViewHolder holder = (NewCollectionGoodsListViewHolder) viewHolder;
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.collection_goods_item_img.getLayoutParams();//取图片控件当前的布局参数
            // Half the screen width after 30dp is taken off. For example, a 1080 px screen at
            // density 3 gives (1080 - 90) / 2 = 495 px wide, and 495 * 351 / 326 = 532 px high
            // after integer division.
            param.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 2;// 控件的强制宽度
            param.height = param.width * 351 / 326;
            holder.collection_goods_item_img.setLayoutParams(param);//使设置好的布局参数应用到图片控件
            final CollectionGoodsListData.GoodsData data = dataList.get(position);
            holder.collection_goods_item_title.setText(data.getName());
            if ("1".equals(data.getVipLevel())) {
                holder.collection_goods_item_level_img.setVisibility(View.VISIBLE);
                holder.collection_goods_item_level_img.setImageResource(R.drawable.ic_v1);
            } else if ("2".equals(data.getVipLevel())) {
                holder.collection_goods_item_level_img.setVisibility(View.VISIBLE);
                holder.collection_goods_item_level_img.setImageResource(R.drawable.ic_v2);
            } else if ("3".equals(data.getVipLevel())) {
                holder.collection_goods_item_level_img.setVisibility(View.VISIBLE);
                holder.collection_goods_item_level_img.setImageResource(R.drawable.ic_v3);
            } else {
                holder.collection_goods_item_level_img.setVisibility(View.GONE);
            }
            if (data.getHasSpecialPrice()) {
                // A price equal to "暂无价格" is shown unchanged; any other value is formatted by
                // disposFloatStr and prefixed with the yuan sign.
                holder.collection_goods_item_price.setText("暂无价格".equals(data.getSpecialPirce()) ? data.getSpecialPirce() : "¥" + ToolUtils.disposFloatStr(data.getSpecialPirce()));
                holder.collection_goods_item_vip_price.setText("暂无价格".equals(data.getRealPrice()) ? data.getRealPrice() : "¥" + ToolUtils.disposFloatStr(data.getRealPrice()));
                holder.collection_goods_item_vip_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.collection_goods_item_level_img.setVisibility(View.GONE);
            } else {
                holder.collection_goods_item_vip_price.setText("暂无价格".equals(data.getPrice()) ? data.getPrice() : "¥" + ToolUtils.disposFloatStr(data.getPrice()));
                holder.collection_goods_item_price.setText("暂无价格".equals(data.getRealPrice()) ? data.getRealPrice() : "¥" + ToolUtils.disposFloatStr(data.getRealPrice()));
                holder.collection_goods_item_level_img.setVisibility("暂无价格".equals(data.getPrice()) || "".equals(data.getPrice()) ? View.GONE : View.VISIBLE);

            }
            holder.collection_goods_item_level_img.setVisibility(View.GONE);

            // The second price view starts hidden on each bind. It is shown again only when both
            // prices parse as floats and the real price is below the list price; the list price is
            // then shown struck through. For example, price "99" and realPrice "79" show the
            // struck-through list price. This overrides the text set in the special-price branch
            // above.
            holder.collection_goods_item_vip_price.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getPrice())
                    && !"暂无价格".equals(data.getPrice())) {
                String vipPrice = data.getRealPrice();
                String price = data.getPrice();
                if (!TextUtils.isEmpty(vipPrice) && !TextUtils.isEmpty(price)) {
                    // isFloatStr is checked first so Float.parseFloat is only reached with strings
                    // it can parse. The comparison is a plain float comparison, so equal prices
                    // leave the second view hidden.
                    if (ToolUtils.isFloatStr(vipPrice) && ToolUtils.isFloatStr(price) && Float.parseFloat(vipPrice) < Float.parseFloat(price)) {
                        holder.collection_goods_item_vip_price.setVisibility(View.VISIBLE);
                        RxTextUtils.getBuilder("¥"
                                + ToolUtils.disposFloatStr(price)).setStrikethrough().into(holder.collection_goods_item_vip_price);
                    }
                }
            }

            // The sold-out marker shows whenever the sellable count is zero or below.
            if (data.getSellAbleCount() > 0) {
                holder.product_state.setVisibility(View.GONE);
            } else {
                holder.product_state.setVisibility(View.VISIBLE);
            }


            // A new listener is set on each bind so the captured data is the item now shown. The
            // tap reaches the outside listener only when the item can be bought and canBuyCount is
            // above zero; otherwise it does nothing.
            holder.collection_goods_item_gwc_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.isCanBuy() && data.getCanBuyCount() > 0)
                        if (addCartOnClickListener != null) {
                            addCartOnClickListener.addCartOnClick(data.getProductId());
                        }
                }
            });

            // Shows the default background first while the bitmap below is still being fetched.
            LoadImageUtil.getInstance().loadImage(
                    holder.collection_goods_item_img, data.getImgSrc(),
                    R.drawable.bg_default,
                    ImageView.ScaleType.CENTER_INSIDE);


            // This is the same params object the image view already holds. Its size is recomputed
            // to almost full width: on a 1080 px screen at density 3 that is 1080 - 90 = 990 px
            // wide and 1080 * 360 / 750 = 518 px high.
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.collection_goods_item_img
                    .getLayoutParams();
            lp.width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30);// 宽度为屏幕宽度减去30dp
            lp.height = BaseApplication.getDeviceWidth() * 360 / 750;
            Glide.with(context).load(data.getImgSrc()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The download finishes later, by which time the holder may have been recycled
                    // for another item or removed. The callback therefore checks that the holder
                    // still has a position inside the list and that the item there is the same
                    // object (identity, not equality) before touching the view.
                    int currentPos = viewHolder.getAdapterPosition();
                    if (currentPos == RecyclerView.NO_POSITION || currentPos >= dataList.size() || dataList.get(currentPos) != data) return;
                    ((NewCollectionGoodsListViewHolder) viewHolder).collection_goods_item_img.setLayoutParams(lp);
                    // After the size is applied, the same URL is loaded straight into the image
                    // view so the picture fills the resized view.
                    Glide.with(context).load(data.getImgSrc()).asBitmap().into(((NewCollectionGoodsListViewHolder) viewHolder).collection_goods_item_img);
                }
            });
            // The price drop since the item was favourited is parsed as a decimal number. An empty
            // value or one of 0 or less uses INVISIBLE rather than GONE, so the tag still takes up
            // its space.
            if (TextUtils.isEmpty(dataList.get(position).getDiffPrice()) || Double.valueOf(dataList.get(position).getDiffPrice()) <= 0) {
                holder.tx_article_tag.setVisibility(View.INVISIBLE);
            } else {
                holder.tx_article_tag.setVisibility(View.VISIBLE);
                // The drop amount passes through disposFloatStr and is wrapped in the "比加入时降价 … 元"
                // sentence.
                holder.tx_article_tag.setText("比加入时降价" + ToolUtils.disposFloatStr(dataList.get(position).getDiffPrice()) + "元");
            }
            // Only the first promotion rule name is shown, even when the list holds several.
            if (data.getPromotionRuleNameList() != null && data.getPromotionRuleNameList().size() > 0) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(data.getPromotionRuleNameList().get(0));
            } else {
                holder.tvTag.setVisibility(View.GONE);
            }
            // A presale state, when present and non-empty, takes priority over the promotion logo.
            // Both labels are made visible first, and the switch below then narrows them by state.
            if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
                holder.tx_tag.setVisibility(View.VISIBLE);
                holder.tx_product_desc.setVisibility(View.VISIBLE);
                holder.tx_tag.setBackgroundResource(R.mipmap.ys);
                switch (dataList.get(position).getPreSaleInfo().getState()) {

                    // States "3" and "4" hide the presale labels. The promotion logo and subscript
                    // are then used instead, and each is shown only when its own string is
                    // non-empty; the subscript text replaces the "已结束" text set just above.
                    case "3":
                    case "4":
                        holder.tx_product_desc.setVisibility(View.GONE);
                        holder.tx_tag.setVisibility(View.GONE);
                        holder.tx_product_desc.setText("已结束");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                        if (dataList.get(position).getPromotionLogo() != null) {
                            holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                            holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                            if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                                Glide.with(context).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                            }
                            holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
                        }
                        break;
                    // State "0" shows the "presale about to start" text on its own drawable
                    // background.
                    case "0": {
                        holder.tx_product_desc.setText("预售即将开始");
                        holder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    }
                    break;
                    // Any other non-empty state, including unknown values, is treated as presale
                    // in progress.
                    default: {
                        holder.tx_product_desc.setText("预售中");
                        holder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    }
                    break;
                }
            } else if (dataList.get(position).getPromotionLogo() != null) {
                holder.tx_tag.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE);
                holder.tx_product_desc.setVisibility(TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getSubscript()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getPromotionLogo().getLogo())) {
                    Glide.with(context).load(dataList.get(position).getPromotionLogo().getLogo()).asBitmap().into(holder.tx_tag);
                }
                holder.tx_product_desc.setText(dataList.get(position).getPromotionLogo().getSubscript());
            } else {
                holder.tx_tag.setVisibility(View.GONE);
                holder.tx_product_desc.setVisibility(View.GONE);
            }

            holder.checkbox.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // 先移除复用视图上旧的监听，避免回写到其他条目
            holder.checkbox.setOnCheckedChangeListener(null);
            // The box reflects the item's stored selected flag, so a reused row shows its new
            // item's choice rather than the old one.
            holder.checkbox.setChecked(dataList.get(position).isSelected());

            // In edit mode the tap flips the checkbox and stores the new state on the item. The
            // checkbox listener set below fires too and writes the same value. Outside edit mode
            // it starts the detail screen with the item's product id under the extra key
            // "productId".
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEdit) {
                        ((NewCollectionGoodsListViewHolder) viewHolder).checkbox.setChecked(!((NewCollectionGoodsListViewHolder) viewHolder).checkbox.isChecked());
                        dataList.get(position).setSelected(((NewCollectionGoodsListViewHolder) viewHolder).checkbox.isChecked());
                    } else {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", dataList.get(position).getProductId());
                        context.startActivity(intent);
                    }

                }
            });
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ignores the change when the bound position is no longer inside the list, so
                    // a shorter list does not cause an index error.
                    if (position >= dataList.size()) return;

                    dataList.get(position).setSelected(isChecked);
                }
            });
        }
    }

    /**
     * Returns the live list, so a caller can read each item's selected flag after the user has
     * ticked rows.
     */
    public List<CollectionGoodsListData.GoodsData> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with the context-only constructor shows
        // no rows until data is set.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every child view once per inflated row so binds reuse the references instead of
     * searching the layout each time.
     */
    public class NewCollectionGoodsListViewHolder extends RecyclerView.ViewHolder {

        public TextView collection_goods_item_title;
        public TextView collection_goods_item_price;
        public TextView collection_goods_item_vip_price;
        public ImageView collection_goods_item_img;
        public ImageView collection_goods_item_level_img;
        public ImageView collection_goods_item_gwc_img;
        public ImageView product_state;
        private TextView tx_article_tag;
        private TextView tx_product_desc;
        private ImageView tx_tag;
        private CheckBox checkbox;
        private RelativeLayout content;
        private TextView tvTag;

        public NewCollectionGoodsListViewHolder(View view) {
            super(view);
            collection_goods_item_title = (TextView) view.findViewById(R.id.collection_goods_item_title);
            collection_goods_item_price = (TextView) view.findViewById(R.id.collection_goods_item_price);
            collection_goods_item_vip_price = (TextView) view.findViewById(R.id.collection_goods_item_vip_price);
            collection_goods_item_img = (ImageView) view.findViewById(R.id.collection_goods_item_img);
            collection_goods_item_level_img = (ImageView) view.findViewById(R.id.collection_goods_item_level_img);
            collection_goods_item_gwc_img = (ImageView) view.findViewById(R.id.collection_goods_item_gwc_img);
            product_state = (ImageView) view.findViewById(R.id.product_state);
            tx_article_tag = (TextView) view.findViewById(R.id.tx_article_tag);
            tx_product_desc = (TextView) view.findViewById(R.id.tx_product_desc);
            tx_tag = (ImageView) view.findViewById(R.id.tx_tag);
            checkbox = (CheckBox) view.findViewById(R.id.checkbox);
            content = (RelativeLayout) view.findViewById(R.id.content);
            tvTag = (TextView) view.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Receives the product id of the tapped item; the adapter itself does not add anything to the
     * cart.
     */
    public interface AddCartOnClickListener {
        public void addCartOnClick(String productId);
    }

    /**
     * Sets the same selected flag on every item, then rebinds so all visible checkboxes match. A
     * list must have been supplied first, since the loop walks dataList directly.
     */
    public void selectAll(boolean b) {
        for (CollectionGoodsListData.GoodsData data :
                dataList) {
            data.setSelected(b);
        }
        notifyDataSetChanged();
    }
}
