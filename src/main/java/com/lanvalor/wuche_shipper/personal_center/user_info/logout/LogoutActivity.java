/*
 * Shows whether the account may be cancelled and leads on to ApplyLogoutActivity. On start it
 * requests the cancellation conditions; the reply's msg is kept in mMsg and its data list is shown
 * row by row through LogoutAdapter. The apply button goes on only when mMsg is not "NO" and the
 * agreement checkbox is ticked. The protocol link opens the cancellation notice in WebActivity.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 注销
 */

public class LogoutActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_logoutPhone)
    TextView tv_logoutPhone;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Starts as NO, so apply stays blocked until a conditions reply arrives. failed leaves it
     * unchanged, so a failed request keeps the user blocked.
     */
    private String mMsg = "NO";

    @Override
    protected void initView() {
        appBar("注销账号");

        // The layout manager is set here, before success attaches an adapter.
        setRecycleViewLayoutManager(mRecyclerView);

        tv_logoutPhone.setText("注销" + UrlContent.USER_PHONE + "所绑定的账号");

        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The conditions request sends no parameters.
        mParams.clear();
        presenter.getData(UrlContent.LOGOUT_CONDITIONS_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.btn_apply, R.id.tv_protocol})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_apply:
                // 申请注销

                if (mMsg.equals("NO")) {
                    // Conditions are checked before the checkbox, so an ineligible user sees this
                    // message even with the box ticked.
                    toastShow("您不满足注销条件");
                    return;
                }

                if (!checkbox.isChecked()) {
                    toastShow("请阅读并同意" + getString(R.string.logout_notice));
                    return;
                }

                openActivity(ApplyLogoutActivity.class);
                break;
            case R.id.tv_protocol:
                // mBundle is shared, so it is cleared and only title and url reach WebActivity.
                mBundle.clear();
                mBundle.putString("title", "注销须知");
                mBundle.putString("url", UrlContent.AGREEMENT_URL + 9);
                openActivity(WebActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String result) {
        // Each reply builds a new adapter that replaces any earlier one, and mMsg takes the
        // reply's msg as it is.
        LogoutBean bean = JsonUtils.GsonToBean(result, LogoutBean.class);

        List<LogoutBean.DataBean> data = bean.getData();
        mMsg = bean.getMsg();

        LogoutAdapter adapter = new LogoutAdapter(data);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String error, int type) {

    }

    @Override
    public void failed(String error) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_logout;
    }
}
