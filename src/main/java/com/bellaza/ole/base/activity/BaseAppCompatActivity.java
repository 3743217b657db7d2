/*
 * Screens on this base get a typed data binding for the layout they pass to setContentView, and
 * fall back to the plain layout when no binding exists for it.
 */
package com.bellaza.ole.base.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用数据绑定布局的页面基类：getLayoutId 的布局经 DataBindingUtil 加载，绑定对象存于 mViewDataBinding
 */
public abstract class BaseAppCompatActivity<T extends ViewDataBinding> extends BaseActivity {

    public T mViewDataBinding;

    /** Screens on this base subscribe to the EventBus themselves, when they want its events. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated without a parent, so the layout_ attributes of its root are
        // dropped and setContentView(View) fills the window. A layout with no binding class gives
        // null, which takes the plain branch below and leaves mViewDataBinding null, so subclasses
        // must check it.
        mViewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        if (mViewDataBinding != null) {
            super.setContentView(mViewDataBinding.getRoot());
        } else {
            super.setContentView(layoutResID);
        }
    }

    public ViewDataBinding getViewDataBinding() {
        return mViewDataBinding;
    }
}
