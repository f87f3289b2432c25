package com.lanvalor.wuche_shipper.image;

import com.xu.xbase.bases.BaseBean;

/**
 * 上传图片：data 为图片地址
 */
public class UploadBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
