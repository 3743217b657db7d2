/*
 * Supplies the two pager pages for one trial activity. getItem builds a product fragment for
 * position 0 and a report fragment for any other position. Each fragment gets a Bundle whose
 * activeId key carries the constructor's id, plus its own callback. Every fragment that getItem
 * creates is also appended to fragments, which getFragments returns directly.
 */
package com.bellaza.ole.trial.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.trial.activity.TrialProductFragment;
import com.bellaza.ole.trial.activity.TrialReportFragment;
import com.bellaza.ole.trial.callback.TrialInfoCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 試用詳情頁面的fragment adapter
 *
 */

public class TrialInfoPageAdapter extends FragmentPagerAdapter {

    private List<OleBaseFragment> fragments=new ArrayList<>();
    private Context context;
    private String activeId;
    private TrialInfoCallBack.TrialInfoProductCallBack productCallBack;
    private TrialInfoCallBack.TrialInfoReportCallBack reportCallBack;

    public TrialInfoPageAdapter(Context context, FragmentManager fm,String activeId,TrialInfoCallBack.TrialInfoProductCallBack callBack,TrialInfoCallBack.TrialInfoReportCallBack reportCallBack) {
        super(fm);
        this.context=context;
        this.activeId=activeId;
        this.productCallBack=callBack;
        this.reportCallBack=reportCallBack;
    }

    /**
     * FragmentPagerAdapter calls this only when the page's fragment is not already in the
     * FragmentManager, so fragments collects each created fragment in creation order.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("activeId",activeId);
        if(position == 0){
            TrialProductFragment productFrg = TrialProductFragment.getInstance(bundle);
            productFrg.setCallBack(productCallBack);
            fragments.add(productFrg);
            return productFrg;
        }else{
            TrialReportFragment reportFrg = TrialReportFragment.getInstance(bundle);
            reportFrg.setCallBack(reportCallBack);
            fragments.add(reportFrg);
            return reportFrg;
        }
    }

    public List<OleBaseFragment> getFragments(){
        return fragments;
    }

    @Override
    public int getCount() {
        // Fixed at two pages to match the two branches of getItem.
        return 2;
    }
}
