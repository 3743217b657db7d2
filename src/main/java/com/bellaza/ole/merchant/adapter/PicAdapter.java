/*
 * Shows a list of picture thumbnails, each with a delete button, backed by a caller-supplied list
 * of ImageBean. An entry whose id is -1 is drawn with a fixed icon, and in last place it has no
 * delete button and its tap calls addPic. Other taps call viewPic, and the delete button removes
 * the entry first and then calls deletePic. MAX_COUNT decides when the last row's content is
 * hidden.
 */
package com.bellaza.ole.merchant.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.home.model.ImageBean;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

public class PicAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference and only null-checked in getItemCount, so the add, clear and bind paths
     * need the constructors to receive a non-null list.
     */
    private List<ImageBean> pics;
    private PicCallBack callBack;
    // 最大图片值
    private int MAX_COUNT = 6;

    public PicAdapter(Context context ,  List<ImageBean> pics) {
        this.context = context;
        this.pics = pics;
    }
    public PicAdapter(Context context ,  List<ImageBean> pics,int max) {
        this.context = context;
        this.pics = pics;
        MAX_COUNT=max;
    }

    public List<ImageBean> getPics() {
        return pics;
    }

    /**
     * Inserts at the front, so an entry already at the end, such as one with id -1, stays last.
     */
    public void addIndexBean(ImageBean bean){
        pics.add(0,bean);
        notifyDataSetChanged();
    }

    public void addAll(List<ImageBean> listAll){
        pics.addAll(listAll);
        notifyDataSetChanged();
    }
    public void clear() {
        pics.clear();
        notifyDataSetChanged();
    }

    public void setCallBack(PicCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The card is inflated without a parent, so the RecyclerView supplies its layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_layout, null);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof PicViewHolder) {
            final PicViewHolder holder = (PicViewHolder) viewHolder;
            // An id of -1 shows the R.mipmap.ic_zj icon instead of loading an image URL.
            if(pics.get(position).getId()== -1){
                holder.im_pic.setImageResource(R.mipmap.ic_zj);
            }else{
                LoadImageUtil.getInstance().loadImage(holder.im_pic, pics.get(position).getImageUrl(), R.drawable.bg_default, null);
            }

            // The delete button is hidden only when the last row has id -1; an id -1 entry in any
            // other place still shows it.
            if(position == pics.size() - 1 && pics.get(position).getId() == -1){
                holder.im_delete.setVisibility(View.GONE);
            }else{
                holder.im_delete.setVisibility(View.VISIBLE);
            }
            // The position is read at the tap, so a second tap before notifyDataSetChanged has
            // rebound the rows is ignored. deletePic runs after the entry is removed.
            holder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if(current == RecyclerView.NO_POSITION){
                        return;
                    }
                    pics.remove(current);
                    notifyDataSetChanged();
                    if(callBack != null){
                        callBack.deletePic(current);
                    }
                }
            });
            holder.im_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same last-and-id-minus-one test as for the delete button decides between
                    // addPic and viewPic.
                    if(position == pics.size() - 1 && pics.get(position).getId() == -1)
                    {
                        if(callBack != null){
                            callBack.addPic();
                        }
                    }else{
                        if(callBack != null){
                            callBack.viewPic(position);
                        }
                    }
                }
            });
            // With MAX_COUNT 6, a list of six entries hides the sixth row's rl_item whatever its
            // id, while five entries show every row.
            if(position == pics.size() - 1 && pics.size() == MAX_COUNT){
                holder.rl_item.setVisibility(View.GONE);
            }else{
                holder.rl_item.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return pics != null ? pics.size() : 0;
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_pic)
        ImageView im_pic;
        @BindView(R.id.im_delete)
        ImageView im_delete;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter's only channel back to the caller; each call is skipped while no callback is
     * set.
     */
    public interface PicCallBack {
        void addPic();
        void viewPic(int position);
        void deletePic(int position);
    }
}
