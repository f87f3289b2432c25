package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.xu.xbase.bases.BaseBean;

/**
 * 申请打款：付款方式、金额，是否要短信验证码
 */
public class ApplyPaymentBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String payType;
        private String totalAmount;
        private String needSmsCode;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getNeedSmsCode() {
            return needSmsCode;
        }

        public void setNeedSmsCode(String needSmsCode) {
            this.needSmsCode = needSmsCode;
        }
    }
}
