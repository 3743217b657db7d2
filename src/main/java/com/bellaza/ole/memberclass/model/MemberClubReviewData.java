/*
 * Carries the review list, whose elements are MemberClassroomActivityInfo rather than a
 * review-specific type; the list is null until set.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class MemberClubReviewData {
    private List<MemberClassroomActivityInfo> review_front_list;

    public List<MemberClassroomActivityInfo> getReview_front_list() {
        return review_front_list;
    }

    public void setReview_front_list(List<MemberClassroomActivityInfo> review_front_list) {
        this.review_front_list = review_front_list;
    }
}
