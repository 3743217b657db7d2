// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a small working replacement written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment transactions shared by SupportActivity and SupportFragment. Every fragment is added
 * with its class name as tag (and back stack name), so it can be found and popped to by class.
 */
final class FragmentOperations {

    private FragmentOperations() {
    }

    static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    static void applyAnimator(FragmentTransaction transaction, FragmentAnimator animator) {
        if (animator != null && (animator.getEnter() != 0 || animator.getExit() != 0
                || animator.getPopEnter() != 0 || animator.getPopExit() != 0)) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
    }

    /** Adds one root fragment to the container; it is the first back stack entry of that manager. */
    static void loadRoot(FragmentManager manager, int containerId, SupportFragment root) {
        String tag = tagOf(root);
        manager.beginTransaction()
                .add(containerId, root, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds all fragments to the container at once and shows only the one at showPosition. */
    static void loadMultipleRoot(FragmentManager manager, int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            SupportFragment fragment = fragments[i];
            transaction.add(containerId, fragment, tagOf(fragment));
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager manager, SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
        } else if (hideFragment == null) {
            // Without a fragment to hide, every other fragment of the manager is hidden.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null && fragment != showFragment && fragment.getId() == showFragment.getId()) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Puts toFragment over fromFragment in fromFragment's container, remembered on the back stack. */
    static void start(FragmentManager manager, SupportFragment fromFragment, SupportFragment toFragment,
                      FragmentAnimator animator, String tag) {
        if (fromFragment == null) {
            throw new IllegalStateException("There is no fragment to start " + toFragment.getClass().getName() + " from");
        }
        String name = tag != null ? tag : tagOf(toFragment);
        FragmentTransaction transaction = manager.beginTransaction();
        applyAnimator(transaction, animator);
        transaction.add(fromFragment.getId(), toFragment, name)
                .hide(fromFragment)
                .addToBackStack(name)
                .commitAllowingStateLoss();
    }

    /** Pops the top entry, keeping the root entry. */
    static boolean pop(FragmentManager manager) {
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
            return true;
        }
        return false;
    }

    /** Pops every entry above the one named by targetClass (and that one too when includeTarget). */
    static boolean popTo(FragmentManager manager, Class<?> targetClass, boolean includeTarget) {
        String name = targetClass.getName();
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return true;
            }
        }
        // A root added without a back stack entry: everything started above it is popped.
        Fragment root = manager.findFragmentByTag(name);
        if (root != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    static <T extends SupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
        Fragment fragment = manager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(fragment)) {
            return (T) fragment;
        }
        for (Fragment each : manager.getFragments()) {
            if (fragmentClass.isInstance(each)) {
                return (T) each;
            }
        }
        return null;
    }

    /** The last added SupportFragment that is not hidden, or null. */
    static SupportFragment top(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /** Offers the back press to the visible fragments, deepest first; true when one consumed it. */
    static boolean dispatchBack(FragmentManager manager) {
        SupportFragment top = top(manager);
        return top != null && top.dispatchBackPressed();
    }
}
