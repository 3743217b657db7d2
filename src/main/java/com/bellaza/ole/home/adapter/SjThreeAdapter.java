/*
 * Feeds the horizontal list inside a market floor: each card shows a store image and name, is
 * sized from the device width, and opens the merchant home screen for that store when tapped. The
 * list is kept as the reference passed in, and getItemCount reports zero for a null list, so no
 * card is bound in that case.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class SjThreeAdapter extends RecyclerView.Adapter<SjThreeAdapter.SjThreeViewHolder> {

    private Context context;
    private boolean isNativity = true;
    private List<NewHomePageDataResopnse.ImagesBean> list;
    private String tempId;

    public SjThreeAdapter(Context context, List<NewHomePageDataResopnse.ImagesBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public SjThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_top_three, null);
        return new SjThreeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SjThreeViewHolder holder, final int position) {

        // Only the inner layout is resized: on a 1080-wide screen it becomes 1080*310/750 = 446 by
        // 1080*255/750 = 367 pixels.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();

        int rl_sgjx_goods_layout_width = BaseApplication.getDeviceWidth() * 310 / 750;
        int rl_sgjx_goods_layout_height = BaseApplication.getDeviceWidth() * 255 / 750;
        params.width = rl_sgjx_goods_layout_width;
        params.height = rl_sgjx_goods_layout_height;
        holder.rl_sgjx_good_name.setLayoutParams(params);
        // The image is center-cropped and given 4dp rounded corners, half the radius used for the
        // floor background.
        Glide.with(context).load(list.get(position).getImgUrl())
                .transform(new CenterCrop(context),
                        new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.iv_sgjx_goods_image);
        holder.name.setText(list.get(position).getName());
        // The listener captures the bound position, so at tap time the store id is read from the
        // list at the index this card had when it was bound.
        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MerchantHomeActivity.class);
                    // The merchant screen receives the store id under the key storeId.
                    intent.putExtra("storeId", list.get(position).getStoreId());
                    context.startActivity(intent);
                }
            });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are filled by ButterKnife in the constructor through the generated binding class.
     */
    public class SjThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.name)
        TextView name;

        public SjThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
