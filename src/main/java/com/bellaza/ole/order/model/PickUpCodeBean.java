/*
 * Serializable holder for a pick-up code reply: two integer status fields, a message, the pick-up
 * code itself and two timing values kept as strings, so no unit or number parsing happens here.
 * Each field is reached only through its plain getter and setter, and starts at 0 or null until
 * set.
 */
package com.bellaza.ole.order.model;

import java.io.Serializable;

/**   
 * description: 自提码获取
 */
public class PickUpCodeBean implements Serializable {

	private int code;
	private int stateCode;
	private String msg;
	private String ownPickUpCode;
	private String expiresIn;
	private String refreshIntervalMin;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int stateCode) {
		this.stateCode = stateCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOwnPickUpCode() {
		return ownPickUpCode;
	}

	public void setOwnPickUpCode(String ownPickUpCode) {
		this.ownPickUpCode = ownPickUpCode;
	}

	public String getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getRefreshIntervalMin() {
		return refreshIntervalMin;
	}

	public void setRefreshIntervalMin(String refreshIntervalMin) {
		this.refreshIntervalMin = refreshIntervalMin;
	}
}
