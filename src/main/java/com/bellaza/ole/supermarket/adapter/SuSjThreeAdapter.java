/*
 * Supplies the image tiles that SuperSjAdapter places in its horizontal list. Each row shows one
 * image entry with its name, and a tap opens MerchantHomeActivity for that entry's store. The list
 * is given once to the constructor and no method replaces it; a null list yields zero rows. Tile
 * sizes are scaled from the device width, so they keep the same proportions on every screen.
 */
package com.bellaza.ole.supermarket.adapter;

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
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class SuSjThreeAdapter extends RecyclerView.Adapter<SuSjThreeAdapter.SuSjThreeAdapterViewHolder> {
    private List<MarketIndexDataResopnse.ImagesBean> list;
    private Context context;
    private boolean isNativity = true;
    private String tempId;

    public SuSjThreeAdapter(Context mContext, List<MarketIndexDataResopnse.ImagesBean> list) {
        this.context = mContext;
        this.list = list;


    }

    @Override
    public SuSjThreeAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.market_sj_item, null);

        return new SuSjThreeAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SuSjThreeAdapterViewHolder holder, final int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_sgjx_good_name.getLayoutParams();
        // Width and height are 310 and 250 parts of a 750-wide design, scaled to the device width
        // with integer division. On a 1080-pixel-wide device that is 1080*310/750 = 446 by
        // 1080*250/750 = 360 pixels.
        int width = BaseApplication.getDeviceWidth() * 310 / 750;
        int height = BaseApplication.getDeviceWidth() * 250 / 750;
        layoutParams.width = width;
        layoutParams.height = height;
        holder.rl_sgjx_good_name.setLayoutParams(layoutParams);
        // Glide center-crops the image, then rounds its corners with a 4 dp radius converted to
        // pixels.
        Glide.with(context).load(list.get(position).getImgUrl()).transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4))).into(holder.iv_sgjx_goods_image);

        holder.name.setText(list.get(position).getName());

        holder.rl_sgjx_goods_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MerchantHomeActivity.class);
                // The tapped entry's store id goes into the "storeId" extra, using the position
                // captured at bind time.
                intent.putExtra("storeId",list.get(position).getStoreId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class SuSjThreeAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_sgjx_goods_layout)
        RelativeLayout rl_sgjx_goods_layout;
        @BindView(R.id.rl_sgjx_good_name)
        RelativeLayout rl_sgjx_good_name;
        @BindView(R.id.iv_sgjx_goods_image)
        ImageView iv_sgjx_goods_image;
        @BindView(R.id.name)
        TextView name;

        public SuSjThreeAdapterViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
