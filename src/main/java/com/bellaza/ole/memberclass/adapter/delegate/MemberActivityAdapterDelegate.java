/*
 * Renders one NewMarketComponentsData as an optional bold title above a vertical stack of posters,
 * one per NewMarketFloorData entry. Each bind clears and rebuilds the stack, so a recycled holder
 * never keeps posters from an earlier component. A tap on a poster sends a logged-out user to
 * LoginActivity. Otherwise it does nothing unless MemberUtils.isBindCard passes, and only then
 * opens the entry's link.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.content.Context;
import android.content.Intent;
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.utils.LinkToUtils;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.kevin.delegationadapter.AdapterDelegate;

import org.jetbrains.annotations.NotNull;

/**
 * 用途: 会员中心-精彩活动adapter
 **/
public class MemberActivityAdapterDelegate extends AdapterDelegate<NewMarketComponentsData, MemberActivityAdapterDelegate.ViewHolder> {

  private Context mContext;

  public MemberActivityAdapterDelegate(Context context) {
    mContext = context;
  }

  @NotNull
  @Override
  public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_activity, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NotNull ViewHolder holder, int position, NewMarketComponentsData data) {
    //bind数据
    holder.llContent.removeAllViews();
    // The title is hidden by default and shown only with non-empty data and a non-empty title;
    // with null or empty data the item stays blank.
    holder.rlTitle.setVisibility(View.GONE);
    if (data.getData() != null && data.getData().size() > 0) {
      if (!TextUtils.isEmpty(data.getTitle())) {
        holder.rlTitle.setVisibility(View.VISIBLE);
        // Bold is set on the paint, so it applies to whatever text the view draws.
        holder.tvTitle.getPaint().setFakeBoldText(true);
        holder.tvTitle.setText("" + data.getTitle());
      }
      for (final NewMarketFloorData dataItem :
              data.getData()) {
        // A fresh poster view is inflated for each entry on every bind, with no parent.
        View view = View.inflate(mContext, R.layout.layout_member_activity_image, null);
        ImageView posterView = (ImageView) view.findViewById(R.id.iv_activity_poster);
        // The cast requires the poster's parent in layout_member_activity_image to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) posterView.getLayoutParams();
        // Width is the device width less 10 dp on each side; at 1080 px and density 3 that is 1080
        // - 60 = 1020 px, with the height following the image.
        layoutParams.width = BaseApplication.getDeviceWidth() - (int) (10 * 2 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        posterView.setLayoutParams(layoutParams);
        // Corners are rounded to 6 dp, converted to px.
        LoadImageUtil.getInstance().loadRoundImage(posterView, dataItem.getImg(), DisplayUtil.dip2px(mContext, 6f));
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The login check comes first, so the card check only runs for a logged-in member.
            if (!MemberUtils.isLogin()) {
              mContext.startActivity(new Intent(mContext, LoginActivity.class));
              return;
            }
            if (!MemberUtils.isBindCard(mContext)) {
              return;
            }
            // The entry's link is converted by LinkToUtils and launched with the false flag.
            LinkToUtils.getNewOleLinkToBean(dataItem.getLink()).LinkToActivity(mContext,false);
          }
        });
        holder.llContent.addView(view);
      }
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ViewHolder(View view) {
      super(view);
      // ButterKnife fills rlTitle, llContent and tvTitle here; the returned Unbinder is not kept.
      ButterKnife.bind(this, view);
    }
  }
}
