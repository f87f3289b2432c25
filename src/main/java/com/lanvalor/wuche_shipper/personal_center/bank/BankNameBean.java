/*
 * Wraps one page of bank rows in the records list of DataBean; each row is a code and a name.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 开户银行（分页）
 */
public class BankNameBean extends BaseBean {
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
     * The row type is Serializable and holds only two String fields, so one chosen bank can be
     * serialized whole. DataBean and the outer wrapper are not marked Serializable here.
     */
    public static class RecordsBean implements Serializable {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
