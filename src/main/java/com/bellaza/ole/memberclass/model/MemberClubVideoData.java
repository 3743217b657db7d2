/*
 * Carries a list of MemberClubVideoInfo entries; the setter keeps the reference it is given, which
 * is null until set.
 */
package com.bellaza.ole.memberclass.model;

import java.util.List;

public class MemberClubVideoData {
    private List<MemberClubVideoInfo> club_video_list;

    public List<MemberClubVideoInfo> getClub_video_list() {
        return club_video_list;
    }

    public void setClub_video_list(List<MemberClubVideoInfo> club_video_list) {
        this.club_video_list = club_video_list;
    }
}
