/*
 * Holds, for each item of a verification form, a string flag saying whether that item applies. The
 * outer object only wraps a DataBean reached through getData, and every flag is a plain String
 * field with a getter and setter pair. Nothing here checks or converts a value, so callers read
 * each flag and compare it themselves, and any flag that was never set stays null.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 认证要填的项：值为 "1" 的项显示并必填
 */
public class FieldFromBean extends BaseBean {
    /**
     * Null until setData is called, so callers that chain getData().getX() must handle a missing
     * payload first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fourteen fields are Strings, so the flag test is a string comparison such as
     * "1".equals(flag). A null, an empty string or any other text does not match, because nothing
     * here converts the type.
     */
    public static class DataBean {
        private String userName;
        private String identificationNumber;
        private String companyName;
        private String legalName;
        private String businessLicenseImgNumber;
        private String myTaxOrgan;
        private String address;
        private String prefix;
        /**
         * The three identification image flags are separate fields, so each photo can be shown or
         * required on its own without the others.
         */
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        private String idCardDueDate;
        /**
         * Typed as a single String, not a list, so this item's flag is read the same way as every
         * other flag.
         */
        private String areaList;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIdentificationNumber() {
            return identificationNumber;
        }

        public void setIdentificationNumber(String identificationNumber) {
            this.identificationNumber = identificationNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getBusinessLicenseImgNumber() {
            return businessLicenseImgNumber;
        }

        public void setBusinessLicenseImgNumber(String businessLicenseImgNumber) {
            this.businessLicenseImgNumber = businessLicenseImgNumber;
        }

        public String getMyTaxOrgan() {
            return myTaxOrgan;
        }

        public void setMyTaxOrgan(String myTaxOrgan) {
            this.myTaxOrgan = myTaxOrgan;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getIdentificationImg() {
            return identificationImg;
        }

        public void setIdentificationImg(String identificationImg) {
            this.identificationImg = identificationImg;
        }

        public String getIdentificationBackImg() {
            return identificationBackImg;
        }

        public void setIdentificationBackImg(String identificationBackImg) {
            this.identificationBackImg = identificationBackImg;
        }

        public String getIdentificationInhandImg() {
            return identificationInhandImg;
        }

        public void setIdentificationInhandImg(String identificationInhandImg) {
            this.identificationInhandImg = identificationInhandImg;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getIdCardDueDate() {
            return idCardDueDate;
        }

        public void setIdCardDueDate(String idCardDueDate) {
            this.idCardDueDate = idCardDueDate;
        }

        public String getAreaList() {
            return areaList;
        }

        public void setAreaList(String areaList) {
            this.areaList = areaList;
        }
    }
}
