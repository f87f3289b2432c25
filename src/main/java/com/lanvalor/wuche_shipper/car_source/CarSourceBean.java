/*
 * Models a paged car source response. data holds records, a list of RecordsBean entries that each
 * describe one vehicle with its route points, last location, driver and a grade.
 */
package com.lanvalor.wuche_shipper.car_source;

import com.xu.xbase.bases.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 车源推荐列表（分页）
 */
public class CarSourceBean extends BaseBean {
    /**
     * Left null if never set, so callers check it before calling getRecords().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null or empty; the list is returned as held, so changes made through getRecords()
         * change this bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    /**
     * Serializable so one record can be put into an Intent or Bundle with putExtra. Every field is
     * a String or an int, which keeps that working, and any new field must be serializable too.
     */
    public static class RecordsBean implements Serializable {
        private String licenseNumber;
        private String vehicleTypeName;
        private String loadStatusName;
        private String departure;
        /**
         * A single String, not a list; any joining of several places into it is up to whoever
         * fills it.
         */
        private String through;
        private String destination;
        private String lastLocation;
        /**
         * Kept as given; this class does not load or check the image.
         */
        private String headImg;
        private String driverName;
        private String driverPhone;
        /**
         * A primitive int, so an unset grade reads as 0 and cannot be told apart from a real 0.
         */
        private int grade;
        private String content;
        /**
         * Kept as the raw String; no date parsing happens here.
         */
        private String gmtCreated;

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public void setLoadStatusName(String loadStatusName) {
            this.loadStatusName = loadStatusName;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getThrough() {
            return through;
        }

        public void setThrough(String through) {
            this.through = through;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getLastLocation() {
            return lastLocation;
        }

        public void setLastLocation(String lastLocation) {
            this.lastLocation = lastLocation;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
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

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }
    }
}
