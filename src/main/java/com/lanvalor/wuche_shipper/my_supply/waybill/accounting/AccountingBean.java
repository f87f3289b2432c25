/*
 * Holds a waybill's accounting data as two serializable plain objects. The outer envelope carries
 * a message, a numeric status and a single DataBean record. The nested record carries the order's
 * amounts, flags, codes, places, time strings and attached lists. Neither class computes or checks
 * anything: each getter returns the field's current reference and each setter overwrites it.
 * Values get in and out only through those accessors or through Java serialization. No call order
 * is enforced, and every field stays null until something sets it. The extra-fee list links the
 * record to OtherBean from the other_fee package.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The outer holder keeps no derived state, so a caller of getData must expect null, because no
 * DataBean is ever created here. Only setData or deserialization supplies one. The class declares
 * no serialVersionUID, so the JVM derives the stream identifier from the class shape. Adding,
 * removing or retyping a field changes that identifier, and reading an older serialized copy then
 * fails with InvalidClassException.
 */
public class AccountingBean implements Serializable {

    /**
     * Stored as given, with no length or content rule; null and empty are both possible and must
     * be told apart by the reader.
     */
    private String msg;
    /**
     * Holds one record, not a list, so a single envelope can never carry more than one DataBean.
     */
    private DataBean data;
    /**
     * The envelope status is a BigDecimal, so compare it with compareTo rather than equals. new
     * BigDecimal("1").equals(new BigDecimal("1.0")) is false because the scales differ, while
     * compareTo returns 0. This field is separate from DataBean.status; setting one never touches
     * the other.
     */
    private BigDecimal status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned record are seen by
     * everyone else holding this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference without copying; passing null clears the record, and a later getData
     * then returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null when unset, so calling intValue on the result without a null check throws
     * NullPointerException. intValue also drops any fraction: a status of 1.9 reads as 1.
     */
    public BigDecimal getStatus() {
        return status;
    }

    /**
     * Accepts any BigDecimal, including negative or fractional values; no range is checked here.
     */
    public void setStatus(BigDecimal status) {
        this.status = status;
    }

    /**
     * A flat record whose accessors come first and whose fields come last. Every field is a
     * reference type, so nothing has a primitive default. An amount that was never set is null,
     * not BigDecimal.ZERO, and arithmetic on it throws NullPointerException. Serializing this
     * record means Java must write every object it reaches: String, BigDecimal and ArrayList can
     * be written, but each OtherBean element must be Serializable too. If one is not, writeObject
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * The taxPrice and teamName accessors sit at the top while their fields are declared near
         * the end; declaration order in Java has no effect on how they behave.
         */
        public BigDecimal getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(BigDecimal taxPrice) {
            this.taxPrice = taxPrice;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public BigDecimal getAbnormalFee() {
            return abnormalFee;
        }

        public void setAbnormalFee(BigDecimal abnormalFee) {
            this.abnormalFee = abnormalFee;
        }

        /**
         * The three accountCheck status fields and accountStatus are independent BigDecimal
         * values. Nothing here keeps them in step, so reading one tells nothing about the others.
         * Test for zero with signum() == 0, which treats 0 and 0.00 alike.
         */
        public BigDecimal getAccountCheckAuthStatus() {
            return accountCheckAuthStatus;
        }

        public void setAccountCheckAuthStatus(BigDecimal accountCheckAuthStatus) {
            this.accountCheckAuthStatus = accountCheckAuthStatus;
        }

        public BigDecimal getAccountCheckInfoAuthStatus() {
            return accountCheckInfoAuthStatus;
        }

        public void setAccountCheckInfoAuthStatus(BigDecimal accountCheckInfoAuthStatus) {
            this.accountCheckInfoAuthStatus = accountCheckInfoAuthStatus;
        }

        public BigDecimal getAccountCheckUpAuthStatus() {
            return accountCheckUpAuthStatus;
        }

        public void setAccountCheckUpAuthStatus(BigDecimal accountCheckUpAuthStatus) {
            this.accountCheckUpAuthStatus = accountCheckUpAuthStatus;
        }

        public BigDecimal getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(BigDecimal accountStatus) {
            this.accountStatus = accountStatus;
        }

        /**
         * allotAmount, allotOil and allotTaxAmount are kept apart, and no total is derived from
         * them here. A caller that sums them must handle null first. For example, new
         * BigDecimal("100.00").add(new BigDecimal("20.5")) gives 120.50, because add keeps the
         * larger scale.
         */
        public BigDecimal getAllotAmount() {
            return allotAmount;
        }

        public void setAllotAmount(BigDecimal allotAmount) {
            this.allotAmount = allotAmount;
        }

        public BigDecimal getAllotOil() {
            return allotOil;
        }

        public void setAllotOil(BigDecimal allotOil) {
            this.allotOil = allotOil;
        }

        public BigDecimal getAllotTaxAmount() {
            return allotTaxAmount;
        }

        public void setAllotTaxAmount(BigDecimal allotTaxAmount) {
            this.allotTaxAmount = allotTaxAmount;
        }

        /**
         * The load and unload send values are numbers, not booleans. Any meaning given to 0 or 1
         * lives outside this class, and null means the value was never supplied.
         */
        public BigDecimal getAppSendLoadLocation() {
            return appSendLoadLocation;
        }

        public void setAppSendLoadLocation(BigDecimal appSendLoadLocation) {
            this.appSendLoadLocation = appSendLoadLocation;
        }

        public BigDecimal getAppSendUnloadLocation() {
            return appSendUnloadLocation;
        }

        public void setAppSendUnloadLocation(BigDecimal appSendUnloadLocation) {
            this.appSendUnloadLocation = appSendUnloadLocation;
        }

        /**
         * applyStatus is a plain numeric holder; setting it triggers nothing and checks no range.
         */
        public BigDecimal getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(BigDecimal applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getBranchCode() {
            return branchCode;
        }

        public void setBranchCode(String branchCode) {
            this.branchCode = branchCode;
        }

        public String getBusinessTypeCode() {
            return businessTypeCode;
        }

        public void setBusinessTypeCode(String businessTypeCode) {
            this.businessTypeCode = businessTypeCode;
        }

        /**
         * canWastage is a BigDecimal, so a fractional value such as 0.5 is kept exactly instead of
         * being rounded as a double would be.
         */
        public BigDecimal getCanWastage() {
            return canWastage;
        }

        public void setCanWastage(BigDecimal canWastage) {
            this.canWastage = canWastage;
        }

        public BigDecimal getCancelType() {
            return cancelType;
        }

        public void setCancelType(BigDecimal cancelType) {
            this.cancelType = cancelType;
        }

        /**
         * cashDeposit is independent of deliveryCashFee and the other cash fields; no relation
         * between them is computed or enforced.
         */
        public BigDecimal getCashDeposit() {
            return cashDeposit;
        }

        public void setCashDeposit(BigDecimal cashDeposit) {
            this.cashDeposit = cashDeposit;
        }

        public String getCoalName() {
            return coalName;
        }

        public void setCoalName(String coalName) {
            this.coalName = coalName;
        }

        /**
         * coalPrice is stored exactly as given. The coal code and name pairs (coalType with
         * coalTypeName, coalUnit with coalUnitName) are separate strings, so nothing prevents a
         * code and a name that do not match.
         */
        public BigDecimal getCoalPrice() {
            return coalPrice;
        }

        public void setCoalPrice(BigDecimal coalPrice) {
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

        /**
         * code, id, orderCode, mainOrderCode and shippingNoteNumber are distinct strings, and the
         * class links none of them to another. Set each one explicitly.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public BigDecimal getContractStatus() {
            return contractStatus;
        }

        public void setContractStatus(BigDecimal contractStatus) {
            this.contractStatus = contractStatus;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        /**
         * deleted is a number, not a boolean, so the check is compareTo against a value. Null must
         * be handled, since an unset value is neither zero nor nonzero.
         */
        public BigDecimal getDeleted() {
            return deleted;
        }

        public void setDeleted(BigDecimal deleted) {
            this.deleted = deleted;
        }

        /**
         * deliveryCashFee, deliveryFeeDeserved, deliveryFeePractical and deliveryOilFee are stored
         * side by side. No difference or sum between them is calculated here.
         */
        public BigDecimal getDeliveryCashFee() {
            return deliveryCashFee;
        }

        public void setDeliveryCashFee(BigDecimal deliveryCashFee) {
            this.deliveryCashFee = deliveryCashFee;
        }

        public BigDecimal getDeliveryFeeDeserved() {
            return deliveryFeeDeserved;
        }

        public void setDeliveryFeeDeserved(BigDecimal deliveryFeeDeserved) {
            this.deliveryFeeDeserved = deliveryFeeDeserved;
        }

        public BigDecimal getDeliveryFeePractical() {
            return deliveryFeePractical;
        }

        public void setDeliveryFeePractical(BigDecimal deliveryFeePractical) {
            this.deliveryFeePractical = deliveryFeePractical;
        }

        public BigDecimal getDeliveryOilFee() {
            return deliveryOilFee;
        }

        public void setDeliveryOilFee(BigDecimal deliveryOilFee) {
            this.deliveryOilFee = deliveryOilFee;
        }

        /**
         * distance is kept as given, with no unit conversion or rounding applied.
         */
        public BigDecimal getDistance() {
            return distance;
        }

        public void setDistance(BigDecimal distance) {
            this.distance = distance;
        }

        /**
         * The driver's actual cash and freight figures are separate from the shipment ones further
         * down; changing one pair never updates the other.
         */
        public BigDecimal getDriverActualCash() {
            return driverActualCash;
        }

        public void setDriverActualCash(BigDecimal driverActualCash) {
            this.driverActualCash = driverActualCash;
        }

        public BigDecimal getDriverActualFreight() {
            return driverActualFreight;
        }

        public void setDriverActualFreight(BigDecimal driverActualFreight) {
            this.driverActualFreight = driverActualFreight;
        }

        public String getDriverCode() {
            return driverCode;
        }

        public void setDriverCode(String driverCode) {
            this.driverCode = driverCode;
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

        public BigDecimal getEtcType() {
            return etcType;
        }

        public void setEtcType(BigDecimal etcType) {
            this.etcType = etcType;
        }

        public BigDecimal getExtraFee() {
            return extraFee;
        }

        public void setExtraFee(BigDecimal extraFee) {
            this.extraFee = extraFee;
        }

        /**
         * fillTime is a string, not a date type, and no format is parsed or checked. Comparing two
         * such values as text only orders them correctly when both use the same layout.
         */
        public String getFillTime() {
            return fillTime;
        }

        public void setFillTime(String fillTime) {
            this.fillTime = fillTime;
        }

        /**
         * gmtCreated and gmtModified are plain strings. The class does not fill them or keep them
         * ordered, so a modified time earlier than the created time is accepted.
         */
        public String getGmtCreated() {
            return gmtCreated;
        }

        public void setGmtCreated(String gmtCreated) {
            this.gmtCreated = gmtCreated;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        /**
         * id is a String, so numeric-looking ids keep their leading zeros; converting one to a
         * number would lose them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public BigDecimal getInFee() {
            return inFee;
        }

        public void setInFee(BigDecimal inFee) {
            this.inFee = inFee;
        }

        public BigDecimal getInfoFee() {
            return infoFee;
        }

        public void setInfoFee(BigDecimal infoFee) {
            this.infoFee = infoFee;
        }

        public BigDecimal getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(BigDecimal insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public BigDecimal getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(BigDecimal insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        public BigDecimal getInvoiceStatus() {
            return invoiceStatus;
        }

        public void setInvoiceStatus(BigDecimal invoiceStatus) {
            this.invoiceStatus = invoiceStatus;
        }

        public BigDecimal getInvoiceStatusDriver() {
            return invoiceStatusDriver;
        }

        public void setInvoiceStatusDriver(BigDecimal invoiceStatusDriver) {
            this.invoiceStatusDriver = invoiceStatusDriver;
        }

        /**
         * isAbnormal is a String while most is flags are BigDecimal, so it must be compared as
         * text. For example, "1".equals(new BigDecimal("1")) is false because the types differ.
         */
        public String getIsAbnormal() {
            return isAbnormal;
        }

        public void setIsAbnormal(String isAbnormal) {
            this.isAbnormal = isAbnormal;
        }

        /**
         * isCancel is numeric. Comparing it with equals against BigDecimal.ONE fails when the
         * stored value is 1.0, while compareTo succeeds.
         */
        public BigDecimal getIsCancel() {
            return isCancel;
        }

        public void setIsCancel(BigDecimal isCancel) {
            this.isCancel = isCancel;
        }

        /**
         * isCash and isCuikuan are separate numeric values; nothing here ties isCash to the cash
         * amount fields.
         */
        public BigDecimal getIsCash() {
            return isCash;
        }

        public void setIsCash(BigDecimal isCash) {
            this.isCash = isCash;
        }

        public BigDecimal getIsCuikuan() {
            return isCuikuan;
        }

        public void setIsCuikuan(BigDecimal isCuikuan) {
            this.isCuikuan = isCuikuan;
        }

        public BigDecimal getIsDriverComment() {
            return isDriverComment;
        }

        public void setIsDriverComment(BigDecimal isDriverComment) {
            this.isDriverComment = isDriverComment;
        }

        public BigDecimal getIsEtcHistory() {
            return isEtcHistory;
        }

        public void setIsEtcHistory(BigDecimal isEtcHistory) {
            this.isEtcHistory = isEtcHistory;
        }

        public BigDecimal getIsFill() {
            return isFill;
        }

        public void setIsFill(BigDecimal isFill) {
            this.isFill = isFill;
        }

        public BigDecimal getIsInsure() {
            return isInsure;
        }

        public void setIsInsure(BigDecimal isInsure) {
            this.isInsure = isInsure;
        }

        public BigDecimal getIsLoadingConfirm() {
            return isLoadingConfirm;
        }

        public void setIsLoadingConfirm(BigDecimal isLoadingConfirm) {
            this.isLoadingConfirm = isLoadingConfirm;
        }

        /**
         * isLoadingConfirmDate holds a string despite its is prefix. It is not tied to
         * isLoadingConfirm, so a date can be present while the flag is null, or the reverse.
         */
        public String getIsLoadingConfirmDate() {
            return isLoadingConfirmDate;
        }

        public void setIsLoadingConfirmDate(String isLoadingConfirmDate) {
            this.isLoadingConfirmDate = isLoadingConfirmDate;
        }

        public BigDecimal getIsOriginalOrder() {
            return isOriginalOrder;
        }

        public void setIsOriginalOrder(BigDecimal isOriginalOrder) {
            this.isOriginalOrder = isOriginalOrder;
        }

        public BigDecimal getIsPaperReturns() {
            return isPaperReturns;
        }

        public void setIsPaperReturns(BigDecimal isPaperReturns) {
            this.isPaperReturns = isPaperReturns;
        }

        /**
         * isReceiptReturn is a String while isPaperReturns is a BigDecimal, so the two need
         * different comparisons.
         */
        public String getIsReceiptReturn() {
            return isReceiptReturn;
        }

        public void setIsReceiptReturn(String isReceiptReturn) {
            this.isReceiptReturn = isReceiptReturn;
        }

        public BigDecimal getIsReportOrder() {
            return isReportOrder;
        }

        public void setIsReportOrder(BigDecimal isReportOrder) {
            this.isReportOrder = isReportOrder;
        }

        public BigDecimal getIsSend() {
            return isSend;
        }

        public void setIsSend(BigDecimal isSend) {
            this.isSend = isSend;
        }

        public BigDecimal getIsSendDishonestyVehicle() {
            return isSendDishonestyVehicle;
        }

        public void setIsSendDishonestyVehicle(BigDecimal isSendDishonestyVehicle) {
            this.isSendDishonestyVehicle = isSendDishonestyVehicle;
        }

        public BigDecimal getIsSendFund() {
            return isSendFund;
        }

        public void setIsSendFund(BigDecimal isSendFund) {
            this.isSendFund = isSendFund;
        }

        public BigDecimal getIsSendLoadLocation() {
            return isSendLoadLocation;
        }

        public void setIsSendLoadLocation(BigDecimal isSendLoadLocation) {
            this.isSendLoadLocation = isSendLoadLocation;
        }

        public BigDecimal getIsSendTax() {
            return isSendTax;
        }

        public void setIsSendTax(BigDecimal isSendTax) {
            this.isSendTax = isSendTax;
        }

        public BigDecimal getIsSendUnloadLocation() {
            return isSendUnloadLocation;
        }

        public void setIsSendUnloadLocation(BigDecimal isSendUnloadLocation) {
            this.isSendUnloadLocation = isSendUnloadLocation;
        }

        public BigDecimal getIsSettle() {
            return isSettle;
        }

        public void setIsSettle(BigDecimal isSettle) {
            this.isSettle = isSettle;
        }

        public BigDecimal getIsShipmentComment() {
            return isShipmentComment;
        }

        public void setIsShipmentComment(BigDecimal isShipmentComment) {
            this.isShipmentComment = isShipmentComment;
        }

        public BigDecimal getIsSign() {
            return isSign;
        }

        public void setIsSign(BigDecimal isSign) {
            this.isSign = isSign;
        }

        public BigDecimal getIsSplitOrder() {
            return isSplitOrder;
        }

        public void setIsSplitOrder(BigDecimal isSplitOrder) {
            this.isSplitOrder = isSplitOrder;
        }

        public BigDecimal getIsTransfer() {
            return isTransfer;
        }

        public void setIsTransfer(BigDecimal isTransfer) {
            this.isTransfer = isTransfer;
        }

        /**
         * isTrunkName is a String, not a flag; it is stored and returned unchanged.
         */
        public String getIsTrunkName() {
            return isTrunkName;
        }

        public void setIsTrunkName(String isTrunkName) {
            this.isTrunkName = isTrunkName;
        }

        /**
         * The accessor names follow the field isUnloadingComfirmDate exactly as spelled. Any code
         * that maps properties by name must use the same spelling, and renaming the field changes
         * the getter and setter names with it.
         */
        public String getIsUnloadingComfirmDate() {
            return isUnloadingComfirmDate;
        }

        public void setIsUnloadingComfirmDate(String isUnloadingComfirmDate) {
            this.isUnloadingComfirmDate = isUnloadingComfirmDate;
        }

        public BigDecimal getIsUnloadingConfirm() {
            return isUnloadingConfirm;
        }

        public void setIsUnloadingConfirm(BigDecimal isUnloadingConfirm) {
            this.isUnloadingConfirm = isUnloadingConfirm;
        }

        public BigDecimal getIsWsShare() {
            return isWsShare;
        }

        public void setIsWsShare(BigDecimal isWsShare) {
            this.isWsShare = isWsShare;
        }

        /**
         * Returns the live ArrayList, which may be null. Adding or removing through the returned
         * list changes this record and anyone sharing it. The type is ArrayList rather than List,
         * so the setter only accepts ArrayList instances.
         */
        public ArrayList<String> getLoadImgUrls() {
            return loadImgUrls;
        }

        public void setLoadImgUrls(ArrayList<String> loadImgUrls) {
            this.loadImgUrls = loadImgUrls;
        }

        /**
         * Latitude and longitude are strings. Converting them with Double.parseDouble throws
         * NumberFormatException on an empty or malformed value, and NullPointerException when
         * unset.
         */
        public String getLoadLatitude() {
            return loadLatitude;
        }

        public void setLoadLatitude(String loadLatitude) {
            this.loadLatitude = loadLatitude;
        }

        public String getLoadLongitude() {
            return loadLongitude;
        }

        public void setLoadLongitude(String loadLongitude) {
            this.loadLongitude = loadLongitude;
        }

        /**
         * loadPlace and takePlace are free text and not derived from the coordinate strings; the
         * two can disagree.
         */
        public String getLoadPlace() {
            return loadPlace;
        }

        public void setLoadPlace(String loadPlace) {
            this.loadPlace = loadPlace;
        }

        /**
         * loadQuantity, loadWeight, unloadQuantity, settlementWeight and weight are five separate
         * numbers. No relation between them is computed here, so a difference such as load minus
         * unload must be worked out by the caller.
         */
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

        public String getMainOrderCode() {
            return mainOrderCode;
        }

        public void setMainOrderCode(String mainOrderCode) {
            this.mainOrderCode = mainOrderCode;
        }

        public String getModifiedBy() {
            return modifiedBy;
        }

        public void setModifiedBy(String modifiedBy) {
            this.modifiedBy = modifiedBy;
        }

        public String getModifiedByName() {
            return modifiedByName;
        }

        public void setModifiedByName(String modifiedByName) {
            this.modifiedByName = modifiedByName;
        }

        public BigDecimal getMonthlySettlementStatus() {
            return monthlySettlementStatus;
        }

        public void setMonthlySettlementStatus(BigDecimal monthlySettlementStatus) {
            this.monthlySettlementStatus = monthlySettlementStatus;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Returns the stored list of OtherBean entries as is, so edits through it show in the
         * record. Null means no list was set, which is different from an empty list.
         */
        public ArrayList<OtherBean> getOrderExtraFeeList() {
            return orderExtraFeeList;
        }

        /**
         * Keeps the caller's list object without copying, so later changes the caller makes to
         * that list also change this record.
         */
        public void setOrderExtraFeeList(ArrayList<OtherBean> orderExtraFeeList) {
            this.orderExtraFeeList = orderExtraFeeList;
        }

        /**
         * payAmount, payOil and payTaxAmount sit alongside payStatus and payType. None is derived
         * from another, and no total is kept.
         */
        public BigDecimal getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(BigDecimal payAmount) {
            this.payAmount = payAmount;
        }

        public BigDecimal getPayOil() {
            return payOil;
        }

        public void setPayOil(BigDecimal payOil) {
            this.payOil = payOil;
        }

        public BigDecimal getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(BigDecimal payStatus) {
            this.payStatus = payStatus;
        }

        public BigDecimal getPayTaxAmount() {
            return payTaxAmount;
        }

        public void setPayTaxAmount(BigDecimal payTaxAmount) {
            this.payTaxAmount = payTaxAmount;
        }

        public BigDecimal getPayType() {
            return payType;
        }

        public void setPayType(BigDecimal payType) {
            this.payType = payType;
        }

        /**
         * platformPrepayment and prepaidStatus are independent fields; setting the amount does not
         * change the status.
         */
        public BigDecimal getPlatformPrepayment() {
            return platformPrepayment;
        }

        public void setPlatformPrepayment(BigDecimal platformPrepayment) {
            this.platformPrepayment = platformPrepayment;
        }

        public BigDecimal getPrepaidStatus() {
            return prepaidStatus;
        }

        public void setPrepaidStatus(BigDecimal prepaidStatus) {
            this.prepaidStatus = prepaidStatus;
        }

        /**
         * price, realPrice, coalPrice and taxPrice are separate values. None is calculated from
         * another here, so changing price leaves realPrice as it was.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        /**
         * proofAmount and proofStatus are stored independently, and no check ties the amount to
         * the status.
         */
        public BigDecimal getProofAmount() {
            return proofAmount;
        }

        public void setProofAmount(BigDecimal proofAmount) {
            this.proofAmount = proofAmount;
        }

        public BigDecimal getProofStatus() {
            return proofStatus;
        }

        public void setProofStatus(BigDecimal proofStatus) {
            this.proofStatus = proofStatus;
        }

        public BigDecimal getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(BigDecimal realPrice) {
            this.realPrice = realPrice;
        }

        public String getReceiptNum() {
            return receiptNum;
        }

        public void setReceiptNum(String receiptNum) {
            this.receiptNum = receiptNum;
        }

        /**
         * settlementWeight is kept exactly. Scale comparisons such as 30 versus 30.000 need
         * compareTo, since equals reports them unequal.
         */
        public BigDecimal getSettlementWeight() {
            return settlementWeight;
        }

        public void setSettlementWeight(BigDecimal settlementWeight) {
            this.settlementWeight = settlementWeight;
        }

        /**
         * The shipment-side cash, freight and delivery fee values mirror the driver-side ones only
         * by name; each is set and read on its own.
         */
        public BigDecimal getShipmentActualCash() {
            return shipmentActualCash;
        }

        public void setShipmentActualCash(BigDecimal shipmentActualCash) {
            this.shipmentActualCash = shipmentActualCash;
        }

        public BigDecimal getShipmentActualFreight() {
            return shipmentActualFreight;
        }

        public void setShipmentActualFreight(BigDecimal shipmentActualFreight) {
            this.shipmentActualFreight = shipmentActualFreight;
        }

        public BigDecimal getShipmentDeliveryFeePractical() {
            return shipmentDeliveryFeePractical;
        }

        public void setShipmentDeliveryFeePractical(BigDecimal shipmentDeliveryFeePractical) {
            this.shipmentDeliveryFeePractical = shipmentDeliveryFeePractical;
        }

        public BigDecimal getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public void setShipperDeliveryFee(BigDecimal shipperDeliveryFee) {
            this.shipperDeliveryFee = shipperDeliveryFee;
        }

        public String getShippingNoteNumber() {
            return shippingNoteNumber;
        }

        public void setShippingNoteNumber(String shippingNoteNumber) {
            this.shippingNoteNumber = shippingNoteNumber;
        }

        /**
         * signTime is a string and is not linked to isSign; either can be set without the other.
         */
        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        /**
         * This status belongs to the record and is separate from the envelope's status field of
         * the same name.
         */
        public BigDecimal getStatus() {
            return status;
        }

        public void setStatus(BigDecimal status) {
            this.status = status;
        }

        /**
         * The take coordinates follow the same string rules as the load coordinates: no parsing or
         * range check is done, so values outside latitude or longitude bounds are accepted.
         */
        public String getTakeLatitude() {
            return takeLatitude;
        }

        public void setTakeLatitude(String takeLatitude) {
            this.takeLatitude = takeLatitude;
        }

        public String getTakeLongitude() {
            return takeLongitude;
        }

        public void setTakeLongitude(String takeLongitude) {
            this.takeLongitude = takeLongitude;
        }

        public String getTakePlace() {
            return takePlace;
        }

        public void setTakePlace(String takePlace) {
            this.takePlace = takePlace;
        }

        public BigDecimal getTaxFee() {
            return taxFee;
        }

        public void setTaxFee(BigDecimal taxFee) {
            this.taxFee = taxFee;
        }

        /**
         * Like loadImgUrls, this returns the live list or null, and callers that change it change
         * the record.
         */
        public ArrayList<String> getTicketImageUrls() {
            return ticketImageUrls;
        }

        public void setTicketImageUrls(ArrayList<String> ticketImageUrls) {
            this.ticketImageUrls = ticketImageUrls;
        }

        public BigDecimal getUnloadQuantity() {
            return unloadQuantity;
        }

        public void setUnloadQuantity(BigDecimal unloadQuantity) {
            this.unloadQuantity = unloadQuantity;
        }

        public String getVehicleCode() {
            return vehicleCode;
        }

        public void setVehicleCode(String vehicleCode) {
            this.vehicleCode = vehicleCode;
        }

        /**
         * vehicleCode and vehicleLicense are separate strings; no check ties one to the other.
         */
        public String getVehicleLicense() {
            return vehicleLicense;
        }

        public void setVehicleLicense(String vehicleLicense) {
            this.vehicleLicense = vehicleLicense;
        }

        /**
         * weight is the last accessor pair; it is kept apart from loadWeight and settlementWeight,
         * and each must be set on its own.
         */
        public BigDecimal getWeight() {
            return weight;
        }

        public void setWeight(BigDecimal weight) {
            this.weight = weight;
        }

        /**
         * The fields are declared after all accessors, and each starts as null, since none has an
         * initializer or constructor assignment.
         */
        private BigDecimal abnormalFee;
        private BigDecimal accountCheckAuthStatus;
        private BigDecimal accountCheckInfoAuthStatus;
        private BigDecimal accountCheckUpAuthStatus;
        private BigDecimal accountStatus;
        private BigDecimal allotAmount;
        private BigDecimal allotOil;
        private BigDecimal allotTaxAmount;
        private BigDecimal appSendLoadLocation;
        private BigDecimal appSendUnloadLocation;
        private BigDecimal applyStatus;
        private String branchCode;
        private String businessTypeCode;
        private BigDecimal canWastage;
        private BigDecimal cancelType;
        private BigDecimal cashDeposit;
        private String coalName;
        private BigDecimal coalPrice;
        private String coalType;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private String code;
        private BigDecimal contractStatus;
        private String createdBy;
        private String createdByName;
        private BigDecimal deleted;
        private BigDecimal deliveryCashFee;
        private BigDecimal deliveryFeeDeserved;
        private BigDecimal deliveryFeePractical;
        private BigDecimal deliveryOilFee;
        private BigDecimal distance;
        private BigDecimal driverActualCash;
        private BigDecimal driverActualFreight;
        private String driverCode;
        private String driverName;
        private String driverPhone;
        private BigDecimal etcType;
        private BigDecimal extraFee;
        private String fillTime;
        private String gmtCreated;
        private String gmtModified;
        private String id;
        private BigDecimal inFee;
        private BigDecimal infoFee;
        private BigDecimal insuranceAmount;
        private BigDecimal insuranceFee;
        private BigDecimal invoiceStatus;
        private BigDecimal invoiceStatusDriver;
        private String isAbnormal;
        private BigDecimal isCancel;
        private BigDecimal isCash;
        private BigDecimal isCuikuan;
        private BigDecimal isDriverComment;
        private BigDecimal isEtcHistory;
        private BigDecimal isFill;
        private BigDecimal isInsure;
        private BigDecimal isLoadingConfirm;
        private String isLoadingConfirmDate;
        private BigDecimal isOriginalOrder;
        private BigDecimal isPaperReturns;
        private String isReceiptReturn;
        private BigDecimal isReportOrder;
        private BigDecimal isSend;
        private BigDecimal isSendDishonestyVehicle;
        private BigDecimal isSendFund;
        private BigDecimal isSendLoadLocation;
        private BigDecimal isSendTax;
        private BigDecimal isSendUnloadLocation;
        private BigDecimal isSettle;
        private BigDecimal isShipmentComment;
        private BigDecimal isSign;
        private BigDecimal isSplitOrder;
        private BigDecimal isTransfer;
        private String isTrunkName;
        private String isUnloadingComfirmDate;
        private BigDecimal isUnloadingConfirm;
        private BigDecimal isWsShare;
        /**
         * Holds the image list reference passed to setLoadImgUrls, or null before then.
         */
        private ArrayList<String> loadImgUrls;
        private String loadLatitude;
        private String loadLongitude;
        private String loadPlace;
        private BigDecimal loadQuantity;
        private BigDecimal loadWeight;
        private String mainOrderCode;
        private String modifiedBy;
        private String modifiedByName;
        private BigDecimal monthlySettlementStatus;
        private String orderCode;
        private BigDecimal payAmount;
        private BigDecimal payOil;
        private BigDecimal payStatus;
        private BigDecimal payTaxAmount;
        private BigDecimal payType;
        private BigDecimal platformPrepayment;
        private BigDecimal prepaidStatus;
        private BigDecimal price;
        private BigDecimal proofAmount;
        private BigDecimal proofStatus;
        private BigDecimal realPrice;
        private String receiptNum;
        private BigDecimal settlementWeight;
        private BigDecimal shipmentActualCash;
        private BigDecimal shipmentActualFreight;
        private BigDecimal shipmentDeliveryFeePractical;
        private BigDecimal shipperDeliveryFee;
        private String shippingNoteNumber;
        private String signTime;
        /**
         * The record's own status field; the envelope status is declared separately on
         * AccountingBean.
         */
        private BigDecimal status;
        private String takeLatitude;
        private String takeLongitude;
        private String takePlace;
        private BigDecimal taxFee;
        private BigDecimal taxPrice;
        private String teamName;
        private ArrayList<String> ticketImageUrls;
        private BigDecimal unloadQuantity;
        private String vehicleCode;
        private String vehicleLicense;
        private BigDecimal weight;
        /**
         * Declared after weight rather than alongside the other order fields; its position has no
         * effect on access.
         */
        private ArrayList<OtherBean> orderExtraFeeList;

    }
}
