/*
 * The data of the trial page: one banner, a list of banners, a list of evaluations, an image URL
 * and the list of trial activities. Both banner forms hold a picture URL and a link string,
 * because BannerInfo adds nothing to BannerBean.
 */
package com.bellaza.ole.trial.model;

import java.io.Serializable;
import java.util.List;

public class TrialAndEvaInfoResult implements Serializable {
    /**
     * A single banner, kept apart from the bannerList entries.
     */
    private BannerBean banner;
    private List<BannerInfo> bannerList;
    private List<EvaluationBean> appraisal;
    private String imageUrl;
    private List<TrialActivityBean> tryList;

    public BannerBean getBanner() {
        return banner;
    }

    public List<BannerInfo> getBannerList() {
        return bannerList;
    }

    public List<EvaluationBean> getAppraisal() {
        return appraisal;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<TrialActivityBean> getTryList() {
        return tryList;
    }

    /** A banner of the trial page's carousel: its picture and where it links. */
    public static class BannerInfo extends BannerBean {
    }

    public static class BannerBean implements Serializable {
        /**
         * Where the banner leads, as a string.
         */
        private String imgLinkTo;
        private String imgUrl;

        public String getImgLinkTo() {
            return imgLinkTo;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
