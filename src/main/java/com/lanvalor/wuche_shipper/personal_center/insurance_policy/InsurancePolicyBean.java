package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 保单：分页记录，openInsurePDF 为保单 PDF 地址
 */
public class InsurancePolicyBean extends BaseBean {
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
        private String productName;
        private String applyPolicyNo;
        private String mainOrderNumber;
        private String orderDetailNumber;
        private String orderCreatedByName;
        private String driverName;
        private String vehicleLicense;
        private String openInsurePDF;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public void setApplyPolicyNo(String applyPolicyNo) {
            this.applyPolicyNo = applyPolicyNo;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public void setMainOrderNumber(String mainOrderNumber) {
            this.mainOrderNumber = mainOrderNumber;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public void setOrderDetailNumber(String orderDetailNumber) {
            this.orderDetailNumber = orderDetailNumber;
        }

        public String getOrderCreatedByName() {
            return orderCreatedByName;
        }

        public void setOrderCreatedByName(String orderCreatedByName) {
            this.orderCreatedByName = orderCreatedByName;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getOpenInsurePDF() {
            return openInsurePDF;
        }

        public void setOpenInsurePDF(String openInsurePDF) {
            this.openInsurePDF = openInsurePDF;
        }
    }
}
