package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import com.xu.xbase.bases.BaseBean;
import java.math.BigDecimal;
import java.util.List;

/**
 * 发票列表
 */
public class InvoiceListBean extends BaseBean {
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
        private String invoiceNumber;
        private String invoiceStatusName;
        private String invoiceImg;
        private String receiverName;
        private String receiverPhone;
        private String gmtCreated;
        private BigDecimal invoiceAmount;
        private String invoiceTitle;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        public String getInvoiceStatusName() {
            return invoiceStatusName;
        }

        public void setInvoiceStatusName(String invoiceStatusName) {
            this.invoiceStatusName = invoiceStatusName;
        }

        public String getInvoiceImg() {
            return invoiceImg;
        }

        public void setInvoiceImg(String invoiceImg) {
            this.invoiceImg = invoiceImg;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public BigDecimal getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(BigDecimal invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }
    }
}
