/*
 * Result wrapper: public state code, message and a MemberOpenCardBean payload.
 */
package com.bellaza.ole.home.model;

/**
 * Description: 查询用户是否需要开卡
 */
public class MemberOpenCardResultBean {
    public int state_code;
    public String message;
    public MemberOpenCardBean data;
}
