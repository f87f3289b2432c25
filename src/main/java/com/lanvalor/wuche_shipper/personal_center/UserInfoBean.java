/*
 * Maps the user profile response. data holds a flat DataBean of account, branch, payment, signing
 * and identity-warning values, plus a list of AppRoleConfig key/value pairs. Money-like values
 * such as balance and the ensure-fee fields are strings, so callers must parse them and handle
 * null. The int fields read 0 and the double reads 0.0 when the response leaves them out. There is
 * no map view of the role config, so finding one setting means scanning the list by configKey.
 */
package com.lanvalor.wuche_shipper.personal_center;

import com.xu.xbase.bases.BaseBean;
import java.util.List;

/**
 * 当前用户信息
 */
public class UserInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int authStatus;
        /**
         * Flag-named values here, such as isIndependentCheckout, isTax, idcardDueWarn and
         * idCardDateHasDue, are typed String, not boolean. Each is null when missing and must be
         * compared as text.
         */
        private String isIndependentCheckout;
        private String phone;
        private String staffType;
        private String isTax;
        private String elecSignType;
        /**
         * Typed double despite its on/off name, so any check against it compares a number. An
         * absent value reads as 0.0.
         */
        private double fillAndSignLimitOnOff;
        private String branchCode;
        private String branchPhone;
        private String idcardDueWarn;
        private String paymentType;
        /**
         * Ordered key/value entries. Nothing prevents two entries with the same configKey, and the
         * list is null when the response omits it.
         */
        private List<AppRoleConfig> appRoleConfig;
        private String headImg;
        private String name;
        /**
         * balance, ensureFee and ensureFeeAmount are strings. Parse them before any arithmetic or
         * comparison, and expect null.
         */
        private String balance;
        private String ensureFee;
        private String ensureFeeAmount;
        private String partyType;
        /**
         * Card count as int, so it reads 0 both when there are no cards and when the value is
         * absent.
         */
        private int bankCardNum;
        private String merchSign;
        private String merchSignType;
        private String idCardDateHasDue;
        /**
         * An int flag, unlike the String-typed flags above. It reads 0 when absent.
         */
        private int isEnsure;

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getIsIndependentCheckout() {
            return isIndependentCheckout;
        }

        public void setIsIndependentCheckout(String isIndependentCheckout) {
            this.isIndependentCheckout = isIndependentCheckout;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStaffType() {
            return staffType;
        }

        public void setStaffType(String staffType) {
            this.staffType = staffType;
        }

        public String getIsTax() {
            return isTax;
        }

        public void setIsTax(String isTax) {
            this.isTax = isTax;
        }

        public String getElecSignType() {
            return elecSignType;
        }

        public void setElecSignType(String elecSignType) {
            this.elecSignType = elecSignType;
        }

        public double getFillAndSignLimitOnOff() {
            return fillAndSignLimitOnOff;
        }

        public void setFillAndSignLimitOnOff(double fillAndSignLimitOnOff) {
            this.fillAndSignLimitOnOff = fillAndSignLimitOnOff;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getBranchPhone() {
            return branchPhone;
        }

        public void setBranchPhone(String branchPhone) {
            this.branchPhone = branchPhone;
        }

        public String getIdcardDueWarn() {
            return idcardDueWarn;
        }

        public void setIdcardDueWarn(String idcardDueWarn) {
            this.idcardDueWarn = idcardDueWarn;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getEnsureFee() {
            return ensureFee;
        }

        public void setEnsureFee(String ensureFee) {
            this.ensureFee = ensureFee;
        }

        public String getEnsureFeeAmount() {
            return ensureFeeAmount;
        }

        public void setEnsureFeeAmount(String ensureFeeAmount) {
            this.ensureFeeAmount = ensureFeeAmount;
        }

        public String getPartyType() {
            return partyType;
        }

        public void setPartyType(String partyType) {
            this.partyType = partyType;
        }

        public int getBankCardNum() {
            return bankCardNum;
        }

        public void setBankCardNum(int bankCardNum) {
            this.bankCardNum = bankCardNum;
        }

        public String getMerchSign() {
            return merchSign;
        }

        public void setMerchSign(String merchSign) {
            this.merchSign = merchSign;
        }

        public String getMerchSignType() {
            return merchSignType;
        }

        public void setMerchSignType(String merchSignType) {
            this.merchSignType = merchSignType;
        }

        public String getIdCardDateHasDue() {
            return idCardDateHasDue;
        }

        public void setIdCardDateHasDue(String idCardDateHasDue) {
            this.idCardDateHasDue = idCardDateHasDue;
        }

        public int getIsEnsure() {
            return isEnsure;
        }

        public void setIsEnsure(int isEnsure) {
            this.isEnsure = isEnsure;
        }

        /**
         * Returns the same list object the bean holds, so a caller that modifies it changes the
         * bean's contents too.
         */
        public List<AppRoleConfig> getAppRoleConfig() {
            return appRoleConfig;
        }

        public void setAppRoleConfig(List<AppRoleConfig> appRoleConfig) {
            this.appRoleConfig = appRoleConfig;
        }
    }

    /**
     * One role setting. Both key and value are raw strings with no typing or validation, and
     * either is null if the response leaves it out.
     */
    public static class AppRoleConfig {
        private String configKey;
        private String configValue;

        public String getConfigKey() {
            return configKey;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }
    }
}
