/*
 * Shows a list of ImageBean pictures as RecyclerView rows and reports taps to a PicCallBack. An
 * entry with id -1 shows a local icon. When that entry is last, it also hides its delete button,
 * and a tap on it calls addPic; other taps call viewPic, and other rows can be deleted. The list
 * passed to a constructor is kept by reference and returned by getPics, so changes made here are
 * seen by the caller. Each mutating method calls notifyDataSetChanged, and once the list size
 * equals maxCount the last row is hidden.
 */
package com.bellaza.ole.personalcenter.model;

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

public class OleAfterSalePicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageBean> pics;
    private PicCallBack callBack;
    /**
     * Row limit read by onBindViewHolder; it is 6 unless the three-argument constructor sets
     * another value.
     */
    private int maxCount = 6;
    public List<ImageBean> getPics(){
        return pics;
    }

    public OleAfterSalePicAdapter(Context context, List<ImageBean> pics) {
        this.context = context;
        this.pics = pics;
    }

    public OleAfterSalePicAdapter(Context context, List<ImageBean> pics,int maxCount) {
        this.context = context;
        this.pics = pics;
        this.maxCount = maxCount;
    }

    public void addIndexBean(ImageBean bean) {
        // Inserting at index 0 leaves a trailing add entry in last place.
        pics.add(0,bean);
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_layout, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicViewHolder) {
            final PicViewHolder picHolder = (PicViewHolder) holder;
            // An id of -1 marks the add entry, shown with a local icon instead of an image loaded
            // from a URL.
            if (pics.get(position).getId() == -1) {
                picHolder.im_pic.setImageResource(R.mipmap.ic_zj);
            } else {
                LoadImageUtil.getInstance().loadImage(picHolder.im_pic,
                        pics.get(position).getImageUrl(),R.drawable.bg_default, null);
            }

            if (position == pics.size() - 1 && pics.get(position).getId() == -1) {
                picHolder.im_delete.setVisibility(View.GONE);
            } else {
                picHolder.im_delete.setVisibility(View.VISIBLE);
            }
            picHolder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at click time, so earlier removals do not shift
                    // which entry is deleted; NO_POSITION means the row is no longer bound to an
                    // item.
                    int current = picHolder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    pics.remove(current);
                    notifyDataSetChanged();
                    if (callBack != null) {
                        // The callback gets the index the entry had, after it has already been
                        // removed from the list.
                        callBack.deletePic(current);
                    }
                }
            });
            picHolder.im_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == pics.size() -1 && pics.get(position).getId() == -1) {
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
            // Hide the last item once the list has reached the maximum count
            if(position == pics.size()-1 && pics.size() == maxCount){
                // Example with maxCount 6: five pictures plus a trailing add entry give size 6, so
                // that last row is hidden; deleting one drops the size to 5 and the row shows
                // again.
                picHolder.rl_item.setVisibility(View.GONE);
            }else{
                picHolder.rl_item.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return (pics != null ? pics.size() : 0);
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

    public interface PicCallBack {
        void addPic();

        void deletePic(int position);

        void viewPic(int position);
    }
}
