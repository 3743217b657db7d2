/*
 * Shop list response whose data holds the nearby shops, plus a string returncode beside the base
 * fields.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class ShopListResultBean extends OleBaseResponse{
    /**
     * 状态码或错误码
     */
    public String returncode;
    public ShopInfoBean data;


}
