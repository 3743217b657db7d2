package com.bellaza.ole.base.fragment;

import android.databinding.ViewDataBinding;

/**
 * 数据绑定页面的 Fragment 基类，与 com.bellaza.ole.base.BaseFragment 相同
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends com.bellaza.ole.base.BaseFragment<T> {
}
