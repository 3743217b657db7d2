/*
 * Extends BaseResponseData and exposes an OrderListResult under the uppercase RETURN_DATA field,
 * not the data field the Ole responses use.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

/**
 * Description 订单列表请求返回
 */
public class OrderListResponse extends BaseResponseData {

	private OrderListResult RETURN_DATA;

	public OrderListResult getRETURN_DATA() {
		return RETURN_DATA;
	}

	public void setRETURN_DATA(OrderListResult rETURN_DATA) {
		RETURN_DATA = rETURN_DATA;
	}

}
