/*
 * Shows a list of images in which an entry whose id is -1 acts as the add-photo tile. Binding
 * shows either the tile icon or the loaded image URL, and shows a delete mark on every entry
 * except a trailing add tile. Clicks go to a PicCallBack for add, view and delete. A delete
 * removes the entry from the shared list first, refreshes every item, and only then tells the
 * callback. The list passed in is kept and changed in place, not copied.
 */
package com.bellaza.ole.memberclass.adapter;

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

public class PicAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageBean> pics;
    /**
     * Upper bound on entries: 9 unless the three-argument constructor sets it. When the list
     * reaches this size, the last entry's item is hidden.
     */
    private int maxCount = 9;
    /**
     * Returns the adapter's own list, so callers see deletions and insertions made here.
     */
    public List<ImageBean> getPics() {
        return pics;
    }

    private PicCallBack callBack;
    public PicAdapter(Context context, List<ImageBean> pics)  {
        this.context = context;
        this.pics = pics;
    }
    public PicAdapter(Context context, List<ImageBean> pics,int maxCount)  {
        this.context = context;
        this.pics = pics;
        this.maxCount=maxCount;
    }
    /**
     * Inserts at index 0, ahead of any add tile at the end, then rebinds every item.
     */
    public void addIndexBean(ImageBean moduleBean){
        pics.add(0,moduleBean);
        this.notifyDataSetChanged();
    }

    public void addAll(List<ImageBean> list){
        pics.addAll(list);
        this.notifyDataSetChanged();
    }
    public void clear(){
        pics.clear();
        this.notifyDataSetChanged();
    }
    public void setCallBack(PicCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item root's layout attributes are not applied against the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_pic_layout,null);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicViewHolder){
            final PicViewHolder picViewHolder = (PicViewHolder) holder;
            // An id of -1 marks the add tile, which gets the local add icon instead of a network
            // load.
            if (pics.get(position).getId() == -1) {
                picViewHolder.im_pic.setImageResource(R.mipmap.ic_tjzhaopian);
            }else{
                LoadImageUtil.getInstance().loadImage(picViewHolder.im_pic, pics.get(position).getImageUrl(),
                        R.drawable.bg_default, null);
            }
            // Only a trailing add tile hides its delete mark; an entry with id -1 anywhere else
            // still shows one.
            if (position == pics.size() - 1 && pics.get(position).getId() == -1) {
                picViewHolder.im_delete.setVisibility(View.GONE);
            }else{
                picViewHolder.im_delete.setVisibility(View.VISIBLE);
            }
            // The word 删除 beside the delete mark (its art is missing) shows and hides with it.
            ((View) picViewHolder.im_delete.getParent()).setVisibility(picViewHolder.im_delete.getVisibility());
            picViewHolder.im_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除图片
                    int current = picViewHolder.getAdapterPosition();
                    // The position is read at click time rather than taken from the bind, since
                    // earlier removals shift indexes. NO_POSITION means the holder no longer maps
                    // to an entry, so nothing is removed.
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    pics.remove(current);
                    PicAdapter.this.notifyDataSetChanged();
                    // The callback gets the index the entry had before removal. For example,
                    // deleting the third image reports 2 after the list has already shrunk.
                    if (callBack != null) {
                        callBack.deletePic(current);
                    }

                }
            });
            picViewHolder.im_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap on the trailing add tile asks for a new picture; any other tap asks to
                    // view the entry at the position captured at bind time.
                    if (position == pics.size() - 1 && pics.get(position).getId() == -1) {
                        if (callBack != null) {
                            callBack.addPic();
                        }
                    }else{
                        if (callBack != null) {
                            callBack.viewPic(position);
                        }
                    }
                }
            });
            // With maxCount 9, eight images plus the add tile make size 9, so the item at index 8
            // is hidden and nothing more can be added. The test looks only at position and size,
            // not at the id.
            if (position == pics.size() -1 && pics.size() == maxCount){
                picViewHolder.rl_item.setVisibility(View.GONE);
            }else{
                picViewHolder.rl_item.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return pics != null ? pics.size() : 0;
    }

    public static class PicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.im_pic)
        ImageView im_pic;
        @BindView(R.id.im_delete)
        ImageView im_delete;
        public PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the three user actions; each call is skipped while no callback is set.
     */
    public interface PicCallBack {
        void addPic();
        void viewPic(int position);
        void deletePic(int position);
    }

}
