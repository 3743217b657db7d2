/*
 * Response wrapper for a product listing. RETURN_DATA holds a list of items, and each item has a
 * name, an id, an image URL and two float prices, all read and written only through plain
 * accessors.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ClassifyProductData extends BaseResponseData {

	/**
	 * The field's type and name are both RETURN_DATA; this is legal because Java keeps type names
	 * and variable names in separate namespaces.
	 */
	private RETURN_DATA RETURN_DATA;

	public void setRETURN_DATA(RETURN_DATA RETURN_DATA) {
		this.RETURN_DATA = RETURN_DATA;
	}

	public RETURN_DATA getRETURN_DATA() {
		return RETURN_DATA;
	}


	/**
	 * Inner (non-static) class, so any code that creates one, with new or by reflection, needs an
	 * enclosing ClassifyProductData instance.
	 */
	public class RETURN_DATA {
		private List<ClassifyProductItemData> items;
		public List<ClassifyProductItemData> getItems() {
			return items;
		}
		public void setItems(List<ClassifyProductItemData> items) {
			this.items = items;
		}
	}

	/**
	 * Unlike RETURN_DATA, this class is static and Serializable, so a single item can be created
	 * and passed on its own.
	 */
	public static class ClassifyProductItemData implements Serializable{

		private String goodname;
		private String id;
		private String imgUrl;
		/**
		 * Prices are floats, which hold decimal amounts such as 0.1 only approximately, so display
		 * code has to round them itself.
		 */
		private float unitDealPrice;
		private float unitPrice;
		public String getGoodname() {
			return goodname;
		}
		public void setGoodname(String goodname) {
			this.goodname = goodname;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public float getUnitDealPrice() {
			return unitDealPrice;
		}
		public void setUnitDealPrice(float unitDealPrice) {
			this.unitDealPrice = unitDealPrice;
		}
		public float getUnitPrice() {
			return unitPrice;
		}
		public void setUnitPrice(float unitPrice) {
			this.unitPrice = unitPrice;
		}
	}

}
