/*
 * Serializable member record made only of public fields plus a toString. Most values are Strings,
 * including counts such as coupon_count and points, while the remaining fields are ints or
 * booleans. Nothing is validated or computed, so callers read and write the fields directly.
 */
package com.bellaza.ole.home.model;

import java.io.Serializable;

public class MemberinfoBean  implements Serializable {

    /**
     * The int and boolean fields default to 0 and false, while the String fields default to null,
     * so an absent value reads differently depending on the field's type.
     */
    public int count;
    public int time;
    public String enable;
    public String end_time;
    public String begin_time;
    public String document;
    public String download_url;
    public int update_type;
    public String new_version;
    public String avatar;
    public String birthday;
    public String certify_flag;
    /**
     * coupon_count, growth_value and points are Strings, so they must be parsed before any
     * arithmetic.
     */
    public String coupon_count;
    public String gender;
    public String growth_value;
    public String member_card_name;
    public String member_id;
    public String member_level;
    public String member_no;
    public String mobile;
    public String new_member_state;
    public String nick_name;
    public String points;
    public String valid_status;
    public String interests;
    public String open_id;
    public String wechat_nick_name;
    /**
     * crtflag is a primitive boolean, unlike certify_flag above, which is a String.
     */
    public boolean crtflag;
    public String ole_protocol_state;
    //账号密码登录
    public boolean accountPwdLogin;
    //是否是不安全密码
    public boolean un_safe_pwd;
    public String email;
    public  String checkCode;
    /**
     * Five primitive booleans that stay false until assigned.
     */
    public  boolean buyerreviewFlag;
    public  boolean deliveringFlag;
    public  boolean needPayFlag;
    public  boolean stockingFlag;
    public  boolean totalFlag;
    /**
     * isSignIn is a plain public field, not a getter.
     */
    public  boolean isSignIn;
    public String top_growth_value;
    //期限
    public String period_end;
    //密码状态
    public String pwd_state;
    //购物车中商品总数量
    public String cartNum;
    //预售购物车数量
    public int presaleCartNum;
    //普通购物车数量
    public int normalCartNum;
    /**
     * A primitive int like the two above, so it reads 0 when unset.
     */
    public int merchantCartNum;

    @Override
    public String toString() {
        // Builds a single line in which Strings are wrapped in single quotes, so a null one prints
        // as 'null', while ints and booleans print bare; mobile, email and checkCode are included
        // with the rest.
        return "MemberinfoBean{" +
                "count=" + count +
                ", time=" + time +
                ", enable='" + enable + '\'' +
                ", end_time='" + end_time + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", document='" + document + '\'' +
                ", download_url='" + download_url + '\'' +
                ", update_type=" + update_type +
                ", new_version='" + new_version + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", certify_flag='" + certify_flag + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                ", gender='" + gender + '\'' +
                ", growth_value='" + growth_value + '\'' +
                ", member_card_name='" + member_card_name + '\'' +
                ", member_id='" + member_id + '\'' +
                ", member_level='" + member_level + '\'' +
                ", member_no='" + member_no + '\'' +
                ", mobile='" + mobile + '\'' +
                ", new_member_state='" + new_member_state + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", points='" + points + '\'' +
                ", valid_status='" + valid_status + '\'' +
                ", interests='" + interests + '\'' +
                ", open_id='" + open_id + '\'' +
                ", wechat_nick_name='" + wechat_nick_name + '\'' +
                ", crtflag=" + crtflag +
                ", ole_protocol_state='" + ole_protocol_state + '\'' +
                ", accountPwdLogin=" + accountPwdLogin +
                ", un_safe_pwd=" + un_safe_pwd +
                ", email='" + email + '\'' +
                ", checkCode='" + checkCode + '\'' +
                ", buyerreviewFlag=" + buyerreviewFlag +
                ", deliveringFlag=" + deliveringFlag +
                ", needPayFlag=" + needPayFlag +
                ", stockingFlag=" + stockingFlag +
                ", totalFlag=" + totalFlag +
                ", isSignIn=" + isSignIn +
                ", top_growth_value='" + top_growth_value + '\'' +
                ", period_end='" + period_end + '\'' +
                ", pwd_state='" + pwd_state + '\'' +
                ", cartNum='" + cartNum + '\'' +
                ", presaleCartNum=" + presaleCartNum +
                ", normalCartNum=" + normalCartNum +
                '}';
    }
}
