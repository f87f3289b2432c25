/*
 * Holds the result of a loading and unloading lookup as plain data. An outer envelope carries a
 * message, an integer status and one nested DataBean, and the DataBean carries the waybill's load
 * and unload details. No method computes or checks anything: each getter returns the field as
 * stored and each setter overwrites it. Both classes implement Serializable, so instances can go
 * through Java serialization as long as every stored value is serializable too.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class never fills in its own fields, so a fresh instance has a null msg and data and a
 * status of 0.
 */
public class LoadUnloadBean  implements Serializable{

    private String msg;
    private DataBean data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null until setData is called, so callers must check it before reading the nested
     * fields.
     */
    public DataBean getData() {
        return data;
    }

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
     * Static nested class, so it can be created and serialized without an enclosing LoadUnloadBean
     * and then attached to one with setData.
     */
    public static class DataBean implements Serializable {

        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private String driverName;
        private String driverPhone;
        private String fillTime;
        /**
         * isTrunk is kept as a raw int next to its text form isTrunkName, and nothing here keeps
         * the two in step, so setting one leaves the other unchanged.
         */
        private int isTrunk;
        private String isTrunkName;
        /**
         * Load quantity and weight are BigDecimal while the unload figures below are String, so
         * comparing load with unload needs a conversion by the caller; for example, new BigDecimal
         * on the unload string throws NumberFormatException on non-numeric text.
         */
        private BigDecimal loadQuantity;
        private BigDecimal loadWeight;
        private String orderCode;
        private String signTime;
        private String unloadQuantity;
        private String unloadWeight;
        private String vehicleLicense;
        private String weight;
        /**
         * For Java serialization to succeed, the concrete list stored here must itself be
         * serializable, as ArrayList is.
         */
        private List<String> loadImgUrlList;
        private List<String> ticketImageUrlList;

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

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(String driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getFillTime() {
            return fillTime;
        }

        public void setFillTime(String fillTime) {
            this.fillTime = fillTime;
        }

        public int getIsTrunk() {
            return isTrunk;
        }

        public void setIsTrunk(int isTrunk) {
            this.isTrunk = isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        public BigDecimal getLoadQuantity() {
            return loadQuantity;
        }

        public void setLoadQuantity(BigDecimal loadQuantity) {
            this.loadQuantity = loadQuantity;
        }

        public BigDecimal getLoadWeight() {
            return loadWeight;
        }

        public void setLoadWeight(BigDecimal loadWeight) {
            this.loadWeight = loadWeight;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getUnloadQuantity() {
            return unloadQuantity;
        }

        public void setUnloadQuantity(String unloadQuantity) {
            this.unloadQuantity = unloadQuantity;
        }

        public String getUnloadWeight() {
            return unloadWeight;
        }

        public void setUnloadWeight(String unloadWeight) {
            this.unloadWeight = unloadWeight;
        }

        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by this bean;
         * returns null if the list was never set.
         */
        public List<String> getLoadImgUrlList() {
            return loadImgUrlList;
        }

        public void setLoadImgUrlList(List<String> loadImgUrlList) {
            this.loadImgUrlList = loadImgUrlList;
        }

        public List<String> getTicketImageUrlList() {
            return ticketImageUrlList;
        }

        /**
         * Replaces the whole list reference rather than adding to the existing one.
         */
        public void setTicketImageUrlList(List<String> ticketImageUrlList) {
            this.ticketImageUrlList = ticketImageUrlList;
        }
    }
}
