/*
 * Types the bind-member response; it adds no fields to BaseResponseData.
 */
package com.bellaza.ole.register.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class BindMemberInfoResultBean extends BaseResponseData implements Serializable {
}
