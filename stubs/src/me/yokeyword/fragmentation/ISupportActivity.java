// Stand-in for the Fragmentation library (me.yokeyword.fragmentation): a small working replacement written from this app's callers.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * What an activity hosting SupportFragments offers: its delegate, the fragment animations and the
 * back key handling that runs once no fragment consumed the back press.
 */
public interface ISupportActivity {

    SupportActivityDelegate getSupportDelegate();

    ExtraTransaction extraTransaction();

    FragmentAnimator getFragmentAnimator();

    void setFragmentAnimator(FragmentAnimator fragmentAnimator);

    FragmentAnimator onCreateFragmentAnimator();

    void onBackPressedSupport();
}
