/*
 * Holds one extra fee entry: its type code, display name, amount, remark, and whether it counts as
 * income or expense.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import java.io.Serializable;

/**
 * Serializable so lists of entries can travel between the fee screens as intent extras.
 */
public class OtherBean implements Serializable {

    private String extraFeeRemark;
    private String extraFeeType;
    private String extraFeeName;
    /**
     * Kept as the text the user typed. The fee list parses it with Double.valueOf, so it has to be
     * numeric when summed.
     */
    private String extraFeeAmount;
    /**
     * 0 is added to the total as income and any other value is subtracted. The add screen uses -1
     * for not chosen yet.
     */
    private int extraPayType;

    public String getExtraFeeRemark() {
        return extraFeeRemark;
    }

    public void setExtraFeeRemark(String extraFeeRemark) {
        this.extraFeeRemark = extraFeeRemark;
    }

    public String getExtraFeeType() {
        return extraFeeType;
    }

    public void setExtraFeeType(String extraFeeType) {
        this.extraFeeType = extraFeeType;
    }

    public String getExtraFeeName() {
        return extraFeeName;
    }

    public void setExtraFeeName(String extraFeeName) {
        this.extraFeeName = extraFeeName;
    }

    public String getExtraFeeAmount() {
        return extraFeeAmount;
    }

    public void setExtraFeeAmount(String extraFeeAmount) {
        this.extraFeeAmount = extraFeeAmount;
    }

    public int getExtraPayType() {
        return extraPayType;
    }

    public void setExtraPayType(int extraPayType) {
        this.extraPayType = extraPayType;
    }
}
