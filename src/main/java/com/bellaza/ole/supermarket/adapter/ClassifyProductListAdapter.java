/*
 * Feeds a RecyclerView with product cards, optionally preceded by a single header view that takes
 * position zero. getItemCount and getItemViewType use headView to decide whether a header exists.
 * When it does, onBindViewHolder subtracts one from the position so the card index lines up with
 * dataList. Each card shows the image, name, member price, a struck-through market price, a
 * delivery-type badge, the first promotion rule, and either presale or promotion-logo labels.
 * Tapping the card goes to the registered OnItemClickListener. Tapping the cart icon sends an
 * add-to-cart request for one unit and answers the returned code with a toast, a cart-refresh
 * event or an address prompt.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellaza.ole.shopping.model.AddCartResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.PromotionLogo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.UmengEventUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassifyProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference rather than copied. While it is null there are no product
     * rows. setData replaces it wholesale.
     */
    private List<Product> dataList = null;
    private Context context;
    /**
     * Optional header placed at position 0. When it is non-null, every product row shifts down by
     * one.
     */
    private View headView;
    /**
     * View-type keys compared in getItemViewType, onCreateViewHolder and the grid span lookup.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;

    /**
     * Receives card taps. It may stay null, in which case taps on the card do nothing.
     */
    private OnItemClickListener<Product> itemClickListener;

    public ClassifyProductListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is held by reference, so later changes to it appear after a notify call.
     */
    public ClassifyProductListAdapter(Context context, List<Product> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Accepts a raw listener type, so the product argument it later receives is not type-checked
     * here.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * 设置商品数据
     */
    public void setData(List<Product> shopList) {
        // The whole list is swapped and every row is redrawn. No per-item diffing is done.
        this.dataList = shopList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW_TYPE) {
            // The header type wraps the one headView instance instead of inflating a layout.
            return new HeadViewViewHolder(headView);
        } else {
            // Inflating with attachToRoot false lets RecyclerView attach the card itself while the
            // card still gets the parent's layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_market_common_product_layout, parent, false);
            return new ClassifyProductListViewHolder(view);
        }

    }


    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts are adjusted. Any other layout manager keeps its default span
        // behaviour.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header spans the full row, for example both columns of a two-column
                    // grid, while each product takes one column.
                    return getItemViewType(position) == HEAD_VIEW_TYPE ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            if (holder instanceof ClassifyProductListViewHolder) {
                // With a header, list position 3 maps to dataList index 2. Without one, positions
                // and indexes match.
                int adapterPosition = headView != null ? position - 1 : position;
                ClassifyProductListViewHolder classifyGoodsProductHolder = (ClassifyProductListViewHolder) holder;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) classifyGoodsProductHolder.ivClassifyProductItem.getLayoutParams();
                // Image width is half of the screen width minus 50dp, and height keeps a 351:326
                // ratio. Example: a 1080px screen at density 3 gives 50dp = 150px, so width is
                // (1080-150)/2 = 465 and height is 465*351/326 = 500 after integer division.
                layoutParams.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 50)) / 2;
                layoutParams.height = layoutParams.width * 351 / 326;
                classifyGoodsProductHolder.ivClassifyProductItem.setLayoutParams(layoutParams);
                // Image, name and member price are set on every bind because a recycled holder may
                // still show another product.
                LoadImageUtil.getInstance().loadImage(classifyGoodsProductHolder.ivClassifyProductItem, dataList.get(adapterPosition).getProductImage());
                classifyGoodsProductHolder.tvClassifyProductItemName.setText(dataList.get(adapterPosition).getName());
                classifyGoodsProductHolder.tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(adapterPosition).getMemberPrice()));
                // The old-price view starts hidden on each bind because holders are recycled. Only
                // the checks below make it visible again.
                classifyGoodsProductHolder.tv_classify_product_item_price_old.setVisibility(View.GONE);
                //如果此时的活动价格小于门店价格，就讲悬线价改为门店价
                if (!TextUtils.isEmpty(dataList.get(adapterPosition).getMarketPrice()) && !"暂无价格".equals(dataList.get(adapterPosition).getMarketPrice())) {
                    String current = dataList.get(adapterPosition).getMemberPrice();//活动
                    String old = dataList.get(adapterPosition).getMarketPrice();//门店

                    if (!TextUtils.isEmpty(current) && !TextUtils.isEmpty(old)) {
                        if (ToolUtils.isFloatStr(current) && ToolUtils.isFloatStr(old)) {
                            float fcurrent = Float.parseFloat(current);//活动
                            float fold = Float.parseFloat(old);
                            if (fcurrent < fold) {
                                classifyGoodsProductHolder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                                RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(adapterPosition).getMarketPrice())).setStrikethrough().into(classifyGoodsProductHolder.tv_classify_product_item_price_old);
                            }
                        }
                    }
                }

                // Delivery badge: each of the two known type values picks its own icon. A null
                // type or any other value hides the badge row.
                if (dataList.get(adapterPosition).getDistributionType() != null) {
                    if (dataList.get(adapterPosition).getDistributionType().equals("velocity")) {
                        classifyGoodsProductHolder.tcp.setVisibility(View.VISIBLE);
                        classifyGoodsProductHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
                    } else if (dataList.get(adapterPosition).getDistributionType().equals("cityDistribution")) {
                        classifyGoodsProductHolder.tcp.setVisibility(View.VISIBLE);
                        classifyGoodsProductHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
                    } else classifyGoodsProductHolder.tcp.setVisibility(View.GONE);
                } else classifyGoodsProductHolder.tcp.setVisibility(View.GONE);
                // Only the first promotion rule name is shown. A null or empty list hides the tag.
                if (dataList.get(adapterPosition).getPromotionRuleNameList() != null
                        && dataList.get(adapterPosition).getPromotionRuleNameList().size() > 0) {
                    classifyGoodsProductHolder.tvTag.setVisibility(View.VISIBLE);
                    classifyGoodsProductHolder.tvTag.setText(dataList.get(adapterPosition).getPromotionRuleNameList().get(0));
                } else {
                    classifyGoodsProductHolder.tvTag.setVisibility(View.GONE);
                }

                // The click handlers capture this index but read dataList at click time, so they
                // see whichever list is set at that moment.
                final int index = adapterPosition;
                classifyGoodsProductHolder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.v("点击加入购物车");
                        addShoppingCart(dataList.get(index));
                    }
                });
                // A card tap reports the product together with its dataList index, not the adapter
                // position.
                classifyGoodsProductHolder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.OnItemClick(dataList.get(index), index);
                        }
                    }
                });

                /**
                 * 预售商品角标
                 */
                //预售标签
                classifyGoodsProductHolder.product_state.setVisibility(View.GONE);

                //标签
                Product mProduct = dataList.get(adapterPosition);
                // For products not in presale state, this overrides the price comparison above.
                // Any market price that formats to a non-empty string is shown struck through.
                // Otherwise the view becomes INVISIBLE and keeps its space.
                if (!mProduct.isPreSaleState()) {
                    if (!TextUtils.isEmpty(ToolUtils.disposFloatStr(mProduct.getMarketPrice()))) {
                        classifyGoodsProductHolder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                        RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(mProduct.getMarketPrice()))
                                .setStrikethrough().into(classifyGoodsProductHolder.tv_classify_product_item_price_old);
                    } else {
                        classifyGoodsProductHolder.tv_classify_product_item_price_old.setVisibility(View.INVISIBLE);
                    }
                    classifyGoodsProductHolder.ic_level.setVisibility(View.INVISIBLE);
                }
                // The logo may be null. Every branch below checks it before use.
                PromotionLogo promotionLogo = mProduct.getPromotionLogo();
                // Presale labels apply whenever the product has presale info with a non-empty
                // state, regardless of the isPreSaleState check above.
                if (mProduct.getPreSaleInfo() != null && !TextUtils.isEmpty(mProduct.getPreSaleInfo().getState())) {
                    classifyGoodsProductHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                    classifyGoodsProductHolder.tx_tag.setVisibility(View.VISIBLE);
                    classifyGoodsProductHolder.tx_product_desc.setVisibility(View.VISIBLE);
                    // The label image gets the presale drawable first. The state string then picks
                    // the description text and its background.
                    classifyGoodsProductHolder.tx_tag.setBackgroundResource(R.mipmap.ys);
                    switch (mProduct.getPreSaleInfo().getState()) {
                        case "0"://预售即将开始
                            classifyGoodsProductHolder.tx_product_desc.setText("预售即将开始");
                            classifyGoodsProductHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                            break;
                        // States 3 and 4 hide the presale label and fall back to the same
                        // promotion-logo display used for non-presale products. They differ only
                        // in the description background, which shows only if the logo has a
                        // subscript.
                        case "3"://已结束
                            classifyGoodsProductHolder.tx_product_desc.setVisibility(View.GONE);
                            classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);//设置预售状态标签不显示
                            classifyGoodsProductHolder.tx_product_desc.setText("已结束");
                            classifyGoodsProductHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                            if (promotionLogo != null) {
                                classifyGoodsProductHolder.tx_tag.setVisibility(View.VISIBLE);
                                // An empty subscript removes the description (GONE). An empty
                                // activity tag hides the tag but keeps its space (INVISIBLE).
                                classifyGoodsProductHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                                classifyGoodsProductHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.INVISIBLE : View.VISIBLE);
                                classifyGoodsProductHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                                classifyGoodsProductHolder.tx_product_desc.setText(promotionLogo.getSubscript());
                                if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                                    // Glide loads the logo asynchronously into the label view,
                                    // replacing the presale drawable set earlier. With no logo URL
                                    // the label is hidden instead.
                                    Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(classifyGoodsProductHolder.tx_tag);
                                } else {
                                    classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                                }
                            } else {
                                classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                                classifyGoodsProductHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                                classifyGoodsProductHolder.tx_product_desc.setVisibility(View.GONE);
                            }
                            break;
                        case "4"://已结束
                            classifyGoodsProductHolder.tx_product_desc.setVisibility(View.GONE);
                            classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);//设置预售状态标签不显示
                            classifyGoodsProductHolder.tx_product_desc.setText("已结束");
                            classifyGoodsProductHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                            if (promotionLogo != null) {
                                classifyGoodsProductHolder.tx_tag.setVisibility(View.VISIBLE);
                                classifyGoodsProductHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                                classifyGoodsProductHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.INVISIBLE : View.VISIBLE);
                                classifyGoodsProductHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                                classifyGoodsProductHolder.tx_product_desc.setText(promotionLogo.getSubscript());
                                if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                                    Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(classifyGoodsProductHolder.tx_tag);
                                } else {
                                    classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                                }
                            } else {
                                classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                                classifyGoodsProductHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                                classifyGoodsProductHolder.tx_product_desc.setVisibility(View.GONE);
                            }
                            break;
                        // Any other state, including unknown values, is shown as an ongoing
                        // presale.
                        default://预售中
                            classifyGoodsProductHolder.tx_product_desc.setText("预售中");
                            classifyGoodsProductHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                            break;
                    }
                } else {
                    // Without presale info, the labels come from the promotion logo alone, or are
                    // all hidden when there is no logo.
                    if (promotionLogo != null) {
                        classifyGoodsProductHolder.tx_tag.setVisibility(View.VISIBLE);
                        classifyGoodsProductHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                        classifyGoodsProductHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.INVISIBLE : View.VISIBLE);
                        classifyGoodsProductHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                        classifyGoodsProductHolder.tx_product_desc.setText(promotionLogo.getSubscript());
                        if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                            Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(classifyGoodsProductHolder.tx_tag);
                        } else {
                            classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                        }
                    } else {
                        classifyGoodsProductHolder.tx_tag.setVisibility(View.GONE);
                        classifyGoodsProductHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                        classifyGoodsProductHolder.tx_product_desc.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Setting or clearing the header shifts every position, hence the full refresh.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header counts as one extra row even when dataList is null. A header with 5 products
        // gives 6 items, and a header alone gives 1.
        if (headView != null) {
            return dataList == null ? 1 : 1 + dataList.size();
        }
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while headView is set. Otherwise every position is a
        // product card.
        if (position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor. Each bound id must exist in the item
     * layout.
     */
    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;//营销活动标签
        @BindView(R.id.ic_level)
        ImageView ic_level;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;

        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        public ClassifyProductListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Wraps the header view without binding anything. onBindViewHolder skips this type, so the
     * header's contents are left as supplied.
     */
    public class HeadViewViewHolder extends RecyclerView.ViewHolder {

        public HeadViewViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * 添加商品进购物车
     */
    private void addShoppingCart(Product product) {
        // The analytics event is recorded only for a non-null product. It uses the first promotion
        // rule name, or an empty string, plus a fixed source label.
        if (product != null) {
            String promotionName = "";
            if (product.getPromotionRuleNameList() != null && product.getPromotionRuleNameList().size() > 0) {
                promotionName = product.getPromotionRuleNameList().get(0);
            }
            UmengEventUtils.addToShoppingCart(product.getProductId(), product.getName(), promotionName, product.getSellAbleCount(), product.getMemberPrice(), "列表页");

        }
        // Requests one unit of the product, with the other string arguments left empty and the
        // flag passed as false.
        ServiceManger.getInstance().addToCartBatch("", product.getProductId(), "", "1", false, new BaseRequestCallback<AddCartResponseData>() {
            // The Disposable is not kept by this callback.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AddCartResponseData addCartResponseData) {

                // On this return code, a refreshGwc string event is posted on the default EventBus
                // so subscribers can reload the cart, and then the success toast is shown.
                if (addCartResponseData != null && "S0A00000".equals(addCartResponseData.getRETURN_CODE())) {
                    EventBus.getDefault().post("refreshGwc");
                    if ("S0A00000".equals(addCartResponseData.getRETURN_CODE())) {
                        ToastUtil.showToast(R.string.add_car_success);
                    } else {
                        ToastUtil.showToast(addCartResponseData.getRETURN_DESC());
                    }

                } else if (addCartResponseData != null && "E1M01016".equals(addCartResponseData.getRETURN_CODE())) {

                    // For this other return code, a dialog built on the adapter's context offers
                    // to open the delivery-address screen. Its cancel callback does nothing here.
                    final WhiteCustomDiaglog whiteCustomDiaglog = new WhiteCustomDiaglog(context, "请先填写地址信息,再将商品加入购物车", "取消", "确认");
                    whiteCustomDiaglog.setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void OnConfimClick() {//跳转收货地址
                            Intent intent=new Intent(context, GoodsAddressActivity.class);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCanleClick() {

                        }
                    }).show();

                } else {
                    // Any other response shows the server's description, or a fixed failure
                    // message when the response itself is null.
                    ToastUtil.showToast(addCartResponseData != null ? addCartResponseData.getRETURN_DESC() : "加入购物车失败");
                }
            }
        });

    }

}
