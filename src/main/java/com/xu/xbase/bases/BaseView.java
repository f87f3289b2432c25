package com.xu.xbase.bases;

/**
 * 请求结果的回调：标记 200 到 success，201 到 refresh，202 到 loadMore，其余标记到 others
 */
public interface BaseView<T> {
    void success(T data);

    void failed(String error);

    void refresh(T data);

    void loadMore(T data);

    void others(T data, int mark);
}
