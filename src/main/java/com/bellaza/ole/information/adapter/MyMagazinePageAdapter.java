/*
 * Feeds a ViewPager with one ReadFragment per image content entry. getItem creates each fragment
 * on demand and attaches the shared image click listener to it. As a FragmentStatePagerAdapter, it
 * lets distant pages be destroyed with their state saved and later re-created through getItem.
 */
package com.bellaza.ole.information.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bellaza.ole.information.fragment.ReadFragment;
import com.bellaza.ole.information.model.InfoBean;

import java.util.List;

public class MyMagazinePageAdapter extends FragmentStatePagerAdapter {

    private List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> datelist;
    private ReadFragment.OnImageClickListener  onImageClickListener;

    public MyMagazinePageAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyMagazinePageAdapter(FragmentManager fm, List<InfoBean.RETURNDATABean.InfoDetailBean.ImgContentBean> datelist,
                                 ReadFragment.OnImageClickListener onImageClickListener) {
        super(fm);
        this.datelist = datelist;
        this.onImageClickListener =onImageClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        // The listener is set after each creation, so re-created pages get it back as well.
        ReadFragment fragment = ReadFragment.newInstance(datelist.get(position));
        fragment.setListener(onImageClickListener);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list gives no pages, as with the constructor that takes only a FragmentManager.
        return datelist == null ? 0 : datelist.size();
    }

}
