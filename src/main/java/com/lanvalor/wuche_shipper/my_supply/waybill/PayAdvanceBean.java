package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.xu.xbase.bases.BaseBean;

/**
 * 预付运费：method 为支付方式（6001、6002 直接确认，6003 要短信验证码），data 为支付单
 */
public class PayAdvanceBean extends BaseBean {
    private int method;
    private DataBean data;

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String payerMerchantId;
        private String payeeId;
        private String payeeType;
        private String outTradeNo;
        private String totalAmount;
        private String body;
        private String source;
        private String orderNo;
        private String method;
        private String message;

        public String getPayerMerchantId() {
            return payerMerchantId;
        }

        public void setPayerMerchantId(String payerMerchantId) {
            this.payerMerchantId = payerMerchantId;
        }

        public String getPayeeId() {
            return payeeId;
        }

        public void setPayeeId(String payeeId) {
            this.payeeId = payeeId;
        }

        public String getPayeeType() {
            return payeeType;
        }

        public void setPayeeType(String payeeType) {
            this.payeeType = payeeType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
