/*
 * Lists comments with avatar, name, time, text, thumb count and attached images. A tap on the
 * thumb icon goes to the ContentThumbCallback given at construction, which reports back through a
 * ThumbResultCallback. On success the item's count and flag are changed in place, and the row is
 * redrawn only if it still shows that item. Image taps go to the optional PickViewCallBack with
 * the comment's full URL list and the tapped index.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.memberclass.callback.ContentThumbCallback;
import com.bellaza.ole.memberclass.callback.PickViewCallBack;
import com.bellaza.ole.memberclass.callback.ThumbResultCallback;
import com.bellaza.ole.memberclass.model.ContentCommentData;
import com.bellaza.ole.utils.LoadImageUtil;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class CommentItemAdapter extends RecyclerView.Adapter {

  public Context mContext;
  /**
   * Null until setList runs; setList keeps the caller's list itself.
   */
  private List<ContentCommentData> list;
  private ContentThumbCallback mCallBack;
  private PickViewCallBack pickViewCallBack;

  public void setList(List<ContentCommentData> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  /**
   * Requires an earlier setList with a list that supports addAll; with no list set this throws a
   * NullPointerException.
   */
  public void addList(List<ContentCommentData> list) {
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  public void setPickViewCallBack(PickViewCallBack pickViewCallBack) {
    this.pickViewCallBack = pickViewCallBack;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false lets the item root's layout_ attributes apply, while
    // RecyclerView does the attaching.
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_class_comment_item, parent, false);
    return new CommentItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only creates CommentItemViewHolder, so this check holds for every holder
    // it made.
    if (holder instanceof CommentItemViewHolder) {
      final CommentItemViewHolder viewHolder = (CommentItemViewHolder) holder;
      final ContentCommentData item = list.get(position);
      LoadImageUtil.getInstance().loadImage(viewHolder.ivHeader, item.getAvatar(), true, R.drawable.kf_head_default_local);
      // Concatenating with "" turns each value, including the int thumb count, into text; a null
      // field shows as "null".
      viewHolder.tvCommentName.setText(item.getUser_name() + "");
      viewHolder.tvCommentTime.setText(item.getTime() + "");
      viewHolder.tvCommentTxt.setText(item.getContent() + "");
      viewHolder.tvThumbAmount.setText(item.getThumb_amount() + "");
      // Only the flag "Y" counts as thumbed (orange text, ic_dz_p); any other value, null
      // included, gets the grey text and ic_dz_d.
      if ("Y".equals(item.getThumb_flag())) {
        viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.c_ff8b17));
        viewHolder.ivThumb.setImageResource( R.drawable.ic_dz_p);
      } else {
        viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
        viewHolder.ivThumb.setImageResource(R.drawable.ic_dz_d);
      }
      viewHolder.ivThumb.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mCallBack != null) {
            // The flag is read at click time: "Y" means this request cancels the thumb, anything
            // else adds one.
            final boolean isCancel = "Y".equals(item.getThumb_flag());
            mCallBack.onThumbClick(isCancel, item.getId() + "", new ThumbResultCallback() {
              @Override
              public void success() {
                // The model is updated even if the row has since scrolled away, so a later rebind
                // shows the new state; e.g. count 5 with flag "Y" becomes 4 with "N".
                int thumb_amount =item.getThumb_amount();
                if (isCancel){
                  item.setThumb_amount(thumb_amount-1);
                }else {
                  item.setThumb_amount(thumb_amount+1);
                }
                item.setThumb_flag(isCancel ? "N" : "Y");
                // By the time the callback arrives the holder may be recycled for another row, so
                // the views are touched only when its position is valid and still holds this same
                // item object.
                int pos = viewHolder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION || pos >= list.size() || list.get(pos) != item) {
                  return;
                }
                viewHolder.tvThumbAmount.setText(item.getThumb_amount() + "");
                if ("Y".equals(item.getThumb_flag())) {
                  viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.c_ff8b17));
                  viewHolder.ivThumb.setImageResource(R.drawable.ic_dz_p);
                } else {
                  viewHolder.tvThumbAmount.setTextColor(mContext.getResources().getColor(R.color.b_b5b5b5));
                  viewHolder.ivThumb.setImageResource(R.drawable.ic_dz_d);
                }
              }

              // A failed request leaves both the item and the views unchanged.
              @Override
              public void fail() {

              }
            });
          }
        }
      });

      // Each grid tile's side is the device width less 120 dp, split in three; at 1080 px and
      // density 3 that is (1080 - 360) / 3 = 240 px.
      final int dimling = (BaseApplication.getDeviceWidth() - (int) ((30 + 45 + 25 + 20) * BaseApplication.getInstance().getResources().getDisplayMetrics().density)) / 3;
      final List<String> imageUrls = item.getImage_urls();
      // More than one URL fills the flex grid, exactly one uses im_single, and null or empty hides
      // both.
      if (imageUrls != null && imageUrls.size() > 1) {
        viewHolder.flexBoxLayout.setVisibility(View.VISIBLE);
        viewHolder.im_single.setVisibility(View.GONE);
        // A recycled holder may still hold tiles from an earlier comment, so they are cleared
        // before new ones are added.
        viewHolder.flexBoxLayout.removeAllViews();
          if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
              // The loop index is copied to a final local so each tile's listener reports its own
              // position.
              final int index= i;
              String url = imageUrls.get(i);
              FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(dimling, dimling);
              // Right and bottom margins of 10 dp each space the tiles; the density product is
              // truncated to whole px.
              params.rightMargin = (int) ((10) * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
              params.bottomMargin = (int) ((10) * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
              ImageView imageView = new ImageView(mContext);
              imageView.setLayoutParams(params);
              LoadImageUtil.getInstance().loadImage(imageView, url);
              viewHolder.flexBoxLayout.addView(imageView);
              imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  if (pickViewCallBack!=null){
                    pickViewCallBack.onPicView(imageUrls,index);
                  }
                }
              });
            }
          }
      } else if (imageUrls != null && imageUrls.size()==1){
        // A single image reports index 0 with the one-element list when tapped.
        LoadImageUtil.getInstance().loadImage(viewHolder.im_single,imageUrls.get(0));
        viewHolder.im_single.setVisibility(View.VISIBLE);
        viewHolder.flexBoxLayout.setVisibility(View.GONE);
        viewHolder.im_single.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (pickViewCallBack!=null){
              pickViewCallBack.onPicView(imageUrls,0);
            }
          }
        });
      } else {
        viewHolder.im_single.setVisibility(View.GONE);
        viewHolder.flexBoxLayout.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getItemCount() {
    return list == null ? 0 : list.size();
  }

  /**
   * Only the context and thumb callback are set here; the list stays null until setList.
   */
  public CommentItemAdapter(Context context, ContentThumbCallback callBack) {
    this.mContext = context;
    mCallBack = callBack;
  }

  /**
   * Static, so a holder keeps no reference to the adapter; its fields are filled by
   * ButterKnife.bind in the constructor.
   */
  public static class CommentItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_txt)
    TextView tvCommentTxt;
    @BindView(R.id.tv_thumb_amount)
    TextView tvThumbAmount;
    @BindView(R.id.flex_box_layout)
    FlexboxLayout flexBoxLayout;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.im_single)
    ImageView im_single;

    public CommentItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
