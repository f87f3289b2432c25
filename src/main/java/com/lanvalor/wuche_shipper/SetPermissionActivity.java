/*
 * Permission screen shown on the way to MainActivity. The user either grants the four listed
 * runtime permissions or skips, and in both cases the screen fetches branch configuration and then
 * opens MainActivity, forwarding the notificationExtras extra. A successful reply fills static
 * fields in UrlContent (salt, telephone, SMS-login flag) that other screens can read. A failed
 * request still moves on to MainActivity and leaves those fields unchanged.
 */
package com.lanvalor.wuche_shipper;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class SetPermissionActivity extends WCBaseActivity implements BaseView<String> {

    String[] permissions = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected int getContentViewX() {
        return R.layout.activity_set_permission;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_permission, R.id.tv_skip})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_permission:

                // When wCRequestPower returns true, the fetch starts at once. Otherwise it is left
                // to onRequestPermissionsResult, which runs after the system dialog answers.
                if (wCRequestPower(permissions)) {
                    getInfo();
                }

                break;
            case R.id.tv_skip:
                getInfo();
                break;
        }
    }

    @Override
    public void loadMore(String data) {

    }

    /**
     * 获取通知配置信息
     */
    private void getInfo() {
        showDialogCancelable();
        BasePresenterImpl basePresenter = new BasePresenterImpl(this,
                this,
                new BaseModelImpl());
        // mParams is shared with other requests, so it is cleared and this request goes out with
        // no parameters.
        mParams.clear();
        basePresenter.getData(UrlContent.GET_BRANCH_CODE_URL,
                mParams,
                mHeaders,
                200);
    }

    @Override
    public void success(String data) {


        // The reply must parse and hold a non-null data object, because its getters are called
        // without checks.
        GetBranchCodeBean getBranchCodeBean = JsonUtils.GsonToBean(data, GetBranchCodeBean.class);

        GetBranchCodeBean.DataBean dataBean = getBranchCodeBean.getData();

        UrlContent.SALT = dataBean.getSalt();

        UrlContent.TEL_PHONE = dataBean.getTelephone();

        // A null or empty flag falls back to "no". For example, "" becomes "no" and "yes" stays
        // "yes".
        UrlContent.LOGIN_NEED_SMS = TextUtils.isEmpty(dataBean.getIsLoginNeedSMS())
                ? "no" : dataBean.getIsLoginNeedSMS();

        hideDialogCancelable();

        String notificationExtras = getIntent().getStringExtra("notificationExtras");

        mBundle.clear();
        mBundle.putString("notificationExtras", notificationExtras);
        openActivity(MainActivity.class, mBundle);

        finish();
    }

    @Override
    public void failed(String mag) {

        hideDialogCancelable();

        String notificationExtras = getIntent().getStringExtra("notificationExtras");

        mBundle.clear();
        mBundle.putString("notificationExtras", notificationExtras);
        openActivity(MainActivity.class, mBundle);

        finish();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void others(String data, int mark) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        getInfo();

    }
}
