/*
 * Runs a two-stage prepayment popup for a waybill record. setData resets it to the entry stage,
 * where the confirm button reads 预付 and submits the typed amount as ("A-A", amount) without
 * closing. setData6001 or setData6003 then lock the amount and relabel the button. In the 6003
 * stage a code is required: tapping the code link sends ("B-B", amount), and setDetermine enables
 * confirm and starts a 60-second countdown. Confirming sends (amount, code) and closes; dismiss
 * stops the countdown and resets the code row.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.T;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class PopupWindowPayAdvance extends BasePopupWindow {
    private PopupClickListener mPopupClickListener;
    private TextView mTv_freight;
    private TextView mTv_paid;
    private EditText mEt_payInAdvance;
    private EditText mEt_verificationCode;
    private TextView mTv_getVerificationCode;
    private TextView mTv_text3;
    private Button mBtn_determine;
    private TextView mTv_text5;
    private TextView mTv_paymentTypes;
    private String mCode;
    private Subscription mSubscribe;
    /**
     * This is the countdown's start value; only clearData writes it, resetting it to 60.
     */
    private int countdownSeconds = 60;
    /**
     * Set by setData6001 or setData6003 and read on confirm. setData does not reset it, so it
     * keeps the last stage's value until one of those runs again.
     */
    private int type = 6001;

    protected PopupWindowPayAdvance(Activity activity) {
        super(activity);
        // The cast requires the host to be a WaybillListActivity; any other Activity throws
        // ClassCastException here.
        WaybillListActivity wActivity = (WaybillListActivity) activity;
        mTv_freight = (TextView) view.findViewById(R.id.tv_freight);
        mTv_paid = (TextView) view.findViewById(R.id.tv_paid);
        mEt_payInAdvance = (EditText) view.findViewById(R.id.et_payInAdvance);
        mEt_verificationCode = (EditText) view.findViewById(R.id.et_verificationCode);
        mTv_getVerificationCode = (TextView) view.findViewById(R.id.tv_getVerificationCode);
        mTv_text3 = (TextView) view.findViewById(R.id.tv_text3);
        View btn_cancel = view.findViewById(R.id.btn_cancel);
        mBtn_determine = (Button) view.findViewById(R.id.btn_determine);
        mTv_text5 = (TextView) view.findViewById(R.id.tv_text5);
        mTv_paymentTypes = (TextView) view.findViewById(R.id.tv_paymentTypes);
        btn_cancel.setOnClickListener(this);
        mBtn_determine.setOnClickListener(this);
        mTv_getVerificationCode.setOnClickListener(this);
        wActivity.setEditText(mEt_payInAdvance,2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_determine:
                // The stage is chosen by the button's current label, so the texts set in setData
                // and setData6001/6003 must stay in step with this comparison.
                String btn = mBtn_determine.getText().toString();
                String editTextPay = mEt_payInAdvance.getText().toString().trim();
                if (btn.equals("预付")) {
                    if (TextUtils.isEmpty(editTextPay)) {
                        T.showShort(mActivity, "请填写预付金额");
                        return;
                    }
                    if (mPopupClickListener != null) {
                        // The popup stays open after this; only setData6001 or setData6003 move it
                        // to the confirmation stage.
                        mPopupClickListener.onClickListener("A-A", editTextPay);
                        KeyBoardUtils.hideSoftInput(mEt_payInAdvance,mActivity);
                    }
                } else {
                    String editTextCode = mEt_verificationCode.getText().toString().trim();
                    // Only the 6003 stage requires a code. In 6001 the code field is hidden, and
                    // its trimmed text, usually empty, is passed on.
                    if (type == 6003 && TextUtils.isEmpty(editTextCode)) {
                        T.showShort(mActivity, "请填写验证码");
                        return;
                    }
                    if (mPopupClickListener != null)
                        mPopupClickListener.onClickListener(editTextPay, editTextCode);
                    dismiss();
                }
                break;
            case R.id.tv_getVerificationCode:
                // The link stays disabled until the countdown completes or clearData runs, so it
                // cannot be tapped again while a request is pending.
                mTv_getVerificationCode.setEnabled(false);
                if (mPopupClickListener != null) {
                    String editTextPayA = mEt_payInAdvance.getText().toString().trim();
                    mPopupClickListener.onClickListener("B-B", editTextPayA);
                }
                break;
        }
    }

    /**
     * Resets every stage-dependent view to the entry stage, so one popup instance can be reused
     * across records; both fees get a 元 suffix.
     */
    public void setData(WaybillListBean.RecordsBean data) {
        mCode = data.getCode();
        mTv_freight.setText(String.format("%s 元", data.getTaxFee()));
        mTv_paid.setText(String.format("%s 元", data.getAllotTaxAmount()));
        mTv_text3.setVisibility(View.GONE);
        mEt_verificationCode.setVisibility(View.GONE);
        mTv_getVerificationCode.setVisibility(View.GONE);
        mBtn_determine.setText("预付");
        mEt_payInAdvance.setText("");
        mEt_payInAdvance.setEnabled(true);
        mTv_text5.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setVisibility(View.GONE);
        mTv_paymentTypes.setText("");
        mBtn_determine.setEnabled(true);
        mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
    }

    /**
     * Confirmation stage without a code: the amount is locked, and the button keeps the enabled
     * state that setData gave it.
     */
    public void setData6001(String payTypeText) {
        type = 6001;
        mEt_payInAdvance.setEnabled(false);
        mBtn_determine.setText("确认");
        mTv_text5.setVisibility(View.GONE);
        mTv_paymentTypes.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setText(payTypeText);
    }

    /**
     * Confirmation stage with a code: shows the code row and disables and greys confirm until
     * setDetermine runs.
     */
    public void setData6003(String payTypeText) {
        type = 6003;
        mEt_payInAdvance.setEnabled(false);
        mBtn_determine.setText("确认");
        mTv_text3.setVisibility(View.VISIBLE);
        mEt_verificationCode.setVisibility(View.VISIBLE);
        mTv_getVerificationCode.setVisibility(View.VISIBLE);
        mTv_text5.setVisibility(View.GONE);
        mTv_paymentTypes.setVisibility(View.VISIBLE);
        mTv_paymentTypes.setText(payTypeText);
        mBtn_determine.setEnabled(false);
        mBtn_determine.setBackgroundResource(R.drawable.shape_fill_blue_gray_5);
    }

    /**
     * Called once a code request has gone out; it re-enables confirm with the active background
     * and starts the countdown on the code link.
     */
    public void setDetermine() {
        if (mBtn_determine != null) {
            mBtn_determine.setEnabled(true);
            mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
            getVerificationCode();
        }
    }

    private void getVerificationCode() {
        // interval(0, 1s) emits 0, 1, 2… at once and then every second. take(61) keeps 0..60, and
        // map turns them into 60..0, so the label reads 60s down to 0s before onCompleted restores
        // it.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long increaseTime) {
                        return countdownSeconds - increaseTime;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        mTv_getVerificationCode.setEnabled(true);
                        mTv_getVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On error the link is restored as on completion, so the user can request
                        // a code again.
                        mTv_getVerificationCode.setEnabled(true);
                        mTv_getVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mTv_getVerificationCode.setText(aLong + "s");
                    }
                });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window closes. clearData then stops any running
        // countdown so its callbacks no longer touch the views.
        KeyBoardUtils.hideSoftInput(mTv_getVerificationCode, mActivity);
        super.dismiss();
        clearData();
        mEt_verificationCode.setText("");
    }

    void clearData() {
        // Unsubscribing stops the timer without calling onCompleted, so the label and enabled
        // state are restored directly below.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mTv_getVerificationCode.setEnabled(true);
        mTv_getVerificationCode.setText("获取验证码");
        countdownSeconds = 60;
    }

    public interface PopupClickListener {
        void onClickListener(String key, String value);
    }

    public void setPopupClickListener(PopupClickListener popupClickListener) {
        mPopupClickListener = popupClickListener;
    }

    @Override
    public int getViewId() {
        return R.layout.popup_pay_advance;
    }
}
