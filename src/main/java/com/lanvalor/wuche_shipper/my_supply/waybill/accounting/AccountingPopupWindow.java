/*
 * Shows a pop-up with a waybill's accounting figures and lets the user enter the driver's actual
 * cash, passing that text to the listener held by the base class on confirmation. The constructor
 * finds the display views in the layout named by getViewId and wires the buttons and a text
 * watcher. setData fills every view from one AccountingBean.DataBean and keeps it for the watcher.
 * Each edit of the cash field recomputes the delivery cash fee shown, as the entry plus the bean's
 * platform prepayment.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.accounting;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.T;

import java.math.BigDecimal;

public class AccountingPopupWindow extends BasePopupWindow {


    /**
     * The constructor casts its Activity to AccountingActivity, so any other activity causes a
     * ClassCastException.
     */
    private final AccountingActivity mAccountingActivity;
    private final TextView mUnitPriceName;
    private final TextView mUnitPrice;
    private final TextView driverUnitPriceName;
    private final TextView realPrice;
    private final TextView settlementWeight;
    private final TextView mOtherFee;
    private final TextView mAbnormalFee;
    private final TextView payTaxAmount;
    private final TextView mInsuranceFee;
    private final TextView shipmentActualFreight;
    private final TextView shipmentActualCash;
    private final TextView platformPrepayment;
    private final TextView deliveryCashFee;
    private final EditText mDriverActualCash;
    private final TextView settlementWeightUnit;
    private String mCode;
    private AccountingBean.DataBean mDataBean;

    protected AccountingPopupWindow(Activity activity) {
        super(activity);
        setAnimationStyle(R.style.AnimTop);
        mAccountingActivity = (AccountingActivity) activity;
        mUnitPriceName = view.findViewById(R.id.tv_unitPriceName);
        mUnitPrice = view.findViewById(R.id.tv_unitPrice);
        driverUnitPriceName = view.findViewById(R.id.tv_driverUnitPriceName);
        realPrice = view.findViewById(R.id.tv_realPrice);
        settlementWeight = view.findViewById(R.id.tv_settlementWeight);
        mOtherFee = view.findViewById(R.id.tv_otherFee);
        mAbnormalFee = view.findViewById(R.id.et_abnormalFee);
        payTaxAmount = view.findViewById(R.id.tv_payTaxAmount);
        mInsuranceFee = view.findViewById(R.id.tv_insuranceFee);
        shipmentActualFreight = view.findViewById(R.id.tv_shipmentActualFreight);
        shipmentActualCash = view.findViewById(R.id.tv_shipmentActualCash);
        platformPrepayment = view.findViewById(R.id.tv_platformPrepayment);
        deliveryCashFee = view.findViewById(R.id.tv_deliveryCashFee);
        mDriverActualCash = view.findViewById(R.id.et_driverActualCash);
        settlementWeightUnit = view.findViewById(R.id.tv_settlementWeightUnit);
        mAccountingActivity.setEditText(mDriverActualCash, 2);
        Button btnDetermine = view.findViewById(R.id.btn_determine);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
        // The watcher reads mDataBean, so setData must have stored a bean before this field's text
        // can change.
        mDriverActualCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // delivery cash fee = entered driver cash + platform prepayment
                BigDecimal integrateDecimal = new BigDecimal(WCBaseActivity.getNumber(s.toString()));
                // ROUND_DOWN truncates to two places: if the number read from the text is 150.5
                // and the prepayment is 20.129, the sum 170.629 is shown as 170.62.
                String text = integrateDecimal.add(mDataBean.getPlatformPrepayment()).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
                deliveryCashFee.setText(text);
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.popup_accounting;
    }

    @Override
    public void onClick(View v) {
        // Cancel goes on to dismiss. Confirm dismisses only after a non-empty entry reaches the
        // listener. Any other id returns without dismissing.
        switch (v.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_determine:
                String driverActualCash = mDriverActualCash.getText().toString().trim();
                // Only emptiness after trimming is checked; the text is passed on as a string, not
                // parsed here.
                if (TextUtils.isEmpty(driverActualCash)) {
                    T.showShort(mActivity, "司机实收金额不能为空");
                    return;
                }
                mClickListener.onClickListener(driverActualCash);
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Hides the soft keyboard from the cash field first, so it does not stay up after the window
     * closes, whichever path led here.
     */
    @Override
    public void dismiss() {
        KeyBoardUtils.hideSoftInput(mDriverActualCash, mActivity);
        super.dismiss();
    }

    /**
     * mDataBean is assigned first because setting the cash field's text at the end fires the
     * watcher, which needs the bean.
     */
    public void setData(AccountingBean.DataBean dataBean) {
        mDataBean = dataBean;
        mCode = dataBean.getCode();
        mUnitPriceName.setText(String.format("货主成交单价(%s)：", dataBean.getIsTrunkName()));
        mUnitPrice.setText(dataBean.getTaxPrice().toPlainString());
        driverUnitPriceName.setText(String.format("司机承运单价(%s)：", dataBean.getIsTrunkName()));
        realPrice.setText(dataBean.getRealPrice().toPlainString());
        // Only the weight drops trailing zeros: 30.500 shows as 30.5 and 100.00 as 100
        // (toPlainString avoids 1E+2), while the other amounts keep their scale, so 12.50 stays
        // 12.50.
        settlementWeight.setText(dataBean.getSettlementWeight().stripTrailingZeros().toPlainString());
        mOtherFee.setText(dataBean.getExtraFee().toPlainString());
        mAbnormalFee.setText(dataBean.getAbnormalFee().toPlainString());
        payTaxAmount.setText(dataBean.getPayTaxAmount().toPlainString());
        mInsuranceFee.setText(dataBean.getInsuranceFee().toPlainString());
        shipmentActualFreight.setText(dataBean.getShipmentActualFreight().toPlainString());
        shipmentActualCash.setText(dataBean.getShipmentActualCash().toPlainString());
        platformPrepayment.setText(dataBean.getPlatformPrepayment().toPlainString());
        deliveryCashFee.setText(dataBean.getDeliveryCashFee().toPlainString());
        // This setText runs afterTextChanged, so the deliveryCashFee text set just above is at
        // once replaced by the recomputed sum.
        mDriverActualCash.setText(dataBean.getDriverActualCash().toPlainString());
        settlementWeightUnit.setText(String.format("结算吨位（%s）：", dataBean.getCoalUnitName()));
    }
}
