package com.bellaza.ole.net;

/**
 * 网关请求报文：REQUEST_ATTRS 携带接口名（Api_ID），REQUEST_DATA 携带业务参数。
 * Gson writes it with these field names; RequestParamsUtils refills one shared instance for every
 * call, so the transport serialises it before the call returns.
 */
public class RequestData<T> {

    private RequestAttrs REQUEST_ATTRS;
    private T REQUEST_DATA;

    /**
     * The attributes object, created on first use.
     */
    public RequestAttrs getRequestAttrsInstance() {
        if (REQUEST_ATTRS == null) {
            REQUEST_ATTRS = new RequestAttrs();
        }
        return REQUEST_ATTRS;
    }

    public RequestAttrs getREQUEST_ATTRS() {
        return REQUEST_ATTRS;
    }

    public T getREQUEST_DATA() {
        return REQUEST_DATA;
    }

    public void setREQUEST_DATA(T REQUEST_DATA) {
        this.REQUEST_DATA = REQUEST_DATA;
    }

    public static class RequestAttrs {
        private String Api_ID;

        public String getApi_ID() {
            return Api_ID;
        }

        public void setApi_ID(String api_ID) {
            Api_ID = api_ID;
        }
    }
}
