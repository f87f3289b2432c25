/*
 * Maps the certification record. data carries a status and message, identity and company details,
 * image references for the ID and the license, an ID expiry date, and a province/city/county
 * location as code-and-name pairs. Every field except authStatus is a string, so dates and numbers
 * are unparsed and each may be null. authStatus is an int, so a missing value reads as 0, which
 * matches the status code listed for 0. The bean is flat and mutable, and callers read or fill it
 * field by field.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 认证信息：authStatus 0 未认证、1 审核中、2 驳回（authMsg 为原因）、3 通过
 */
public class CertificationBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int authStatus;
        /**
         * Stored independently of authStatus: setting a new status leaves any earlier message in
         * place unless it is overwritten too.
         */
        private String authMsg;
        private String userName;
        /**
         * Kept as text, so no digits are lost and no format is checked here.
         */
        private String identificationNumber;
        private String companyName;
        private String legalName;
        private String businessLicenseImgNumber;
        private String myTaxOrgan;
        private String address;
        private String prefix;
        /**
         * The identification image fields and businessLicenseImg are plain strings. Nothing in
         * this bean loads, uploads or checks the pictures they refer to.
         */
        private String identificationImg;
        private String identificationBackImg;
        private String identificationInhandImg;
        private String businessLicenseImg;
        /**
         * Unparsed date text. Parse it before comparing it with today or another date, and handle
         * null.
         */
        private String idCardDueDate;
        /**
         * Each region level arrives as a code and a name in separate fields. Nothing here keeps a
         * pair in step, so setting one without the other can leave a mismatched code and name.
         */
        private String provinceCode;
        private String provinceName;
        private String cityCode;
        private String cityName;
        private String countyCode;
        private String countyName;

        public int getAuthStatus() {
            return authStatus;
        }

        /**
         * Accepts any int. There is no range check against the listed status codes.
         */
        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getAuthMsg() {
            return authMsg;
        }

        public void setAuthMsg(String authMsg) {
            this.authMsg = authMsg;
        }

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

        /**
         * Stores whatever text it is given, including null. No date format is enforced on input.
         */
        public void setIdCardDueDate(String idCardDueDate) {
            this.idCardDueDate = idCardDueDate;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }
    }
}
