/*
 * Shows a user's collected items in a RecyclerView, each row with a scaled, rounded image, a title
 * and a preface. setEdit turns on a selection area on every row, and in that mode tapping a row
 * toggles the item's selected flag; setChooseState sets that flag on all items at once. Outside
 * edit mode, a tap opens a magazine screen with a shared-element image transition when the item's
 * type is "magazine", and a detail screen otherwise. Selection is stored on the beans in the list,
 * so callers read it back through getList.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.bellaza.ole.information.activity.MagazineActivity;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.model.CollectionInfoListResponse.CollectionInfoBean;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class NewCollecionInfomationAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setList when built with the one-argument constructor; getItemCount treats null as
     * empty.
     */
    private List<CollectionInfoBean> list;
    /**
     * When true, rows show their selection area and taps toggle selection instead of opening a
     * screen.
     */
    private boolean isEdit = false;

    public NewCollecionInfomationAdapter(Context context) {
        this.context = context;
    }

    public NewCollecionInfomationAdapter(Context context, List<CollectionInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    public void  setList(List<CollectionInfoBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Serves select-all or clear-all; each row's checkbox picks up the new flag when it is
     * rebound.
     */
    public void setChooseState(boolean isChoose){
        for (CollectionInfoBean bean : list){
            bean.setSelected(isChoose);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter binds, carrying the flags set by taps and checkboxes.
     */
    public List<CollectionInfoBean> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_collection_info_item_layout, null);
        NewCollecionInfomationHolder holder = new NewCollecionInfomationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only rows built by onCreateViewHolder are filled.
        if (holder instanceof NewCollecionInfomationHolder) {
            NewCollecionInfomationHolder nchoder = (NewCollecionInfomationHolder) holder;

            if (isEdit) {
                nchoder.rl_select.setVisibility(View.VISIBLE);
            } else {
                nchoder.rl_select.setVisibility(View.GONE);
            }

            // Image size scales with the device width against a 750-wide design
            ViewGroup.LayoutParams params = nchoder.im_info.getLayoutParams();
            // On a 1080-pixel-wide device this gives 1080*300/750 = 432 by 1080*180/750 = 259
            // pixels after integer division. Multiplying before dividing keeps the precision.
            params.width = BaseApplication.getDeviceWidth() * 300 / 750;
            params.height = BaseApplication.getDeviceWidth() * 180 / 750;
            nchoder.im_info.setLayoutParams(params);

            // Center-crops the image to the sized view, then rounds its corners by 4 dp converted
            // to pixels.
            Glide.with(context).load(list.get(position).getImgUrl())
                    .transform(new CenterCrop(context), new GlideRoundTransformation(context, DisplayUtil.dip2px(context, 4.0F)))
                    .into(nchoder.im_info);
            nchoder.tx_title.setText(list.get(position).getTitle());
            nchoder.tx_title_desc.setText(list.get(position).getPreface());

            // The listener keeps the position from bind time, but it reads isEdit at tap time.
            nchoder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isEdit) {
                        // Flips the item's flag and mirrors it onto the checkbox; the checkbox
                        // listener then writes the same value back.
                        list.get(position).setSelected(!list.get(position).isSelected());
                        ((NewCollecionInfomationHolder) holder).checkBox.setChecked(list.get(position).isSelected());
                    } else {
                        // The constant is compared first, so a null type falls through to the
                        // detail branch.
                        if ("magazine".equals(list.get(position).getType())) {
                            Intent intent = new Intent(context, MagazineActivity.class);
                            intent.putExtra("id", list.get(position).getObjId());
                            intent.putExtra("url", list.get(position).getImgUrl());
                            intent.putExtra("pageFrom", context.getString(R.string.event_pagename_collect_list));
                            ImageView imageView = ((NewCollecionInfomationHolder) holder).im_info;
                            // This name is read back on the next line and passed as the shared
                            // element's name for the scene transition.
                            ViewCompat.setTransitionName(imageView, "transView");
                            // The cast requires the adapter's context to be a
                            // MyCollectionActivity, since a scene transition needs an Activity.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((MyCollectionActivity) context, imageView, ViewCompat.getTransitionName(imageView));
                            ActivityCompat.startActivity(context, intent, options.toBundle());
                        } else {
                            // Any other type opens the detail screen with the id, the image as its
                            // header and the title, with no transition.
                            Intent it = new Intent();
                            it.setClass(context, SpecialDeatail1Activity2.class);
                            it.putExtra("id", list.get(position).getObjId());
                            it.putExtra("headUrl", list.get(position).getImgUrl());
                            it.putExtra("title", list.get(position).getTitle());
                            context.startActivity(it);
                        }
                    }
                }
            });
            // Drop the listener of a recycled row so setChecked doesn't update its old item
            nchoder.checkBox.setOnCheckedChangeListener(null);
            // Restores the item's saved selection on the reused checkbox view.
            nchoder.checkBox.setChecked(list.get(position).isSelected());
            nchoder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A user's check is written straight into the bean, so getList reflects it.
                    list.get(position).setSelected(isChecked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields when the holder is built,
     * so each id must exist in the item layout.
     */
    public class NewCollecionInfomationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_info)
        ImageView im_info;
        @BindView(R.id.tx_title)
        TextView tx_title;
        @BindView(R.id.tx_title_desc)
        TextView tx_title_desc;

        @BindView(R.id.rl_select)
        RelativeLayout rl_select;
        @BindView(R.id.checkBox)
        CheckBox checkBox;
        @BindView(R.id.content)
        LinearLayout content;
        public NewCollecionInfomationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
