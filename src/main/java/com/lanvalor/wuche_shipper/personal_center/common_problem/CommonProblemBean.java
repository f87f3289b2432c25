/*
 * Wraps one page of question rows. DataBean holds the records list, and each RecordsBean is a
 * title with its content, both Strings.
 */
package com.lanvalor.wuche_shipper.personal_center.common_problem;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 常见问题（分页）
 */
public class CommonProblemBean extends BaseBean {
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
     * Does not implement Serializable, unlike the row types in the bank package, so a row cannot
     * go through Java serialization as it is.
     */
    public static class RecordsBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
