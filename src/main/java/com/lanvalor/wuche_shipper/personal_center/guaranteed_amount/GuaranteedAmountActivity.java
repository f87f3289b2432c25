/*
 * Shows the user's guarantee-deposit figures and leads to the transfer-in and transfer-out
 * screens. Each onResume shows a dialog and requests USER_INFO_URL through BasePresenterImpl.
 * success parses the reply into UserInfoBean, keeps its data in mData and fills the two money
 * views; success and failed both hide the dialog. The transfer buttons need mData, so they do
 * nothing before the first successful load. Because the fetch repeats on every resume, coming back
 * from a transfer screen reloads the figures.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class GuaranteedAmountActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_money1)
    TextView tv_money1;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    /**
     * Assigned in initView and used in onResume, so initView must have run before the first
     * onResume.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Last loaded user data. It stays null until success runs, and both transfer buttons return
     * early while it is null.
     */
    private UserInfoBean.DataBean mData;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_guaranteed_amount;
    }

    @Override
    protected void initView() {
        appBar("保证金");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();

        showDialog();
        // The shared parameter map is emptied so that no keys left by earlier requests go out;
        // this request sends none.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.ll_transferInto, R.id.ll_transferOut})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_transferInto://转入到保证金

                if (mData == null) {
                    return;
                }

                mBundle.clear();
                // TransferIntoActivity shows this "money" extra in its tv_money, so that screen
                // displays getBalance.
                mBundle.putString("money", mData.getBalance());
                openActivity(TransferIntoActivity.class, mBundle);
                break;
            case R.id.ll_transferOut://转到到余额

                if (mData == null) {
                    return;
                }

                mBundle.clear();
                // Same key, but here it carries getEnsureFeeAmount, the value success also puts in
                // tv_money2.
                mBundle.putString("money", mData.getEnsureFeeAmount());
                openActivity(TransferOutActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();

        UserInfoBean bean = JsonUtils.GsonToBean(json, UserInfoBean.class);
        mData = bean.getData();

        // tv_money1 gets getEnsureFee and tv_money2 gets getEnsureFeeAmount; only the second is
        // the one handed to the transfer-out screen.
        tv_money1.setText(mData.getEnsureFee());
        tv_money2.setText(mData.getEnsureFeeAmount());
    }

    @Override
    public void failed(String message) {
        hideDialog();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }
}
