/*
 * Answers region lookups from the local database and, when a lookup misses on an empty table,
 * starts one download whose callback fills that table. getRegionById serves both single lookups
 * and the upward walk in getProviceAndCityAndDistrictbyId. A miss still returns null at once, so
 * early calls come back empty until the callback's saveOrUpdate has run. The static fetching flag
 * stops overlapping misses from sending a second request.
 */
package com.bellaza.ole.home.model;

import android.text.TextUtils;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import org.xutils.ex.DbException;

/**
 * 省市区查询：地区存在本地库的 regions 表（id、名称、上级 id）。
 * 表为空时向服务端取一次全部地区（crv.ole.address.getRegions）存入，之后的查询从表里回答。
 */
public class RegionsModel {

    /**
     * Set while a request is outstanding and cleared in onEnd or onFailed, so a later miss can try
     * again if the table is still empty.
     */
    private static boolean fetching;

    /**
     * 按 id 取地区，本地没有时返回 null
     */
    public static RegionsBean getRegionById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        try {
            RegionsBean region = DBHelper.getInstance().getDbManager().findById(RegionsBean.class, id);
            // A miss may only mean the table was never filled, so it triggers the download; this
            // call still returns null.
            if (region == null) {
                fetchRegionsIfEmpty();
            }
            return region;
        } catch (DbException e) {
            Log.i("查询地区失败:" + e.getMessage());
            return null;
        }
    }

    /**
     * 由一个地区 id 往上找出它的省、市、区，键为 "province"、"city"、"district"，找不到的层级不放入
     */
    public static Map<String, RegionsBean> getProviceAndCityAndDistrictbyId(String id) {
        List<RegionsBean> chain = new ArrayList<>();
        RegionsBean region = getRegionById(id);
        // Prepends each parent so the chain runs top-down. The cap of 10 stops a cycle in parent
        // ids from looping forever.
        while (region != null && chain.size() < 10) {
            chain.add(0, region);
            region = getRegionById(region.getParentId());
        }
        Map<String, RegionsBean> regions = new HashMap<>();
        String[] levels = {"province", "city", "district"};
        // Example: district D, whose parent is city C, whose parent is province P, gives [P, C,
        // D], mapped to province, city and district. If P is missing locally, C lands under
        // province.
        for (int i = 0; i < chain.size() && i < levels.length; i++) {
            regions.put(levels[i], chain.get(i));
        }
        return regions;
    }

    private static synchronized void fetchRegionsIfEmpty() {
        if (fetching) {
            return;
        }
        try {
            // Any row at all counts as filled, so this method never refetches a partly loaded
            // table.
            if (DBHelper.getInstance().getDbManager().selector(RegionsBean.class).count() > 0) {
                return;
            }
        } catch (DbException e) {
            Log.i("查询地区失败:" + e.getMessage());
            return;
        }
        // Set before the request goes out, so another miss before the callback runs returns early.
        fetching = true;
        ServiceManger.getInstance().getRegions(new HashMap(), new BaseRequestCallback<RegionsResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(RegionsResponseData response) {
                // Only the success code with non-null data is saved. Any other reply leaves the
                // table empty, so a later miss retries.
                if (response != null && "S0A00000".equals(response.getRETURN_CODE()) && response.getRETURN_DATA() != null) {
                    try {
                        DBHelper.getInstance().getDbManager().saveOrUpdate(response.getRETURN_DATA());
                    } catch (DbException e) {
                        Log.i("保存地区失败:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onEnd() {
                fetching = false;
            }

            @Override
            public void onFailed(String msg) {
                fetching = false;
            }
        });
    }
}
