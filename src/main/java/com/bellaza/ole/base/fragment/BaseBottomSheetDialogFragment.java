/*
 * Bottom sheet dialogs that inflate the layout a subclass names and keep the host context in
 * mContext, which is null before onAttach and again after onDetach.
 */
package com.bellaza.ole.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 底部弹出的对话框基类：子类给出布局 getLayoutResId，在 onViewCreated 中初始化
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "BaseBottomSheetDialogFragment";

    public Context mContext;

    protected abstract int getLayoutResId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself; with true, inflate would return the container instead of the sheet's own
        // view.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}
