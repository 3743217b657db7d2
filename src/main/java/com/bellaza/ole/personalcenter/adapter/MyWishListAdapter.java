/*
 * Shows a list of wish lists, one row per bean with a name, a product count, a checkbox and a
 * strip of product images, and switches between browsing and selecting. setList supplies the rows
 * and setEditState switches the mode and redraws. In browse mode a tap on a row or on one of its
 * images opens MyWishsDetailActivity, and in edit mode it flips the row's selected flag, which
 * getSelectStr later collects. Rows whose amount is above four scroll their images in a nested
 * horizontal MyWishProductImagesAdapter, and other rows lay out fixed slots padded with a
 * placeholder.
 */
package com.bellaza.ole.personalcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.activity.MyWishsDetailActivity;
import com.bellaza.ole.personalcenter.model.MyWishListResponse;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;

import java.util.List;

/**
 * description ：我的心愿列表adapter
 */

public class MyWishListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * setList stores the caller's list object itself, addList appends to that same object, and the
     * selected flags written by clicks live in its beans.
     */
    private List<MyWishListResponse.MyWishBean> list;

    /**
     * When true, every row shows its checkbox, and taps toggle selection instead of opening the
     * detail screen.
     */
    private boolean isEdit;

    public MyWishListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<MyWishListResponse.MyWishBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * setList must first have been given a non-null, modifiable list, because items are appended
     * to that list.
     */
    public void addList(List<MyWishListResponse.MyWishBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so that checkbox visibility and tap behaviour follow the new mode.
     */
    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root's layout_ attributes are not applied,
        // and binding sets the content width itself.
        View view = LayoutInflater.from(context).inflate(R.layout.wish_list_item_layout, null);
        MyWishListHoler holder = new MyWishListHoler(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyWishListHoler) {
            MyWishListHoler holer = (MyWishListHoler) holder;
            // The checked state is restored from the bean on every bind, so a recycled holder does
            // not keep a tick from another row.
            holer.select.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            holer.select.setChecked(list.get(position).isSelected());
            holer.tx_name.setText(list.get(position).getName());
            holer.tx_num.setText("心愿·" + list.get(position).getProductAmount());
            // Spacing scales from a 750-unit design width using integer division. On a
            // 1080-pixel-wide device, space is 10800/750 = 14 and imageSize is (1080 - 14*16)/4 =
            // 214, so four images with a 42-pixel left margin each take 1024 pixels.
            final int space = BaseApplication.getDeviceWidth() * 10 / 750;
            final int imageSize = (BaseApplication.getDeviceWidth() - space * 16) / 4;
            holer.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isEdit) {
                        Intent intent = new Intent(context, MyWishsDetailActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("name", list.get(position).getName());
                        intent.putExtra("count", list.get(position).getProductAmount());
                        context.startActivity(intent);
                    } else {
                        // Edit mode flips the bean's flag and updates the checkbox directly,
                        // without notifying the adapter, so getSelectStr sees the new state at
                        // once.
                        list.get(position).setSelected(!list.get(position).isSelected());
                        ((MyWishListHoler) holder).select.setChecked(list.get(position).isSelected());
                    }

                }
            });
            holer.content.setLayoutParams(new RelativeLayout.LayoutParams(BaseApplication.getDeviceWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));

            // The layout is chosen from getProductAmount, parsed with Integer.valueOf, and not
            // from the size of the image list, so the amount must be a decimal integer string. An
            // amount of "6" uses the scrolling strip and "3" uses the fixed slots.
            if (Integer.valueOf(list.get(position).getProductAmount()) > 4) {//用recycleview
                holer.ll_images.setVisibility(View.GONE);
                holer.rl_wish_product.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

                // This runs before a new decoration is added, so a recycled holder does not stack
                // one more decoration on each bind.
                if (holer.rl_wish_product.getItemDecorationCount() > 0) {
                    for (int i = 0; i < holer.rl_wish_product.getItemDecorationCount(); i++) {
                        holer.rl_wish_product.removeItemDecorationAt(i);
                    }
                }
                holer.rl_wish_product.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                        // Every image gets a left gap of three spaces, and only the item at index
                        // amount - 1 also gets a right gap. With an amount of 6 on a 1080-wide
                        // screen, the item at index 5 ends with 42 pixels.
                        outRect.left = space * 3;
                        if (parent.getChildAdapterPosition(view) == Integer.valueOf(list.get(position).getProductAmount()) - 1) {
                            outRect.right = space * 3;
                        } else {
                            outRect.right = 0;
                        }


                    }
                });
                holer.rl_wish_product.setLayoutManager(linearLayoutManager);
                // The nested adapter receives the row's image URLs and the same imageSize, so its
                // thumbnails match the fixed slots.
                MyWishProductImagesAdapter myWishProductImagesAdapter = new MyWishProductImagesAdapter(context, list.get(position).getProductImages(), imageSize);
                // Image taps follow the same browse/edit choice as taps on the row content, so
                // tapping an image in edit mode selects the row instead of opening it.
                myWishProductImagesAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void OnItemClick(Object entity, int index) {
                        if (!isEdit) {
                            Intent intent = new Intent(context, MyWishsDetailActivity.class);
                            intent.putExtra("id", list.get(position).getId());
                            intent.putExtra("name", list.get(position).getName());
                            intent.putExtra("count", list.get(position).getProductAmount());
                            context.startActivity(intent);
                        } else {
                            list.get(position).setSelected(!list.get(position).isSelected());
                            ((MyWishListHoler) holder).select.setChecked(list.get(position).isSelected());
                        }


                    }
                });
                holer.rl_wish_product.setAdapter(myWishProductImagesAdapter);

            } else {
                // This branch adds new ImageViews on every bind, so it first removes the ones
                // added by an earlier bind.
                holer.ll_images.removeAllViews();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                holer.ll_images.setLayoutParams(params);
                holer.ll_images.setVisibility(View.VISIBLE);
                holer.rl_wish_product.setVisibility(View.GONE);
                for (int i = 0; i < list.get(position).getProductImages().size(); i++) {
                    ImageView imageView = new ImageView(context);
                    Glide.with(context).load(list.get(position).getProductImages().get(i)).asBitmap().transform(new GlideRoundTransformation(context, 4)).into(imageView);
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    marginLayoutParams.leftMargin = space * 3;
                    marginLayoutParams.topMargin = space * 2;
                    marginLayoutParams.height = imageSize;
                    marginLayoutParams.width = imageSize;
                    holer.ll_images.addView(imageView, marginLayoutParams);
                }
                // Pads the row with placeholder images up to four slots. Two images give two
                // placeholders, and four or more give none, because the bound is then zero or
                // negative.
                for (int j = 0; j < 4 - list.get(position).getProductImages().size(); j++) {
                    ImageView imageView = new ImageView(context);
                    Glide.with(context).load(R.drawable.bg_default).asBitmap().transform(new GlideRoundTransformation(context, 4)).into(imageView);
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    marginLayoutParams.leftMargin = space * 3;
                    marginLayoutParams.height = imageSize;
                    marginLayoutParams.width = imageSize;
                    marginLayoutParams.topMargin = space * 2;
                    holer.ll_images.addView(imageView, marginLayoutParams);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setList is called, a null list simply shows no rows.
        return null == list ? 0 : list.size();
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from itemView when the
     * holder is constructed.
     */
    public class MyWishListHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.select)
        CheckBox select;
        @BindView(R.id.tx_name)
        TextView tx_name;
        @BindView(R.id.tx_num)
        TextView tx_num;
        @BindView(R.id.rl_wish_product)
        RecyclerView rl_wish_product;
        @BindView(R.id.ll_images)
        LinearLayout ll_images;
        @BindView(R.id.content)
        LinearLayout content;

        public MyWishListHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Builds a comma-separated string of the ids of selected rows, in list order. With ids 3 and 7
     * selected, the buffer holds "3,7," and the trailing comma is cut, giving "3,7".
     */
    public String getSelectStr() {
        String str = "";

        // A null or empty list, or a list with no selected rows, returns an empty string.
        if (list != null && list.size() > 0) {
            StringBuffer selectStr = new StringBuffer();
            for (MyWishListResponse.MyWishBean wishBean : list) {
                if (wishBean.isSelected()) {
                    selectStr.append(wishBean.getId());
                    selectStr.append(",");
                }
            }
            str = selectStr.toString();

            if (!TextUtils.isEmpty(str)) {
                str = str.substring(0, str.length() - 1);
            }

        }
        return str;
    }
}
