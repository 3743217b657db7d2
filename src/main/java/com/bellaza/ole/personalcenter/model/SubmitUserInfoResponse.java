/*
 * Response type that adds no fields or methods to BaseResponseData.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class SubmitUserInfoResponse extends BaseResponseData implements Serializable {
}
