/*
 * Wraps a list of carrier groups. DataBean holds the records, and each RecordsBean has a code, a
 * name and a creation time, all as Strings.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 承运分组列表
 */
public class CarrierGroupBean extends BaseBean {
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
        /**
         * Code, name and time are independent Strings. Nothing here keeps codes unique or parses
         * the time, so sorting by gmtCreated compares text.
         */
        private String code;
        private String name;
        private String gmtCreated;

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

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
