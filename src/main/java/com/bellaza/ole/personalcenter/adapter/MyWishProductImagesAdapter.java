/*
 * Shows a list of image URL strings as square thumbnails whose side length is given by the caller,
 * each loaded as a rounded bitmap. Taps are passed to the listener set through
 * setOnItemClickListener, with the URL and its position. Without a listener, taps do nothing.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.R;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class MyWishProductImagesAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Side length in pixels, applied to both the width and height of every thumbnail;
     * MyWishListAdapter passes its computed imageSize.
     */
    private int width;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyWishProductImagesAdapter(Context context, List<String> list, int width) {
        this.context = context;
        this.list = list;
        this.width = width;
    }

    private List<String> list;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wish_list_item_product_layout, null);
        MyWishProductImagesViewHoler holer = new MyWishProductImagesViewHoler(view);

        return holer;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyWishProductImagesViewHoler) {
            MyWishProductImagesViewHoler holer = (MyWishProductImagesViewHoler) holder;
            // The cast requires im_product to sit directly inside a LinearLayout in the item
            // layout; otherwise binding throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holer.im_product.getLayoutParams();
            params.height = width;
            params.width = width;
            holer.im_product.setLayoutParams(params);
            Glide.with(context).load(list.get(position)).asBitmap().transform(new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 2))).into(holer.im_product);
            holer.im_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The listener receives the URL string as the entity and the bound
                        // position as the index.
                        onItemClickListener.OnItemClick(list.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null URL list gives zero items.
        return null == list ? 0 : list.size();
    }

    public class MyWishProductImagesViewHoler extends RecyclerView.ViewHolder {


        @BindView(R.id.im_product)
        ImageView im_product;

        /**
         * ButterKnife.bind fills im_product from itemView before any bind reads it.
         */
        public MyWishProductImagesViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
