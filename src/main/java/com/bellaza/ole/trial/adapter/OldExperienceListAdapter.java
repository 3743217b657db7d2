/*
 * Feeds a RecyclerView with information entries, optionally wrapped by one header view and one
 * footer view supplied from outside. getItemCount adds one slot for each wrapper that is present,
 * getItemViewType puts the header at slot 0 and the footer at the last slot, and onBindViewHolder
 * subtracts one from the adapter position when a header exists to find the list entry. Each entry
 * row shows a full-width cover, title, description, like and browse counts, and an icon whose view
 * is sized to the icon bitmap. Tapping the cover opens a detail screen with the entry's id, cover
 * URL and title. setData replaces the list and refreshes the view, while the header and footer
 * setters only store their views.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.information.activity.SpecialDeatail1Activity2;
import com.bellaza.ole.information.model.ListResult;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;

import java.util.List;

public class OldExperienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private static int HEAD_VIEW_TYPE = 0;
    private static int NOMAL_VIEW_TYPE = 1;
    private static int FOOT_VIEW_TYPE = 2;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until setData is called; getItemCount then counts only the header and footer
     * slots.
     */
    private List<ListResult.RETURNDATABean.InformationBean> list;//数据集合，泛型为自定义bean
    private View headView;
    private View footView;

    public OldExperienceListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == HEAD_VIEW_TYPE) {
            // The header and footer holders wrap the single View instances passed to the setters,
            // so those setters must have been called before a header or footer type can be
            // requested.
            return new HeadViewHolder(headView);
        }else if(viewType == FOOT_VIEW_TYPE){
            return new FootViewHolder(footView);
        }
        // Inflated with a null parent, so the layout params declared on the layout's root element
        // are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_experience_list_item_layout,null);
        ExperienceListHolder viewholder = new ExperienceListHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ExperienceListHolder){
            // With a header at adapter position 0, entry rows start at position 1, so adapter
            // position 3 maps to list index 2.
            final int position = headView != null ? pos - 1 : pos;
            final ExperienceListHolder qListHolder = (ExperienceListHolder)holder;

            final int index = position;
            // The listener captures this row's list index; rebinding a recycled holder installs a
            // new listener that replaces the old one.
            qListHolder.im_experience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =  new Intent(context, SpecialDeatail1Activity2.class);
                    intent.putExtra("id",list.get(index).getId());
                    intent.putExtra("headUrl",list.get(index).getCoverImg());
                    intent.putExtra("title",list.get(index).getTitle());
                    context.startActivity(intent);
                }
            });
            
            // cover spans the screen width with a 750:378 aspect ratio
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) qListHolder.im_experience.getLayoutParams();
            // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide device the
            // height is 378*1080/750 = 544 pixels, whereas computing 378/750 first would truncate
            // to 0.
            layoutParams.height = 378*BaseApplication.getDeviceWidth()/750;
            layoutParams.width = BaseApplication.getDeviceWidth();
            qListHolder.im_experience.setLayoutParams(layoutParams);

            // CenterCrop first fills the resized view, then the rounding transformation rounds the
            // corners with a radius of 7 dp converted to pixels.
            Glide.with(context).load(list.get(position).getCoverImg()).asBitmap()
                    .transform(new CenterCrop(context),
                            new GlideRoundTransformation(context, DisplayUtil.dip2px(context,7))).into(qListHolder.im_experience);
            qListHolder.tx_experience_title.setText(list.get(position).getTitle());
            qListHolder.tx_experience_time.setText(list.get(position).getDescriptions());
            // Concatenating with an empty string turns each count into text for setText.
            qListHolder.tx_like_count.setText(list.get(position).getLikeCount()+"");
            qListHolder.tx_view_count.setText(list.get(position).getBrowseCount()+"");

            // size the icon view to the icon's own dimensions before showing it
            final String iconUrl = list.get(position).getIconUrl();
            // Recording the requested URL on the holder lets the asynchronous callback below
            // detect that the holder has since been rebound to another entry.
            qListHolder.iconUrl = iconUrl;
            // Cancels any icon load still pending for this view from an earlier binding of a
            // recycled holder.
            Glide.clear(qListHolder.im_icon);
            Glide.with(context).load(list.get(position).getIconUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // If the holder was rebound while this bitmap loaded, its stored URL no longer
                    // matches the captured one, so the stale result is dropped and cannot resize
                    // another entry's icon.
                    if (!TextUtils.equals(iconUrl, qListHolder.iconUrl)) {
                        return;
                    }

                    int h = resource.getHeight();
                    int w = resource.getWidth();

                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)qListHolder.im_icon.getLayoutParams();
                    // The view takes the bitmap's pixel width and height, so the icon appears at
                    // its decoded size rather than scaled into a fixed box.
                    layoutParams1.height = h;
                    layoutParams1.width = w;
                    qListHolder.im_icon.setLayoutParams(layoutParams1);
                    // Now that the view has its size, a second load puts the image into the view
                    // itself, reading the entry again through the captured index.
                    Glide.with(context).load(list.get(index).getIconUrl()).asBitmap().into(qListHolder.im_icon);
                }
            });

            }

    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so with both wrappers set and an empty or null list,
        // position 0 is the header and position 1 is the footer.
        if(position == 0 && headView != null) {
            return HEAD_VIEW_TYPE;
        }
        if(position == getItemCount() - 1 && footView != null) {
            return FOOT_VIEW_TYPE;
        }
        return NOMAL_VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Each wrapper that is present adds one slot: a header, a footer and 5 entries give 7
        // items, and a null list with both wrappers gives 2.
        if (headView != null){
            if(footView != null){
                return list == null ? 2 : list.size()+2;
            }
            return list == null ? 1 : list.size()+1;
        }
        if(footView != null){
            return list == null ? 1 : list.size()+1;
        }
        return list == null ? 0 : list.size();
    }


    public void setData(List<ListResult.RETURNDATABean.InformationBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, this does not notify the RecyclerView, so rows already shown are not re-laid
     * out until the next refresh.
     */
    public void setHeaderView(View headView) {
        this.headView = headView;
    }

    public void setFootView(View footView) {
        this.footView = footView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }
    public class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder for entries; ButterKnife.bind fills its view fields in the constructor.
     */
    public class ExperienceListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.im_experience_bg)
        ImageView im_experience_bg;
        @BindView(R.id.im_experience)
        ImageView im_experience;
        @BindView(R.id.tx_experience_title)
        TextView tx_experience_title;
        @BindView(R.id.tx_experience_time)
        TextView tx_experience_time;
        @BindView(R.id.tx_like_count)
        TextView tx_like_count;
        @BindView(R.id.tx_view_count)
        TextView tx_view_count;
        @BindView(R.id.im_icon)
        ImageView im_icon;
        /**
         * The URL most recently requested for im_icon, compared in the icon load callback to
         * detect rebinding.
         */
        private String iconUrl;
        public ExperienceListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
