/*
 * Holds a recognition result whose only payload is expiryDate, kept as raw text. Date parsing, and
 * the null cases when data or the field is absent, are left to callers.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 身份证国徽面识别：有效期截止日，长期为 9999-12-31
 */
public class BackIdBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String expiryDate;

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }
    }
}
