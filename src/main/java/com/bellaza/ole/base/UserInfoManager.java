package com.bellaza.ole.base;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.UserCenterData;

/**
 * 当前登录用户的个人中心信息（保存在 BaseApplication）
 */
public class UserInfoManager {

    private static UserInfoManager instance;

    private UserInfoManager() {
    }

    public static synchronized UserInfoManager getInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    /**
     * The user centre once a screen has fetched it; before that, the user id and nickname of the
     * member the login stored. Null when neither is there.
     */
    public UserCenterData.UserCenter getUserInfo() {
        UserCenterData.UserCenter userCenter = BaseApplication.getInstance().getUserCenter();
        MemberinfoBean memberInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (userCenter == null && memberInfo != null) {
            userCenter = new UserCenterData.UserCenter();
            userCenter.setUserId(memberInfo.member_id);
            userCenter.setNickname(memberInfo.nick_name);
        }
        return userCenter;
    }
}
