/*
 * Parsed answer to whether login must show an image captcha; data.needImage carries the flag as
 * text. If data or needImage is null, the caller has to decide what to do.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import com.xu.xbase.bases.BaseBean;

/**
 * 登录是否需要图形验证码：needImage 为 "0" 时不需要
 */
public class LoginVerifyBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String needImage;

        public String getNeedImage() {
            return needImage;
        }

        public void setNeedImage(String needImage) {
            this.needImage = needImage;
        }
    }
}
