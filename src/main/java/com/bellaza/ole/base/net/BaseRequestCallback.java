package com.bellaza.ole.base.net;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调，在主线程按 onSubscribe、onStart、onSuccess 或 onFailed、onEnd 的顺序调用。
 * onSuccess receives every parsed reply whatever its business code; onFailed receives transport and
 * parse errors, and its message may be null.
 */
public abstract class BaseRequestCallback<T> {

    public abstract void onSubscribe(Disposable d);

    public void onStart() {
    }

    public abstract void onSuccess(T t);

    public void onFailed(String msg) {
    }

    public void onEnd() {
    }
}
