/*
 * Runs the last step of cancelling an account. The user proves who they are with either an SMS
 * verification code or the account password, then sends a delete request. Clicking the code link
 * starts a countdown, and subscribing to it also sends the code request; the link stays disabled
 * until the countdown ends. The shared type field switches between "phone" and "passwd": it picks
 * the visible input block, picks the field to validate, and is sent to the server. refresh blanks
 * the token, clears stored preferences and returns to MainActivity, while failed only hides the
 * dialog and shows the error.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 申请注销
 */

public class ApplyLogoutActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getVerificationCode)
    TextView tv_getVerificationCode;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Countdown length in seconds; the timer takes i + 1 ticks so the label counts down to 0s
     * inclusive.
     */
    private int i = 60;
    /**
     * Current mode, only "phone" or "passwd". It starts as phone, tv_change toggles it, and
     * btn_submit uses it to choose which input to check and sends it as the type parameter.
     */
    private String type = "phone";
    /**
     * Latest countdown subscription, kept so onDestroy can stop the timer.
     */
    private Subscription mSubscribe;
    /**
     * Created in initView; every request on this screen goes through it, and this activity
     * receives its callbacks.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("注销");
        // The number shown here is the same UrlContent.USER_PHONE value sent in the code request.
        tv_phone.setText(UrlContent.USER_PHONE);
        tv_getVerificationCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_getVerificationCode.getPaint().setAntiAlias(true);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.tv_change, R.id.tv_getVerificationCode, R.id.btn_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getVerificationCode:
                // Emits ticks 0 to 60 once per second, and map turns each into i minus the tick.
                // With i = 60 the label reads 60s, 59s, ... 0s, then onCompleted restores it,
                // about 61 seconds in all.
                mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(i + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return i - aLong;
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Runs once when subscribe is called, on the clicking thread, so
                                // the link is disabled and the code request sent before the first
                                // tick. Keeping the link disabled blocks a second countdown and a
                                // duplicate SMS request while this one runs.
                                tv_getVerificationCode.setEnabled(false);
                                // mParams is shared with the submit request, so it is cleared
                                // first to drop leftover keys.
                                mParams.clear();
                                mParams.put("phone",UrlContent.USER_PHONE);
                                mParams.put("partyGroupCode",UrlContent.BRANCH_CODE);
                                // Tagged 200, while the submit request uses 201.
                                mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL,
                                        mParams,mHeaders,200);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onCompleted() {
                                // Ticks arrive on the main thread through observeOn, so views can
                                // be touched here. Re-enabling the link lets the user request
                                // another code.
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A timer error resets the link the same way completion does, so
                                // the link is not left disabled.
                                e.printStackTrace();
                                tv_getVerificationCode.setEnabled(true);
                                tv_getVerificationCode.setText("获取验证码");
                            }

                            @Override
                            public void onNext(Long aLong) {
                                // Shows the mapped remaining seconds, e.g. tick 5 gives 60 - 5 =
                                // 55s.
                                tv_getVerificationCode.setText(aLong + "s");
                            }
                        });
                break;
            case R.id.tv_change:
                type = type.equals("phone") ? "passwd" : "phone";
                // ll_layout1 shows only in passwd mode and ll_layout2 only in phone mode, so
                // exactly one is visible after each toggle.
                ll_layout1.setVisibility(type.equals("passwd") ? View.VISIBLE : View.GONE);
                ll_layout2.setVisibility(type.equals("phone") ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_submit:
                // Both inputs are read, but only the one for the current mode is checked for
                // emptiness; in phone mode an empty password still passes.
                String code = getETString(et_code);
                String password = getETString(et_password);
                if (type.equals("phone") && TextUtils.isEmpty(code)) {
                    toastShow("验证码不能为空");
                } else if (type.equals("passwd") && TextUtils.isEmpty(password)) {
                    toastShow("密码不能为空");
                } else {
                    // The dialog stays up until refresh or failed hides it.
                    showDialog();
                    mParams.clear();

                    // type, verifyCode and passwd are all sent whatever the mode, and the password
                    // goes through Md5Utils.getBase64 instead of being sent as typed.
                    mParams.put("type", type);
                    mParams.put("verifyCode", code);
                    mParams.put("passwd", Md5Utils.getBase64(password));
                    mPresenter.deleteData(UrlContent.CONFIRM_LOGOUT_URL, mParams, mHeaders, 201);
                }
                break;
        }
    }

    @Override
    public void success(String result) {
        // 成功获取验证码
        toastShow(JsonUtils.GsonToBean(result,BaseBean.class).msg);
    }

    @Override
    public void refresh(String result) {
        // Finishes the cancellation: the token is blanked, SPUtils.clear empties what it stores
        // for this context, then this screen closes and MainActivity opens.
        hideDialog();
        toastShow(JsonUtils.GsonToBean(result,BaseBean.class).msg);

        // 成功提交
        UrlContent.TOKEN = "";
        SPUtils.clear(this);
        finish();
        openActivity(MainActivity.class);
    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String error, int type) {

    }

    @Override
    public void failed(String error) {
        // The mode, inputs and countdown are left as they are, so the user can retry.
        hideDialog();
        toastShow(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks do not update views of a destroyed activity.
        // mSubscribe is null if the code link was never clicked.
        if (mSubscribe != null) {
            if (!mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_apply_logout;
    }
}
