// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a small working replacement written from this app's callers.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * A support Fragment that can hold child fragments (loaded, shown, hidden and popped through its
 * child FragmentManager) and start further fragments in its own container.
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    private FragmentManager parentManager() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " is not added");
        }
        return manager;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentOperations.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentOperations.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentOperations.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Shows toFragment over this one, in this fragment's container. */
    public void start(SupportFragment toFragment) {
        FragmentOperations.start(parentManager(), this, toFragment, null, null);
    }

    public void pop() {
        FragmentOperations.pop(parentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentOperations.popTo(parentManager(), targetFragmentClass, includeTargetFragment);
    }

    public void popChild() {
        FragmentOperations.pop(getChildFragmentManager());
    }

    /** Pops the child back stack down to the child fragment of that class. */
    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentOperations.popTo(getChildFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentOperations.find(getChildFragmentManager(), fragmentClass);
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentOperations.find(parentManager(), fragmentClass);
    }

    /** Return true when this fragment handled the back key itself. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Children first (their own handling, then popping a started child), then this fragment. */
    boolean dispatchBackPressed() {
        if (isAdded()) {
            FragmentManager children = getChildFragmentManager();
            if (FragmentOperations.dispatchBack(children)) {
                return true;
            }
            if (FragmentOperations.pop(children)) {
                return true;
            }
        }
        return onBackPressedSupport();
    }
}
