/*
 * Models one level of industries as a list of industry code and name records under data.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 货物所属行业（按级）
 */
public class IndustryBean extends BaseBean {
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
     * No level or parent field is stored, so the caller must track which level a list came from.
     */
    public static class RecordsBean {
        private String industryCode;
        private String industryName;

        public String getIndustryCode() {
            return industryCode;
        }

        public void setIndustryCode(String industryCode) {
            this.industryCode = industryCode;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }
    }
}
