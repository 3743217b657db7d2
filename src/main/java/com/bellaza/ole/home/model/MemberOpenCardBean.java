/*
 * Payload with one public flag, is_open_card, which is false by default.
 */
package com.bellaza.ole.home.model;

/**
 * Description: 查询用户是否需要开卡
 */
public class MemberOpenCardBean {
    public boolean is_open_card;
}
