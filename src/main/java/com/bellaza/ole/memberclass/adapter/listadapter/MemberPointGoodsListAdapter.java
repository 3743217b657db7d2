/*
 * Shows point-redeemable goods in a RecyclerView list and lets each row open a product detail
 * screen or add the item to the cart. A list of NewProductInfoData, given at construction or
 * through setData, is the only data source; each bind reads the product, goods and shop parts of
 * the entry at its position. onBindViewHolder sizes the image to a third of the screen, loads the
 * first picture with Glide, fills name, points and price, picks a delivery badge and wires two
 * click handlers. The cart handler goes through addShoppingCart, which checks login and card
 * binding before posting a JSON request and reporting the result through toasts and EventBus
 * strings.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoData;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MemberPointGoodsListAdapter extends RecyclerView.Adapter<MemberPointGoodsListAdapter.ViewHolder> {
    /**
     * Null until a list is supplied; getItemCount treats null as empty, so no row is bound before
     * setData or the two-argument constructor provides one. The caller's list is held by
     * reference.
     */
    private List<NewProductInfoData> dataList = null;
    /**
     * Used for inflating rows, reading resources, Glide loads and starting activities.
     */
    private Context context;
    private OnItemClickListener<NewProductInfoData> itemClickListener;

    /**
     * Leaves dataList null, so the list shows nothing until setData is called.
     */
    public MemberPointGoodsListAdapter(Context mContext) {
        this.context = mContext;
    }

    public MemberPointGoodsListAdapter(Context context, List<NewProductInfoData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row through notifyDataSetChanged; passing null
     * empties the list.
     */
    public void setData(List<NewProductInfoData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.point_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Assumes the image sits in a RelativeLayout; the cast fails otherwise.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivClassifyProductItem.getLayoutParams();
        // Three thumbnails share the screen width minus 30dp, with integer division: a 1080px
        // screen at density 3 gives (1080 - 90) / 3 = 330px.
        params.width = (BaseApplication.getDeviceWidth() - DisplayUtil.dip2px(context, 30)) / 3;
        // Height equals width, giving a square thumbnail.
        params.height = params.width;
        holder.ivClassifyProductItem.setLayoutParams(params);
        // Only the first image is shown; a null or empty image list falls to the clear branch.
        if (dataList.get(position).getProduct().getImages() != null && dataList.get(position).getProduct().getImages().size() > 0) {
            // CenterCrop fills the square first, then the rounding transformation rounds its
            // corners with an 8dp radius.
            Glide.with(context)
                    .load(dataList.get(position).getProduct().getImages().get(0))
                    .transform(new CenterCrop(context),
                            new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 8)))
                    .into(holder.ivClassifyProductItem);
        } else {
            // Needed because rows are recycled: without it a row with no images could keep showing
            // the previous item's picture.
            Glide.clear(holder.ivClassifyProductItem);
        }
        holder.tvClassifyProductItemName.setText(dataList.get(position).getProduct().getName());
        // Zero points leaves the label blank; any other amount is shown with a fixed suffix
        // appended.
        if (dataList.get(position).getGoods().getPointAmount()!=0)
            holder.tv_classify_product_item_point.setText(dataList.get(position).getGoods().getPointAmount() + "积分");
        else
            holder.tv_classify_product_item_point.setText("");
        // The price pair shows only when pointValue is non-empty and its formatted value is not
        // "0"; each branch sets both views so a recycled row never keeps an earlier visibility.
        if (!StringUtils.isNullOrEmpty(dataList.get(position).getGoods().getPointValue())) {
            if (ToolUtils.disposFloatStr(dataList.get(position).getGoods().getPointValue()).equals("0")) {
                holder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
                holder.tvClassifyProductItemPrice.setVisibility(View.GONE);
            } else {
                // If the rich-text formatting throws, the catch falls back to plain text: the
                // formatted value prefixed with the ¥ sign.
                try {
                    holder.tvClassifyProductItemPrice.setText(RichTextUtil.getSpannableStringFromList(
                            PriceUtil.createNumPoint(
                                    ToolUtils.disposFloatStr(dataList.get(position).getGoods().getPointValue()))));
                }catch (Exception ex){
                    holder.tvClassifyProductItemPrice.setText(
                            "¥"+ToolUtils.disposFloatStr(
                                    dataList.get(position).getGoods().getPointValue()));
                }
                holder.tv_classify_product_item_price_hint.setVisibility(View.VISIBLE);
                holder.tvClassifyProductItemPrice.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_classify_product_item_price_hint.setVisibility(View.GONE);
            holder.tvClassifyProductItemPrice.setVisibility(View.GONE);
        }

        // The badge row appears only for the two known tags, each with its own icon; a null or any
        // other tag hides it.
        if(dataList.get(position).getGoods().getAppointTag()!=null){
            if (dataList.get(position).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_jsd));
            } else if(dataList.get(position).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                holder.tcp.setVisibility(View.VISIBLE);
                holder.tcps.setBackground(context.getResources().getDrawable(R.mipmap.ic_tcps));
            }else{
                holder.tcp.setVisibility(View.GONE);
            }
        }else {
            holder.tcp.setVisibility(View.GONE);
        }


        holder.rl_classify_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the goods flag set and this row's tag, SPU code and
                // shop code as extras; the shop code travels under the shareUserId key.
                context.startActivity(new Intent(context, NewOtherProductDetailActivity.class)
                        .putExtra("goodsType",true).putExtra("appoint_type",dataList.get(position).getGoods().getAppointTag())
                        .putExtra("productId",dataList.get(position).getProduct().getSpuCode())
                        .putExtra("shareUserId",dataList.get(position).getProductShop().getShopCode()));
            }
        });

        holder.ivClassifyProductItemCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A product without an id makes the cart click do nothing.
                if(!StringUtils.isNullOrEmpty(dataList.get(position).getProduct().getProductId())) {
                    addShoppingCart(dataList.get(position));
                }
            }
        });

        // A true stock state hides the product_state image; false shows it.
        holder.product_state.setVisibility(dataList.get(position).getGoods().getStockState()?
                View.GONE:View.VISIBLE);
    }

    /**
     * Adds one unit of the given goods to the cart as a point purchase. Without a login it opens
     * LoginActivity and stops; a failed card check returns with nothing further done here.
     */
    private void addShoppingCart(final NewProductInfoData data) {

        if(!MemberUtils.isLogin()){
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        if(!MemberUtils.isBindCard(context)){
            return;
        }
        // The body is a map serialized by Gson with keys goods_id, point_tag (always true), number
        // (always 1) and product_id.
        Map<String,Object> params = new HashMap<>();
        params.put("goods_id",data.getGoods().getGoodsId());
        params.put("point_tag",true);
        params.put("number", 1);
        params.put("product_id",data.getProduct().getProductId());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params),
                new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSuccess(NewProductInfoResponseData data) {
                        // Only a state code of 200 counts as success, posting two refresh events
                        // and a toast; otherwise the server message is shown, or a fixed fallback
                        // text when it is empty.
                        if (200 == data.getState_code()) {
                            EventBus.getDefault().post("addCarSuccess");
                            EventBus.getDefault().post("event_refresh_cart_by_recommend");
                            ToastUtil.showToast(R.string.add_car_success);
                        } else {
                            if(!TextUtils.isEmpty(data.getMessage())){
                                ToastUtil.showToast(data.getMessage());
                            }else {
                                ToastUtil.showToast("服务器异常！");
                            }
                        }
                        // Posted after either branch, so the cart is asked to refresh even when
                        // the server reported an error; onFailed does not post it.
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.showToast("加入购物车失败！");
                    }
                });


    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. Its fields are
     * assigned directly by the binding class, so they must stay non-private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_classify_product_item_point)
        TextView tv_classify_product_item_point;
        @BindView(R.id.tv_classify_product_item_price_hint)
        TextView tv_classify_product_item_price_hint;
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
        @BindView(R.id.rl_classify_product_item)
        RelativeLayout rl_classify_product_item;
        @BindView(R.id.product_state)
        ImageView product_state;
        @BindView(R.id.tx_tag)
        ImageView tx_tag;
        @BindView(R.id.tx_product_desc)
        TextView tx_product_desc;
        @BindView(R.id.tx_article_tag)
        TextView tx_article_tag;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tcp)
        LinearLayout tcp;
        @BindView(R.id.tcps)
        ImageView tcps;
        @BindView(R.id.jf_article_tag)
        TextView jf_article_tag;
        @BindView(R.id.cx_tag)
        TextView cx_tag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field at once; a view missing from the layout throws here,
            // inside onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
