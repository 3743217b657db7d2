package com.bellaza.ole.login.model;

import com.bellaza.ole.utils.UmengUtils;

/**
 * Request body for third-party login. type holds the platform code sent to the server: "weixin",
 * "qq" or "sina".
 */
public class Info {
    public String unionid;// 微信unionid	string	是
    public String openid;// QQ 或 新浪微博 或 微信 openid	string	否
    public String nickName;// 昵称	string	否
    public String logo;// 头像	string	否
    public String type;// weixin微信/qq qq/sina新浪微博	string	是
    public String action;// login登录/alertmobile修改绑定手机号	string	登录不用传/修改绑定手机传alertmobile

    /**
     * Only type is set here. action and the other fields stay null, and a null or unmatched
     * LogInType leaves type null too.
     */
    public Info(UmengUtils.LogInType type) {
        if (UmengUtils.LogInType.WECHAT.equals(type)) {
            this.type = "weixin";
        }else if (UmengUtils.LogInType.QQ.equals(type)) {
            this.type = "qq";
        }else if (UmengUtils.LogInType.SINA.equals(type)) {
            this.type = "sina";
        }
    }


    /**
     *
     * @param unionid   微信unionid
     * @param openid    QQ 或 新浪微博 或 微信 openid
     * @param nickName  昵称
     * @param logo  头像
     * @param type  登录类型
     */
    public Info(String unionid, String openid, String nickName, String logo, UmengUtils.LogInType type) {
        this.unionid = unionid;
        this.openid = openid;
        this.nickName = nickName;
        this.logo = logo;
        // Empty action means plain login. alertmobile can only be passed through the six-argument
        // constructor below.
        this.action = "";//login登录/alertmobile修改绑定手机号
        if (UmengUtils.LogInType.WECHAT.equals(type)) {
            this.type = "weixin";
        }else if (UmengUtils.LogInType.QQ.equals(type)) {
            this.type = "qq";
        }else if (UmengUtils.LogInType.SINA.equals(type)) {
            this.type = "sina";
        }
    }


    /**
     *@method      修改绑定手机
     */
    public Info(String unionid, String openid, String nickName, String logo, UmengUtils.LogInType type, String action) {
        this.unionid = unionid;
        this.openid = openid;
        this.nickName = nickName;
        this.logo = logo;
        this.action = action;//login登录/alertmobile修改绑定手机号
        if (UmengUtils.LogInType.WECHAT.equals(type)) {
            this.type = "weixin";
        }else if (UmengUtils.LogInType.QQ.equals(type)) {
            this.type = "qq";
        }else if (UmengUtils.LogInType.SINA.equals(type)) {
            this.type = "sina";
        }
    }
}
