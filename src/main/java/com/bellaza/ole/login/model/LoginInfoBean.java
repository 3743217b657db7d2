/*
 * Plain holder for the fields of a login response, all public, with a toString that prints each
 * String field for inspection.
 */
package com.bellaza.ole.login.model;

public class LoginInfoBean {
    public String inquire;
    public String user_session;
    public String auto_register;
    public String first_auth_login;
    public String need_bing_mobile;
    public String member_id;//当前用户会员ID
    public String first_register;//是否是第一次注册
    public String id;
    public boolean un_safe_pwd;//修改密码提醒

    @Override
    public String toString() {
        // Each String value is quoted and a null field prints as null; un_safe_pwd is not part of
        // this text.
        return "LoginInfoBean{" +
                "inquire='" + inquire + '\'' +
                ", user_session='" + user_session + '\'' +
                ", auto_register='" + auto_register + '\'' +
                ", first_auth_login='" + first_auth_login + '\'' +
                ", need_bing_mobile='" + need_bing_mobile + '\'' +
                ", member_id='" + member_id + '\'' +
                ", first_register='" + first_register + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
