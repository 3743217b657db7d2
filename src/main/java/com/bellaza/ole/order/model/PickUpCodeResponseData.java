/*
 * Response envelope that adds a PickUpCodeBean payload, null until set, to the fields inherited
 * from CrvBaseResponseData.
 */
package com.bellaza.ole.order.model;

import com.bellaza.ole.net.CrvBaseResponseData;

/**   
 * description:自提码获取
 */
public class PickUpCodeResponseData extends CrvBaseResponseData {

	private PickUpCodeBean data;

	public PickUpCodeBean getData() {
		return data;
	}

	public void setData(PickUpCodeBean data) {
		this.data = data;
	}
}
