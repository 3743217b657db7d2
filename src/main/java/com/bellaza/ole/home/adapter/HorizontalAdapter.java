/*
 * Shows magazine entries as a horizontal list of cards, each with a title, read count, cover image
 * and optional icon. Each bind fills one card from datas by position. Tapping the cover opens
 * MagazineActivity for that entry, raises the entry's local read count and updates the label at
 * once.
 */
package com.bellaza.ole.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.R;
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.utils.GlideCircleTransform;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.StringUtils;

import java.util.List;

/**
 * 横向滚动类
 */

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> {
    /**
     * Context used for Glide loads and for starting MagazineActivity; inflation uses the parent's
     * context instead.
     */
    private Context instance;
    private List<ListResult.RETURNDATABean.InformationBean> datas;

    public HorizontalAdapter(Context inst, List<ListResult.RETURNDATABean.InformationBean> datas) {
        instance = inst;
        this.datas = datas;
    }

    @Override
    public HorizontalAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.magazine_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HorizontalAdapter.ViewHolder holder, final int position) {
        // Only the first card shows the left view. Recycled holders need the GONE branch to hide
        // it again.
        if (position == 0) {
            holder.left.setVisibility(View.VISIBLE);
        } else {
            holder.left.setVisibility(View.GONE);
        }
        holder.magazine_item_desc_txt.setText(datas.get(position).getTitle());
        // The label is the browse count followed by a fixed suffix, such as "12 人已阅".
        holder.magazine_item_count_txt.setText(datas.get(position).getBrowseCount() + " 人已阅");
        // The cover is center-cropped and then passed through GlideCircleTransform with argument
        // 3.
        Glide.with(instance).load(datas.get(position).getCoverImg()).centerCrop()
                .transform(new CenterCrop(instance), new GlideCircleTransform(instance, 3)).into(holder.magazine_item_img);
        // The icon is requested before its visibility is decided; an empty or null URL then hides
        // the view below.
        LoadImageUtil.getInstance().loadImage(holder.iconImage, datas.get(position).getIconUrl(), R.drawable.capture01, ImageView.ScaleType.CENTER_CROP);

        if (StringUtils.isNullOrEmpty(datas.get(position).getIconUrl())) {
            holder.iconImage.setVisibility(View.GONE);
        } else {
            holder.iconImage.setVisibility(View.VISIBLE);
        }
        holder.magazine_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The entry's id goes into the "id" extra that MagazineActivity receives.
                intent.putExtra("id", datas.get(position).getId());
                intent.setClass(instance, MagazineActivity.class);
                instance.startActivity(intent);
                // The count is raised in the data and on screen right away, for example from 12 to
                // 13, so a later rebind keeps the new value.
                datas.get(position).setBrowseCount(datas.get(position).getBrowseCount() + 1);
                holder.magazine_item_count_txt.setText(datas.get(position).getBrowseCount() + " 人已阅");
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so datas must be non-null whenever the list asks for its size.
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView magazine_item_count_txt;
        private ImageView magazine_item_img;
        private ImageView iconImage;
        private TextView magazine_item_desc_txt;
        private ImageView left;

        ViewHolder(View itemView) {
            super(itemView);
            magazine_item_count_txt = (TextView) itemView.findViewById(R.id.magazine_item_count_txt);
            magazine_item_img = (ImageView) itemView.findViewById(R.id.magazine_item_img);
            iconImage = (ImageView) itemView.findViewById(R.id.special_list_item_img_icon);
            magazine_item_desc_txt = (TextView) itemView.findViewById(R.id.magazine_item_desc_txt);
            left = (ImageView) itemView.findViewById(R.id.zz_left);
        }
    }
}
