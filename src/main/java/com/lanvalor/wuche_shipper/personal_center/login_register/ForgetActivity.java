/*
 * Resets a shipper account's password after SMS verification, optionally while moving the account
 * to a new phone number. On start it loads the branch list into a picker and preselects the first
 * branch. The verification button checks whether the number is registered and shows a captcha
 * popup; entering the captcha starts a 60-second countdown that also posts the SMS request. In
 * phone-change mode the original number is checked too, and ID photos are collected through an
 * upload screen. Every request shares the inherited mParams map, so each step clears it before
 * filling it.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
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

import com.lanvalor.wuche_shipper.R;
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

/**
 * Acts as the presenter's view: responses come back through refresh, loadMore, failed and others
 * (the last keyed by request tag), and both checkboxes report to onCheckedChanged.
 */
public class ForgetActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_originalPhone)
    EditText et_originalPhone;
    @BindView(R.id.ll_originalPhone)
    LinearLayout ll_originalPhone;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.ll_branch)
    LinearLayout ll_branch;
    @BindView(R.id.et_newPhone)
    EditText et_newPhone;
    @BindView(R.id.et_verificationCode)
    EditText et_verificationCode;
    @BindView(R.id.btn_getVerificationCode)
    Button btn_getVerificationCode;
    @BindView(R.id.cb_show_password)
    CheckBox cb_show_password;
    @BindView(R.id.et_newPassword1)
    EditText et_newPassword1;
    @BindView(R.id.et_newPassword2)
    EditText et_newPassword2;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    /**
     * Countdown length in seconds; the timer emits i + 1 values, from i down to 0.
     */
    private int i = 60;
    /**
     * 0 for a plain reset, 1 once the phone-change checkbox is ticked; it steers both the
     * registration checks and the reset parameters.
     */
    private int judge = 0;
    /**
     * Image URLs returned by the upload screen, empty until a photo is uploaded; the first three
     * are required only when judge is 1.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String licenseImg = "";
    /**
     * Branch entries from the server; a picker row index maps straight into this list because
     * branchList is built from it in the same order.
     */
    private List<BranchCodeBean.DataBean> mData;
    private BasePresenterImpl mPresenter;
    /**
     * Branch currently chosen in the picker, or the first branch once the list has loaded.
     */
    private String mBranchCode;
    private OptionsPickerView<String> mPvOptions;
    private Intent mIntent;
    /**
     * Number the captcha image and SMS request are tied to, read from the new-phone field when the
     * code button is pressed.
     */
    private String mPhone;
    private PopupWindowGraphicVerification mPopupWindowGraphicVerification;
    /**
     * The running countdown, kept so it can be stopped when the SMS request fails or the activity
     * is destroyed.
     */
    private Subscription mSubscribe;
    private ArrayList<String> branchList = new ArrayList<>();
    /**
     * Branch recorded when the SMS request was sent; the reset proceeds only while it still
     * matches mBranchCode, and its empty start value means a code must be requested first.
     */
    private String mBranchCode1 = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        appBar("忘记密码");
        // The activity passes itself as the view, so the base presenter reports results back to
        // the callbacks below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        checkbox.setOnCheckedChangeListener(this);
        mIntent = new Intent(this, ForgetUploadImageActivity.class);
        cb_show_password.setOnCheckedChangeListener(this);

        // The branch list is fetched as soon as the screen opens, behind a cancelable dialog that
        // the branch callback hides.
        showDialogCancelable();
        mParams.clear();
        mPresenter.getData(UrlContent.BRANCH_CODE_URL, mParams, mHeaders, 202);

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked row; the picker has only one column, so the other indexes
                // are not used.
                BranchCodeBean.DataBean dataBean = mData.get(options1);
                tv_branch.setText(dataBean.getGroupName());
                mBranchCode = dataBean.getCode();
            }
        }).build();

        // Captcha popup; its listener either reloads the image for mPhone or starts the countdown
        // with the typed captcha.
        mPopupWindowGraphicVerification = new PopupWindowGraphicVerification(this);
        mPopupWindowGraphicVerification.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // "a-a" asks for a fresh captcha image, anything else is the entered captcha
                if (object.toString().equals("a-a")) {
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL+mPhone);
                } else {
                    getVerificationCode(object.toString());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_resetPassword, R.id.btn_getVerificationCode, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4, R.id.ll_branch})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_resetPassword:
                String originalPhone = getETString(et_originalPhone);
                String newPhone = getETString(et_newPhone);
                String verificationCode = getETString(et_verificationCode);
                String newPassword1 = getETString(et_newPassword1);
                String newPassword2 = getETString(et_newPassword2);
                // Checks run in this order and stop at the first failure, so the user sees one
                // toast at a time.
                if (!TextCheckUtil.isMobile(newPhone)) {
                    toastShow("手机号不正确");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    toastShow("验证码不正确");
                    return;
                }
                if (TextUtils.isEmpty(newPassword1)) {
                    toastShow("请填写新密码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword2)) {
                    toastShow("请填写确认密码");
                    return;
                }
                if (!newPassword1.equals(newPassword2)) {
                    toastShow("密码2次输入不一致");
                    return;
                }
                if (TextUtils.isEmpty(mBranchCode)) {
                    toastShow("请选择机构");
                    return;
                }
                // The branch picker is disabled during the countdown but can be changed
                // afterwards; the code was issued for mBranchCode1, so the reset must use that
                // same branch.
                if (!mBranchCode1.equals(mBranchCode)) {
                    toastShow("当前机构与获取验证码机构不一致");
                    return;
                }
                mParams.clear();
                mParams.put("phone", newPhone);
                // In plain mode phone is the number being reset; the phone-change block below
                // overwrites it with the original number and sends the new one as newPhone.
                mParams.put("judge", judge);
                mParams.put("newPwd", Md5Utils.getBase64(newPassword1));
                mParams.put("verifyCode", verificationCode);
                if (judge == 1) {
                    if (!TextCheckUtil.isMobile(originalPhone)) {
                        toastShow("原手机号不正确");
                        return;
                    }

                    if (TextUtils.isEmpty(idImg)) {
                        toastShow("请上传身份证人像面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(idBackImg)) {
                        toastShow("请上传身份证国徽面照片");
                        return;
                    }
                    if (TextUtils.isEmpty(idInhandImg)) {
                        toastShow("请上传手持身份证合照");
                        return;
                    }
                    // Same key as above, so the map now holds the original number under phone.
                    mParams.put("phone", originalPhone);
                    mParams.put("newPhone", newPhone);
                    mParams.put("idImg", idImg);
                    mParams.put("idBackImg", idBackImg);
                    mParams.put("idInhandImg", idInhandImg);
                    // No check is made on licenseImg, so the business licence photo is optional
                    // and may be sent empty.
                    mParams.put("licenseImg", licenseImg);
                }
                mParams.put("userType", "SHIPMENT");
                mParams.put("branchCode", mBranchCode);
                showDialogCancelable();
                mPresenter.postData(UrlContent.FORGET_PASSWORD_URL, mParams, mHeaders, 201);
                break;

            case R.id.btn_getVerificationCode:
                // Captured here so the captcha image URL and the SMS request later use this exact
                // number, even if the field is edited.
                mPhone = et_newPhone.getText().toString().trim();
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
                // First registration check on the entered number; its answer arrives in others
                // with tag 100.
                mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 100);
                break;

            case R.id.ll_branch:
                // The picker has no rows until branches load, so taps before that are ignored.
                if (mData == null || mData.isEmpty()) return;
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;

            case R.id.ll_image1:
                // One Intent is reused for all four photos. url passes the current image so the
                // upload screen can show it; type and the request code pick which slot is filled
                // on return.
                mIntent.putExtra("url", idImg);
                mIntent.putExtra("type", 0);
                mIntent.putExtra("title", "身份证人像面照片");
                startActivityForResult(mIntent, 10);
                break;

            case R.id.ll_image2:
                mIntent.putExtra("url", idBackImg);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("title", "身份证国徽面照片");
                startActivityForResult(mIntent, 11);
                break;

            case R.id.ll_image3:
                mIntent.putExtra("url", idInhandImg);
                mIntent.putExtra("type", 2);
                mIntent.putExtra("title", "手持身份证合照");
                startActivityForResult(mIntent, 12);
                break;

            case R.id.ll_image4:
                mIntent.putExtra("url", licenseImg);
                mIntent.putExtra("type", 3);
                startActivityForResult(mIntent, 13);
                break;
        }
    }

    @Override
    public void success(String object) {

    }

    @Override
    public void refresh(String object) {
        hideDialogCancelable();
        // Parses the generic response, shows its message, then closes the screen whatever the
        // status.
        BaseBean baseBean = JsonUtils.GsonToBean(object, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String object) {
        hideDialogCancelable();
        // Parses a branch-list response, appends each group name for the picker and preselects the
        // first branch, so a code can be requested without opening the picker.
        BranchCodeBean branchCodeBean = JsonUtils.GsonToBean(object, BranchCodeBean.class);
        mData = branchCodeBean.getData();
        for (int i = 0; i < mData.size(); i++) {
            branchList.add(mData.get(i).getGroupName());
        }
        mPvOptions.setPicker(branchList);
        // With an empty list the picker stays empty and mBranchCode stays null, which blocks both
        // the code step and the reset step.
        if (branchList.isEmpty()) return;
        BranchCodeBean.DataBean dataBean = mData.get(0);
        tv_branch.setText(dataBean.getGroupName());
        mBranchCode = dataBean.getCode();
    }

    @Override
    public void failed(String error) {
        // Both dialogs are hidden because a failure can come from requests started under either
        // one.
        hideDialog();
        hideDialogCancelable();
        toastShow(error);
    }

    @Override
    public void others(String object, int tag) {
        // Tag 100 answers the check on the entered number. When judge is 1, the new number must
        // come back with status 0 before the original number is checked. In plain mode, status 0
        // means unregistered and status 400 opens the captcha. Other statuses do nothing.
        if (tag == 100) {
            hideDialog();
            try {
                BaseBean baseBean = JsonUtils.GsonToBean(object, BaseBean.class);
                if (judge == 1) {
                    if (baseBean.status != 0) {
                        toastShow("该手机号已注册");
                        return;
                    }
                    //验证原手机号是否注册
                    mParams.clear();
                    // The original number is not validated before this request; its result comes
                    // back under tag 101.
                    mParams.put("phone", et_originalPhone.getText().toString().trim());
                    mParams.put("branchCode", mBranchCode);
                    mPresenter.getData(UrlContent.DUPLUCATE_VERIFICATION_URL, mParams, mHeaders, 101);
                } else {
                    if (baseBean.status == 0) {
                        toastShow("该手机号未注册");
                        return;
                    }
                    if (baseBean.status == 400) {
                        mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL+mPhone);
                        mPopupWindowGraphicVerification.showAtLocation(et_newPassword1, Gravity.CENTER, 0, 0);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag == 11) {
            try {
                BaseBean baseBean1 = JsonUtils.GsonToBean(object, BaseBean.class);
                if (baseBean1.status != 0) {
                    toastShow(baseBean1.msg);
                    ll_branch.setEnabled(true);
                    btn_getVerificationCode.setEnabled(true);
                    btn_getVerificationCode.setText("验证码");
                    if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                        mSubscribe.unsubscribe();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag == 101) {
            hideDialog();
            try {
                BaseBean baseBean1 = JsonUtils.GsonToBean(object, BaseBean.class);
                if (baseBean1.status == 0) {
                    toastShow("原手机号未注册");
                    return;
                }
                if (baseBean1.status == 400) {
                    mPopupWindowGraphicVerification.setIv_image(UrlContent.VERIFICATION_CODE_IMAGE_URL+mPhone);
                    mPopupWindowGraphicVerification.showAtLocation(et_newPassword1, Gravity.CENTER, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getVerificationCode(final String imageCode) {
        // interval(0, 1, SECONDS) ticks at once and then every second. take(i + 1) with i = 60
        // gives 61 ticks counting 0 to 60, which the map turns into 60 down to 0 before
        // completing.
        mSubscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(i + 1).map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return i - aLong;
                    }
                }).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs once at subscription, so the SMS request is posted as the countdown
                        // starts; the branch picker and button stay disabled until completion or
                        // failure.
                        ll_branch.setEnabled(false);
                        btn_getVerificationCode.setEnabled(false);
                        // Snapshot of the branch the code is requested for, compared at reset
                        // time.
                        mBranchCode1 = mBranchCode;
                        mParams.clear();
                        mParams.put("phone", mPhone);
                        // The SMS request sends the branch as partyGroupCode rather than
                        // branchCode, and carries the captcha text entered in the popup.
                        mParams.put("partyGroupCode", mBranchCode);
                        mParams.put("imageCode", imageCode);
                        mPresenter.postData(UrlContent.GET_VERIFICATION_CODE_URL, mParams, mHeaders, 11);
                    }

                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            // Completion after the 0 tick re-enables the controls and restores the button label.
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
                // Shows seconds left, e.g. 60s on the first tick and 0s on the last.
                btn_getVerificationCode.setText(aLong + "s");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox:
                // Ticking shows the original-phone and photo sections and relabels the phone field
                // as the new number.
                judge = isChecked ? 1 : 0;
                ll_originalPhone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                ll_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                et_newPhone.setHint(isChecked ? "请填写新手机号" : "请填写手机号");
                break;
            case R.id.cb_show_password:
                et_newPassword1.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String password1 = et_newPassword1.getText().toString();
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of each field.
                et_newPassword1.setSelection(password1.length());
                et_newPassword2.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                String password2 = et_newPassword2.getText().toString();
                et_newPassword2.setSelection(password2.length());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 108 from the upload screen counts; any other result leaves the stored
        // URL and label unchanged. Request codes 10 to 13 match those used when opening the
        // screen.
        if (resultCode == 108) {
            switch (requestCode) {
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("身份证人像面照片已上传（点击修改）");
                    tv_text1.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("身份证国徽面照片已上传（点击修改）");
                    tv_text2.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("手持身份证合照已上传（点击修改）");
                    tv_text3.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("企业营业执照已上传（点击修改）");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its callbacks no longer touch the views of a destroyed activity.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }
}
