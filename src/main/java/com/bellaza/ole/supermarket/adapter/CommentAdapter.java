/*
 * A ListView adapter over a list supplied by the caller. Rows are inflated from item_comment and
 * recycled through a ViewHolder stored as the view's tag. Each bind resets every field, including
 * the like icon, colour and click listener, so a recycled row shows only the current bean. The
 * adapter itself never changes a bean.
 */
package com.bellaza.ole.supermarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.information.activity.SpecialCommentActivity;
import com.bellaza.ole.supermarket.model.ResultBean;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

/**
 * 商品评价 rows: avatar, name, time, text and the like count. A tap on the thumb asks the screen to
 * like or unlike the comment (with its state and count before the tap); the screen then rebinds the
 * row through getView.
 */
public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<ResultBean> dataList;
    private SpecialCommentActivity.ZansInterf listener;

    /**
     * The caller's list is kept by reference, so the caller must call notifyDataSetChanged after
     * changing it. A null list gives zero rows.
     */
    public CommentAdapter(Context context, List<ResultBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(SpecialCommentActivity.ZansInterf listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with parent and false takes layout params from the parent without attaching
        // the row. The findViewById lookups then run once per created row rather than on every
        // bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ResultBean bean = dataList.get(position);
        // Loads the avatar into the recycled image view, with icon_header_defauld_ole as the
        // fallback resource.
        LoadImageUtil.getInstance().loadImage(holder.ivHeader, bean.getHeadImgUrl(), true, R.mipmap.icon_header_defauld_ole);
        // Null texts become empty strings, so a recycled row never keeps the previous comment's
        // text.
        holder.tvName.setText(bean.getNickName() == null ? "" : bean.getNickName());
        holder.tvName.getPaint().setFakeBoldText(true);
        holder.tvTime.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
        holder.tvText.setText(bean.getContent() == null ? "" : bean.getContent());
        holder.tvThumbCount.setText(String.valueOf(bean.getLikeNum()));
        // Both branches set the count colour and the thumb icon, so the like look is reset on
        // every bind.
        if (bean.isLikeStatus()) {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_p);
        } else {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_d);
        }
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The first argument is always 0 from this adapter. bean is the one captured
                    // at bind time, so the like state and count sent are those the row showed when
                    // it was last bound.
                    listener.requestZannet(0, position, bean.isLikeStatus(), bean.getLikeNum());
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivHeader;
        TextView tvName;
        TextView tvTime;
        TextView tvText;
        ImageView ivThumb;
        TextView tvThumbCount;

        ViewHolder(View view) {
            ivHeader = (ImageView) view.findViewById(R.id.iv_header);
            tvName = (TextView) view.findViewById(R.id.tv_comment_name);
            tvTime = (TextView) view.findViewById(R.id.tv_comment_time);
            tvText = (TextView) view.findViewById(R.id.tv_commend_text);
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            tvThumbCount = (TextView) view.findViewById(R.id.tv_thumb_count);
        }
    }
}
