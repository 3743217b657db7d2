package com.bellaza.ole.personalcenter.model;

import com.bellaza.ole.net.BaseResponseData;

import java.io.Serializable;

public class CollectionResultData extends BaseResponseData implements Serializable {
}
