/*
 * Region list response in which data wraps the province list and returncode adds a string code
 * beside the base fields.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class RegisterProviceResultBean extends OleBaseResponse{
	/**
	 * 状态码或错误码
	 */
	public String returncode;
	public RegisterRegionBean data;
}
