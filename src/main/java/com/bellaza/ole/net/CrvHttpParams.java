package com.bellaza.ole.net;

import com.lzy.okgo.model.HttpParams;

/**
 * CRV 接口的请求参数，与 HttpParams 的用法相同。
 */
public class CrvHttpParams extends HttpParams {

    public CrvHttpParams() {
        super();
    }
}
