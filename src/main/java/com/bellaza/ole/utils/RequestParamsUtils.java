/*
 * Builds request payloads for network calls through one lazily created, shared instance that holds
 * a single RequestData. Each getRequestData overload sets the API id on that object's request
 * attributes, stores the given parameters as its request data, and returns that same object. Later
 * calls therefore reuse the object that earlier callers were given.
 */
package com.bellaza.ole.utils;

import com.bellaza.ole.net.RequestData;

import java.util.HashMap;

/**
 * 网络请求入参构建工具类
 */

public class RequestParamsUtils<T> {
    /**
     * Volatile, so a thread taking the unlocked fast path in getInstance sees a fully constructed
     * instance.
     */
    private static volatile RequestParamsUtils requestParamsUtils;
    private RequestData requestData = new RequestData<>();

    public static RequestParamsUtils getInstance() {
        if (requestParamsUtils == null) {
            synchronized (RequestParamsUtils.class) {
                // A second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (requestParamsUtils == null)
                    requestParamsUtils = new RequestParamsUtils();
            }
        }

        return requestParamsUtils;
    }

    private RequestParamsUtils() {
    }

    public RequestData getRequestData(HashMap<String, String> hashMap, String api_Id) {
        requestData.getRequestAttrsInstance().setApi_ID(api_Id);
        requestData.setREQUEST_DATA(hashMap);
        return requestData;
    }


    public RequestData getRequestData(Object object, String api_Id) {

        requestData.getRequestAttrsInstance().setApi_ID(api_Id);
        requestData.setREQUEST_DATA(object);

        return requestData;
    }
}
