/*
 * Binds each evaluation record in the caller's list to a recycled item_comment row, filling
 * avatar, name, time, text and like count, and switching the thumb's colour and icon by like
 * status. The adapter keeps the list reference it was given, so a redraw shows whatever that list
 * holds at the time. A thumb click goes to the listener set through setListener, with 0 and the
 * row position; with no listener set, clicks do nothing.
 */
package com.bellaza.ole.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.information.activity.SpecialCommentActivity;
import com.bellaza.ole.shopping.model.EvaluateInfoResult;
import com.bellaza.ole.utils.LoadImageUtil;

import java.util.List;

/**
 * The product page's evaluations: avatar, name, time, text and the like count (status 1 = liked).
 * A tap on the thumb reports the row's position to the page, which sends the like and rebinds the row.
 */
public class EvaluateListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to read colours, so it must outlive the adapter's use.
     */
    private Context context;
    private List<EvaluateInfoResult.RETURNDATABean.RecordListBean> dataList;
    private SpecialCommentActivity.ZanInterf listener;

    public EvaluateListAdapter(Context context, List<EvaluateInfoResult.RETURNDATABean.RecordListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setListener(SpecialCommentActivity.ZanInterf listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // The position is expected to be below getCount(); this reads the list without a null
        // check.
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a new ViewHolder; a recycled row reuses the holder in
        // its tag and skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluateInfoResult.RETURNDATABean.RecordListBean bean = dataList.get(position);
        // The default header icon resource is passed to the loader along with the avatar URL.
        LoadImageUtil.getInstance().loadImage(holder.ivHeader, bean.getHeadImgUrl(), true, R.mipmap.icon_header_defauld_ole);
        // Null strings become "" so a recycled row never keeps the previous record's text.
        holder.tvName.setText(bean.getNickName() == null ? "" : bean.getNickName());
        holder.tvName.getPaint().setFakeBoldText(true);
        holder.tvTime.setText(bean.getCreateTime() == null ? "" : bean.getCreateTime());
        holder.tvText.setText(bean.getContent() == null ? "" : bean.getContent());
        // A missing likes object or a null count shows "0". For example, likes with status 1 and a
        // null count shows "0" in the liked colour.
        String likesCount = bean.getLikes() == null || bean.getLikes().getLikesCount() == null ? "0" : bean.getLikes().getLikesCount();
        boolean liked = bean.getLikes() != null && bean.getLikes().getStatus() == 1;
        holder.tvThumbCount.setText(likesCount);
        // Both branches set colour and icon, because a recycled row may still carry the other
        // state.
        if (liked) {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.c_ff8b17));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_p);
        } else {
            holder.tvThumbCount.setTextColor(context.getResources().getColor(R.color.b_b5b5b5));
            holder.ivThumb.setImageResource(R.drawable.ic_dz_d);
        }
        // A new click listener is set on every bind, so the click carries this bind's position and
        // not the one the recycled row had before.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The first argument is always 0 from this adapter.
                    listener.requestZannet(0, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the six child views of one row so each bind avoids new lookups.
     */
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
