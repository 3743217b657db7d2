/*
 * Reply built on CrvBaseResponseData rather than BaseResponseData. It holds its list of
 * ConpusDataBean under data instead of RETURN_DATA.
 */
package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.CrvBaseResponseData;

import java.io.Serializable;
import java.util.List;

public class ConpusData extends CrvBaseResponseData implements Serializable {
    private List<ConpusDataBean> data;

    public List<ConpusDataBean> getData() {
        return data;
    }
}
