/*
 * 替身：OkGo（com.lzy.okgo，仓库不提供）的字符串回调。
 */
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}
