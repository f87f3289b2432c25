/*
 * Models the list of drivers that can be assigned: data.records holds RecordsBean entries with a
 * party code, name, image, average grade and vehicle fields. Each record also carries a select
 * flag, which is page state kept beside the server data, so replacing the records with new objects
 * resets every choice to "0".
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 可指派的司机列表
 */
public class DriverBean extends BaseBean {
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
        private String partyCode;
        private String name;
        private String driverImg;
        /**
         * A float average that reads 0.0 when unset.
         */
        private float avgBasicGrade;
        private String vehicleClassificationName;
        private String vehicleLicenseNumber;
        /**
         * Load status comes twice, as display text here and as the int vehicleLoadStatus below;
         * the int reads 0 when unset, and nothing here keeps the two in step.
         */
        private String vehicleLoadStatusName;
        private int vehicleLoadStatus;
        private String vehicleLoadWeightName;
        private String vehicleCode;
        /** 是否已选："1" 已选，"0" 未选（页面上的状态，不是服务端字段） */
        private String select = "0";

        public String getPartyCode() {
            return partyCode;
        }

        public void setPartyCode(String partyCode) {
            this.partyCode = partyCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDriverImg() {
            return driverImg;
        }

        public void setDriverImg(String driverImg) {
            this.driverImg = driverImg;
        }

        public float getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public void setAvgBasicGrade(float avgBasicGrade) {
            this.avgBasicGrade = avgBasicGrade;
        }

        public String getVehicleClassificationName() {
            return vehicleClassificationName;
        }

        public void setVehicleClassificationName(String vehicleClassificationName) {
            this.vehicleClassificationName = vehicleClassificationName;
        }

        public String getVehicleLicenseNumber() {
            return vehicleLicenseNumber;
        }

        public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
            this.vehicleLicenseNumber = vehicleLicenseNumber;
        }

        public String getVehicleLoadStatusName() {
            return vehicleLoadStatusName;
        }

        public void setVehicleLoadStatusName(String vehicleLoadStatusName) {
            this.vehicleLoadStatusName = vehicleLoadStatusName;
        }

        public int getVehicleLoadStatus() {
            return vehicleLoadStatus;
        }

        public void setVehicleLoadStatus(int vehicleLoadStatus) {
            this.vehicleLoadStatus = vehicleLoadStatus;
        }

        public String getVehicleLoadWeightName() {
            return vehicleLoadWeightName;
        }

        public void setVehicleLoadWeightName(String vehicleLoadWeightName) {
            this.vehicleLoadWeightName = vehicleLoadWeightName;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(String vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        /**
         * Returns "0" for a new record because of the field initializer; that holds as long as
         * objects are created through the no-argument constructor, which a reflective JSON reader
         * calls.
         */
        public String getSelect() {
            return select;
        }

        /**
         * Any String is accepted; only "1" and "0" are documented, so write those values and
         * compare with equals.
         */
        public void setSelect(String select) {
            this.select = select;
        }
    }
}
