package com.bellaza.ole;

import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.home.model.MemberInfoResultBean;
import com.bellaza.ole.utils.OleCacheUtils;

import io.reactivex.disposables.Disposable;

/**
 * Test helper: logs a member in the way the login screen does (UserManger.loginByPwd, then the
 * member info), against the server Server.start(...) last pointed at; then marks the login as the
 * login screen does for a member with a card (OleCacheUtils.saveLastLoginStatus(true)).
 * With the shipped data: user id 10001, session stub-session-10001, member_no 880010001.
 */
public final class Member {

    private Member() {
    }

    public static MemberInfoResultBean logIn() {
        return logIn("13800000000", "secret1");
    }

    public static MemberInfoResultBean logIn(String mobile, String password) {
        final MemberInfoResultBean[] member = new MemberInfoResultBean[1];
        final String[] error = new String[1];
        UserManger.loginByPwd(mobile, password, new BaseRequestCallback<MemberInfoResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(MemberInfoResultBean result) {
                member[0] = result;
            }

            @Override
            public void onFailed(String msg) {
                error[0] = msg == null ? "failed" : msg;
            }
        });
        Server.waitFor(() -> member[0] != null || error[0] != null);
        if (member[0] == null) {
            throw new AssertionError("login failed: " + error[0]);
        }
        OleCacheUtils.saveLastLoginStatus(true);
        return member[0];
    }
}
