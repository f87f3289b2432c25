/*
 * Response envelope that every parsed bean extends. status and msg are public fields, read
 * directly by BasePresenterImpl.dispatch to choose between success and failed.
 */
package com.xu.xbase.bases;

/**
 * 服务端返回的外层结构：status 为 0 表示成功，msg 为提示信息
 */
public class BaseBean {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
