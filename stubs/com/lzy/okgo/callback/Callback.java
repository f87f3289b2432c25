/*
 * 替身：OkGo（com.lzy.okgo，仓库不提供）的回调，结果在主线程交回。
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {
    /** 在后台线程把 okhttp 的应答转成结果 */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
