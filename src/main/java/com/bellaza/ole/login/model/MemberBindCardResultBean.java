/*
 * Response wrapper whose data field carries the bound card details alongside the base response
 * fields.
 */
package com.bellaza.ole.login.model;

import com.bellaza.ole.base.model.OleBaseResponse;

public class MemberBindCardResultBean extends OleBaseResponse{
	public MemberBindCardinfoBean data;
}
