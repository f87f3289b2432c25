/*
 * Wraps a DataBean that holds one CardBean, whose only value is the bank card number as a String.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import com.xu.xbase.bases.BaseBean;

/**
 * 网商信息：提现到账的银行卡
 */
public class InternetBusinessInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The number is reached through getData().getCard().getBankCardNo(), and either of the
         * first two steps can return null.
         */
        private CardBean card;

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }
    }

    public static class CardBean {
        private String bankCardNo;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }
    }
}
