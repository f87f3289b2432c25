/*
 * Wraps one page of rows, each an outlet name and its number as Strings, held in the records list
 * of DataBean.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 开户网点（分页）：网点名称与联行号
 */
public class AccountOpeningOutletsBean extends BaseBean {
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

    /**
     * Only the row type implements Serializable, and DataBean does not. A single chosen row can
     * therefore go through Java serialization with its two String fields, for example as an Intent
     * extra.
     */
    public static class RecordsBean implements Serializable {
        private String bankName;
        private String bankNo;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
