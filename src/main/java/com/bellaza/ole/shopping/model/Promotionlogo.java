/*
 * Serializable holder for a promotion's logo, subscript and activity tag, exposed through plain
 * accessors.
 */
package com.bellaza.ole.shopping.model;

import java.io.Serializable;

public class Promotionlogo implements Serializable
{

	private String				activityTag;

	private String				logo;

	private String				subscript;

	public void setLogo(String logo)
	{
		this.logo = logo;
	}

	public String getLogo()
	{
		return logo;
	}

	public void setSubscript(String subscript)
	{
		this.subscript = subscript;
	}

	public String getSubscript()
	{
		return subscript;
	}

	/**
	 * Despite its parameter name, this writes activityTag, not subscript.
	 */
	public void setActivitytag(String subscript)
	{
		this.activityTag = subscript;
	}

	public String getActivitytag()
	{
		return activityTag;
	}

}
