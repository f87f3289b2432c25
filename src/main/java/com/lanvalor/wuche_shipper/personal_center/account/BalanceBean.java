/*
 * Maps a balance response with two amounts in data, both kept as strings. Callers must parse them
 * before comparing or adding, and either may be null if the response omits it. No total is
 * computed here, so combining the two is up to the caller.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import com.xu.xbase.bases.BaseBean;

/**
 * 账户余额：网商钱包余额与平台余额
 */
public class BalanceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mybankBalance;
        private String platformBalance;

        public String getMybankBalance() {
            return mybankBalance;
        }

        public void setMybankBalance(String mybankBalance) {
            this.mybankBalance = mybankBalance;
        }

        public String getPlatformBalance() {
            return platformBalance;
        }

        public void setPlatformBalance(String platformBalance) {
            this.platformBalance = platformBalance;
        }
    }
}
