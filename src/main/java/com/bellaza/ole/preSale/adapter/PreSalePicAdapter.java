/*
 * Shows a list of ImageBean pictures in a RecyclerView, each row holding the picture, a delete
 * button and a container. A bean whose id is -1 acts as an add placeholder: it shows a fixed icon,
 * and when it is the last item it also hides its delete button and sends taps to addPic instead of
 * viewPic. The list passed in is kept, not copied, so every change here also changes the caller's
 * list. addIndexBean, addAll, clear and the delete button each mutate that list and then refresh
 * the whole view, and deletions and taps are reported through the optional PicCallBack.
 */
package com.bellaza.ole.preSale.adapter;

import android.content.Context;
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

public class PreSalePicAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ImageBean> pics;
    /**
     * Row limit: when the list size equals this value, the last row's container is hidden in
     * onBindViewHolder, so with the default 6 and six items only positions 0 to 4 stay visible.
     */
    private int maxCount = 6;
    private PicCallBack callBack;

    public PreSalePicAdapter(Context context, List<ImageBean> pics) {
        this.context = context;
        this.pics = pics;
    }

    public PreSalePicAdapter(Context context, List<ImageBean> pics, int maxCount) {
        this.context = context;
        this.pics = pics;
        this.maxCount = maxCount;
    }

    public List<ImageBean> getPics() {
        return pics;
    }

    public void addIndexBean(ImageBean bean) {
        // Inserting at index 0 keeps whatever is last, such as a trailing placeholder, in the last
        // slot.
        pics.add(0, bean);
        notifyDataSetChanged();
    }

    public void addAll(List<ImageBean> list) {
        pics.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        pics.clear();
        notifyDataSetChanged();
    }

    public void setCallBack(PicCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pre_sale_pic_layout, null);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicViewHolder) {
            PicViewHolder picViewHolder = (PicViewHolder) holder;

            // The -1 id check runs at any position; the placeholder gets the local icon instead of
            // a loaded image.
            if (pics.get(position).getId() == -1) {
                picViewHolder.im_pic.setImageResource(R.mipmap.ic_zj);
            } else {
                LoadImageUtil.getInstance().loadImage(picViewHolder.im_pic, pics.get(position).getImageUrl(), R.drawable.bg_default, null);
            }

            // The delete button is hidden only for a placeholder in the last slot; a -1 bean
            // anywhere else still shows it.
            if (position == pics.size() - 1 && pics.get(position).getId() == -1) {
                picViewHolder.im_delete.setVisibility(View.GONE);
            } else {
                picViewHolder.im_delete.setVisibility(View.VISIBLE);
            }

            picViewHolder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier removals shift rows;
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // dropped.
                    int adapterPosition = picViewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    pics.remove(adapterPosition);
                    notifyDataSetChanged();
                    if (callBack != null) {
                        // The callback gets the index the picture had before it was removed.
                        callBack.deletePic(adapterPosition);
                    }
                }
            });


            picViewHolder.im_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same test as the delete-button visibility: a trailing -1 bean asks for a new
                    // picture, any other row asks to view its index.
                    if (position == pics.size() - 1 && pics.get(position).getId() == -1) {
                        if (callBack != null) {
                            callBack.addPic();
                        }
                    } else {
                        if (callBack != null) {
                            callBack.viewPic(position);
                        }
                    }

                }
            });

            // E.g. maxCount 6 and six items hides position 5, whether it is the placeholder or a
            // real picture; any other case shows the row again, which matters for recycled
            // holders.
            if (position == pics.size() - 1 && pics.size() == maxCount) {
                picViewHolder.rl_item.setVisibility(View.GONE);
            } else {
                picViewHolder.rl_item.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here, but the mutating methods above need a non-null list.
        return pics != null ? pics.size() : 0;
    }


    public static class PicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.im_pic)
        ImageView im_pic;
        @BindView(R.id.im_delete)
        ImageView im_delete;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener is optional; without one, deletes still change the list and taps do nothing.
     */
    public interface PicCallBack {
        void deletePic(int position);

        void addPic();

        void viewPic(int position);
    }
}
