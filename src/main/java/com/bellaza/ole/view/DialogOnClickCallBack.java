/*
 * Generic over the type of data a dialog hands back on confirm.
 */
package com.bellaza.ole.view;

/**
 * 选择类弹窗的回调：确定时带回所选数据，取消时不带数据
 */
public interface DialogOnClickCallBack<T> {

    void confirmOnClick(T data);

    void cancleOnClick();
}
