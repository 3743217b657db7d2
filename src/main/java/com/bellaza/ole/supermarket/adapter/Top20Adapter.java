/*
 * Feeds a ranked list of hot goods into a list view. Each row shows the product image, name,
 * member price, the first promotion rule name, the promotion logo and tag, a delivery badge, a
 * sold-out overlay, and a rank medal on the first three rows. The adapter keeps the caller's list
 * itself, not a copy, so the caller's edits and clearAllItem act on the same list. getView reuses
 * rows through a ViewHolder kept in the view tag. The add-to-cart button passes the bound item to
 * the listener from setListener, which has to be set before any click.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseItemTouchListener;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class Top20Adapter extends BaseAdapter {

    private List<HotGoodsResponse.HotGoodsBean> datas = new ArrayList<HotGoodsResponse.HotGoodsBean>();
    private OnItemTouchListener mListener;
    private Context context;
    private boolean isFromHome = false;

    /**
     * The list is stored by reference, so items the caller adds later appear once
     * notifyDataSetChanged is called.
     */
    public Top20Adapter(Context context, List<HotGoodsResponse.HotGoodsBean> list) {
        this.context = context;
        this.datas = list;
    }

    public void setListener(OnItemTouchListener listener) {
        mListener = listener;
    }

    /**
     * Clearing here also empties the caller's list, because both names refer to the same object;
     * the view then redraws with zero rows.
     */
    public void clearAllItem() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view shows nothing instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row position, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row, so one is inflated and its child
        // views are cached in a ViewHolder tag; otherwise the cached holder is reused, and
        // findViewById runs only once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.top20_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final HotGoodsResponse.HotGoodsBean buyItems = datas.get(position);
        String imgUrl = buyItems.getImgUrl();
        String title = buyItems.getName();//名字
        String price = buyItems.getMemberPrice();
        LoadImageUtil.getInstance().loadImage(viewHolder.ivProduceImage, imgUrl);
        // Recycled rows keep the state of their previous item, so each optional view below is set
        // in every branch; the rule text is always cleared and hidden.
        viewHolder.tvProductRule.setText("");
        viewHolder.tvProductRule.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(title);//商品名
        // The member price string goes through ToolUtils.disposFloatStr and gets a yuan sign in
        // front.
        viewHolder.tvPrice.setText("¥" + ToolUtils.disposFloatStr(price));//价格

        if (buyItems.getPromotionRuleNameList() != null && buyItems.getPromotionRuleNameList().size() > 0) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
            viewHolder.tvTag.setText(buyItems.getPromotionRuleNameList().get(0));
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }
        // Rank medals: positions 0, 1 and 2 get top_1, top_2 and top_3; position 3 or later hides
        // the medal, so a recycled top row does not keep it.
        if (position == 0) {
            viewHolder.im_sale_out.setVisibility(View.VISIBLE);
            viewHolder.im_sale_out.setBackground(context.getResources().getDrawable(R.drawable.top_1));

        } else if (position == 1) {
            viewHolder.im_sale_out.setVisibility(View.VISIBLE);
            viewHolder.im_sale_out.setBackground(context.getResources().getDrawable(R.drawable.top_2));

        } else if (position == 2) {
            viewHolder.im_sale_out.setVisibility(View.VISIBLE);
            viewHolder.im_sale_out.setBackground(context.getResources().getDrawable(R.drawable.top_3));

        } else {
            viewHolder.im_sale_out.setVisibility(View.GONE);
        }
        // ys is hidden on every row; im_ys starts hidden and is shown below only when a promotion
        // logo URL is present.
        viewHolder.ys.setVisibility(View.GONE);
        viewHolder.im_ys.setVisibility(View.GONE);
        // The sold-out overlay shows when sellableCount is zero or less; for example, 0 shows it
        // and 5 hides it.
        viewHolder.im_sale_outs.setVisibility((buyItems.getSellableCount() > 0) ? View.GONE : View.VISIBLE);
        // The article tag and the product description both show the same activity tag text and
        // hide when it is null or empty; Glide loads the logo as a bitmap only when its URL is
        // non-empty.
        if (buyItems.getPromotionLogo() != null) {
            viewHolder.tx_article_tag.setVisibility((TextUtils.isEmpty(buyItems.getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE));
            viewHolder.im_ys.setVisibility((TextUtils.isEmpty(buyItems.getPromotionLogo().getLogo()) ? View.GONE : View.VISIBLE));
            viewHolder.tx_product_desc.setVisibility((TextUtils.isEmpty(buyItems.getPromotionLogo().getActivityTag()) ? View.GONE : View.VISIBLE));
            if (!TextUtils.isEmpty(buyItems.getPromotionLogo().getLogo())) {
                Glide.with(context).load(buyItems.getPromotionLogo().getLogo()).asBitmap().into(viewHolder.im_ys);
            }
            viewHolder.tx_article_tag.setText(buyItems.getPromotionLogo().getActivityTag());
            viewHolder.tx_product_desc.setText(buyItems.getPromotionLogo().getActivityTag());
        } else {
            viewHolder.tx_article_tag.setVisibility(View.GONE);
            viewHolder.tx_product_desc.setVisibility(View.GONE);
        }
        if (buyItems.getPromotionRuleNameList() != null && buyItems.getPromotionRuleNameList().size() > 0) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
            viewHolder.tvTag.setText(buyItems.getPromotionRuleNameList().get(0));
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        //活动标签
        if (buyItems.getPromotionRulesInfo() != null && buyItems.getPromotionRulesInfo().getName() != null) {
            viewHolder.jf_article_tag.setVisibility(View.VISIBLE);
            viewHolder.jf_article_tag.setText(buyItems.getPromotionRulesInfo().getName());
        } else {
            viewHolder.jf_article_tag.setVisibility(View.GONE);
        }
        // Delivery badge: "velocity" uses ic_jsd and "cityDistribution" uses ic_tcps, compared
        // case-sensitively; any other value, or null, hides the badge.
        if (buyItems.getDistributionType() != null) {
            if (buyItems.getDistributionType().equals("velocity")) { //速达
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (buyItems.getDistributionType().equals("cityDistribution")) { //城配送
                viewHolder.tcps.setVisibility(View.VISIBLE);
                viewHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                viewHolder.tcps.setVisibility(View.GONE);

            }
        } else {
            viewHolder.tcps.setVisibility(View.GONE);

        }

        // A new listener is set on each bind so the reused button reports this row's item;
        // buyItems is final so the anonymous class can capture it.
        viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAddShoppingCart(buyItems);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once when a row is inflated; the field names match their ids in
     * top20_item, except ys (ys_tag) and tvTag (tv_tag).
     */
    private class ViewHolder {
        private RoundedImageView ivProduceImage;
        private TextView tvTitle;
        private TextView ys;
        private TextView tvPrice;
        private TextView tvProductRule;
        private TextView tvTag;
        private ImageView ivAdd;
        private ImageView im_ys;
        private ImageView im_sale_out;
        private ImageView im_sale_outs;
        private TextView jf_article_tag;
        TextView tx_product_desc;
        private TextView tx_article_tag;
        private ImageView tcps;

        public ViewHolder(View view) {
            tx_product_desc = view.findViewById(R.id.tx_product_desc);
            jf_article_tag = view.findViewById(R.id.jf_article_tag);
            ys = view.findViewById(R.id.ys_tag);
            ivProduceImage = view.findViewById(R.id.ivProduceImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvPrice = view.findViewById(R.id.tvPrice);
            ivAdd = view.findViewById(R.id.ivAdd);
            tvProductRule = view.findViewById(R.id.tvProductRule);
            im_ys = view.findViewById(R.id.im_ys);
            im_sale_out = view.findViewById(R.id.im_sale_out);
            tx_article_tag = view.findViewById(R.id.tx_article_tag);
            tvTag = view.findViewById(R.id.tv_tag);
            tcps = view.findViewById(R.id.tcps);
            im_sale_outs = view.findViewById(R.id.im_sale_outs);
        }
    }

    /**
     * Callback for row actions; onAddShoppingCart receives the item bound to the tapped row.
     */
    public interface OnItemTouchListener<T> extends BaseItemTouchListener<T> {
        //加入购物车
        public void onAddShoppingCart(HotGoodsResponse.HotGoodsBean item);

    }

}
