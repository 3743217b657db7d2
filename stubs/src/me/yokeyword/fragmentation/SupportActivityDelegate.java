// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a small working replacement written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Does the fragment work of a SupportActivity through the activity's support FragmentManager.
 */
public class SupportActivityDelegate {

    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ISupportActivity must be a FragmentActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
            if (fragmentAnimator == null) {
                fragmentAnimator = new FragmentAnimator();
            }
        }
        return fragmentAnimator.copy();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        // Returns an animator with all four resources 0, so fragments start and pop without custom
        // animation in this stub, unlike the Fragmentation library, whose delegate returns its
        // default vertical animator here.
        return new FragmentAnimator();
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(manager(), getTopFragment(), getFragmentAnimator());
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentOperations.loadRoot(manager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentOperations.loadMultipleRoot(manager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentOperations.showHide(manager(), showFragment, hideFragment);
    }

    public void start(SupportFragment toFragment) {
        FragmentOperations.start(manager(), getTopFragment(), toFragment, getFragmentAnimator(), null);
    }

    public void pop() {
        FragmentOperations.pop(manager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentOperations.popTo(manager(), targetFragmentClass, includeTargetFragment);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentOperations.find(manager(), fragmentClass);
    }

    public SupportFragment getTopFragment() {
        return FragmentOperations.top(manager());
    }

    /** The back key: visible fragments first, then the activity's onBackPressedSupport. */
    public void onBackPressed() {
        if (!FragmentOperations.dispatchBack(manager())) {
            support.onBackPressedSupport();
        }
    }

    /** What the activity does when no fragment took the back press. */
    public void onBackPressedSupport() {
        if (!FragmentOperations.pop(manager())) {
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
        }
    }
}
