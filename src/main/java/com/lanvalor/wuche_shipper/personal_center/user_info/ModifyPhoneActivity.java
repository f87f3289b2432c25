/*
 * Changes the phone number of the signed-in account. The current number comes from
 * UrlContent.USER_PHONE. On submit, the new number, its repeat and the password are validated in
 * turn, then posted with the old number and branch code under request code 200. A success reply
 * stores the new number back into UrlContent.USER_PHONE and closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCUtils;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;
import com.xu.xbase.tools.TextCheckUtil;

/**
 * 修改手机号
 */
public class ModifyPhoneActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_oldPhone)  TextView     tv_oldPhone;
    @BindView(R.id.et_newPhone)  EditText     et_newPhone;
    @BindView(R.id.et_againPhone)EditText     et_againPhone;
    @BindView(R.id.et_password)  EditText     et_password;
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("修改电话");
        tv_oldPhone.setText(UrlContent.USER_PHONE);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_submit:
                String newPhone   = getETString(et_newPhone);
                String againPhone = getETString(et_againPhone);
                String password   = getETString(et_password);
                // The checks run in this order: mobile format, then match, then password rule; the
                // first failure shows a toast and returns. Example: a well-formed number followed
                // by a repeat that differs in one digit passes isMobile and stops at the mismatch
                // message.
                if (!TextCheckUtil.isMobile(newPhone)){
                    toastShow("请填写正确的手机号");
                    return;
                }
                if (!newPhone.equals(againPhone)){
                    toastShow("手机号2次输入不一致");
                    return;
                }
                if (!WCUtils.isPasswordVerification(password)){
                    toastShow("密码不正确");
                    return;
                }
                showDialog();
                // Cleared first because mParams is shared with the other requests of this
                // activity.
                mParams.clear();
                // oldPhone is the cached value shown in tv_oldPhone, not text read from the
                // screen.
                mParams.put("oldPhone",UrlContent.USER_PHONE);
                mParams.put("newPhone",newPhone);
                mParams.put("pwd",Md5Utils.getBase64(password));
                mParams.put("branchCode",UrlContent.BRANCH_CODE);
                mPresenter.postData(UrlContent.MODIFY_PHONE_URL,mParams,mHeaders,200);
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
        toastShow(JsonUtils.GsonToBean(data,BaseBean.class).msg);
        // The new number is read again from et_newPhone when the reply arrives, so later screens
        // that use UrlContent.USER_PHONE see it without a fresh fetch.
        UrlContent.USER_PHONE = getETString(et_newPhone);
        finish();
    }

    @Override
    public void others(String data, int status) {

    }

    @Override
    public void failed(String data) {
        // Only the dialog is closed and the message shown; the cached phone number stays as it
        // was.
        hideDialog();
        toastShow(data);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_phone;
    }
}
