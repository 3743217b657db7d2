/*
 * Shows a popup anchored to the bottom of the screen with three rows, take photo, pick from album
 * and cancel, built in code rather than from a layout file. Every row click goes through
 * innerDismiss. It first tells the optional inner dismiss listener whether the choice was cancel,
 * then closes the popup. The two photo rows then call the select listener after dismissal has been
 * requested.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.sdk.utils.DisplayUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹出的选图方式：拍照、从相册选择、取消。点了其中一项时先通过 OnInnerDismisListener 告知
 * 是否为取消（isCancle），再关闭；点外面关闭时不告知
 */
public class PhotoPopupWindow extends BasePopupWindow {

    public interface OnPhotoSelectListener {
        void onTakePhoto();

        void onPickPhoto();
    }

    /**
     * isCancle is true only for the cancel row and false for both photo rows.
     */
    public interface OnInnerDismisListener {
        void onDismis(boolean isCancle);
    }

    private OnPhotoSelectListener mSelectListener;
    private OnInnerDismisListener mInnerDismisListener;

    public PhotoPopupWindow(Context context, OnPhotoSelectListener listener) {
        super(context, true);
        mSelectListener = listener;
        setPopupGravity(Gravity.BOTTOM);
    }

    public void setOnInnerDismisListener(OnInnerDismisListener listener) {
        mInnerDismisListener = listener;
    }

    @Override
    public View onCreateContentView() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#F2F2F2"));
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The rows are stacked in this order on the grey container. The 1 px top margin of the
        // second row lets a thin grey line show between the two white rows, and the 8dp margin
        // sets cancel apart.
        TextView takePhoto = addItem(content, "拍照", 0);
        TextView pickPhoto = addItem(content, "从相册选择", 1);
        TextView cancel = addItem(content, "取消", DisplayUtil.dip2px(context, 8));

        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the select callback, so the listener runs while
                // the popup is already closing.
                innerDismiss(false);
                if (mSelectListener != null) {
                    mSelectListener.onTakePhoto();
                }
            }
        });
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                innerDismiss(false);
                if (mSelectListener != null) {
                    mSelectListener.onPickPhoto();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                innerDismiss(true);
            }
        });
        return content;
    }

    /**
     * Builds a white row that fills the parent's width, is 50dp high and centres 16sp text. It
     * appends the row with the given top margin in pixels and returns the row so the caller can
     * attach its click handler.
     */
    private TextView addItem(LinearLayout parent, String text, int topMargin) {
        Context context = parent.getContext();
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(context, 50));
        params.topMargin = topMargin;
        parent.addView(item, params);
        return item;
    }

    /**
     * The inner listener is called before dismiss(), so it receives the cancel flag before the
     * popup starts closing.
     */
    private void innerDismiss(boolean isCancle) {
        if (mInnerDismisListener != null) {
            mInnerDismisListener.onDismis(isCancle);
        }
        dismiss();
    }
}
