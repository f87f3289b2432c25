package com.lanvalor.wuche_shipper.my_supply.quote;

import com.xu.xbase.bases.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 司机对一张货源的报价（竞价列表）
 */
public class QuoteBean extends BaseBean {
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
        private String code;
        private String driverName;
        private String driverPhone;
        private String headImg;
        private float driverAverage;
        private String historyCount;
        private String vehicleLicenseNumber;
        private String bidPrice;
        private BigDecimal bidWeight;
        private String bidCount;
        private int driverType;
        private String arrivalTime;
        private int isDeal;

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

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public float getDriverAverage() {
            return driverAverage;
        }

        public void setDriverAverage(float driverAverage) {
            this.driverAverage = driverAverage;
        }

        public String getHistoryCount() {
            return historyCount;
        }

        public void setHistoryCount(String historyCount) {
            this.historyCount = historyCount;
        }

        public String getVehicleLicenseNumber() {
            return vehicleLicenseNumber;
        }

        public void setVehicleLicenseNumber(String vehicleLicenseNumber) {
            this.vehicleLicenseNumber = vehicleLicenseNumber;
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
        }

        public BigDecimal getBidWeight() {
            return bidWeight;
        }

        public void setBidWeight(BigDecimal bidWeight) {
            this.bidWeight = bidWeight;
        }

        public String getBidCount() {
            return bidCount;
        }

        public void setBidCount(String bidCount) {
            this.bidCount = bidCount;
        }

        public int getDriverType() {
            return driverType;
        }

        public void setDriverType(int driverType) {
            this.driverType = driverType;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public int getIsDeal() {
            return isDeal;
        }

        public void setIsDeal(int isDeal) {
            this.isDeal = isDeal;
        }
    }
}
