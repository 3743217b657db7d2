// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a small working replacement written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A start or root load with its own tag and animations, run through the given FragmentManager.
 */
public class ExtraTransaction {

    private final FragmentManager manager;
    private final SupportFragment from;
    private FragmentAnimator animator;
    private String tag;

    public ExtraTransaction(FragmentManager manager, SupportFragment from, FragmentAnimator animator) {
        this.manager = manager;
        this.from = from;
        this.animator = animator;
    }

    public ExtraTransaction setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit) {
        this.animator = new FragmentAnimator(enter, exit);
        return this;
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        this.animator = new FragmentAnimator(enter, exit, popEnter, popExit);
        return this;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentOperations.loadRoot(manager, containerId, toFragment);
    }

    public void start(SupportFragment toFragment) {
        FragmentOperations.start(manager, from, toFragment, animator, tag);
    }
}
