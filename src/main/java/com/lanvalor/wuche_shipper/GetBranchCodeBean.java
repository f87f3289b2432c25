/*
 * Holds a response whose data part carries a salt, a telephone number and a login SMS flag, all as
 * Strings, inside the nested DataBean.
 */
package com.lanvalor.wuche_shipper;

import com.xu.xbase.bases.BaseBean;

/**
 * 通知配置信息：盐值、客服电话、登录是否需要短信验证码
 */
public class GetBranchCodeBean extends BaseBean {
    /**
     * Null until set, so read getData() and check it for null before using any of its values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String salt;
        private String telephone;
        /**
         * A String, not a boolean, so callers must compare its text; the accepted values are not
         * fixed here.
         */
        private String isLoginNeedSMS;

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getIsLoginNeedSMS() {
            return isLoginNeedSMS;
        }

        public void setIsLoginNeedSMS(String isLoginNeedSMS) {
            this.isLoginNeedSMS = isLoginNeedSMS;
        }
    }
}
