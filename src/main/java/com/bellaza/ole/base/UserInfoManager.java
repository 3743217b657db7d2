package com.bellaza.ole.base;

import com.bellaza.ole.BaseApplication;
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
     * 未登录或尚未拉取时为 null
     */
    public UserCenterData.UserCenter getUserInfo() {
        return BaseApplication.getInstance().getUserCenter();
    }
}
