package com.bellaza.ole.trial.model;

import java.io.Serializable;
import java.util.List;

public class TrialAndEvaInfoResult implements Serializable {
    private BannerBean banner;
    private List<BannerBean> bannerList;
    private List<EvaluationBean> appraisal;
    private String imageUrl;
    private List<TrialActivityBean> tryList;

    public BannerBean getBanner() {
        return banner;
    }

    public List<BannerBean> getBannerList() {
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

    public static class BannerInfo implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    public static class BannerBean implements Serializable {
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
