package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 发票索取：可开票的运单
 */
public class InvoiceRequestBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }

        public void setSumObject(SumObjectBean sumObject) {
            this.sumObject = sumObject;
        }

        public static class SumObjectBean {
            private String invoiceIsAll;
            private int invoiceMaxRecord;

            public String getInvoiceIsAll() {
                return invoiceIsAll;
            }

            public void setInvoiceIsAll(String invoiceIsAll) {
                this.invoiceIsAll = invoiceIsAll;
            }

            public int getInvoiceMaxRecord() {
                return invoiceMaxRecord;
            }

            public void setInvoiceMaxRecord(int invoiceMaxRecord) {
                this.invoiceMaxRecord = invoiceMaxRecord;
            }
        }
    }

    public static class RecordsBean {
        private String check;
        private String code;
        private String orderCode;
        private int billingType;
        private String shipperName;
        private String shipperPhone;
        private String consigneeName;
        private String consigneePhone;
        private String coalTypeName;
        private String taxPrice;
        private int status;
        private String shipperDeliveryFee;

        public String getCheck() {
            return check;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getBillingType() {
            return billingType;
        }

        public void setBillingType(int billingType) {
            this.billingType = billingType;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public void setShipperPhone(String shipperPhone) {
            this.shipperPhone = shipperPhone;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(String taxPrice) {
            this.taxPrice = taxPrice;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public void setShipperDeliveryFee(String shipperDeliveryFee) {
            this.shipperDeliveryFee = shipperDeliveryFee;
        }
    }
}
