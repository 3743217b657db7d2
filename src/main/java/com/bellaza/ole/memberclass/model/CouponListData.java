/*
 * Holds one page of coupon types together with paging counters and the count of unreceived
 * coupons; all members are plain fields with accessors.
 */
package com.bellaza.ole.memberclass.model;

import java.io.Serializable;
import java.util.List;

public class CouponListData implements Serializable {

    /**
     * Null until setCouponTypes is called; the setter keeps the caller's list rather than a copy.
     */
    private List<CouponTypesBean> couponTypes;
    /**
     * Paging values are primitive ints, so each reads 0 until set.
     */
    private int page;
    private int prePage;
    private int totalNum;
    private int unReceivedCount;

    public void setCouponTypes(List<CouponTypesBean> couponTypes) {
        this.couponTypes = couponTypes;
    }

    public List<CouponTypesBean> getCouponTypes() {
        return couponTypes;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public int getPrePage() {
        return prePage;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setUnReceivedCount(int unReceivedCount) {
        this.unReceivedCount = unReceivedCount;
    }

    public int getUnReceivedCount() {
        return unReceivedCount;
    }
}
