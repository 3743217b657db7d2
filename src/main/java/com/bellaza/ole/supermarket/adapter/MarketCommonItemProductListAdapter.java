/*
 * Shows supermarket products in a RecyclerView as tiles half the screen wide, each with prices, a
 * delivery badge, promotion and presale labels and an add-to-cart button. Data comes in through
 * the constructor or setData, and setData redraws the whole list. onBindViewHolder reads every
 * value from dataList at the bound position and sets visibility explicitly on each path, because
 * holders are recycled. A tap on the item body goes to the registered listener. The cart icon
 * sends an add-to-cart request whose callback drives a progress dialog, held in the shared mDialog
 * field, and reports the result.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.MarketHomeClassifyData;
import com.bellaza.ole.supermarket.model.PromotionLogo;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.bellaza.sdk.utils.DisplayUtil;
import com.vondear.rxtools.RxTextUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 超市模块公共商品列表条目
 */
public class MarketCommonItemProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until set. getItemCount treats null as empty, so binding never runs without data.
     */
    private List<MarketHomeClassifyData.FloorIconItem> dataList = null;
    private OnItemClickListener<MarketHomeClassifyData.FloorIconItem> itemClickListener;
    private Context context;
    /**
     * Progress dialog shared by every cart request from this adapter. It is created on the first
     * request's onStart and reused after that.
     */
    protected IDialog mDialog;

    public MarketCommonItemProductListAdapter(Context context) {
        this.context = context;
    }

    public MarketCommonItemProductListAdapter(Context context, List<MarketHomeClassifyData.FloorIconItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * The parameter is raw-typed. The listener receives the FloorIconItem at the tapped position,
     * and passing null turns item clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Stores the caller's list reference and redraws all items. Later edits to that list show only
     * after another notify call.
     */
    public void setData(List<MarketHomeClassifyData.FloorIconItem> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so the RecyclerView attaches the view itself while the
        // layout params still come from parent.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_market_common_product_layout, parent, false);
        return new MarketCommonItemProductListAdapter.ClassifyProductListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's holder type is bound; any other holder is left untouched.
        if (holder == null || !(holder instanceof ClassifyProductListViewHolder)) return;
        final ClassifyProductListViewHolder productHolder = (ClassifyProductListViewHolder) holder;

        // The listener captures the position of this bind call and reports the item at that
        // position.
        productHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.OnItemClick(dataList.get(position), position);
                }
            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) productHolder.rl_classify_product_item.getLayoutParams();
        // The tile width is the screen width minus 50dp, halved, and the height keeps a 326:351
        // ratio. Example: a 1080px screen with 50dp at 150px gives 930, a tile width of 465, and a
        // height of 465*351/326 = 500 after integer division.
        int width = BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 50);
        lp.width = width / 2;
        lp.height = lp.width * 351 / 326;
        productHolder.rl_classify_product_item.setLayoutParams(lp);

        LoadImageUtil.getInstance().loadImage(productHolder.ivClassifyProductItem, dataList.get(position).getImgUrl());
        productHolder.tvClassifyProductItemName.setText(dataList.get(position).getName());
        // The member price is formatted by ToolUtils and prefixed with a yuan sign on every bind.
        productHolder.tvClassifyProductItemPrice.setText("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMemberPrice()));
        productHolder.tv_classify_product_item_price_old.setText(dataList.get(position).getMarketPriceString());
        // The old price starts hidden on each bind, so a recycled holder does not keep the
        // strikethrough of a previous product. It is shown below only when a discount is proven.
        productHolder.tv_classify_product_item_price_old.setVisibility(View.GONE);

        // Skips an empty market price and the placeholder text meaning no price is available.
        if (!TextUtils.isEmpty(dataList.get(position).getMarketPrice()) && !"暂无价格".equals(dataList.get(position).getMarketPrice())) {

            String member = dataList.get(position).getMemberPrice();
            String oldPrice = dataList.get(position).getMarketPrice();
            // Both strings must parse as floats and the member price must be strictly lower.
            // Example: member 39.9 against market 59.9 shows the struck-through market price,
            // while equal prices leave it hidden.
            if (!TextUtils.isEmpty(member) && !TextUtils.isEmpty(oldPrice) && ToolUtils.isFloatStr(member) && ToolUtils.isFloatStr(oldPrice) && Float.parseFloat(member) < Float.parseFloat(oldPrice)) {
                productHolder.tv_classify_product_item_price_old.setVisibility(View.VISIBLE);
                RxTextUtils.getBuilder("¥" + ToolUtils.disposFloatStr(dataList.get(position).getMarketPrice()))
                        .setStrikethrough()
                        .into(productHolder.tv_classify_product_item_price_old);
            }
        }

        // Delivery badge: the two recognised values show tcp and set their own icon on tcps. Any
        // other value, or null, hides tcp.
        if (dataList.get(position).getDisProperCheckBoxGroup() != null) {
            if (dataList.get(position).getDisProperCheckBoxGroup().equals("velocity")) {
                productHolder.tcp.setVisibility(View.VISIBLE);
                productHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if (dataList.get(position).getDisProperCheckBoxGroup().equals("cityDistribution")) {
                productHolder.tcp.setVisibility(View.VISIBLE);
                productHolder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            } else {
                productHolder.tcp.setVisibility(View.GONE);
            }
        } else {
            productHolder.tcp.setVisibility(View.GONE);
        }

        productHolder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cart taps are ignored when the sellable count is zero or below. The same test
                // shows the product_state overlay further down.
                if (dataList.get(position).getSellAbleCount() <= 0) {
                    return;
                }
                Log.v("点击加入购物车");

                BaseRequestCallback baseRequestCallback = new BaseRequestCallback<AddCartResponseData>() {
                    @Override
                    public void onSuccess(AddCartResponseData data) {
                        // Return code S0A00000 is handled as success: a toast is shown and a
                        // user_center_reload event is posted on the default EventBus for any
                        // subscriber.
                        if (data != null && "S0A00000".equals(data.getRETURN_CODE())) {
                            ToastUtil.showToast(R.string.add_car_success);
                            EventBus.getDefault().post("user_center_reload");
                        } else if (data != null && "E1M01016".equals(data.getRETURN_CODE()))//返回码判断地址是否正确
                        {
                            // Code E1M01016 is treated, per the inline note, as an address
                            // problem. A dialog offers to open GoodsAddressActivity, and
                            // cancelling does nothing.
                            new WhiteCustomDiaglog(context
                                    , "请先填写地址信息,再将商品加入购物车"
                                    , "取消"
                                    , "确认")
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
                        } else if (data != null) {
                            // Any other returned code shows the response's description. A null
                            // response falls through to the generic failure toast.
                            ToastUtil.showToast(data.getRETURN_DESC());
                        } else {
                            ToastUtil.showToast("添加购物车失败！");
                        }
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        // Created once per adapter and reused, so overlapping requests share one
                        // progress dialog.
                        if (mDialog == null) {
                            mDialog = new FragmentDialog(context);
                        }
                        mDialog.showProgressDialog(R.string.loading);
                    }

                    @Override
                    public void onFailed(String error) {
                        // Both failure and end dismiss the dialog. The null check covers the case
                        // where onStart never created it.
                        super.onFailed(error);
                        if (mDialog != null) {
                            mDialog.dissmissDialog();
                        }
                    }

                    // This override keeps no reference to the disposable.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                    
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        if (mDialog != null) {
                            mDialog.dissmissDialog();
                        }
                    }
                };

                // Sends the request with the item's getLinkTo value and the string "1". The
                // callback above handles start, result, failure and end.
                ServiceManger.getInstance().addToCartBatch("", dataList.get(position).getLinkTo(), "", "1", false, baseRequestCallback);
            }
        });


        //促销标签
        if (dataList.get(position).getPromotionRuleNameList() != null &&
                dataList.get(position).getPromotionRuleNameList().size() > 0) {
            // Only the first promotion rule name is shown. A null or empty list hides the tag.
            productHolder.tvTag.setVisibility(View.VISIBLE);
            productHolder.tvTag.setText(dataList.get(position).getPromotionRuleNameList().get(0));
        } else {
            productHolder.tvTag.setVisibility(View.GONE);
        }

        //商品售卖状态 在售/停售
        if (dataList.get(position).getSellAbleCount() <= 0) {
            productHolder.product_state.setVisibility(View.VISIBLE);
        } else {
            productHolder.product_state.setVisibility(View.GONE);
        }
        // Read once and used by both the presale branches and the non-presale branch.
        PromotionLogo promotionLogo = dataList.get(position).getPromotionLogo();
        // A presale item is one whose presale info has a non-empty state, and that state picks the
        // label. For example, "0" shows the upcoming-presale text.
        if (dataList.get(position).getPreSaleInfo() != null && !TextUtils.isEmpty(dataList.get(position).getPreSaleInfo().getState())) {
            // Presale defaults: the article tag is hidden but keeps its space, the logo and
            // description are shown, and the logo background is cleared. The cases below adjust
            // these.
            productHolder.tx_article_tag.setVisibility(View.INVISIBLE);
            productHolder.tx_tag.setVisibility(View.VISIBLE);
            productHolder.tx_product_desc.setVisibility(View.VISIBLE);
            productHolder.tx_tag.setBackgroundResource(R.color.transparent);
            String state = dataList.get(position).getPreSaleInfo().getState();
            switch (state) {
                case "0":
                    productHolder.tx_product_desc.setText("预售即将开始");
                    productHolder.tx_product_desc.setBackgroundResource(R.drawable.bt_9b957f_shape_no);
                    break;
                // States "3" and "4" run the same steps. After hiding the tag and description, the
                // promotion logo, if there is one, decides what reappears, exactly as for
                // non-presale items.
                case "3":
                    //预售结束
                    productHolder.tx_tag.setVisibility(View.GONE);
                    productHolder.tx_product_desc.setVisibility(View.GONE);
                    productHolder.tx_product_desc.setText("已结束");
                    productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (promotionLogo != null) {
                        productHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                        productHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                            Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(productHolder.tx_tag);
                        } else {
                            productHolder.tx_tag.setVisibility(View.GONE);
                        }

                        productHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                        productHolder.tx_product_desc.setText(promotionLogo.getSubscript());
                    } else {
                        productHolder.tx_tag.setVisibility(View.GONE);
                        productHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                        productHolder.tx_product_desc.setVisibility(View.GONE);
                    }


                    break;
                case "4":
                    //预售已结束
                    productHolder.tx_tag.setVisibility(View.GONE);
                    productHolder.tx_product_desc.setVisibility(View.GONE);
                    productHolder.tx_product_desc.setText("已结束");
                    productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));
                    if (promotionLogo != null) {
                        productHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                        productHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.GONE : View.VISIBLE);
                        if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                            Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(productHolder.tx_tag);
                        } else {
                            productHolder.tx_tag.setVisibility(View.GONE);
                        }

                        productHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                        productHolder.tx_product_desc.setText(promotionLogo.getSubscript());
                    } else {
                        productHolder.tx_tag.setVisibility(View.GONE);
                        productHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                        productHolder.tx_product_desc.setVisibility(View.GONE);
                    }

                    break;
                // Any other state, such as "1" or "2", keeps the defaults above and labels the
                // item as on presale.
                default:
                    productHolder.tx_product_desc.setText("预售中");
                    productHolder.tx_product_desc.setBackgroundColor(context.getResources().getColor(R.color.c_e0be48));

                    break;
            }

        } else {
            //如果不是预售商品，活动图标
            if (promotionLogo != null) {
                // Each promotion part shows only when its value is non-empty. The logo is loaded
                // as a bitmap into tx_tag with Glide; without a logo, tx_tag is hidden.
                productHolder.tx_product_desc.setVisibility(TextUtils.isEmpty(promotionLogo.getSubscript()) ? View.GONE : View.VISIBLE);
                productHolder.tx_article_tag.setVisibility(TextUtils.isEmpty(promotionLogo.getActivityTag()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(promotionLogo.getLogo())) {
                    Glide.with(context).load(promotionLogo.getLogo()).asBitmap().into(productHolder.tx_tag);
                } else {
                    productHolder.tx_tag.setVisibility(View.GONE);
                }

                productHolder.tx_article_tag.setText(promotionLogo.getActivityTag());
                productHolder.tx_product_desc.setText(promotionLogo.getSubscript());
            } else {
                // With no promotion logo, all three promotion views are hidden. The article tag
                // goes INVISIBLE, so it keeps its layout space.
                productHolder.tx_tag.setVisibility(View.GONE);
                productHolder.tx_article_tag.setVisibility(View.INVISIBLE);
                productHolder.tx_product_desc.setVisibility(View.GONE);
            }

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Inner non-static holder. Its fields are package-visible so the ViewBinding class in the same
     * package can assign them.
     */
    public class ClassifyProductListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;//商品
        @BindView(R.id.iv_classify_product_item)
        ImageView ivClassifyProductItem;
        @BindView(R.id.tv_classify_product_item_name)
        TextView tvClassifyProductItemName;
        @BindView(R.id.tv_classify_product_item_price)
        TextView tvClassifyProductItemPrice;
        @BindView(R.id.iv_classify_product_item_cart)
        ImageView ivClassifyProductItemCart;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.tv_tag)
        TextView tvTag;//促销标签
        @BindView(R.id.tv_classify_product_item_price_old)
        TextView tv_classify_product_item_price_old;//原价
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;

        public ClassifyProductListViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view through ButterKnife. The returned Unbinder is
            // not kept, so unbind is not called from this class.
            ButterKnife.bind(this, view);
        }
    }
}
