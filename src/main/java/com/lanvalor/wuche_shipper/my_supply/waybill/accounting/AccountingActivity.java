/*
 * Loads a waybill's freight accounting figures from the server, shows them, lets the user edit the
 * load quantity, unload quantity and abnormal fee, and asks the server to recalculate before the
 * result is confirmed. initView sends the first request tagged 200. success fills the views and
 * keeps the reply in mData, along with its code and gmtModified value. recalculate, started by
 * btn_1 or by editTextListener's watchers, sends the edited values tagged 202; loadMore puts a
 * reply into AccountingPopupWindow, whose click calls confirmationAccounting, which posts tagged
 * 201, and refresh closes the screen when that reply's status is 0. mParams and mBundle are
 * shared, so each request clears mParams first.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the BaseView receiving its own presenter's replies as strings; the presenter chooses
 * which of success, refresh, loadMore or failed runs.
 */
public class AccountingActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_waybillNumber)
    TextView tv_waybillNumber;
    @BindView(R.id.tv_vehicleLicense)
    TextView vehicleLicense;
    @BindView(R.id.tv_driverName)
    TextView driverName;
    @BindView(R.id.ll_teamLayout)
    LinearLayout teamLayout;
    @BindView(R.id.tv_teamName)
    TextView teamName;
    @BindView(R.id.tv_loadTime)
    TextView tv_loadTime;
    @BindView(R.id.tv_unloadingTime)
    TextView tv_unloadingTime;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_dunning)
    TextView tv_dunning;
    @BindView(R.id.tv_unitPriceName)
    TextView tv_unitPriceName;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_realPrice)
    TextView realPrice;
    @BindView(R.id.tv_coalPriceName)
    TextView tv_coalPriceName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_driverUnitPriceName)
    TextView driverUnitPriceName;
    @BindView(R.id.tv_loadWeightUnit)
    TextView tv_loadWeightUnit;
    @BindView(R.id.et_loadQuantity)
    EditText et_loadQuantity;
    @BindView(R.id.tv_unloadWeightUnit)
    TextView tv_unloadWeightUnit;
    @BindView(R.id.et_unloadQuantity)
    EditText et_unloadQuantity;
    @BindView(R.id.tv_settlementWeightUnit)
    TextView settlementWeightUnit;
    @BindView(R.id.tv_settlementWeight)
    TextView settlementWeight;
    @BindView(R.id.tv_canWastageUnit)
    TextView canWastageUnit;
    @BindView(R.id.tv_canWastage)
    TextView canWastage;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;
    @BindView(R.id.tv_taxFee)
    TextView taxFee;
    @BindView(R.id.tv_payTaxAmount)
    TextView payTaxAmount;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_shipmentDeliveryFeePractical)
    TextView shipmentDeliveryFeePractical;
    @BindView(R.id.tv_shipmentActualFreight)
    TextView shipmentActualFreight;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView shipperDeliveryFee;
    @BindView(R.id.tv_shipmentActualCash)
    TextView shipmentActualCash;
    @BindView(R.id.tv_deliveryFeeDeserved)
    TextView deliveryFeeDeserved;
    @BindView(R.id.tv_platformPrepayment)
    TextView platformPrepayment;
    @BindView(R.id.tv_deliveryFeePractical)
    TextView deliveryFeePractical;
    @BindView(R.id.tv_driverActualFreight)
    TextView driverActualFreight;
    @BindView(R.id.tv_deliveryCashFee)
    TextView deliveryCashFee;
    @BindView(R.id.tv_driverActualCash)
    TextView driverActualCash;

    /**
     * Waybill code taken from the last reply parsed by success and used by recalculate, so
     * recalculate needs success to have run first.
     */
    private String mCode;
    /**
     * Code passed in the launching Intent and used only for the first accounting request.
     */
    private String mCode1;
    private BasePresenterImpl mPresenter;
    private String mGmtModified;
    /**
     * Last load quantity text seen by the watchers in editTextListener; it and the next two fields
     * stop repeat recalculations when the numeric values have not changed.
     */
    private String mLoadQuantity;
    private String mUnloadQuantity;
    private String mAbnormalFee;
    /**
     * Extra fee items, first from the reply and later replaced by the list returned from
     * OtherFeeActivity; sent as JSON with each recalculation and confirmation.
     */
    private ArrayList<OtherBean> mOrderExtraFeeList;
    private ArrayList<String> mTicketImageUrls;
    private ArrayList<String> mLoadImgUrls;
    /**
     * Filled by confirmationAccounting with the same values that go into mParams.
     */
    private ModifyAccountingBean mModifyAccountingBean;
    private AccountingBean.DataBean mData;
    private AccountingPopupWindow mAccountingPopupWindow;
    /**
     * Collects each TextWatcher attached by editTextListener.
     */
    private ArrayList<TextWatcher> watchers = new ArrayList();
    /**
     * Request code used when OtherFeeActivity is started for the extra fee list.
     */
    public static final int ACCOUNTING_CODE = 119;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_accounting;
    }

    @Override
    protected void initView() {
        appBar("核算运费");
        // Set up the quantity fields with 3 and the abnormal fee with 2 as the second argument,
        // matching the decimal limits editTextListener takes.
        setEditText(et_unloadQuantity, 3);
        setEditText(et_loadQuantity, 3);
        setEditText(et_abnormalFee, 2);

        Intent intent = getIntent();
        mCode1 = intent.getStringExtra("code");
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by all requests, so leftover keys from an earlier call are cleared
        // before the first load.
        mParams.clear();
        mParams.put("code", mCode1, new boolean[0]);
        // isFirst 1 marks the initial load; recalculate and confirmationAccounting send 0.
        mParams.put("isFirst", 1, new boolean[0]);
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 200);
        mModifyAccountingBean = new ModifyAccountingBean();
        mAccountingPopupWindow = new AccountingPopupWindow(this);
        // The popup hands back an Object that is cast to String and used as the driver's actual
        // cash payment when confirming.
        mAccountingPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                confirmationAccounting((String) o);
            }
        });
    }

    /**
     * 输入限制几位小数
     *
     * @param editText
     * @param i
     */
    public void editTextListener(EditText editText, int i) {

        // Each setText in the first three branches fires this watcher again, so corrected text
        // goes through the checks once more before the final branch can recalculate.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i1, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                int position = text.indexOf(".");
                // A leading dot gets a zero before it: ".5" becomes "0.5" and the cursor is placed
                // at index 2, just after "0.".
                if (position == 0) {
                    text = "0" + text;
                    editText.setText(text);
                    editText.setSelection(2);
                } else if (position > 0 && editable.length() - 1 - position > i) {
                    text = text.substring(0, text.indexOf(".") + i + 1);
                    editText.setText(text);
                    editText.setSelection(text.length());
                } else if (text.startsWith("0") && text.trim().length() > 1 && !text.substring(1, 2).equals(".")) {//0开头的数字
                    editText.setText(text.subSequence(0, 1));
                    editText.setSelection(1);
                } else {
                    // Reads all three fields, not just the one that changed, because recalculation
                    // needs the load, unload and abnormal values together.
                    String newLoad = getETString(et_loadQuantity);
                    String newUnload = getETString(et_unloadQuantity);
                    String newAbnormal = getETString(et_abnormalFee);
                    double loadQ = getDouble(newLoad);
                    double oldLoad = getDouble(mLoadQuantity);
                    double unloadQ = getDouble(newUnload);
                    double oldUnload = getDouble(mUnloadQuantity);
                    double abnormalQ = getDouble(newAbnormal);
                    double oldAbnormal = getDouble(mAbnormalFee);
                    // Values are compared as doubles, so text like "5" and "5.0" counts as
                    // unchanged and sends no request.
                    if (loadQ == oldLoad && unloadQ == oldUnload && abnormalQ == oldAbnormal) {
                        return;
                    }
                    mLoadQuantity = newLoad;
                    mUnloadQuantity = newUnload;
                    mAbnormalFee = newAbnormal;
                    // The new text is kept even when a field is empty, but the request waits until
                    // all three fields hold text.
                    if (TextUtils.isEmpty(mLoadQuantity) || TextUtils.isEmpty(mUnloadQuantity) || TextUtils.isEmpty(mAbnormalFee)) {
                        return;
                    }
                    recalculate();
                }
            }
        };
        // Android runs this watcher on user typing and on every setText call, including the ones
        // success makes when it fills the fields.
        editText.addTextChangedListener(watcher);
        watchers.add(watcher);
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.tv_otherFee})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Manual recalculation; it also sends a changed other fee, which no watcher covers
            // because editTextListener only takes EditText fields.
            case R.id.btn_1:
                recalculate();
                break;
            // Opens the load photos in the image pager; after success filters the list, this
            // button can still find it empty, and then only a toast appears.
            case R.id.btn_2:
                if (mLoadImgUrls == null || mLoadImgUrls.isEmpty()) {
                    toastShow("没有装货图片");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", mLoadImgUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
            // Shows the ticket image list as the unloading photos.
            case R.id.btn_3:
                if (mTicketImageUrls == null || mTicketImageUrls.isEmpty()) {
                    toastShow("没有卸货图片");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList", mTicketImageUrls);
                openActivity(ViewPagerActivity.class, mBundle);
                break;
            case R.id.tv_otherFee:
                Intent intent = new Intent(this, OtherFeeActivity.class);
                intent.putExtra("bean", mOrderExtraFeeList);
                // The result is read in onActivityResult, which checks only the result code.
                startActivityForResult(intent, ACCOUNTING_CODE);
                break;
        }
    }

    /**
     * 运单核算
     *
     * @param payAmount
     */
    private void confirmationAccounting(String payAmount) {
        // The abnormal and other fees come from the screen, but the quantities and most amounts
        // below come from mData, which loadMore replaces with the recalculated reply.
        String newAbnormalFee = getETString(et_abnormalFee);
        String newOtherFee = tv_otherFee.getText().toString().trim();
        showDialogCancelable();
        // isFirst "0" together with gmtModified ties this confirmation to the version loaded by
        // success, since loadMore does not update mGmtModified.
        mModifyAccountingBean.setIsFirst("0");
        mModifyAccountingBean.setCode(mData.getCode());
        mModifyAccountingBean.setGmtModified(mGmtModified);
        mModifyAccountingBean.setLoadQuantity(mData.getLoadQuantity().toPlainString());
        mModifyAccountingBean.setUnloadQuantity(mData.getUnloadQuantity().toPlainString());
        mModifyAccountingBean.setExtraFee(getNumber(newOtherFee));
        mModifyAccountingBean.setOrderExtraFeeListStr(JsonUtils.GsonString(mOrderExtraFeeList));
        mModifyAccountingBean.setAbnormalFee(getNumber(newAbnormalFee));
        mModifyAccountingBean.setDeliveryFeePractical(mData.getDeliveryFeePractical().toPlainString());
        mModifyAccountingBean.setPlatformPrepayment(mData.getPlatformPrepayment().toPlainString());
        mModifyAccountingBean.setDriverActualCash(getNumber(payAmount));
        mModifyAccountingBean.setDeliveryCashFee(mData.getDeliveryCashFee().toPlainString());
        mModifyAccountingBean.setShipperDeliveryFee(mData.getShipperDeliveryFee().toPlainString());
        // These are the values actually posted; the bean filled above is separate from the
        // request.
        mParams.clear();
        mParams.put("isFirst", 0, new boolean[0]);
        mParams.put("code", mData.getCode(), new boolean[0]);
        mParams.put("gmtModified", mGmtModified, new boolean[0]);
        mParams.put("loadQuantity", mData.getLoadQuantity().toPlainString(), new boolean[0]);
        mParams.put("unloadQuantity", mData.getUnloadQuantity().toPlainString(), new boolean[0]);
        mParams.put("extraFee", getNumber(newOtherFee), new boolean[0]);
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList), new boolean[0]);
        mParams.put("abnormalFee", getNumber(newAbnormalFee), new boolean[0]);
        mParams.put("deliveryFeePractical", mData.getDeliveryFeePractical().toPlainString(), new boolean[0]);
        mParams.put("platformPrepayment", mData.getPlatformPrepayment().toPlainString(), new boolean[0]);
        mParams.put("driverActualCash", getNumber(payAmount), new boolean[0]);
        //司机应付货款
        String deliveryCashFee = new BigDecimal(getNumber(payAmount)).add(mData.getPlatformPrepayment()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        mParams.put("deliveryCashFee", deliveryCashFee, new boolean[0]);
        mParams.put("shipperDeliveryFee", mData.getShipperDeliveryFee().toPlainString(), new boolean[0]);
        // Tagged 201; the reply's status decides in refresh whether the screen closes.
        mPresenter.putData(UrlContent.SHIPPING_BILL_ACCOUNTING_URL, mParams, mHeaders, 201);
    }

    /**
     * 重新计算
     */
    private void recalculate() {
        // Unlike the watcher path, an empty field here produces a toast naming the missing field
        // instead of being skipped silently.
        String newLoad = getETString(et_loadQuantity);
        String newUnload = getETString(et_unloadQuantity);
        String newAbnormal = getETString(et_abnormalFee);
        String newOtherFee = tv_otherFee.getText().toString().trim();
        if (TextUtils.isEmpty(newLoad)) {
            toastShow("装车数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(newUnload)) {
            toastShow("卸车数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(newAbnormal)) {
            toastShow("异常费用不能为空");
            return;
        }
        showDialogCancelable();
        mParams.clear();
        // Uses the code from the last reply, not the one from the Intent.
        mParams.put("code", mCode, new boolean[0]);
        mParams.put("loadQuantity", getNumber(newLoad), new boolean[0]);
        mParams.put("unloadQuantity", getNumber(newUnload), new boolean[0]);
        mParams.put("abnormalFee", getNumber(newAbnormal), new boolean[0]);
        mParams.put("extraFee", getNumber(newOtherFee), new boolean[0]);
        mParams.put("orderExtraFeeListStr", JsonUtils.GsonString(mOrderExtraFeeList), new boolean[0]);
        mParams.put("gmtModified", mGmtModified, new boolean[0]);
        mParams.put("isFirst", 0, new boolean[0]);
        // Tagged 202 and sent to the same URL as the first load but with isFirst 0, so the server
        // recalculates from the edited values.
        mPresenter.putData(UrlContent.ACCOUNTING_URL, mParams, mHeaders, 202);
    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void success(String data) {
        // Parses the full accounting reply; every BigDecimal getter used below is dereferenced
        // without a null check, so the reply must contain them all.
        AccountingBean accountingBean = JsonUtils.GsonToBean(data, AccountingBean.class);
        mData = accountingBean.getData();
        // Stores the reply's code for later requests and keeps the lists so the image buttons and
        // extra fee screen can use them.
        mCode = mData.getCode();
        mOrderExtraFeeList = mData.getOrderExtraFeeList();
        mLoadImgUrls = mData.getLoadImgUrls();
        // removeAll with a singleton removes every empty string, not just the first, so the pager
        // only gets real URLs.
        if (mLoadImgUrls != null && !mLoadImgUrls.isEmpty()) {
            //过滤空字符串
            mLoadImgUrls.removeAll(Collections.singleton(""));
        }
        mTicketImageUrls = mData.getTicketImageUrls();
        if (mTicketImageUrls != null && !mTicketImageUrls.isEmpty()) {
            //过滤空字符串
            mTicketImageUrls.removeAll(Collections.singleton(""));
        }
        //车牌号
        vehicleLicense.setText(mData.getVehicleLicense());
        //司机姓名
        driverName.setText(mData.getDriverName());
        //车队
        teamName.setText(mData.getTeamName());
        // The team row is hidden when the reply has no team name.
        teamLayout.setVisibility(TextUtils.isEmpty(mData.getTeamName()) ? View.GONE : View.VISIBLE);
        //装货时间
        tv_loadTime.setText(mData.getFillTime());
        //卸货时间
        tv_unloadingTime.setText(mData.getSignTime());
        //总里程
        tv_distance.setText(String.format("%skm", mData.getDistance()));
        //已催款
        tv_dunning.setText(mData.getIsCuikuan().compareTo(BigDecimal.ZERO) == 0 ? "未催款" : "已催款");
        //运单价
        tv_unitPriceName.setText(String.format("货主成交单价(%s)：", mData.getIsTrunkName()));
        // Plain string forms avoid scientific notation, so 1E+2 shows as 100.
        tv_unitPrice.setText(mData.getTaxPrice().toPlainString());
        //司机承运单价
        driverUnitPriceName.setText(String.format("司机承运单价(%s)：", mData.getIsTrunkName()));
        // The same unit name from getIsTrunkName labels both the shipper's unit price and the
        // driver's unit price.
        realPrice.setText(mData.getRealPrice().toPlainString());
        //煤炭单价
        tv_coalPriceName.setText(String.format("货物单价(元/%s)：", mData.getCoalUnitName()));
        // Goods price label uses the coal unit name, which also labels the quantity, settlement
        // and wastage rows below.
        tv_coalPrice.setText(mData.getCoalPrice().toPlainString());
        //装运数量标签
        tv_loadWeightUnit.setText(String.format("装车数量(%s)：", mData.getCoalUnitName()));
        //卸煤数量标签
        tv_unloadWeightUnit.setText(String.format("卸车数量(%s)：", mData.getCoalUnitName()));
        // Coal unit "2" allows whole numbers only and shows a zero quantity as an empty field; any
        // other unit allows decimals and shows zero as "0".
        if (getStringText(mData.getCoalUnit()).equals("2")) {
            et_unloadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_loadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Empty text here means the watcher path will not recalculate until the user fills the
            // field.
            et_loadQuantity.setText(mData.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "" : mData.getLoadQuantity().toPlainString());
            et_unloadQuantity.setText(mData.getUnloadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "" : mData.getUnloadQuantity().toPlainString());
        } else {
            // Decimal input pairs with the decimal limits editTextListener enforces.
            et_unloadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            et_loadQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            //装运数量
            et_loadQuantity.setText(mData.getLoadQuantity().toPlainString());
            //卸煤数量
            et_unloadQuantity.setText(mData.getUnloadQuantity().toPlainString());
        }
        //结算吨位（吨）：
        settlementWeightUnit.setText(String.format("结算吨位（%s）：", mData.getCoalUnitName()));
        //结算吨位
        settlementWeight.setText(mData.getSettlementWeight().stripTrailingZeros().toPlainString());
        //合理损耗（吨）：
        canWastageUnit.setText(String.format("合理损耗（%s）：", mData.getCoalUnitName()));
        //合理损耗
        if (mData.getCanWastage().compareTo(BigDecimal.ZERO) <= 0) {
            // Zero or negative allowed wastage is shown as not counted instead of a number.
            canWastage.setText("不计");
        } else {
            canWastage.setText(mData.getCanWastage().stripTrailingZeros().toPlainString());
        }
        // 其他费用、异常费用
        tv_otherFee.setText(mData.getExtraFee().toPlainString());
        // Other fee goes into a plain TextView and abnormal fee into an editable field; only the
        // latter can set off a watcher.
        et_abnormalFee.setText(mData.getAbnormalFee().toPlainString());
        //税费
        taxFee.setText(mData.getTaxFee().toPlainString());
        //实付运费
        payTaxAmount.setText(mData.getPayTaxAmount().toPlainString());
        //保险费
        tv_insuranceFee.setText(mData.getInsuranceFee().toPlainString());
        //运费预付款
        shipmentDeliveryFeePractical.setText(mData.getShipmentDeliveryFeePractical().toPlainString());
        //货主应实付金额
        shipmentActualFreight.setText(mData.getShipmentActualFreight().toPlainString());
        //货主应付现金
        shipperDeliveryFee.setText(mData.getShipperDeliveryFee().toPlainString());
        //货主实付现金
        shipmentActualCash.setText(mData.getShipmentActualCash().toPlainString());
        //司机应得运费
        deliveryFeeDeserved.setText(mData.getDeliveryFeeDeserved().toPlainString());
        //平台支付预付款
        platformPrepayment.setText(mData.getPlatformPrepayment().toPlainString());
        //司机应付运费
        deliveryFeePractical.setText(mData.getDeliveryFeePractical().toPlainString());
        //司机实付运费
        driverActualFreight.setText(mData.getDriverActualFreight().toPlainString());
        //司机应付货款
        deliveryCashFee.setText(mData.getDeliveryCashFee().toPlainString());
        //司机实付货款
        driverActualCash.setText(mData.getDriverActualCash().toPlainString());
        //运单号
        tv_waybillNumber.setText(mData.getOrderCode());
        //乐观锁
        mGmtModified = mData.getGmtModified();
        // The version value is stored just above, so the next recalculation or confirmation
        // carries the value from this reply.
        hideDialogCancelable();
    }

    @Override
    public void refresh(String data) {
        // Handles the reply to the posted confirmation: the server message is always shown, and
        // the screen closes only on status 0.
        hideDialogCancelable();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        // Any other status leaves the screen open so the user can retry.
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void loadMore(String data) {
        // Replaces mData with the recalculated figures but does not refresh the on-screen views;
        // confirmationAccounting later reads from this object.
        AccountingBean accountingBean = JsonUtils.GsonToBean(data, AccountingBean.class);
        mData = accountingBean.getData();
        // The popup receives the new figures before being shown, so its confirm click works from
        // the same data as confirmationAccounting.
        mAccountingPopupWindow.setData(mData);
        // Anchored on tv_insuranceFee only to get a window token; Gravity.BOTTOM with zero offsets
        // places it at the screen's bottom edge.
        mAccountingPopupWindow.showAtLocation(tv_insuranceFee, Gravity.BOTTOM, 0, 0);
        hideDialogCancelable();
    }

    @Override
    public void failed(String errorMsg) {
        // Both dialogs are hidden because a failure can follow either kind of loading dialog.
        hideDialog();
        hideDialogCancelable();
        toastShow(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity returning 116 updates the fee
        // list.
        if (resultCode == 116) {
            // Replaces the extra fee list sent on the next recalculation or confirmation.
            mOrderExtraFeeList = (ArrayList<OtherBean>) data.getSerializableExtra("bean");
            double otherFee = data.getDoubleExtra("extraFee", 0);
            // String concatenation on a double keeps a trailing ".0", so a fee of 12 is shown as
            // "12.0".
            tv_otherFee.setText("" + otherFee);
        }
    }
}
