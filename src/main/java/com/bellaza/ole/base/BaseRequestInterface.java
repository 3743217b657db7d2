package com.bellaza.ole.base;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.net.RequestData;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

/**
 * ServiceImpl 的所有请求都交给它发送。
 * Every form parses the reply into the class asked for (String and JSONObject as raw text) and hands
 * it to the callback on the main thread, whatever the reply's business code.
 */
public interface BaseRequestInterface {

    /** 网关请求：POST the RequestData envelope, reply parsed into clazz. */
    void request(RequestData requestData, Class<?> clazz, BaseRequestCallback callback, boolean isCache);

    /** 网关请求：the reply is handed over as a String. */
    void request(RequestData requestData, BaseRequestCallback callback, boolean isCache);

    /** POST a form to a fixed URL; the reply is handed over as a String. */
    void request(String url, HttpParams params, BaseRequestCallback callback);

    /** POST a JSON body to a fixed URL; the reply is handed over as a String. */
    void request(String url, String body, BaseRequestCallback callback);

    /** GET a fixed URL, reply parsed into clazz. */
    void get(String url, Class<?> clazz, BaseRequestCallback callback);

    /** POST the files as multipart/form-data, reply parsed into clazz. */
    void upload(String url, List<File> files, Class<?> clazz, BaseRequestCallback callback);
}
