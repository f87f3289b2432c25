/*
 * Describes one page of transaction records. The outer object wraps a DataBean whose records list
 * holds RecordsBean rows, and each row has an item name, a creation time, an order detail number,
 * two amounts and a fee type. Every row value is a String, so the reader must parse the amounts
 * and compare the fee type as text.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 交易记录（分页）：paidFeeType 为 0 是收入，其余为支出
 */
public class TransactionRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when no page was set; an empty list means a page with no rows.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean {
        private String paidItemName;
        private String gmtCreated;
        private String orderDetailNumber;
        /**
         * Amounts stay as text here and must be parsed before any arithmetic. new BigDecimal or
         * Double.parseDouble throws on null or on non-numeric text.
         */
        private String accountAmount;
        /**
         * Held as text, so the income test is "0".equals(paidFeeType). A null or any other string
         * falls on the expense side.
         */
        private String paidFeeType;
        private String paidAmount;

        public String getPaidItemName() {
            return paidItemName;
        }

        public void setPaidItemName(String paidItemName) {
            this.paidItemName = paidItemName;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public void setOrderDetailNumber(String orderDetailNumber) {
            this.orderDetailNumber = orderDetailNumber;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public void setAccountAmount(String accountAmount) {
            this.accountAmount = accountAmount;
        }

        public String getPaidFeeType() {
            return paidFeeType;
        }

        public void setPaidFeeType(String paidFeeType) {
            this.paidFeeType = paidFeeType;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }
    }
}
