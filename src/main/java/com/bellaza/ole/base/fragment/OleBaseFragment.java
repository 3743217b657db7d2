/*
 * Base for fragments that turns lifecycle events, pager page changes and show/hide into one pair
 * of callbacks, onUserVisible and onUserInvisible, which also start and end MobclickAgent page
 * statistics under the subclass name. A page counts as visible only after two steps,
 * onActivityCreated and its first visible signal, whichever comes last; after that, each hint or
 * hide toggles the state directly. From onCreate to onDestroy the fragment is registered on the
 * default EventBus for string events. It keeps the host activity from onAttach, a loading dialog
 * bound to it, and a lazily made CompositeDisposable for subclass subscriptions.
 */
package com.bellaza.ole.base.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import me.yokeyword.fragmentation.SupportFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.bellaza.sdk.event.OpenNetEvent;
import com.bellaza.sdk.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 应用中大多数 Fragment 的基类：上下文、加载框、EventBus 字符串事件、订阅管理，
 * 以及跨 ViewPager 翻页与显示/隐藏的可见性回调（onUserVisible / onUserInvisible）。
 */
public class OleBaseFragment extends SupportFragment {

    /**
     * This is the simple name of the runtime subclass, so each page reports under its own name to
     * MobclickAgent.
     */
    public final String TAG = getClass().getSimpleName();

    public FragmentActivity mContext;

    /** No context until attached: a page that starts loading before then (a pager's first page) shows no dialog. */
    public IDialog mDialog = new FragmentDialog(null);

    /** 子类在 onCreateView 中填入的根视图 */
    public View view;

    /** 子类用来记录数据是否已加载 */
    public boolean isLoad;

    /**
     * Made on the first addDisposable and set back to null by dispose, so an add after dispose
     * gets a fresh container instead of one that would dispose each new addition at once.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * The three flags run the visibility handshake: isFirstVisible waits for the first visible
     * signal, isPrepared records that one of the two preparation steps has run, and isUserVisible
     * holds the last state reported so callbacks fire only on a change.
     */
    private boolean isFirstVisible = true;
    private boolean isPrepared;
    private boolean isUserVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context throws ClassCastException here.
        mContext = (FragmentActivity) context;
        // Replaces the dialog made without a context, so loading dialogs can show from here on.
        mDialog = new FragmentDialog(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, hence the check; registration
        // is accepted because onEvent below is a @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the flags makes a recreated view, such as a pager page that comes back into
        // range, go through the two-step handshake again.
        isFirstVisible = true;
        isPrepared = false;
        isUserVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Subscriptions and the dialog end with the fragment, not with its view, so they survive a
        // view rebuild inside a pager.
        dispose();
        if (mDialog != null) {
            mDialog.dissmissDialog();
        }
    }

    /**
     * EventBus 字符串事件，转给 eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Runs on the main thread; any String posted to the default EventBus reaches every
        // registered page.
        eventBus(event);
    }

    /**
     * 子类覆写以处理字符串事件
     */
    public void eventBus(String event) {
    }

    /**
     * 首页切到本页时由宿主调用，子类覆写以刷新
     */
    public void showThisPage() {
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * Reached from onActivityCreated and from the first visible signal. The first call only sets
     * isPrepared, and the second reports visibility if the page is shown. For example, the current
     * pager page gets setUserVisibleHint(true) before onActivityCreated, so the hint sets
     * isPrepared and onActivityCreated then fires onUserVisible. An off-screen page is prepared
     * first and fires when it is swiped to.
     */
    private void initPrepare() {
        if (isPrepared) {
            if (getUserVisibleHint() && !isHidden()) {
                isUserVisible = true;
                onUserVisible();
            }
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(!hidden);
    }

    /**
     * After the first signal, the new state is compared with isUserVisible, so a repeated true or
     * false does nothing and a hide before any reported show is ignored.
     */
    private void changeVisible(boolean visible) {
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else if (!isUserVisible) {
                isUserVisible = true;
                onUserVisible();
            }
        } else if (isUserVisible) {
            isUserVisible = false;
            onUserInvisible();
        }
    }

    /**
     * 本页对用户可见；覆写时需调用 super 以保持页面统计成对
     */
    public void onUserVisible() {
        MobclickAgent.onPageStart(TAG);
    }

    public void onUserInvisible() {
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * 两个按钮的提示框，参数次序同 BaseActivity.showAlertDialog：content 为确认按钮文字，btnStr 为取消按钮文字
     */
    public void showAlertDialog(String title, String content, String btnStr, CustomDiaglog.OnConfimClickListerner listerner) {
        // A dialog cannot be shown on a finishing activity, so the call returns silently; it does
        // the same before onAttach.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        CustomDiaglog diaglog = new CustomDiaglog(mContext, title, btnStr, content);
        diaglog.setOnConfimClickListerner(listerner);
        diaglog.show();
    }

    public void showAlertDialog(String title, String content, String btnStr, boolean canceledOnTouchOutside, CustomDiaglog.OnConfimClickListerner listerner) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        CustomDiaglog diaglog = new CustomDiaglog(mContext, title, btnStr, content, canceledOnTouchOutside);
        diaglog.setOnConfimClickListerner(listerner);
        diaglog.show();
    }

    /**
     * 打开系统设置让用户开网络；isShow 非空时发 OpenNetEvent
     */
    public void openNetSettings(@Nullable String isShow) {
        // With no host yet, startActivity could not run, so nothing happens.
        if (mContext == null) {
            return;
        }
        try {
            Intent intent;
            // When SDK_INT is above 10 the general settings screen opens; older releases go
            // straight to the wireless settings page by component name.
            if (android.os.Build.VERSION.SDK_INT > 10) {
                intent = new Intent(Settings.ACTION_SETTINGS);
            } else {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.WirelessSettings"));
                intent.setAction("android.intent.action.VIEW");
            }
            startActivity(intent);
            // The event is posted only after startActivity returns, so a failed launch sends no
            // OpenNetEvent.
            if (!StringUtils.isNullOrEmpty(isShow)) {
                EventBus.getDefault().post(new OpenNetEvent(isShow));
            }
        } catch (Exception e) {
            // Failures such as no activity able to handle the intent are only printed; the caller
            // is not told.
            e.printStackTrace();
        }
    }
}
