/*
 * Shows a bottom sheet that lists after-sale reasons and lets the user pick exactly one, then
 * reports that pick through OnCallBack. The caller configures it with the chained title, data,
 * current and setOnCallBack methods before it is shown. Once the view exists, initView fills the
 * list with the same mData objects, so the adapter and this dialog share each item's select flag.
 * A row tap in the adapter comes back through OnItemClick, which moves the selection and
 * re-enables confirm. Confirm passes currentItem and mTag to the callback, and both buttons
 * dismiss.
 */
package com.bellaza.ole.personalcenter.ui.reasondialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseBottomSheetDialogFragment;
import com.bellaza.ole.personalcenter.model.OleAfterSaleReasonInfo;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;

import java.util.List;

/**
 * des:售后原因底部弹框
 */
public class ReasonBottomDialog extends BaseBottomSheetDialogFragment implements OnItemClickListener<OleAfterSaleReasonInfo> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_picker_confirm)
    TextView tvPickerConfirm;

    private String mTitle;
    private List<OleAfterSaleReasonInfo> mData;
    private ReasonSelectAdapter mAdapter;
    /**
     * The chosen reason; it is always an element of mData once data has been supplied, because
     * data and current swap it for the list element whose reason string is equal.
     */
    private OleAfterSaleReasonInfo currentItem;
    /**
     * Opaque value echoed back in onConfirm so one callback can tell apart several dialogs.
     */
    private String mTag;
    private OnCallBack mOnCallBack;
    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView, which touches tvTitle, recyclerView and
        // tvPickerConfirm.
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Clears the background of the sheet's parent container so only the dialog layout's own
     * background shows; getView() is non-null here because onViewCreated has already run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static ReasonBottomDialog newInstance() {
        ReasonBottomDialog fragment = new ReasonBottomDialog();
        return fragment;
    }

    public ReasonBottomDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Resets every item's flag, then, if a current item was set earlier, re-selects the list
     * element with the same reason. For example, current(x) followed by data(list) with no earlier
     * list stores x first, and this loop then replaces it with the list element whose reason
     * equals x's reason.
     */
    public ReasonBottomDialog data(List<OleAfterSaleReasonInfo> data) {
        this.mData = data;
        if (this.mData != null && this.mData.size() > 0) {
            for (int j = 0; j < this.mData.size(); j++) {
                this.mData.get(j).setSelect(false);
                if (currentItem != null ) {
                    if (this.mData.get(j).getReason().equals(currentItem.getReason())) {
                        this.currentItem = this.mData.get(j);
                        this.currentItem.setSelect(true);
                    }
                }
            }
        }
        return this;
    }

    /**
     * With a non-empty list, clears all flags and selects the element matching item by reason;
     * with no list yet, keeps item itself so a later data call can match it.
     */
    public ReasonBottomDialog current(OleAfterSaleReasonInfo item) {
        if (this.mData != null && this.mData.size() > 0) {
            for (int i = 0; i < this.mData.size(); i++) {
                this.mData.get(i).setSelect(false);
                if (item != null ) {
                    if (this.mData.get(i).getReason().equals(item.getReason())) {
                        this.currentItem = this.mData.get(i);
                        this.currentItem.setSelect(true);
                    }
                }
            }
        } else {
            this.currentItem = item;
            if (this.currentItem != null) {
                this.currentItem.setSelect(true);
            }
        }
        return this;
    }

    public ReasonBottomDialog setOnCallBack(OnCallBack callBack, String tag) {
        this.mOnCallBack = callBack;
        this.mTag = tag;
        return this;
    }

    /**
     * Dropping the callback here stops a confirm from reaching a host that is going away.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mOnCallBack = null;
    }

    @OnClick({R.id.tv_picker_confirm, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.tv_picker_confirm:
                // Confirm is only enabled when currentItem is non-null (see showConfirm), and the
                // callback fires only if that item is still flagged and a listener is set.
                if (currentItem.isSelect() && mOnCallBack != null) {
                    mOnCallBack.onConfirm(currentItem, mTag);
                }
                dismiss();
                break;
            case  R.id.iv_close:
                dismiss();
                break;
                default:
                    break;
        }
    }

    @SuppressLint("ResourceType")
    private void initView() {
        // An empty or null title keeps whatever text the layout declares.
        if (!TextUtils.isEmpty(mTitle))
            tvTitle.setText(mTitle);
        tvTitle.getPaint().setFakeBoldText(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        // The adapter gets the dialog's own list, so flag changes made here appear after
        // notifyDataSetChanged.
        mAdapter = new ReasonSelectAdapter(mContext, mData);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        showConfirm();
    }

    /*控制确认按钮是否可点击*/
    private void showConfirm() {
        // Enabled with the highlighted background once any reason is chosen, otherwise disabled
        // and grey.
        if (currentItem != null ) {
            tvPickerConfirm.setBackgroundResource(R.drawable.yellow_state_no_radius_shape);
            tvPickerConfirm.setEnabled(true);
        } else {
            tvPickerConfirm.setEnabled(false);
            tvPickerConfirm.setBackgroundResource(R.color.b_b5b5b5);
        }
    }


    @Override
    public void OnItemClick(OleAfterSaleReasonInfo o, int position) {
        // Single selection: every flag is cleared before the tapped item is marked, then the whole
        // list is redrawn.
        for (OleAfterSaleReasonInfo info : mData) {
            info.setSelect(false);
        }
        o.setSelect(true);
        currentItem = o;
        mAdapter.notifyDataSetChanged();
        showConfirm();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_reason_layout;
    }

    /**
     * Implemented by the host to receive the confirmed reason along with the tag passed to
     * setOnCallBack.
     */
    public interface OnCallBack {
        void onConfirm(OleAfterSaleReasonInfo currentItem, String tag);
    }

}
