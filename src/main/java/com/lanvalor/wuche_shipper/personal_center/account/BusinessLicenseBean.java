/*
 * Holds a recognition result with a company name and a credit code, both plain strings that stay
 * null when the response omits them.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 营业执照识别：公司名称、统一社会信用代码
 */
public class BusinessLicenseBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyName;
        /**
         * Kept as a String with no length or format check, so any validation has to happen before
         * the value is used.
         */
        private String creditNum;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCreditNum() {
            return creditNum;
        }

        public void setCreditNum(String creditNum) {
            this.creditNum = creditNum;
        }
    }
}
