/*
 * Holds one result object made of a message string, an int status and a nested DataBean. The
 * DataBean fields are almost all strings, plus a BigDecimal weight and a list of string lists.
 * Both classes are plain mutable holders: each setter stores its argument as given and each getter
 * returns the stored reference, with no parsing, validation, copying or cross-field updates. Both
 * implement Serializable, so an instance and everything it references can go through Java object
 * serialization as one graph, provided the runtime list objects are serializable too.
 */
package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

//默认下单
public class DefaultSettingBean implements Serializable {


    /**
     * Null until setMsg is called; no default text is supplied here.
     */
    private String msg;
    private DataBean data;
    /**
     * A primitive, so it reads 0 when never set, which cannot be told apart from an explicit
     * status of 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no DataBean was set, so callers must check before reading a nested field
     * such as getData().getPrice().
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given instance itself, so later changes made through that reference also show up
     * in this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must implement Serializable because the outer class holds it in a field; serializing an
     * outer object whose DataBean is not serializable would throw NotSerializableException.
     * Neither class declares serialVersionUID, so the runtime derives one from the class shape,
     * and adding or removing a field makes data written earlier fail to deserialize.
     */
    public static class DataBean implements Serializable {
        private String branchCode;
        private String coalBigType;
        private String coalBigTypeName;
        private String coalName;
        /**
         * Values such as coalPrice, insuranceAmount, insuranceFee, limitWastageAmount, maxPrice
         * and price are kept as strings, so any arithmetic needs the caller to parse them. new
         * BigDecimal(coalPrice) throws NullPointerException if the field was never set.
         */
        private String coalPrice;
        private String coalType;
        /**
         * Each code field and its matching Name field are independent: setCoalType does not change
         * coalTypeName, so whoever changes one must also set the other to keep them consistent.
         */
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private String createdByName;
        private String createdByPhone;
        private String insuranceAmount;
        private String insuranceFee;
        private String insuranceNumber;
        /**
         * The is-prefixed flags are strings rather than booleans, and this class defines no
         * accepted values. Calling isInsure.equals(...) throws when the field is null, while
         * putting a literal on the left of equals does not.
         */
        private String isInsure;
        private String isQuote;
        private String isTrunk;
        private String isTrunkName;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String maxPrice;
        private String price;
        private String pushVehicleUse;
        private String shipmentName;
        private String shipmentPartyCode;
        private String shipmentPhone;
        /**
         * The only typed number here; BigDecimal keeps decimal digits exactly, but equals also
         * compares scale. So new BigDecimal("2.0") and new BigDecimal("2.00") are not equal, while
         * compareTo returns 0 for them.
         */
        private BigDecimal weight;
        /**
         * Nested lists with no rule on the length of the outer or inner lists; the outer list may
         * be null or empty, so index reads need bounds checks.
         */
        private List<List<String>> coalTypeList;

        private String isTeam;//大车拼车标识
        private String pushTarget;//发布对象标识
        private String pushTargetName;//发布对象标识名称
        private String insuranceFeeName;//保险费名称
        private String insuranceCode;//保单编号

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public void setInsuranceCode(String insuranceCode) {
            this.insuranceCode = insuranceCode;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getPushTarget() {
            return pushTarget;
        }

        public void setPushTarget(String pushTarget) {
            this.pushTarget = pushTarget;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public void setPushTargetName(String pushTargetName) {
            this.pushTargetName = pushTargetName;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public void setInsuranceFeeName(String insuranceFeeName) {
            this.insuranceFeeName = insuranceFeeName;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public void setCoalBigType(String coalBigType) {
            this.coalBigType = coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public void setCoalBigTypeName(String coalBigTypeName) {
            this.coalBigTypeName = coalBigTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(String coalPrice) {
            this.coalPrice = coalPrice;
        }

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public void setCoalTypeName(String coalTypeName) {
            this.coalTypeName = coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public void setCoalUnit(String coalUnit) {
            this.coalUnit = coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public void setCoalUnitName(String coalUnitName) {
            this.coalUnitName = coalUnitName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedByPhone() {
            return createdByPhone;
        }

        public void setCreatedByPhone(String createdByPhone) {
            this.createdByPhone = createdByPhone;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(String insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public String getInsuranceNumber() {
            return insuranceNumber;
        }

        public void setInsuranceNumber(String insuranceNumber) {
            this.insuranceNumber = insuranceNumber;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(String isInsure) {
            this.isInsure = isInsure;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(String isQuote) {
            this.isQuote = isQuote;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(String isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public void setLimitWastageAmount(String limitWastageAmount) {
            this.limitWastageAmount = limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public void setLimitWastageType(String limitWastageType) {
            this.limitWastageType = limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public void setLimitWastageTypeName(String limitWastageTypeName) {
            this.limitWastageTypeName = limitWastageTypeName;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        /**
         * No check keeps price at or below maxPrice; for example, price "120" and maxPrice "100"
         * are both stored as given.
         */
        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public void setPushVehicleUse(String pushVehicleUse) {
            this.pushVehicleUse = pushVehicleUse;
        }

        public String getShipmentName() {
            return shipmentName;
        }

        public void setShipmentName(String shipmentName) {
            this.shipmentName = shipmentName;
        }

        public String getShipmentPartyCode() {
            return shipmentPartyCode;
        }

        public void setShipmentPartyCode(String shipmentPartyCode) {
            this.shipmentPartyCode = shipmentPartyCode;
        }

        public String getShipmentPhone() {
            return shipmentPhone;
        }

        public void setShipmentPhone(String shipmentPhone) {
            this.shipmentPhone = shipmentPhone;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        /**
         * Accepts null, which getWeight then returns, so weight arithmetic must handle a missing
         * value.
         */
        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to it changes this bean's
         * contents.
         */
        public List<List<String>> getCoalTypeList() {
            return coalTypeList;
        }

        /**
         * Keeps the caller's list. For this bean to serialize, that list must be a serializable
         * implementation such as ArrayList, since the declared List type does not guarantee it.
         */
        public void setCoalTypeList(List<List<String>> coalTypeList) {
            this.coalTypeList = coalTypeList;
        }
    }
}
