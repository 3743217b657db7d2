// Stand-in for PullToNextLayout (com.mingle.pulltonextlayout): a small working replacement written from this app's callers.
package com.mingle.pulltonextlayout.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a PullToNextLayout: one fragment per page, shown through the given FragmentManager.
 */
public class PullToNextFragmentAdapter {

    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;

    public PullToNextFragmentAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : new ArrayList<Fragment>(fragments);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public int getCount() {
        return fragments.size();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
