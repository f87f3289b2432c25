/*
 * Holds the details of a single bank card in one DataBean: bank name and number, account, holder
 * name, mobile, an int account type, a branch, the province and city each as a name and a code,
 * and an association number. Every value except type is a String stored as given. Nothing here
 * checks that the names match their codes.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import com.xu.xbase.bases.BaseBean;

/**
 * 一张银行卡的信息（编辑时取）：type 1 个人账户、2 企业账户
 */
public class BankCardInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankName;
        private String bankNo;
        private String account;
        private String name;
        private String mobile;
        /**
         * Stays 0 when unset, which is neither account type, so a reader that checks only for 1
         * and 2 handles 0 in neither branch.
         */
        private int type;
        private String branche;
        private String province;
        /**
         * Province and city each come as a display name plus a code held independently, so when
         * one of a pair is edited the other has to be updated with it.
         */
        private String provinceCode;
        private String city;
        private String cityCode;
        /**
         * Kept as text next to bankNo. The two are separate fields, and either can be set without
         * the other.
         */
        private String bankAssociationNumber;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBranche() {
            return branche;
        }

        public void setBranche(String branche) {
            this.branche = branche;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getBankAssociationNumber() {
            return bankAssociationNumber;
        }

        public void setBankAssociationNumber(String bankAssociationNumber) {
            this.bankAssociationNumber = bankAssociationNumber;
        }
    }
}
