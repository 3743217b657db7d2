/*
 * Upload result response; unlike the Ole*Response wrappers it extends CrvBaseResponseData and
 * exposes an ImageResultBean as data.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.merchant.model.ImageResultBean;
import com.bellaza.ole.net.CrvBaseResponseData;

public class OleUploadFileResponse extends CrvBaseResponseData {

    public ImageResultBean getData() {
        return data;
    }

    public void setData(ImageResultBean data) {
        this.data = data;
    }

    private ImageResultBean data;

}
