package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 上游客户列表，带这一单的信息费
 */
public class UpstreamCustomerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        private String upstreamCustomerPhone;
        private String coalTypeName;
        private String classificationName;
        private double price;
        private int chargingType;
        private String chargingTypeName;
        private double allFee;

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public void setUpstreamCustomerName(String upstreamCustomerName) {
            this.upstreamCustomerName = upstreamCustomerName;
        }

        public String getUpstreamCustomerPhone() {
            return upstreamCustomerPhone;
        }

        public void setUpstreamCustomerPhone(String upstreamCustomerPhone) {
            this.upstreamCustomerPhone = upstreamCustomerPhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getChargingType() {
            return chargingType;
        }

        public void setChargingType(int chargingType) {
            this.chargingType = chargingType;
        }

        public String getChargingTypeName() {
            return chargingTypeName;
        }

        public void setChargingTypeName(String chargingTypeName) {
            this.chargingTypeName = chargingTypeName;
        }

        public double getAllFee() {
            return allFee;
        }

        public void setAllFee(double allFee) {
            this.allFee = allFee;
        }
    }
}
