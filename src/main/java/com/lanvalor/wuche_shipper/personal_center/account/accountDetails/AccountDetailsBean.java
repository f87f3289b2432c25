/*
 * Wraps one page of account detail rows. DataBean holds the records list, and each RecordsBean
 * pairs an order number and a charge time with two amounts: the total and the most that can still
 * be refunded. All values are Strings stored as given.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 账户明细（分页）：每笔充值与它还可提现的金额
 */
public class AccountDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean {
        private String orderNo;
        private String chargeTime;
        private String totalAmount;
        /**
         * An upper bound kept separate from totalAmount. Compare the two as numbers, not as text,
         * because as strings "9.00" sorts after "40.00".
         */
        private String maxRefundAmount;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getMaxRefundAmount() {
            return maxRefundAmount;
        }

        public void setMaxRefundAmount(String maxRefundAmount) {
            this.maxRefundAmount = maxRefundAmount;
        }
    }
}
