/*
 * Extends BaseResponseData and exposes a RefundOrderListResult under the uppercase RETURN_DATA
 * field, not a data field.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

public class RefundOrderListResponse extends BaseResponseData {

	private RefundOrderListResult RETURN_DATA;

	public RefundOrderListResult getRETURN_DATA() {
		return RETURN_DATA;
	}

	public void setRETURN_DATA(RefundOrderListResult rETURN_DATA) {
		RETURN_DATA = rETURN_DATA;
	}

}
