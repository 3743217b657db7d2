/*
 * Plain holder for one region record, with public fields and no logic of its own.
 */
package com.bellaza.ole.personalcenter.model;

public class AreaInfo {
	
	public String id;  //地区主键
	public String parentId;  //地区上级id
	public String type;  //地区等级
	public String city_id;   //地区编码
	
	public AreaInfo() {
		
	}
		
}
