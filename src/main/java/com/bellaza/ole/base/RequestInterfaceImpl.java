package com.bellaza.ole.base;

import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.net.HeaderData;
import com.bellaza.ole.net.RequestData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求的发送者：HttpURLConnection on an io thread, results delivered on the main thread.
 * <p>
 * Every request carries the headers of {@link HeaderData} (the session included). The callback sees
 * onSubscribe and onStart at once, then onSuccess with the parsed reply (whatever its business code)
 * or onFailed with the transport or parse error, then onEnd.
 * <p>
 * A reply whose msg is {@value #SESSION_OUT_MSG} (the session has run out) is handed to the callback
 * as any other, then the events "session_out_time" and "re_login" are posted on the EventBus.
 * <p>
 * The Java system property {@value #SERVER_PROPERTY} (for example "http://127.0.0.1:8765"), when
 * set, replaces the scheme, host and port of every URL requested, so that a run can be pointed at a
 * server on this machine; unset, the URLs are requested as they are written.
 */
public class RequestInterfaceImpl implements BaseRequestInterface {

    public static final String SERVER_PROPERTY = "ole.server";

    /** The msg of the server's reply to a request whose session has run out. */
    static final String SESSION_OUT_MSG = "授权过期";

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String FORM_TYPE = "application/x-www-form-urlencoded; charset=utf-8";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    private final Gson gson = new Gson();

    /**
     * The URL with its scheme, host and port replaced by the {@value #SERVER_PROPERTY} setting, or
     * the URL itself when the setting is unset.
     */
    public static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int restStart = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int index = url.indexOf(c, schemeEnd + 3);
            if (index >= 0 && index < restStart) {
                restStart = index;
            }
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + url.substring(restStart);
    }

    @Override
    public void request(RequestData requestData, Class<?> clazz, BaseRequestCallback callback, boolean isCache) {
        // isCache is accepted for the callers that pass it; every reply comes from the server.
        final byte[] body = gson.toJson(requestData).getBytes(UTF_8);
        send("POST", ServiceImpl.GATEWAY_URL, JSON_TYPE, fixed(body), replyType(clazz, callback), callback);
    }

    @Override
    public void request(RequestData requestData, BaseRequestCallback callback, boolean isCache) {
        request(requestData, String.class, callback, isCache);
    }

    @Override
    public void request(String url, HttpParams params, BaseRequestCallback callback) {
        final byte[] body = formBody(params).getBytes(UTF_8);
        send("POST", url, FORM_TYPE, fixed(body), replyType(String.class, callback), callback);
    }

    @Override
    public void request(String url, String body, BaseRequestCallback callback) {
        final byte[] bytes = (body == null ? "" : body).getBytes(UTF_8);
        send("POST", url, JSON_TYPE, fixed(bytes), replyType(String.class, callback), callback);
    }

    @Override
    public void get(String url, Class<?> clazz, BaseRequestCallback callback) {
        send("GET", url, null, null, replyType(clazz, callback), callback);
    }

    @Override
    public void upload(String url, final List<File> files, Class<?> clazz, BaseRequestCallback callback) {
        final String boundary = "----OleFormBoundary" + System.currentTimeMillis();
        send("POST", url, "multipart/form-data; boundary=" + boundary, new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return multipartBody(boundary, files);
            }
        }, replyType(clazz, callback), callback);
    }

    /**
     * The type the reply is parsed into: the class asked for, unless the callback declares a type
     * that class is not one of; then the callback's own type, so that each caller gets the reply in
     * the type its callback reads.
     */
    static Type replyType(Class<?> clazz, BaseRequestCallback callback) {
        Type declared = callback == null ? null : declaredType(callback.getClass());
        if (declared == null) {
            return clazz != null ? clazz : String.class;
        }
        if (clazz != null && declared instanceof Class && ((Class<?>) declared).isAssignableFrom(clazz)) {
            return clazz;
        }
        return declared;
    }

    /** The type argument given to BaseRequestCallback by the callback's class, if it names one. */
    private static Type declaredType(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType
                    && ((ParameterizedType) superclass).getRawType() == BaseRequestCallback.class) {
                Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                return argument instanceof Class || argument instanceof ParameterizedType ? argument : null;
            }
        }
        return null;
    }

    private static Callable<byte[]> fixed(final byte[] body) {
        return new Callable<byte[]>() {
            @Override
            public byte[] call() {
                return body;
            }
        };
    }

    private void send(final String method, String url, final String contentType, final Callable<byte[]> body,
                      final Type type, final BaseRequestCallback callback) {
        final String target = rewriteUrl(url);
        final HttpHeaders headers = new HeaderData().getHeaders();
        final AtomicBoolean sessionOut = new AtomicBoolean();
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String text = execute(method, target, contentType, body == null ? null : body.call(), headers);
                sessionOut.set(isSessionOut(text));
                return parse(text, type);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                        callback.onStart();
                    }

                    @Override
                    public void onNext(Object result) {
                        callback.onSuccess(result);
                        if (sessionOut.get()) {
                            EventBus.getDefault().post("session_out_time");
                            EventBus.getDefault().post("re_login");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(e.getMessage() != null ? e.getMessage() : e.toString());
                        callback.onEnd();
                    }

                    @Override
                    public void onComplete() {
                        callback.onEnd();
                    }
                });
    }

    private String execute(String method, String url, String contentType, byte[] body, HttpHeaders headers)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.getHeadersMap().entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : new String(readAll(in), UTF_8);
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + (text.isEmpty() ? "" : ": " + text));
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }

    /** Whether the reply is a JSON object whose msg is {@value #SESSION_OUT_MSG}. */
    static boolean isSessionOut(String text) {
        if (!text.contains(SESSION_OUT_MSG)) {
            return false;
        }
        try {
            return SESSION_OUT_MSG.equals(new JSONObject(text).optString("msg"));
        } catch (JSONException e) {
            return false;
        }
    }

    private Object parse(String text, Type type) throws Exception {
        if (type == String.class || type == Object.class) {
            return text;
        }
        if (type == JSONObject.class) {
            return new JSONObject(text);
        }
        Object result = gson.fromJson(text, type);
        if (result == null) {
            throw new JsonParseException("empty reply");
        }
        return result;
    }

    private static String formBody(HttpParams params) {
        StringBuilder form = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, List<String>> entry : paramsOf(params).entrySet()) {
                for (String value : entry.getValue()) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    /** The values put into the params, by key, in the order they were put. */
    static Map<String, List<String>> paramsOf(HttpParams params) {
        return params.getUrlParamsMap();
    }

    private static byte[] multipartBody(String boundary, List<File> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (files != null) {
            for (File file : files) {
                String fileType = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: " + (fileType != null ? fileType : "application/octet-stream") + "\r\n\r\n")
                        .getBytes(UTF_8));
                InputStream in = new FileInputStream(file);
                try {
                    out.write(readAll(in));
                } finally {
                    in.close();
                }
                out.write("\r\n".getBytes(UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }
}
