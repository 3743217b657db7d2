/*
 * Extends BaseResponseData and exposes a RefundListResult under the uppercase RETURN_DATA field,
 * not a data field.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

/**
 * 退款单列表返回
 */
public class RefundListResponse extends BaseResponseData{
	private RefundListResult RETURN_DATA;

	public RefundListResult getRETURN_DATA() {
		return RETURN_DATA;
	}

	public void setRETURN_DATA(RefundListResult rETURN_DATA) {
		RETURN_DATA = rETURN_DATA;
	}
}
