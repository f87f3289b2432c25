/*
 * Runs the shipper login screen: it loads a list of branches, asks the server whether the selected
 * setup needs an SMS code, checks the form and signs the user in. Requests go through one
 * presenter that shares the mParams and mHeaders maps, and each request passes a number that
 * others() switches on, while success, refresh and loadMore each parse their own reply type. The
 * chain is branch list, then the SMS setting, then either an SMS or image-code check, then the
 * login call, then the user profile, after which the activity finishes. Results are written into
 * static fields of UrlContent that other screens read.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.GetBranchCodeBean;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Acts as the presenter's view, so its callbacks are where server replies land; it also listens to
 * the show-password checkbox.
 */
public class LoginActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_getVerificationCode)
    Button getVerificationCode;
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;
    @BindView(R.id.et_smsCode)
    EditText smsCode;
    @BindView(R.id.ll_smsLayout)
    LinearLayout smsLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Builds the timestamp string that is both sent as "time" and mixed into the password digest,
     * so both must come from the same format call.
     */
    private SimpleDateFormat mFormatter;
    /**
     * Shared by every request on this screen; all of them reuse mParams and mHeaders, so each
     * caller clears mParams before filling it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Single-column branch picker whose row index lines up with mData, because branchList is built
     * in the same order.
     */
    private OptionsPickerView<String> mPvOptions;
    /**
     * Image-code popup shared by two flows; the type field decides whether its entered code
     * requests an SMS or finishes a login.
     */
    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        appBar("登录");
        mFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
        mPresenter = new BasePresenterImpl(LoginActivity.this, this, new BaseModelImpl());

        cb_show_password.setOnCheckedChangeListener(this);
        // The cancelable dialog stays up until refresh or failed hides it.
        showDialogCancelable();
        mParams.clear();
        //获取机构下拉列表
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 201);
        // options1 indexes both the picker rows and mData, since refresh adds names in list order;
        // the other two indexes are unused with one column.
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                tv_branch.setText(dataBean.getGroupName());
                mBranchCode = dataBean.getCode();
            }
        }).build();

        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup reports "a-a" to ask for a fresh image, which is reloaded for the
                // phone held in mPhone; any other value is the code the user typed.
                if (object.toString().equals("a-a")) {
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                    return;
                }
                // type is set in others: 0 after the phone check for an SMS, 1 after the server
                // says login needs an image code.
                if (type == 0) {
                    getVerificationCode(object.toString());
                } else if (type == 1) {
                    showDialogCancelable();
                    String phone = et_phone.getText().toString().trim();
                    String password = et_password.getText().toString().trim();
                    // The typed image code is passed in the phoneCode position, so it is sent as
                    // "phoneCode" in the login request.
                    login(phone, object.toString(), password);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String imageCode) {
        //获取验证码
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
                        // Branch and button stay disabled while counting, so the branch recorded
                        // below cannot be changed before the code arrives.
                        ll_branch.setEnabled(false);
                        getVerificationCode.setEnabled(false);
                        // Records the branch the SMS was requested for; the login click rejects a
                        // different branch when SMS login is on.
                        mBranchCode1 = mBranchCode;
                        mParams.clear();
                        mParams.put("phone", mPhone);
                        mParams.put("partyGroupCode", mBranchCode);
                        mParams.put("imageCode", imageCode);
                        mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//在`主线程中对结果进行处理
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        ll_branch.setEnabled(true);
                        getVerificationCode.setEnabled(true);
                        getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the same reset as onCompleted runs so the user can ask again.
                        e.printStackTrace();
                        ll_branch.setEnabled(true);
                        getVerificationCode.setEnabled(true);
                        getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onNext(Long number) {
                        getVerificationCode.setText(number + "s");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // USER_PHONE is filled by loadMore after a successful login, so returning to this screen
        // later prefills the last phone.
        if(!TextUtils.isEmpty(UrlContent.USER_PHONE)){
            et_phone.setText(UrlContent.USER_PHONE);
        }
    }

    /**
     * Length of the SMS countdown in seconds; take() uses one more than this so zero is also
     * shown.
     */
    private int countdownSeconds = 60;
    /**
     * Kept so onDestroy can stop a running countdown.
     */
    private Subscription mSubscribe;
    /**
     * Phone captured when an SMS is requested; the SMS post and the image URL both use this value
     * rather than the current field text.
     */
    private String mPhone;
    /**
     * 获取机构编码
     */
    private String mBranchCode1 = "";

    @Override
    @OnClick({R.id.btn_getVerificationCode, R.id.btn_login, R.id.tv_forget, R.id.ll_branch,
            R.id.tv_register,R.id.tv_text})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Checks run in order: phone format, SMS code if required, password length of at least
            // 6, a branch chosen, branch unchanged since the SMS, privacy box ticked; the first
            // failure shows a toast and stops.
            case R.id.btn_login:
                String phone = et_phone.getText().toString().trim();
                String smSCode = getETString(smsCode);
                //判断手机号是否正确
                if (!TextCheckUtil.isMobile(phone)) {
                    toastShow(getString(R.string.toast1));
                    return;
                }
                if(UrlContent.LOGIN_NEED_SMS.equals("yes") &&TextUtils.isEmpty(smSCode)){
                    toastShow("请填写验证码");
                    return;
                }
                String password = et_password.getText().toString().trim();
                if (password.length() < 6) {
                    toastShow("密码错误");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                if (UrlContent.LOGIN_NEED_SMS.equals("yes")&&!mBranchCode1.equals(mBranchCode)) {
                    toastShow("当前机构与获取验证码机构不一致");
                    return;
                }
                // 未勾选隐私政策
                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.privacy));
                    return;
                }
                // Disabled here and enabled again by failed or by the what == 13 paths in others.
                btnLogin.setEnabled(false);
                showDialogCancelable();
                // With SMS login, the SMS code is enough and login is called at once; otherwise
                // the server is first asked whether an image code is needed, answered in others
                // with what == 13.
                if(UrlContent.LOGIN_NEED_SMS.equals("yes")){
                    login(phone, smSCode, password);
                }else{
                    mParams.clear();
                    mParams.put("username", phone);
                    mParams.put("branchCode", mBranchCode);
                    mPresenter.getData(UrlContent.LOGIN_VERIFY_URL, mParams, mHeaders, 13);
                }
                break;
            case R.id.tv_forget:
                openActivity(ForgetActivity.class);
                break;
            case R.id.ll_branch:
                //选择机构
                if (mData == null || mData.isEmpty()) {
                    return;
                }
                // Hides the keyboard first so it does not cover the picker.
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
            case R.id.btn_getVerificationCode:
                //获取验证码 并且提交手机号 用于去寻找机构
                mPhone = et_phone.getText().toString().trim();
                //判断手机号是否正确
                if (!TextCheckUtil.isMobile(mPhone)) {
                    toastShow("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请先选择机构");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("phone", mPhone);
                mParams.put("branchCode", mBranchCode);
                // Checks the phone first; others with what == 10 opens the image popup only on
                // status 400, and the SMS itself is sent later from getVerificationCode.
                mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 10);
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_text://隐私政策
                mBundle.clear();
                mBundle.putString("title", "隐私政策");
                // The number is appended to the agreement URL as text.
                mBundle.putString("url", UrlContent.AGREEMENT_URL+7);
                openActivity(WebActivity.class, mBundle);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the password-grant token request. The password is never sent as typed: password +
     * "_arpa_" + time is passed through Md5Utils.getBase64, and the same time string is sent as
     * "time" so both sides can build the same input.
     */
    private void login(String phone, String phoneCode, String password) {
        Date date = new Date(System.currentTimeMillis());
        String time = mFormatter.format(date);
        mParams.clear();
        mParams.put("client_id", UrlContent.CLIENT_ID);
        mParams.put("client_secret", UrlContent.CLIENT_SECRET);
        mParams.put("grant_type", "password");
        mParams.put("response_type", "token");
        mParams.put("device_id", UrlContent.DEVICE_ID);
        mParams.put("username", phone);
        mParams.put("password", Md5Utils.getBase64(password + "_arpa_" + time));
        mParams.put("login_type", "SHIPMENT");
        mParams.put("time", time);
        mParams.put("branchCode", mBranchCode);
        mParams.put("phoneCode", phoneCode);
        // Tells the server which login mode the screen used, as set by others with what == 12.
        mParams.put("isLoginNeedSMS",UrlContent.LOGIN_NEED_SMS);
        mPresenter.postData(UrlContent.LOGIN_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String data) {
        // Handles a login reply: the token goes into mHeaders for the profile call below, into
        // shared preferences under "wc_token" and into UrlContent.TOKEN.
        LoginBean loginBean = JsonUtils.GsonToBean(data, LoginBean.class);
        String access_token = loginBean.getData().getAccess_token();
        mHeaders.clear();
        mHeaders.put("Authorization", "Bearer " + access_token);
        mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        SPUtils.put(this, "wc_token", access_token);
        UrlContent.TOKEN = access_token;
        UrlContent.USER_CODE = loginBean.getData().getParty().getCode();
        // Branch and second-upload settings sit deep in the reply; if any level is missing the
        // exception is printed and login continues without them.
        try {
            UrlContent.BRANCH_CODE = loginBean.getData().getBranch().getCode();
            SPUtils.put(this, "branch_code", UrlContent.BRANCH_CODE);
            //回单二次上传
            UrlContent.SECOND_UPLOAD_DETAIL = loginBean.getData().getBranch().getPartyGroupConfigCacheMap().getOrderDetailOperate_secondUploadDetail().getConfigValue();
            SPUtils.put(this,"second_upload_detail_key",UrlContent.SECOND_UPLOAD_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setALiasAndTags();
        mParams.clear();
        // Uses the new Authorization header; loadMore parses the profile reply and ends the flow.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 202);
    }

    /**
     * Branch records from the server; branchList holds their names at the same indexes for the
     * picker.
     */
    private List<BranchCodeBean.DataBean> mData;
    private ArrayList<String> branchList = new ArrayList<>();
    /**
     * Code of the selected branch, sent with the SMS, verify and login requests; it stays null
     * until a branch is chosen or preselected.
     */
    private String mBranchCode;

    @Override
    public void refresh(String data) {
        // Handles the branch list: names are added in order, and with an empty list it returns
        // before hiding the dialog or asking about SMS.
        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(data, BranchCodeBean.class);
        mData = branchCodeBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);
        if (branchList.isEmpty()) {
            return;
        }
        // Preselects the first branch so a user with one branch need not open the picker.
        BranchCodeBean.DataBean dataBean = mData.get(0);
        tv_branch.setText(dataBean.getGroupName());
        mBranchCode = dataBean.getCode();
        hideDialogCancelable();
        //获取登录是否需要验证码
        mParams.clear();
        // Answer arrives in others with what == 12 and decides whether SMS fields are shown.
        mPresenter.getData(UrlContent.GET_BRANCH_CODE_URL, mParams, mHeaders, 12);
    }

    @Override
    public void loadMore(String data) {
        // Copies the user profile into UrlContent fields used elsewhere, then closes this screen.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
        UserInfoBean.DataBean dataBean = userInfoBean.getData();
        UrlContent.AUTH_STATUS = dataBean.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = dataBean.getIsIndependentCheckout();
        UrlContent.USER_PHONE = dataBean.getPhone();
        UrlContent.STAFF_TYPE = dataBean.getStaffType();
        UrlContent.IS_TAX = getStringText(dataBean.getIsTax());
        UrlContent.SIGN_TYPE = dataBean.getElecSignType();
        UrlContent.CHOOSE_MAP = getNumber(dataBean.getFillAndSignLimitOnOff());
        UrlContent.BRANCH_CODE = dataBean.getBranchCode();
        UrlContent.TEL_PHONE = dataBean.getBranchPhone();
        UrlContent.ID_EXPIRE = dataBean.getIdcardDueWarn();
        UrlContent.PAYMENT_TYPE = dataBean.getPaymentType();
        List<UserInfoBean.AppRoleConfig> appRoleConfig = dataBean.getAppRoleConfig();
        // Each matching config key sets its flag; a key absent from a non-empty list leaves that
        // flag's earlier value unchanged.
        if(appRoleConfig !=null && !appRoleConfig.isEmpty()){
            for(int i =0 ;i<appRoleConfig.size();i++){
                //记账
                if(appRoleConfig.get(i).getConfigKey().equals("accounting")){
                    UrlContent.ACCOUNTING = appRoleConfig.get(i).getConfigValue();
                }
                //申请付款
                if(appRoleConfig.get(i).getConfigKey().equals("apply_for_money")){
                    UrlContent.APPLY_FOR_MONEY = appRoleConfig.get(i).getConfigValue();
                }
                //提现申请
                if(appRoleConfig.get(i).getConfigKey().equals("withdrawal_application")){
                    UrlContent.WITHDRAWAL_APPLICATION = appRoleConfig.get(i).getConfigValue();
                }
            }
        }else{
            //记账
            UrlContent.ACCOUNTING = "1";
            //申请付款
            UrlContent.APPLY_FOR_MONEY ="1";
            //提现申请
            UrlContent.WITHDRAWAL_APPLICATION = "1";
        }

        hideDialogCancelable();
        finish();
    }

    @Override
    public void failed(String error) {
        hideDialogCancelable();
        btnLogin.setEnabled(true);
        toastShow(error);
    }

    /**
     * 0 means the image popup serves an SMS request, 1 means it serves a login; see the popup
     * listener in initView.
     */
    private int type = 0;

    @Override
    public void others(String data, int what) {
        if (what == 10) {//验证手机号
            try {
                BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
                int status = baseBean.status;
                // Status 0 means the phone has no account; 400 means an image code is needed
                // before the SMS, so the popup opens in SMS mode.
                if (status == 0) {
                    toastShow("该手机号未注册");
                    hideDialog();
                    return;
                }
                if (status == 400) {
                    type = 0;
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                    mPopupWindowGraphicVerification.showAtLocation(ll_branch, Gravity.CENTER, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            hideDialog();
        } else if (what == 12) {//是否需要验证码
            try {
                GetBranchCodeBean bean = JsonUtils.GsonToBean(data, GetBranchCodeBean.class);
                GetBranchCodeBean.DataBean data1 = bean.getData();
                // An empty setting is treated as "no"; only "yes" shows the SMS field and button
                // and turns on the SMS checks in onClick.
                UrlContent.LOGIN_NEED_SMS = TextUtils.isEmpty(data1.getIsLoginNeedSMS())?"no":data1.getIsLoginNeedSMS();
                smsLayout.setVisibility(UrlContent.LOGIN_NEED_SMS.equals("yes")?View.VISIBLE:View.GONE);
                getVerificationCode.setVisibility(UrlContent.LOGIN_NEED_SMS.equals("yes")?View.VISIBLE:View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hideDialog();
        }else if(what == 13){//登录是否需要验证码
                try {
                    LoginVerifyBean loginVerifyBean = JsonUtils.GsonToBean(data, LoginVerifyBean.class);
                    // Any non-zero status stops login and shows the server text.
                    if(loginVerifyBean.status !=0){
                        toastShow(loginVerifyBean.msg);
                        hideDialogCancelable();
                        btnLogin.setEnabled(true);
                       return;
                    }
                    // needImage "0" lets login go ahead with the typed fields; any other value
                    // opens the image popup in login mode, and its code then completes login from
                    // the listener in initView.
                    if("0".equals(loginVerifyBean.getData().getNeedImage())){
                        login(et_phone.getText().toString().trim(), getETString(smsCode), et_password.getText().toString().trim());
                    }else{
                        btnLogin.setEnabled(true);
                        type =1;
                        String phone = et_phone.getText().toString().trim();
                        mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + phone);
                        mPopupWindowGraphicVerification.showAtLocation(et_password, Gravity.CENTER, 0, 0);
                        hideDialogCancelable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * 是否显示密码
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        et_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        String password = et_password.getText().toString();
        et_password.setSelection(password.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its observer does not touch the views of a destroyed
        // activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

}
