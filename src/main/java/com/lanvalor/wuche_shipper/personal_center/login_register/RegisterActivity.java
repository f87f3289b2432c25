/*
 * Runs the shipper sign-up screen. On start it loads the branch list (request 10), fills a picker
 * and preselects the first branch. Asking for an SMS code checks the phone and branch (request
 * 202); loadMore then opens the image-code popup. A confirmed image code starts a 60-second button
 * countdown and posts the SMS request (request 11); a failed response cancels the countdown.
 * Register checks every field and that the branch still matches the one recorded when the code was
 * sent, then posts the form (request 201); refresh shows the result and closes the screen.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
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
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class RegisterActivity extends WCBaseActivity implements BaseView<String>, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_againPassword)
    EditText et_againPassword;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_referrer)
    EditText et_referrer;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;
    private OptionsPickerView<String> mPvOptions;
    /**
     * Branch entries from request 10; the picker's option index points straight into this list, so
     * it must stay in the same order as branchList.
     */
    private List<BranchCodeBean.DataBean> mData ;
    /**
     * Countdown length in seconds, read by getVerificationCode both for take(i+1) and for the
     * remaining-time math.
     */
    private int i = 60;
    private Subscription mSubscribe;
    private String mBranchCode;

    /**
     * Party type sent on register: 2 for rb_1 (the default) and 3 for rb_2, set in
     * onCheckedChanged(RadioGroup, int).
     */
    private int partyType = 2;
    private BasePresenterImpl mPresenter;

    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;

    private String mPhone;

    private ArrayList<String> branchList = new ArrayList<>();
    private String mVerifyCode;
    private RegisterBean mRegisterBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        appBar("注册");
        // All requests go through this presenter; the int passed with each request is the id that
        // comes back in others(response, id).
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
        mRadioGroup.setOnCheckedChangeListener(this);
        mRegisterBean = new RegisterBean();
        cb_show_password.setOnCheckedChangeListener(this);
        // The cancelable dialog stays up until request 10 answers in others, which hides it even
        // when parsing fails.
        showDialogCancelable();
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 10);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picker row, which matches the mData index because branchList was
                // built from mData in the same order.
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                tv_branch.setText(dataBean.getGroupName());
                mBranchCode = dataBean.getCode();
            }
        }).build();
        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                if ("a-a".equals(result.toString())) {
                    // The image URL is the base URL plus the phone, so mPhone must already be set;
                    // the code button sets it before the popup can open.
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
                }else{
                    getVerificationCode(result.toString());
                }
            }
        });
    }

    @OnClick({R.id.btn_getVerificationCode, R.id.tv_protocol, R.id.btn_register, R.id.ll_branch})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_branch:
                // Until the branch list has loaded with at least one entry, tapping the branch row
                // does nothing.
                if (mData == null || mData.isEmpty()){
                    return;
                }
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
            case R.id.btn_getVerificationCode:
                // Stored in a field because the popup callback and loadMore use it later to build
                // the image URL and the SMS request.
                mPhone = et_phone.getText().toString().trim();
                if (!TextCheckUtil.isMobile(mPhone)){
                    toastShow("请填写正确的手机号");
                    return;
                }
                // mBranchCode is empty only while the branch list has not loaded, since request 10
                // preselects the first branch.
                if (TextUtils.isEmpty(mBranchCode)){
                    toastShow("请先选择机构");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("phone", mPhone);
                mParams.put("branchCode",mBranchCode);
                // Request 202 only checks the phone and branch; the image-code popup opens from
                // loadMore, and the SMS itself goes out later with the image code.
                mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 202);
                break;
            case R.id.tv_protocol:
                // 服务协议
                mBundle.clear();
                mBundle.putString("title","服务协议");
                // The agreement page is addressed by appending "8" to AGREEMENT_URL.
                mBundle.putString("url",UrlContent.AGREEMENT_URL+"8");
                openActivity(WebActivity.class,mBundle);
                break;
            case R.id.btn_register:
                //注册
                String phone = getETString(et_phone);
                String verificationCode = getETString(et_verificationCode);
                String password = getETString(et_password);
                String againPassword = getETString(et_againPassword);
                getETString(et_name);
                getETString(et_referrer);
                // The checks run in this order and stop at the first failure, so only one toast is
                // shown per tap.
                if (TextUtils.isEmpty(mBranchCode)){
                    toastShow("请选择机构");
                    return;
                }
                if (!TextCheckUtil.isMobile(phone)){
                    toastShow(getString(R.string.toast1));
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)){
                    toastShow(getString(R.string.toast2));
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    toastShow("请填写密码");
                    return;
                }
                if (TextUtils.isEmpty(againPassword)){
                    toastShow("请填写确认密码");
                    return;
                }
                if (!password.equals(againPassword)){
                    toastShow("密码2次输入不一致");
                    return;
                }
                // mBranchCode1 starts as "" and is set only when an SMS code is requested, so
                // registering without requesting a code, or after switching branch, fails here.
                if (!mBranchCode1.equals(mBranchCode)){
                    toastShow("当前机构与获取验证码机构不一致");
                    return;
                }
                if (!checkbox.isChecked()){
                    toastShow("请阅读并同意"+getString(R.string.register_agreement));
                    return;
                }
                showDialogCancelable();
                mParams.clear();
                mParams.put("partyType", partyType);
                mParams.put("phone",phone);
                // The password is sent after passing through Md5Utils.getBase64, not as typed; the
                // confirm field is only compared and never sent.
                mParams.put("upass", Md5Utils.getBase64(password));
                mParams.put("verifyCode", verificationCode);
                mParams.put("branchCode", mBranchCode);
                mPresenter.postData(UrlContent.REGISTER_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    public void success(String response) {
    }

    /**
     * Result of the register post (request 201): shows the server message and closes the screen.
     */
    @Override
    public void refresh(String response) {
        hideDialogCancelable();
        BaseBean baseBean = JsonUtils.GsonToBean(response,BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    /**
     * Opens the image-code popup centered on the window, with a new image for mPhone; hides the
     * dialog that the code button showed.
     */
    @Override
    public void loadMore(String response) {
        hideDialog();
        mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL + mPhone);
        mPopupWindowGraphicVerification.showAtLocation(et_name,Gravity.CENTER,0,0);
    }

    private void getVerificationCode(String imageCode) {
        // Emits 0,1,2,… once per second, taking 61 values; map turns them into 60,59,…,0, so the
        // button shows "60s" first and "0s" last before onCompleted.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS).take(i+1).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return i-aLong;
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                ll_branch.setEnabled(false);
                btn_getVerificationCode.setEnabled(false);
                mBranchCode1 = mBranchCode;
                mParams.clear();
                mParams.put("phone", mPhone);
                mParams.put("partyGroupCode",mBranchCode);
                mParams.put("imageCode",imageCode);
                mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                    }

                    @Override
                    public void onNext(Long aLong) {
                        btn_getVerificationCode.setText(aLong+"s");
                    }
                });
    }

    @Override
    public void failed(String response) {
        hideDialog();
        hideDialogCancelable();
        toastShow(response);
    }

    @Override
    public void others(final String response, int id) {
        BranchCodeBean branchCodeBean;
        int status;
        BaseBean baseBean;
        switch (id){
            // Parse errors end here quietly, leaving mData null so the branch row stays inert;
            // only status 0 fills the picker.
            case 10:
                hideDialogCancelable();
                try {
                    branchCodeBean = JsonUtils.GsonToBean(response, BranchCodeBean.class);
                    status = branchCodeBean.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                switch (status){
                    case 0:
                        mData = branchCodeBean.getData();
                        for (int i=0;i<mData.size();i++){
                            branchList.add(mData.get(i).getGroupName());
                        }
                        mPvOptions.setPicker(branchList);
                        // After an empty list, mBranchCode stays empty and both the code button
                        // and register keep asking for a branch.
                        if (branchList.isEmpty()) return;
                        BranchCodeBean.DataBean dataBean = mData.get(0);
                        tv_branch.setText(dataBean.getGroupName());
                        mBranchCode = dataBean.getCode();
                        break;
                }
                break;
            // Only a nonzero status acts here: it shows the message and restores the controls at
            // once. It also unsubscribes, because after unsubscribing onCompleted never runs to
            // reset them.
            case 11:
                try {
                    baseBean = JsonUtils.GsonToBean(response,BaseBean.class);
                    if (baseBean.status != 0){
                        toastShow(baseBean.msg);
                        ll_branch.setEnabled(true);
                        btn_getVerificationCode.setEnabled(true);
                        btn_getVerificationCode.setText("验证码");
                        if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
                            mSubscribe.unsubscribe();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks no longer reach the views once the screen is gone.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()){
            mSubscribe.unsubscribe();
        }
    }

    // 切换用户类型

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id leaves partyType as it was.
        switch (i){
            case R.id.rb_1:
                partyType = 2;
                break;
            case R.id.rb_2:
                partyType = 3;
                break;
        }
    }

    /**
     * Branch code captured when an SMS code was last requested; register compares it with the
     * current branch.
     */
    private String mBranchCode1 = "";

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The checkbox switches both password fields between plain and masked text together.
        et_password.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        String pwd = et_password.getText().toString();
        // Puts the cursor back at the end of the text after the display mode changes.
        et_password.setSelection(pwd.length());

        et_againPassword.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        String pwd1 = et_againPassword.getText().toString();
        et_againPassword.setSelection(pwd1.length());
    }
}
