/*
 * Carries one pre-sale rule result: paging details in PageParamsBean, filters in SearchParamBean,
 * an appId string and two lists of PreSaleProductRuleItem. Nothing is computed. Each setter stores
 * the given object or list reference, and the matching getter returns it unchanged, so changes
 * made to a returned list are seen by every holder of this object.
 */
package com.bellaza.ole.preSale.model;

import java.io.Serializable;
import java.util.List;

public class PreSaleRule implements Serializable {

    private PageParamsBean pageParams;
    private String m;
    private String appId;
    private SearchParamBean searchParam;

    /**
     * amountRangeList and resultList share the element type PreSaleProductRuleItem but are
     * independent lists. Filling one does not fill the other, and each stays null until set.
     */
    private List<PreSaleProductRuleItem> amountRangeList;

    private List<PreSaleProductRuleItem> resultList;

    public List<PreSaleProductRuleItem> getAmountRangeList() {
        return amountRangeList;
    }

    public void setAmountRangeList(List<PreSaleProductRuleItem> amountRangeList) {
        this.amountRangeList = amountRangeList;
    }

    public PageParamsBean getPageParams() {
        return pageParams;
    }

    public void setPageParams(PageParamsBean pageParams) {
        this.pageParams = pageParams;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public SearchParamBean getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(SearchParamBean searchParam) {
        this.searchParam = searchParam;
    }

    public List<PreSaleProductRuleItem> getResultList() {
        return resultList;
    }

    public void setResultList(List<PreSaleProductRuleItem> resultList) {
        this.resultList = resultList;
    }

    /**
     * Paging counters are stored as ints, except totalPages, which is a double. Comparing
     * currentPage with it promotes the int to double, and casting it back with (int) truncates, so
     * 2.5 becomes 2. Nothing checks that totalPages agrees with totalRecords divided by pageLimit
     * or displayNum.
     */
    public static class PageParamsBean {

        private int currentPage;
        private int displayNum;
        private int pageLimit;
        private String recordType;
        private double totalPages;
        private int totalRecords;

        public String getRecordType() {
            return recordType;
        }

        public void setRecordType(String recordType) {
            this.recordType = recordType;
        }

        public int getPageLimit() {
            return pageLimit;
        }

        public void setPageLimit(int pageLimit) {
            this.pageLimit = pageLimit;
        }

        public int getDisplayNum() {
            return displayNum;
        }

        public void setDisplayNum(int displayNum) {
            this.displayNum = displayNum;
        }

        public int getTotalRecords() {
            return totalRecords;
        }

        public void setTotalRecords(int totalRecords) {
            this.totalRecords = totalRecords;
        }

        public double getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(double totalPages) {
            this.totalPages = totalPages;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }

    /**
     * Search filters are held as strings, including the create-time bounds and
     * beginDepositEndTime. No date parsing happens here, and nothing checks that beginCreateTime
     * precedes endCreateTime. An unset filter reads as null.
     */
    public static class SearchParamBean {

        private String approveState;
        private String beginCreateTime;
        private String beginDepositEndTime;
        private String endCreateTime;
        /**
         * keyword is kept exactly as given, with no trimming or case change.
         */
        private String keyword;

        public String getApproveState() {
            return approveState;
        }

        public void setApproveState(String approveState) {
            this.approveState = approveState;
        }

        public String getBeginDepositEndTime() {
            return beginDepositEndTime;
        }

        public void setBeginDepositEndTime(String beginDepositEndTime) {
            this.beginDepositEndTime = beginDepositEndTime;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getBeginCreateTime() {
            return beginCreateTime;
        }

        public void setBeginCreateTime(String beginCreateTime) {
            this.beginCreateTime = beginCreateTime;
        }

        public String getEndCreateTime() {
            return endCreateTime;
        }

        public void setEndCreateTime(String endCreateTime) {
            this.endCreateTime = endCreateTime;
        }
    }


}
