/*
 * Holds one saved route as flat Strings: a code; a consignor name, phone, county code and two
 * address fields; the same set for the consignee; and longitude and latitude pairs for both ends.
 * The class is Serializable and has only String fields, so a whole route can be passed between
 * screens in an Intent extra.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * 一条常用路线：发货人（consignor）与收货人（consignee）
 */
public class CommonRouteBean implements Serializable {
    /**
     * Every field is a String; adding a field of a non-serializable type would make passing this
     * object in an Intent fail at run time.
     */
    private String code;
    private String consignorName;
    private String consignorPhone;
    /**
     * The county code is stored as text, so any leading zeros are kept and comparisons must use
     * equals, not ==.
     */
    private String consignorCountyCode;
    /**
     * Each side has two address fields, kept separately and never joined here.
     */
    private String consignorAddress;
    private String consignorDetailAddress;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeCountyCode;
    private String consigneeAddress;
    private String consigneeDetailAddress;
    /**
     * Coordinates are Strings here but doubles in MapInfoBean, so moving a value between them
     * needs String.valueOf one way and Double.parseDouble the other, which throws on null or bad
     * text.
     */
    private String shipperLongitude;
    private String shipperLatitude;
    private String consigneeLongitude;
    private String consigneeLatitude;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsignorName() {
        return consignorName;
    }

    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getConsignorCountyCode() {
        return consignorCountyCode;
    }

    public void setConsignorCountyCode(String consignorCountyCode) {
        this.consignorCountyCode = consignorCountyCode;
    }

    public String getConsignorAddress() {
        return consignorAddress;
    }

    public void setConsignorAddress(String consignorAddress) {
        this.consignorAddress = consignorAddress;
    }

    public String getConsignorDetailAddress() {
        return consignorDetailAddress;
    }

    public void setConsignorDetailAddress(String consignorDetailAddress) {
        this.consignorDetailAddress = consignorDetailAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public void setConsigneeCountyCode(String consigneeCountyCode) {
        this.consigneeCountyCode = consigneeCountyCode;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public String getShipperLongitude() {
        return shipperLongitude;
    }

    public void setShipperLongitude(String shipperLongitude) {
        this.shipperLongitude = shipperLongitude;
    }

    public String getShipperLatitude() {
        return shipperLatitude;
    }

    public void setShipperLatitude(String shipperLatitude) {
        this.shipperLatitude = shipperLatitude;
    }

    public String getConsigneeLongitude() {
        return consigneeLongitude;
    }

    public void setConsigneeLongitude(String consigneeLongitude) {
        this.consigneeLongitude = consigneeLongitude;
    }

    public String getConsigneeLatitude() {
        return consigneeLatitude;
    }

    public void setConsigneeLatitude(String consigneeLatitude) {
        this.consigneeLatitude = consigneeLatitude;
    }
}
