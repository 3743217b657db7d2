/*
 * Set up by chained calls (title, data, current, setOnCallBack) before it is shown. Its fields are
 * shared by those builders, the views and the inner PickerAdapter. onViewCreated finds the views,
 * wires close and confirm, then initView sets the title, the list and the confirm state. Tapping
 * an enabled row makes it currentItem, rebinds all rows and refreshes the confirm button. Confirm
 * passes currentItem and the tag to the callback when both are set, then always dismisses.
 */
package com.bellaza.ole.memberclass.dialog.activitypickerbottomdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;

import java.util.List;

/**
 * des:活动报名 城市/门店/时间 选择底部弹框
 * Single choice among PickerItemBean rows; the row picked is handed to OnCallBack with the tag
 * the caller gave, when the confirm button is pressed. Rows that are not enabled cannot be picked.
 */
public class ActivityPickerBottomDialog extends BaseBottomSheetDialogFragment {

    private TextView tvTitle;
    private RecyclerView recyclerView;
    private TextView tvPickerConfirm;

    private String mTitle;
    private List<PickerItemBean> mData;
    /**
     * Once both data and current are given, this is null or one of the objects in mData. That is
     * why rows can be compared to it by identity.
     */
    private PickerItemBean currentItem;
    private String mTag;
    private OnCallBack mOnCallBack;
    private PickerAdapter mAdapter;

    public static ActivityPickerBottomDialog newInstance() {
        return new ActivityPickerBottomDialog();
    }

    public ActivityPickerBottomDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Both data and current call matchCurrent, so the order of those two calls does not matter.
     */
    public ActivityPickerBottomDialog data(List<PickerItemBean> data) {
        this.mData = data;
        matchCurrent();
        return this;
    }

    /** Marks the row with the same code as item (the earlier pick), if there is one. */
    public ActivityPickerBottomDialog current(PickerItemBean item) {
        this.currentItem = item;
        matchCurrent();
        return this;
    }

    /**
     * No break, so with duplicate codes the last enabled match wins. A prior pick whose row is now
     * disabled or missing becomes null, which leaves confirm disabled. TextUtils.equals treats two
     * null codes as equal.
     */
    private void matchCurrent() {
        if (mData == null || currentItem == null) {
            return;
        }
        PickerItemBean match = null;
        for (PickerItemBean bean : mData) {
            if (TextUtils.equals(bean.getCode(), currentItem.getCode()) && bean.isEnable()) {
                match = bean;
            }
        }
        currentItem = match;
    }

    /**
     * The tag is returned unchanged with the pick, so one callback can tell which picker
     * confirmed.
     */
    public ActivityPickerBottomDialog setOnCallBack(OnCallBack callBack, String tag) {
        this.mOnCallBack = callBack;
        this.mTag = tag;
        return this;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_reason_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvPickerConfirm = (TextView) view.findViewById(R.id.tv_picker_confirm);
        // Close dismisses without calling the callback.
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvPickerConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard for the no-pick case; otherwise the button is already disabled by
                // showConfirm.
                if (currentItem != null && mOnCallBack != null) {
                    mOnCallBack.onPickerConfirm(currentItem, mTag);
                }
                dismiss();
            }
        });
        // Runs after the views are found, since initView and showConfirm use them.
        initView();
    }

    /**
     * Clears the background of the sheet's container view so only the inflated layout's own
     * background is drawn; getView is set here because onViewCreated has already run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog holds no reference to the caller; a later confirm then
        // only dismisses.
        mOnCallBack = null;
    }

    private void initView() {
        // An empty or null title keeps the layout's default text.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        tvTitle.getPaint().setFakeBoldText(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PickerAdapter();
        recyclerView.setAdapter(mAdapter);
        showConfirm();
    }

    /*控制确认按钮是否可点击*/
    private void showConfirm() {
        if (currentItem != null) {
            tvPickerConfirm.setBackgroundResource(R.drawable.yellow_state_no_radius_shape);
            tvPickerConfirm.setEnabled(true);
        } else {
            tvPickerConfirm.setEnabled(false);
            tvPickerConfirm.setBackgroundResource(R.color.b_b5b5b5);
        }
    }

    public interface OnCallBack {
        void onPickerConfirm(PickerItemBean itemBean, String tag);
    }

    /**
     * Reads mData and currentItem straight from the dialog, so a pick shows up on the next rebind.
     */
    private class PickerAdapter extends RecyclerView.Adapter<PickerViewHolder> {
        @Override
        public PickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PickerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_reason_select, parent, false));
        }

        @Override
        public void onBindViewHolder(PickerViewHolder holder, int position) {
            final PickerItemBean bean = mData.get(position);
            // The hint is added only for a disabled row that has one, e.g. text "A", hint "H",
            // disabled shows "A（H）".
            if (bean.isEnable() || TextUtils.isEmpty(bean.getHintText())) {
                holder.text.setText(bean.getText());
            } else {
                holder.text.setText(bean.getText() + "（" + bean.getHintText() + "）");
            }
            // Disabled rows are drawn at 40% opacity.
            holder.itemView.setAlpha(bean.isEnable() ? 1f : 0.4f);
            // Identity check, correct because currentItem is taken from mData by matchCurrent or a
            // row tap.
            holder.check.setChecked(bean == currentItem);
            holder.check.setEnabled(bean.isEnable());
            // The listener is reset at each bind and captures this row's bean.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!bean.isEnable()) {
                        return;
                    }
                    currentItem = bean;
                    // A full rebind clears the check on the row picked before.
                    notifyDataSetChanged();
                    showConfirm();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null data gives no rows.
            return mData == null ? 0 : mData.size();
        }
    }

    private static class PickerViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final CheckBox check;
        final View row;

        PickerViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tx_reason);
            check = (CheckBox) itemView.findViewById(R.id.cb_select);
            row = itemView.findViewById(R.id.rl_reason);
        }
    }
}
