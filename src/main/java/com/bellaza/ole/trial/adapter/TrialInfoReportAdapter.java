/*
 * Lists the trial reports of one activity in a ListView, one row per ListBean from
 * TrialReportInfoData. getView fills a new or recycled row with the report picture, title, author
 * name and avatar, like count and like icon, and uses a default drawable whenever a picture URL or
 * the author is missing. Taps on the like icon or the count go to OnReportItemClickListener with
 * the report and its position; the adapter changes no data itself.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.shopping.model.TrialReportInfoData;
import com.bellaza.ole.trial.callback.OnReportItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The trial reports of one trial activity (TrialReportFragment): picture, title, author and
 * likes. The like button reports to OnReportItemClickListener.
 */
public class TrialInfoReportAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount treats null as empty.
     */
    private List<TrialReportInfoData.RETURNDATABean.ListBean> reportList;
    private OnReportItemClickListener onReportItemClickListener;

    public TrialInfoReportAdapter(Context context, List<TrialReportInfoData.RETURNDATABean.ListBean> reportList) {
        this.context = context;
        this.reportList = reportList;
    }

    public void setOnReportItemClickListener(OnReportItemClickListener onReportItemClickListener) {
        this.onReportItemClickListener = onReportItemClickListener;
    }

    @Override
    public int getCount() {
        return reportList == null ? 0 : reportList.size();
    }

    @Override
    public TrialReportInfoData.RETURNDATABean.ListBean getItem(int position) {
        return reportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The ViewHolder is stored as the view's tag when the row is inflated and read back when
        // the view is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_evaluation_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TrialReportInfoData.RETURNDATABean.ListBean bean = reportList.get(position);
        holder.tx_eva_title.setText(bean.getTitle());
        // On a null or empty URL, clear any Glide request still attached to this recycled view, so
        // a late load for an earlier row cannot replace the default picture set next.
        if (!TextUtils.isEmpty(bean.getImageUrl())) {
            Glide.with(context).load(bean.getImageUrl()).into(holder.im_eva_des);
        } else {
            Glide.clear(holder.im_eva_des);
            holder.im_eva_des.setImageResource(R.drawable.bg_default);
        }
        // Without userInfo the name is blanked and the avatar reset, so a reused row does not keep
        // the previous author.
        if (bean.getUserInfo() != null) {
            holder.tx_eve_name.setText(bean.getUserInfo().getNickName());
            if (!TextUtils.isEmpty(bean.getUserInfo().getUserLogoUrl())) {
                Glide.with(context).load(bean.getUserInfo().getUserLogoUrl()).into(holder.im_head);
            } else {
                Glide.clear(holder.im_head);
                holder.im_head.setImageResource(R.drawable.bg_default);
            }
        } else {
            holder.tx_eve_name.setText("");
            Glide.clear(holder.im_head);
            holder.im_head.setImageResource(R.drawable.bg_default);
        }
        if (bean.getLikesInfo() != null) {
            // Appending "" turns the count into text, whatever its type.
            holder.tx_view_count.setText(bean.getLikesInfo().getLikesCount() + "");
            // Status 1 shows ic_select and any other value ic_like, set as the background of the
            // icon view.
            holder.im_like.setBackgroundResource(bean.getLikesInfo().getStatus() == 1 ? R.mipmap.ic_select : R.mipmap.ic_like);
        }
        // Built on each bind so the click carries this row's bean and position; the icon and the
        // count both trigger it.
        View.OnClickListener zanClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportItemClickListener != null) {
                    onReportItemClickListener.OnReportZanItemClick(bean, position);
                }
            }
        };
        holder.im_like.setOnClickListener(zanClick);
        holder.tx_view_count.setOnClickListener(zanClick);
        return convertView;
    }

    /**
     * Holds the row's views, found once per inflated row.
     */
    static class ViewHolder {
        ImageView im_eva_des;
        ImageView im_like;
        ImageView im_head;
        TextView tx_eva_title;
        TextView tx_eve_name;
        TextView tx_view_count;

        ViewHolder(View itemView) {
            im_eva_des = itemView.findViewById(R.id.im_eva_des);
            im_like = itemView.findViewById(R.id.im_like);
            im_head = itemView.findViewById(R.id.im_head);
            tx_eva_title = itemView.findViewById(R.id.tx_eva_title);
            tx_eve_name = itemView.findViewById(R.id.tx_eve_name);
            tx_view_count = itemView.findViewById(R.id.tx_view_count);
        }
    }
}
