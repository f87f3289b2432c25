package com.lanvalor.wuche_shipper.personal_center.consignor_contract;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 货主合同：分页记录，每份合同有若干文件
 */
public class ConsignorContractBean extends BaseBean {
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
        private String serialNum;
        private String signTime;
        private List<FileMapBean> fileMap;

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public List<FileMapBean> getFileMap() {
            return fileMap;
        }

        public void setFileMap(List<FileMapBean> fileMap) {
            this.fileMap = fileMap;
        }
    }

    public static class FileMapBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
