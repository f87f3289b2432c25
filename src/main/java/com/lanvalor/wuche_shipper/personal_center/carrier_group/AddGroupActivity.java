/*
 * Creates a carrier group from a name typed into et_groupName and a set of drivers chosen on
 * AddDriverActivity. Picking drivers is a round trip through startActivityForResult: the current
 * driverCodes and mDriverName go out as extras, and the returned values replace both. Save checks
 * both values and then posts them through the presenter. The activity is the presenter's BaseView,
 * so the reply arrives in success, which shows the server message and closes the screen, or in
 * failed, which shows the error and keeps the inputs.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class AddGroupActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Request code for the driver picker; onActivityResult switches on resultCode only, so this
     * value is not checked on return.
     */
    public static final int ADD_GROUP_CODE = 112;
    @BindView(R.id.tv_groupMember)
    TextView tv_groupMember;
    @BindView(R.id.et_groupName)
    EditText et_groupName;
    private BasePresenterImpl mPresenter;
    /**
     * Stays empty until a pick returns, and save refuses to post while it is empty.
     */
    private String driverCodes = "";
    private String mDriverName = "";

    @Override
    protected void initView() {
        appBar("新增承运分组");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.ll_addDriver, R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_addDriver:
                Intent intent = new Intent(this, AddDriverActivity.class);
                // The current selection is sent so the picker can start from it; on the first
                // visit both extras are empty strings.
                intent.putExtra("partyCode", driverCodes);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, ADD_GROUP_CODE);
                break;
            case R.id.btn_save:
                String groupName = getETString(et_groupName);
                if (TextUtils.isEmpty(groupName)) {
                    toastShow("请填写分组名称");
                    return;
                }
                if (TextUtils.isEmpty(driverCodes)) {
                    toastShow("请选择分组成员");
                    return;
                }

                showDialog();
                // mParams is inherited and reused, so clearing it drops keys left by any earlier
                // request.
                mParams.clear();
                mParams.put("name", groupName);
                mParams.put("driverCodes", driverCodes);
                mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 updates the selection; any other code, including a cancelled pick,
        // keeps the previous drivers.
        switch (resultCode) {
            // result of the driver selection screen
            case 111:
                // A missing extra yields null, which TextUtils.isEmpty on save treats the same as
                // empty.
                driverCodes = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_groupMember.setText(mDriverName);
                break;
        }
    }

    @Override
    public void refresh(String s) {

    }

    @Override
    public void loadMore(String s) {

    }

    @Override
    public void success(String s) {
        hideDialog();
        // The body is parsed only for msg, and the screen closes whatever that message says.
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String result) {
        hideDialog();
        // The screen stays open with its inputs intact so the user can retry.
        toastShow(result);
    }

    @Override
    public void others(String result, int requestState) {

    }
}
