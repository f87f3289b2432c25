/*
 * Describes one carrier group's membership in two forms. DataBean carries the member driver codes
 * as one String and, one level deeper, a PageBean whose records list holds one RecordsBean per
 * driver. The path to a row is getData().getPage().getRecords(), and any step can be null. Each
 * row holds display values such as name, head image, grade, classification and load weight, with
 * the load state given both as an int and as a name.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 承运分组的信息：成员司机编码与成员列表
 */
public class ModifyGroupBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One String rather than a list, so any split into separate codes happens in the caller.
         * It is not kept in step with the rows under page.
         */
        private String driverCodes;
        /**
         * Puts the rows one level deeper than in the other page beans here, so list code written
         * for a records list directly on DataBean does not fit this type.
         */
        private PageBean page;

        public String getDriverCodes() {
            return driverCodes;
        }

        public void setDriverCodes(String driverCodes) {
            this.driverCodes = driverCodes;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    public static class PageBean {
        /**
         * Null until set, so callers must handle both null and an empty list.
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
        private String code;
        private String driverName;
        private String headImg;
        /**
         * Grade and load weight are text, so a grade such as "4.5" must be parsed before any
         * numeric comparison.
         */
        private String avgBasicGrade;
        private String classificationCodeName;
        private String loadStatusName;
        /**
         * An int that sits next to its text form, loadStatusName. It stays 0 when absent, and the
         * name is not derived from it here, so the two can disagree.
         */
        private int loadStatus;
        private String loadWeight;
        private String licenseNumber;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public void setAvgBasicGrade(String avgBasicGrade) {
            this.avgBasicGrade = avgBasicGrade;
        }

        public String getClassificationCodeName() {
            return classificationCodeName;
        }

        public void setClassificationCodeName(String classificationCodeName) {
            this.classificationCodeName = classificationCodeName;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public void setLoadStatusName(String loadStatusName) {
            this.loadStatusName = loadStatusName;
        }

        public int getLoadStatus() {
            return loadStatus;
        }

        public void setLoadStatus(int loadStatus) {
            this.loadStatus = loadStatus;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }
    }
}
