/*
 * Maps a bank account response into data: holder name, branch name, card number and branch number,
 * all as strings. Any masking of the card number for display has to happen where it is shown,
 * since the bean returns it unchanged.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 钱包信息（网商银行的交易保证金账户）
 */
public class BankBalanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bankCertName;
        private String branchName;
        /**
         * Kept as a String so leading zeros and long digit runs are not lost to a numeric type. No
         * format check is applied.
         */
        private String bankCardNo;
        private String branchNo;

        public String getBankCertName() {
            return bankCertName;
        }

        public void setBankCertName(String bankCertName) {
            this.bankCertName = bankCertName;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public String getBranchNo() {
            return branchNo;
        }

        public void setBranchNo(String branchNo) {
            this.branchNo = branchNo;
        }
    }
}
