package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import com.xu.xbase.bases.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 开票信息列表
 */
public class InvoiceInformationBean extends BaseBean {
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
        private String code;
        private String invoiceTitle;
        private String taxRegistrationNumber;
        private String bank;
        private String bankName;
        private String accountNumber;
        private String registeredAddress;
        private String registeredFixedPhone;
        private String type;
        private String typeName;
        private String receiverUserCode;
        private String receiver;
        private String receiverUserName;
        private int isInvoiceDefault;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getTaxRegistrationNumber() {
            return taxRegistrationNumber;
        }

        public void setTaxRegistrationNumber(String taxRegistrationNumber) {
            this.taxRegistrationNumber = taxRegistrationNumber;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public void setRegisteredAddress(String registeredAddress) {
            this.registeredAddress = registeredAddress;
        }

        public String getRegisteredFixedPhone() {
            return registeredFixedPhone;
        }

        public void setRegisteredFixedPhone(String registeredFixedPhone) {
            this.registeredFixedPhone = registeredFixedPhone;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getReceiverUserCode() {
            return receiverUserCode;
        }

        public void setReceiverUserCode(String receiverUserCode) {
            this.receiverUserCode = receiverUserCode;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverUserName() {
            return receiverUserName;
        }

        public void setReceiverUserName(String receiverUserName) {
            this.receiverUserName = receiverUserName;
        }

        public int getIsInvoiceDefault() {
            return isInvoiceDefault;
        }

        public void setIsInvoiceDefault(int isInvoiceDefault) {
            this.isInvoiceDefault = isInvoiceDefault;
        }
    }
}
