/*
 * OleBaseResponse plus a data holder whose only content is a list of NearAddressPoiData.
 */
package com.bellaza.ole.home.model;

import com.bellaza.ole.base.model.OleBaseResponse;

import java.io.Serializable;
import java.util.List;

public class NearAddressResponseData extends OleBaseResponse implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Shadows the package-level DataBean within this file.
     */
    public static class DataBean implements Serializable {
        private List<NearAddressPoiData> pois;

        public List<NearAddressPoiData> getPois() {
            return pois;
        }
    }
}
