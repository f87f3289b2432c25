/*
 * Describes complaint records page by page. The outer object wraps a DataBean whose records list
 * holds one RecordsBean per complaint. Each row carries the order and driver it concerns, when it
 * was made and when the event happened, its source, type, remark, address and images, and the
 * handling result with its feedback. The row type is also the payload of ComplaintDetailsBean, so
 * the list and the detail share one shape.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import com.xu.xbase.bases.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉记录（分页）
 */
public class ComplaintRecordBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, but the field is declared as List, so serializing it works only
     * when the list actually stored is itself serializable.
     */
    public static class DataBean implements Serializable {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    /**
     * Every field is a String, an int or an ArrayList of Strings, all of which are serializable,
     * so a row can be written out whole with Java serialization.
     */
    public static class RecordsBean implements Serializable {
        private String code;
        private String mainOrderNumber;
        private String driverName;
        private String driverPhone;
        private String gmtCreated;
        /**
         * The only numeric field in the row; it stays 0 when the value is missing.
         */
        private int abnormalFrom;
        private String abnormalTypeName;
        private String abnormalRemark;
        private String occurrenceTime;
        private String address;
        /**
         * Typed as ArrayList rather than List, which keeps the field serializable by its declared
         * type. The setter therefore takes only an ArrayList.
         */
        private ArrayList<String> abnormalImageList;
        /**
         * Handling state is text, not a boolean, so it is compared as a string. handleIdea,
         * satisfy and abnormalFeedback are separate fields that can be null whatever isHandle
         * holds.
         */
        private String isHandle;
        private String handleIdea;
        private String satisfy;
        private String abnormalFeedback;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public void setMainOrderNumber(String mainOrderNumber) {
            this.mainOrderNumber = mainOrderNumber;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public int getAbnormalFrom() {
            return abnormalFrom;
        }

        public void setAbnormalFrom(int abnormalFrom) {
            this.abnormalFrom = abnormalFrom;
        }

        public String getAbnormalTypeName() {
            return abnormalTypeName;
        }

        public void setAbnormalTypeName(String abnormalTypeName) {
            this.abnormalTypeName = abnormalTypeName;
        }

        public String getAbnormalRemark() {
            return abnormalRemark;
        }

        public void setAbnormalRemark(String abnormalRemark) {
            this.abnormalRemark = abnormalRemark;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public void setOccurrenceTime(String occurrenceTime) {
            this.occurrenceTime = occurrenceTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public ArrayList<String> getAbnormalImageList() {
            return abnormalImageList;
        }

        public void setAbnormalImageList(ArrayList<String> abnormalImageList) {
            this.abnormalImageList = abnormalImageList;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(String isHandle) {
            this.isHandle = isHandle;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public void setHandleIdea(String handleIdea) {
            this.handleIdea = handleIdea;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public void setSatisfy(String satisfy) {
            this.satisfy = satisfy;
        }

        public String getAbnormalFeedback() {
            return abnormalFeedback;
        }

        public void setAbnormalFeedback(String abnormalFeedback) {
            this.abnormalFeedback = abnormalFeedback;
        }
    }
}
