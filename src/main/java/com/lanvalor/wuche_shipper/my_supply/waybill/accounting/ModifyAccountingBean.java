/*
 * Holds one set of accounting values as thirteen String properties, with a plain getter and setter
 * for each and no logic of its own. Amounts and quantities stay as text, so nothing here parses,
 * rounds or validates them; callers must write them in the form the receiver expects. Implementing
 * Serializable lets an instance be written with Java serialization or passed as a Serializable
 * extra in an Android Intent or Bundle.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import java.io.Serializable;

/**
 * Every field is null until its setter is called, and only the default constructor exists, so a
 * caller must set each value it needs to send.
 */
public class ModifyAccountingBean implements Serializable {

    /**
     * Stored as a String, so this class places no limit on the values it may hold.
     */
    private String isFirst;
    private String platformPrepayment;
    private String driverActualCash;
    /**
     * One String like the rest; this class neither builds nor checks its contents.
     */
    private String orderExtraFeeListStr;
    private String abnormalFee;
    private String extraFee;
    private String gmtModified;
    private String loadQuantity;
    private String unloadQuantity;
    private String deliveryFeePractical;
    /**
     * Holds whatever text the caller sets; no relation to platformPrepayment or driverActualCash
     * is computed or enforced here.
     */
    private String deliveryCashFee;
    private String shipperDeliveryFee;
    private String code;

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getPlatformPrepayment() {
        return platformPrepayment;
    }

    public void setPlatformPrepayment(String platformPrepayment) {
        this.platformPrepayment = platformPrepayment;
    }

    public String getDriverActualCash() {
        return driverActualCash;
    }

    public void setDriverActualCash(String driverActualCash) {
        this.driverActualCash = driverActualCash;
    }

    public String getOrderExtraFeeListStr() {
        return orderExtraFeeListStr;
    }

    public void setOrderExtraFeeListStr(String orderExtraFeeListStr) {
        this.orderExtraFeeListStr = orderExtraFeeListStr;
    }

    public String getAbnormalFee() {
        return abnormalFee;
    }

    public void setAbnormalFee(String abnormalFee) {
        this.abnormalFee = abnormalFee;
    }

    public String getExtraFee() {
        return extraFee;
    }

    public void setExtraFee(String extraFee) {
        this.extraFee = extraFee;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getLoadQuantity() {
        return loadQuantity;
    }

    public void setLoadQuantity(String loadQuantity) {
        this.loadQuantity = loadQuantity;
    }

    public String getUnloadQuantity() {
        return unloadQuantity;
    }

    public void setUnloadQuantity(String unloadQuantity) {
        this.unloadQuantity = unloadQuantity;
    }

    public String getDeliveryFeePractical() {
        return deliveryFeePractical;
    }

    public void setDeliveryFeePractical(String deliveryFeePractical) {
        this.deliveryFeePractical = deliveryFeePractical;
    }

    public String getDeliveryCashFee() {
        return deliveryCashFee;
    }

    public void setDeliveryCashFee(String deliveryCashFee) {
        this.deliveryCashFee = deliveryCashFee;
    }

    public String getShipperDeliveryFee() {
        return shipperDeliveryFee;
    }

    public void setShipperDeliveryFee(String shipperDeliveryFee) {
        this.shipperDeliveryFee = shipperDeliveryFee;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
