/*
 * Serializable holder for one list of LoginInfoListBean entries, reached from the login result
 * through QuickLoginResult.getUserLoginInfo().
 */
package com.bellaza.ole.login.model;

import java.io.Serializable;
import java.util.List;

public class UserLoginInfoBean implements Serializable{

    private List<LoginInfoListBean> loginInfoList;

    public List<LoginInfoListBean> getLoginInfoList() {
        return loginInfoList;
    }

    public void setLoginInfoList(List<LoginInfoListBean> loginInfoList) {
        this.loginInfoList = loginInfoList;
    }

}
