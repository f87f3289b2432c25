/*
 * Lets a signed-in user change the account password. initView creates the presenter and hooks up
 * both show-password check boxes. The modify button checks the three fields in turn, then sends
 * the old and new passwords through Md5Utils.getBase64 in one post with request code 200. On
 * success the local session is wiped (token, branch code, stored preferences, push alias) and the
 * app moves to the login screen. On failure the progress dialog is hidden and the message text is
 * shown.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.SPUtils;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.et_oldPassword)    EditText     et_oldPassword;
    @BindView(R.id.et_newPassword)    EditText     et_newPassword;
    @BindView(R.id.et_againPassword)  EditText     et_againPassword;
    @BindView(R.id.cb_show_password1) CheckBox     cb_show_password1;
    @BindView(R.id.cb_show_password2) CheckBox     cb_show_password2;
    /**
     * Created in initView and used by onClick to post the change request; replies come back
     * through the BaseView callbacks below.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("修改密码");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // One listener serves both boxes; onCheckedChanged tells them apart by view id.
        cb_show_password1.setOnCheckedChangeListener(this);
        cb_show_password2.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick(R.id.btn_modify)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modify:
                String old      = getETString(et_oldPassword);
                String newPwd   = getETString(et_newPassword);
                String newAgain = getETString(et_againPassword);
                // The checks run in order, and the first one that fails shows a toast and stops,
                // so with every field empty only the old-password message appears. Example: old
                // "a", new "abc", confirm "abd" passes the three emptiness checks and stops at the
                // mismatch toast.
                if (TextUtils.isEmpty(old)) {
                    toastShow("请填写旧密码");
                    return;
                } else if (TextUtils.isEmpty(newPwd)) {
                    toastShow("请填写新密码");
                    return;
                } else if (TextUtils.isEmpty(newAgain)) {
                    toastShow("请填写确认密码");
                    return;
                } else if (!newPwd.equals(newAgain)) {
                    toastShow("二次密码输入不一致");
                    return;
                }
                showDialog();
                // mParams is inherited and reused by every request of this screen, so it is
                // cleared first to keep stale keys out of the post.
                mParams.clear();
                mParams.put("newPwd", Md5Utils.getBase64(newPwd));
                mParams.put("oldPwd", Md5Utils.getBase64(old));
                mPresenter.postData(UrlContent.CHANGE_PASSWORD_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data, BaseBean.class).msg);
        // A changed password ends the session: the token, branch code, saved preferences and JPush
        // alias (sequence 101) are all reset before the app moves on to the login screen.
        UrlContent.TOKEN          = "";
        UrlContent.BRANCH_CODE    = UrlContent.DEFAULT_BRANCH_CODE;
        SPUtils.clear(this);
        JPushInterface.deleteAlias(this, 101);
        destroyApp();
        openActivity(MainActivity.class);
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void others(String data, int status) {

    }

    @Override
    public void failed(String data) {
        // The inputs are left as typed, so the user can correct them and tap again.
        hideDialog();
        toastShow(data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_show_password1:
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters;
                    // PasswordTransformationMethod masks them again.
                    et_oldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method moves the caret, so it is placed after the
                // last character again.
                String oName = et_oldPassword.getText().toString();
                et_oldPassword.setSelection(oName.length());
                break;
            case R.id.cb_show_password2:
                // The second box controls both new-password fields together, so the two are masked
                // or shown as a pair.
                if (isChecked) {
                    et_newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdNew = et_newPassword.getText().toString();
                et_newPassword.setSelection(pwdNew.length());

                if (isChecked) {
                    et_againPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_againPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                String pwdAgain = et_againPassword.getText().toString();
                et_againPassword.setSelection(pwdAgain.length());
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_password;
    }
}
