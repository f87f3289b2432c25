/*
 * Wraps one page of withdrawal rows. DataBean holds the records list, and each RecordsBean keeps
 * an amount, a memo, a creation time, an error description and a status, all as Strings.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 提现记录（分页）：status 为 WAIT_AUDIT、AUDITED、REJECT、DEALING、SUCCESS、FAIL
 */
public class WithdrawalRecordBean extends BaseBean {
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
        private String totalAmount;
        private String memo;
        private String gmtCreated;
        /**
         * A text field separate from status. Nothing here links the two, so it can be set or null
         * whatever the status is.
         */
        private String errorDesc;
        /**
         * Compared as text against the status names, so matching is exact and case sensitive, and
         * a null or unlisted value matches none of them.
         */
        private String status;

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getErrorDesc() {
            return errorDesc;
        }

        public void setErrorDesc(String errorDesc) {
            this.errorDesc = errorDesc;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
