/*
 * Base fragment that inflates its layout through data binding when possible and collects
 * subscriptions for disposal in onDestroy. It turns lifecycle, hide/show and visibility-hint
 * callbacks into paired onUserVisible/onUserInvisible calls, which report page start and end to
 * Umeng by default. The first-visible dispatch goes through initPrepare, which is reached from
 * both onActivityCreated and the first show; only the second of those two calls dispatches.
 * onDestroyView resets the flags so a recreated view repeats the same sequence.
 */
package com.bellaza.ole.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.BaseApplication;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * isFirstResume skips the first resume, isFirstVisible routes the first show through
     * initPrepare, isUserVisible prevents duplicate invisible calls, and isPrepared records the
     * first initPrepare call.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isUserVisible = false;
    private boolean isPrepared = false;

    /**
     * Shared by onResume and onPause to decide whether a lifecycle change counts as a visibility
     * change.
     */
    private boolean userVisibleHint = false;

    public final String TAG = getClass().getSimpleName();

    protected abstract int getLayoutId();

    public FragmentActivity mContext;

    public T mViewDataBinding;

    protected CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        mContext = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When no binding is produced, mViewDataBinding stays null and the layout is inflated
        // again without binding.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (mViewDataBinding != null) {
            return mViewDataBinding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispose();
        // Asks the leak watcher to report this fragment if it stays reachable after destruction;
        // skipped when no watcher exists.
        RefWatcher refWatcher = BaseApplication.getInstance().getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }

    /**
     * 添加任务，如果订阅没有被释放则会造成内存泄漏
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 销毁 防止内存泄漏
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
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
        isFirstResume = true;
        isFirstVisible = true;
        isUserVisible = false;
        isPrepared = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is ignored because the initial visibility is dispatched through
        // initPrepare. Later resumes, e.g. returning from another activity, dispatch only when the
        // fragment is the visible one.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (userVisibleHint) {
            isUserVisible = true;
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (userVisibleHint) {
            // The isUserVisible guard keeps onUserInvisible from firing twice without a visible
            // call in between.
            if (isUserVisible) {
                isUserVisible = false;
                onUserInvisible();
            }
        }
    }

    /**
     * The first call only marks the fragment as prepared; every later call
     * dispatches {@link #onUserVisible}.
     */
    private void initPrepare() {
        // Example: setUserVisibleHint(true) arrives before the view exists, so this first call
        // only sets isPrepared. onActivityCreated then calls again and dispatches onUserVisible.
        // The same holds in the reverse order.
        if (isPrepared) {
            isUserVisible = true;
            onUserVisible();
        } else {
            isPrepared = true;
        }
    }

    /**
     * when fragment shown or hidden called
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Updated before dispatch so onResume and onPause see the hidden state.
        userVisibleHint = !hidden;
        if (!hidden) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                isUserVisible = true;
                onUserVisible();
            }
        } else {
            if (isUserVisible) {
                isUserVisible = false;
                onUserInvisible();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored first for the same reason as in onHiddenChanged; the branch below mirrors that
        // method.
        this.userVisibleHint = isVisibleToUser;
        if (isVisibleToUser) {
            if(isFirstVisible){
                isFirstVisible = false;
                initPrepare();
            } else {
                isUserVisible = true;
                onUserVisible();
            }
        } else {
            if (isUserVisible) {
                isUserVisible = false;
                onUserInvisible();
            }
        }
    }

    /**
     * Subclasses overriding this or onUserInvisible should call super to keep the Umeng page start
     * and end calls paired under TAG.
     */
    protected void onUserVisible() {
        MobclickAgent.onPageStart(TAG);
    }

    protected void onUserInvisible() {
        MobclickAgent.onPageEnd(TAG);
    }
}
