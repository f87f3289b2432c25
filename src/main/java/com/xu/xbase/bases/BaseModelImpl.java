/*
 * Thin HTTP layer over OkGo. Each method builds a request for one verb, attaches the given params
 * and headers, and starts it asynchronously, with the outcome reported to the StringCallback.
 * BasePresenterImpl calls these methods and supplies the callback that routes the result.
 */
package com.xu.xbase.bases;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

/**
 * 网络请求，经 OkGo 发出
 */
public class BaseModelImpl {

    public void get(String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>get(url).params(params).headers(headers).execute(callback);
    }

    public void post(String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>post(url).params(params).headers(headers).execute(callback);
    }

    public void put(String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>put(url).params(params).headers(headers).execute(callback);
    }

    public void delete(String url, HttpParams params, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>delete(url).params(params).headers(headers).execute(callback);
    }

    /**
     * Sends json as the request body instead of form params.
     */
    public void postJson(String url, String json, HttpHeaders headers, StringCallback callback) {
        OkGo.<String>post(url).upJson(json).headers(headers).execute(callback);
    }
}
