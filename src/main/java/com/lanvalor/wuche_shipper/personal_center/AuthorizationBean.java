/*
 * Carries a single string payload in data next to the BaseBean fields. The payload is null until
 * the response or a caller sets it.
 */
package com.lanvalor.wuche_shipper.personal_center;

import com.xu.xbase.bases.BaseBean;

/**
 * 授权：data 为要打开的授权页地址
 */
public class AuthorizationBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
