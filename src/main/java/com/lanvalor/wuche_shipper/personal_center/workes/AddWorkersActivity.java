/*
 * Lets the user add a company member or, when the intent carries a "beanWorkers" record, edit that
 * member. initView reads the role list and the optional record from the intent, fills the form and
 * builds a role picker. Both the initial setup and the picker write the current role into
 * shipmentRoleType and mRoleCode, which the save click then reads. The save click checks the form
 * and sends a POST for a new member or a PUT for an existing one to the same URL. The presenter
 * reports back through success or failed, and only a response status of 0 closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;

/**
 * 功	能：新增员工
 */
public class AddWorkersActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_workerName)
    EditText et_workerName;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.et_workerPhone)
    EditText et_workerPhone;
    @BindView(R.id.et_workerPassword)
    EditText et_workerPassword;
    @BindView(R.id.tv_workerRoles)
    TextView tv_workerRoles;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    private BasePresenterImpl mPresenter;
    /**
     * Role list from the intent, used both as picker options and, in add mode, for the default
     * role; add mode calls get(0), so the list must be non-null and non-empty.
     */
    private ArrayList<WorkersTitleBean.DataBean> mWorkersTitle;
    private OptionsPickerView<WorkersTitleBean.DataBean> mPvOptions;
    /**
     * mCode is set only in edit mode and is sent as "code" so the PUT targets that member.
     */
    private String shipmentRoleType, mCode, mRoleCode;
    /**
     * Non-null switches the screen into edit mode; this check is repeated on save to pick PUT over
     * POST.
     */
    private WorkersBean.RecordsBean mBean;

    @Override
    protected void initView() {
        appBar("新增公司成员");
        mWorkersTitle = (ArrayList<WorkersTitleBean.DataBean>) getIntent().getSerializableExtra("workersTitle");
        mBean = (WorkersBean.RecordsBean) getIntent().getSerializableExtra("beanWorkers");
        if (mBean != null) {
            // In edit mode the displayed role name and type come from separate extras, not from
            // mWorkersTitle.
            String roleName = getIntent().getStringExtra("roleName");
            shipmentRoleType = getIntent().getStringExtra("shipmentRoleType");
            appBar("修改公司成员");
            btn_save.setText("修改");
            mRoleCode = mBean.getRoleCode();
            tv_workerRoles.setText(roleName);
            et_workerName.setText(mBean.getUserName());
            et_workerPhone.setText(mBean.getPhone());
            mCode = mBean.getCode();
            // The role is fixed while editing: the picker arrow is hidden and the disabled text
            // view no longer receives clicks, so the picker never opens.
            iv_image.setVisibility(View.GONE);
            tv_workerRoles.setEnabled(false);
        } else {
            // Add mode defaults to the first role, so the role check on save passes unless that
            // entry's code is empty.
            WorkersTitleBean.DataBean bean = mWorkersTitle.get(0);
            shipmentRoleType = bean.getRole();
            mRoleCode = bean.getCode();
            tv_workerRoles.setText(bean.getRoleName());
        }

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mWorkersTitle, the same list given to setPicker below, so index
                // 2 selects the third role; the other two columns are ignored.
                WorkersTitleBean.DataBean bean = mWorkersTitle.get(options1);
                shipmentRoleType = bean.getRole();
                mRoleCode = bean.getCode();
                tv_workerRoles.setText(bean.getRoleName());
            }
        }).build();
        mPvOptions.setPicker(mWorkersTitle);
        // Created last; its results return to this activity through the BaseView callbacks.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_save, R.id.tv_workerRoles})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // Checks run in order name, phone, role, and the first failure shows a toast and
                // returns before any dialog or request; the password is not checked and may be
                // sent empty.
                String workerName = getETString(et_workerName);
                String workerPhone = getETString(et_workerPhone);
                String workerPassword = getETString(et_workerPassword);
                if (TextUtils.isEmpty(workerName)) {
                    toastShow("请填写员工姓名");
                    return;
                }
                if (!TextCheckUtil.isMobile(workerPhone)) {
                    toastShow("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mRoleCode)) {
                    toastShow("请选择员工角色");
                    return;
                }
                // The progress dialog shown here is dismissed in success or failed.
                showDialog();
                // mParams is reused across saves, so it is cleared first to drop keys from an
                // earlier attempt, such as "code".
                mParams.clear();
                mParams.put("userName", workerName);
                mParams.put("upass", workerPassword);
                mParams.put("phone", workerPhone);
                mParams.put("shipmentRoleType", shipmentRoleType);
                mParams.put("roleCode", mRoleCode);
                if (mBean == null) {
                    mPresenter.postData(UrlContent.ADD_WORKERS_URL, mParams, mHeaders, 200);
                } else {
                    mParams.put("code", mCode);
                    mPresenter.putData(UrlContent.ADD_WORKERS_URL, mParams, mHeaders, 200);
                }

                break;
            case R.id.tv_workerRoles:
                // Hides the soft keyboard so it is not left open over the picker.
                KeyBoardUtils.hideSoftInput(this);
                mPvOptions.show();
                break;
        }
    }

    @Override
    public void success(String successData) {
        hideDialog();
        // The server message is shown whatever the status; for any status other than 0 the form
        // stays open so the user can correct it and save again.
        BaseBean baseBean = JsonUtils.GsonToBean(successData, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void others(String successData, int requestCode) {

    }

    @Override
    public void refresh(String successData) {

    }

    @Override
    public void loadMore(String successData) {

    }

    @Override
    public void failed(String failedData) {
        // Dismisses the dialog so the user can try again after the error text is shown.
        hideDialog();
        toastShow(failedData);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_workers;
    }

}
