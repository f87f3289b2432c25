/*
 * Runs a payment confirmation popup from an ApplyPaymentBean. setData shows the message and total
 * amount. When needSmsCode is "yes", it also shows a code row and disables confirm. Tapping the
 * code link sends "A-A" to the shared listener and keeps the popup open; setDetermine then enables
 * confirm and runs a 60-second countdown. Confirm sends the entered code and closes, cancel just
 * closes, and dismiss stops the countdown and clears the code.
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

public class PopupWindowPayment extends BasePopupWindow {
    private TextView mTv_paymentType;
    private TextView mTv_paymentFee;
    private EditText mEt_verificationCode;
    private TextView mTv_getVerificationCode;
    private TextView mTv_text3;
    private Button mBtn_determine;
    private Subscription mSubscribe;
    private int countdownSeconds = 60;
    private ApplyPaymentBean.DataBean mData;

    protected PopupWindowPayment(Activity activity) {
        super(activity);
        // The views with ids tv_freight and tv_paid hold the payment type and the fee in this
        // popup.
        mTv_paymentType = (TextView) view.findViewById(R.id.tv_freight);
        mTv_paymentFee = (TextView) view.findViewById(R.id.tv_paid);
        mEt_verificationCode = (EditText) view.findViewById(R.id.et_verificationCode);
        mTv_getVerificationCode = (TextView) view.findViewById(R.id.tv_getVerificationCode);
        mTv_text3 = (TextView) view.findViewById(R.id.tv_text3);
        View btn_cancel = view.findViewById(R.id.btn_cancel);
        mBtn_determine = (Button) view.findViewById(R.id.btn_determine);
        btn_cancel.setOnClickListener(this);
        mBtn_determine.setOnClickListener(this);
        mTv_getVerificationCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Breaking out of the switch reaches the dismiss call below; only the code link
                // and unknown ids return early.
                break;
            case R.id.btn_determine:
                String code = mEt_verificationCode.getText().toString().trim();
                // mData comes from setData, which must run before confirm is tapped, and
                // needSmsCode must be non-null for this equals call.
                if (mData.getNeedSmsCode().equals("yes") && TextUtils.isEmpty(code)) {
                    T.showShort(mActivity, "请填写验证码");
                    return;
                }
                if (mClickListener != null) {
                    // Passes the trimmed field text, which stays empty when no code is required
                    // and none was typed.
                    mClickListener.onClickListener(code);
                }
                break;
            case R.id.tv_getVerificationCode:
                // The link stays disabled until the countdown completes or clearData runs.
                mTv_getVerificationCode.setEnabled(false);
                if (mClickListener != null) {
                    mClickListener.onClickListener("A-A");
                }
                // Returning skips dismiss, so the popup stays open while the user waits for the
                // code.
                return;
            default:
                return;
        }
        dismiss();
    }

    /**
     * body.getData() and its needSmsCode must be non-null, or this method throws before any view
     * is updated past the message.
     */
    public void setData(ApplyPaymentBean body) {
        mTv_paymentType.setText(body.getMsg());
        mData = body.getData();
        mTv_paymentFee.setText(mData.getTotalAmount() + " 元");
        boolean need = mData.getNeedSmsCode().equals("yes");
        mTv_text3.setVisibility(need ? View.VISIBLE : View.GONE);
        mEt_verificationCode.setVisibility(need ? View.VISIBLE : View.GONE);
        mTv_getVerificationCode.setVisibility(need ? View.VISIBLE : View.GONE);

        // When a code is required, confirm starts disabled and grey until setDetermine; otherwise
        // it is enabled immediately.
        mBtn_determine.setEnabled(!need);
        mBtn_determine.setBackgroundResource(need ? R.drawable.shape_fill_blue_gray_5 :R.drawable.shape_hollow_blue_5);
    }

    /**
     * Called once a code request has gone out; it enables confirm and starts the countdown.
     */
    public void setDetermine() {
        if (mBtn_determine != null) {
            mBtn_determine.setEnabled(true);
            mBtn_determine.setBackgroundResource(R.drawable.shape_hollow_blue_5);
            getVerificationCode();
        }
    }

    private void getVerificationCode() {
        // Emits 61 ticks one second apart, mapped from 0..60 to 60..0. Each tick shows as "Ns" on
        // the code link, and completion restores the link label and enabled state.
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
        // The keyboard is hidden before closing. clearData then cancels the timer, and the code
        // text is cleared for the next use.
        KeyBoardUtils.hideSoftInput(mTv_getVerificationCode, mActivity);
        super.dismiss();
        clearData();
        mEt_verificationCode.setText("");
    }

    void clearData() {
        // Unsubscribing skips onCompleted, so the link's label and enabled state are restored here
        // instead.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mTv_getVerificationCode.setEnabled(true);
        mTv_getVerificationCode.setText("获取验证码");
        countdownSeconds = 60;
    }

    @Override
    public int getViewId() {
        return R.layout.popup_payment;
    }
}
