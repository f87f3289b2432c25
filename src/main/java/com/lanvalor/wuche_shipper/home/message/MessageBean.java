/*
 * Models a paged message list response in which each RecordsBean has a code, alert text, an extras
 * String and a read flag.
 */
package com.lanvalor.wuche_shipper.home.message;

import com.xu.xbase.bases.BaseBean;

import java.util.List;

/**
 * 通知消息列表（分页）
 */
public class MessageBean extends BaseBean {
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
     * 一条消息：编码、内容、附加字段（PushBean 的 json）、是否已读（0 未读，1 已读）
     */
    public static class RecordsBean {
        private String code;
        private String alert;
        /**
         * Raw JSON text; turning it into a PushBean, as MainActivity.openPush does for push
         * extras, can fail on bad text, so the parse needs the same try/catch and null check.
         */
        private String extras;
        /**
         * The read flag is a String, so compare it as text, for example "1".equals(getHavaRead()),
         * which also tolerates null.
         */
        private String havaRead;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
        }

        public String getHavaRead() {
            return havaRead;
        }

        public void setHavaRead(String havaRead) {
            this.havaRead = havaRead;
        }
    }
}
