/*
 * Payload that lists top-level categories under superClass. It is used as the RETURN_DATA of
 * ClassifyListResult, while also extending the base response type itself.
 */
package com.bellaza.ole.supermarket.model;

import com.bellaza.ole.net.BaseResponseData;

import java.util.List;

public class ClassifyListDate extends BaseResponseData {
    private List<ClassifyItemBean> superClass;

    public List<ClassifyItemBean> getSuperClass() {
        return superClass;
    }

    public void setSuperClass(List<ClassifyItemBean> superClass) {
        this.superClass = superClass;
    }
}
