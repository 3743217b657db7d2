/*
 * Response wrapper whose RETURN_DATA holds the category list payload; getRETURN_DATA returns null
 * until it is set.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

public class ClassifyListResult extends BaseResponseData {
	private ClassifyListDate RETURN_DATA;

	public ClassifyListDate getRETURN_DATA() {
		return RETURN_DATA;
	}

	public void setRETURN_DATA(ClassifyListDate RETURN_DATA) {
		this.RETURN_DATA = RETURN_DATA;
	}


}
