/*
 * Connects a page, through BaseView, to BaseModelImpl. Each request method sends one request with
 * a caller-chosen mark, and the callback built for that mark routes the raw JSON back. For marks
 * 200 to 202 the envelope is checked first, and success, refresh or loadMore receive the unparsed
 * JSON for the page to parse into its own bean.
 */
package com.xu.xbase.bases;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.xu.xbase.tools.JsonUtils;

/**
 * 发请求并按标记分发结果：
 * 200 成功、201 刷新、202 加载更多，status 不为 0 时走 failed(msg)；
 * 其他标记原样交给 others(json, mark)；网络失败走 failed(message)
 */
public class BasePresenterImpl {
    public static final int SUCCESS = 200;
    public static final int REFRESH = 201;
    public static final int LOAD_MORE = 202;

    private Context mContext;
    private BaseView<String> mView;
    private BaseModelImpl mModel;

    public BasePresenterImpl(Context context, BaseView<String> view, BaseModelImpl model) {
        mContext = context;
        mView = view;
        mModel = model;
    }

    public void getData(String url, HttpParams params, HttpHeaders headers, int mark) {
        mModel.get(url, params, headers, callback(mark));
    }

    public void postData(String url, HttpParams params, HttpHeaders headers, int mark) {
        mModel.post(url, params, headers, callback(mark));
    }

    public void putData(String url, HttpParams params, HttpHeaders headers, int mark) {
        mModel.put(url, params, headers, callback(mark));
    }

    public void deleteData(String url, HttpParams params, HttpHeaders headers, int mark) {
        mModel.delete(url, params, headers, callback(mark));
    }

    public void postUpJson(String url, String json, HttpHeaders headers, int mark) {
        mModel.postJson(url, json, headers, callback(mark));
    }

    /**
     * The mark is captured per request, so several requests in flight each come back with their
     * own mark.
     */
    private StringCallback callback(final int mark) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dispatch(response.body(), mark);
            }

            @Override
            public void onError(Response<String> response) {
                // Errors go straight to failed without reaching dispatch. The exception's message
                // is appended when there is one.
                mView.failed(response.getException() == null ? "网络连接失败"
                        : "网络连接失败：" + response.getException().getMessage());
            }
        };
    }

    private void dispatch(String json, int mark) {
        // Other marks skip the status check, so pages using them must check status and msg inside
        // others themselves.
        if (mark != SUCCESS && mark != REFRESH && mark != LOAD_MORE) {
            mView.others(json, mark);
            return;
        }
        BaseBean bean;
        try {
            // Parsed only as BaseBean to read status and msg; the data part is left for the view
            // to parse.
            bean = JsonUtils.GsonToBean(json, BaseBean.class);
        } catch (Exception e) {
            mView.failed("数据解析失败");
            return;
        }
        // Example: {"status":1,"msg":"x"} with mark 200 calls failed("x") and never success. A
        // null bean is reported as a parse failure.
        if (bean == null || bean.status != 0) {
            mView.failed(bean == null ? "数据解析失败" : bean.msg);
            return;
        }
        if (mark == SUCCESS) {
            mView.success(json);
        } else if (mark == REFRESH) {
            mView.refresh(json);
        } else {
            mView.loadMore(json);
        }
    }
}
