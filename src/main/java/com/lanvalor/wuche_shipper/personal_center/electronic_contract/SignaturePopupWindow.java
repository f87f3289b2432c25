/*
 * Popup that collects a verification code before a contract signature is confirmed. setData fills
 * in the source number, order number and phone shown to the user. Tapping the get-code link starts
 * a countdown and notifies the shared listener with an empty string. Confirming with a non-empty
 * code notifies the same listener with the trimmed code. The listener therefore tells a code
 * request from a confirmation by whether the argument is empty. Dismissing always stops the
 * countdown and clears the input, so the same instance can be shown again in a fresh state.
 */
package com.lanvalor.wuche_shipper.personal_center.electronic_contract;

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

public class SignaturePopupWindow extends BasePopupWindow {

    private TextView mTv_getVerificationCode;
    private TextView mTv_sourceNumber;
    private TextView tv_orderNumber;
    private TextView tv_phone;
    private EditText et_verificationCode;

    /**
     * Countdown length in seconds. clearData resets it to 60, and no other shown code changes it.
     */
    private int countdownSeconds = 60;
    /**
     * Kept so clearData can stop a running countdown when the popup is dismissed.
     */
    private Subscription mSubscribe;

    protected SignaturePopupWindow(Activity mActivity) {
        super(mActivity);
        mTv_getVerificationCode = (TextView) view.findViewById(R.id.tv_getVerificationCode);
        mTv_sourceNumber = (TextView) view.findViewById(R.id.tv_sourceNumber);
        tv_orderNumber = (TextView) view.findViewById(R.id.tv_orderNumber);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        et_verificationCode = (EditText) view.findViewById(R.id.et_verificationCode);
        Button mCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button mDetermine = (Button) view.findViewById(R.id.btn_determine);
        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
        mTv_getVerificationCode.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_signature;
    }

    private void getVerificationCode() {
        // interval(0, 1s) emits 0, 1, 2 and so on, the first tick immediately. take(61) keeps 61
        // ticks, and the map turns them into 60 down to 0. The label shows "60s" through "0s" and
        // then completes.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return countdownSeconds - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Disables the link for the length of the countdown, so repeated taps
                        // cannot start overlapping timers or send repeated code requests.
                        mTv_getVerificationCode.setEnabled(false);
                        if (mClickListener != null) {
                            mClickListener.onClickListener("");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // On completion or error the link is re-enabled and gets back its original
                        // label.
                        mTv_getVerificationCode.setEnabled(true);
                        mTv_getVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                String verificationCode = et_verificationCode.getText().toString().trim();
                // An empty or all-space code shows a toast and returns, so the popup stays open.
                if (TextUtils.isEmpty(verificationCode)) {
                    T.showShort(mActivity, "请填写验证码");
                    return;
                }
                if (mClickListener != null) {
                    mClickListener.onClickListener(verificationCode);
                }
                // falls through to dismiss
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_getVerificationCode:
                getVerificationCode();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard before the popup goes away.
        KeyBoardUtils.hideSoftInput(et_verificationCode, mActivity);
        super.dismiss();
        // Stops the timer so no further ticks update the hidden popup, and resets the link for the
        // next showing.
        clearData();
        et_verificationCode.setText("");
    }

    void clearData() {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mTv_getVerificationCode.setEnabled(true);
        mTv_getVerificationCode.setText("获取验证码");
        countdownSeconds = 60;
    }

    /**
     * Call before showing, so the popup displays the current record's details.
     */
    void setData(String sourceNumber, String orderNumber, String phone) {
        mTv_sourceNumber.setText(sourceNumber);
        tv_orderNumber.setText(orderNumber);
        tv_phone.setText(phone);
    }
}
