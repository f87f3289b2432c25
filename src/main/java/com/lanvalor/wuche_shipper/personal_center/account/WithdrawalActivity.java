/*
 * Lets the user request a withdrawal up to a limit passed in the launching intent. initView reads
 * the limit and order number from the intent, shows the limit in the amount hint, and fetches the
 * business info whose bank card number success puts on screen. Tapping save checks the typed
 * amount against zero and the limit, then posts the order number and amount; refresh shows the
 * server message and closes the screen. Every request clears the shared mParams first and raises
 * the cancelable dialog, which success, refresh and failed each hide.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.InternetBusinessInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class WithdrawalActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_money)
    EditText mMoney;
    @BindView(R.id.tv_bankInfo)
    TextView bankInfo;
    /**
     * Both values come straight from the intent extras and stay as strings; the limit is parsed
     * only when save is tapped.
     */
    private String mRefundAmount,mRelateOrderNo;
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("提现申请");
        setEditText(mMoney,2);
        mRefundAmount = getIntent().getStringExtra("refundAmount");
        mRelateOrderNo = getIntent().getStringExtra("relateOrderNo");
        mMoney.setHint("最高可提现" + "¥" + mRefundAmount + "元");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialogCancelable();
        // mParams is shared by both requests, so it is emptied to keep earlier keys out of this
        // fetch.
        mParams.clear();
        mPresenter.getData(UrlContent.INTERNET_BUSINESS_INFO_URL + UrlContent.USER_CODE, mParams, mHeaders, 200);

    }

    @Override
    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_save:
                // Example with a limit of "150": typing 0 is rejected by the first check, 200 by
                // the second, and 150 passes because only amounts above the limit fail.
                double money = getDouble(getETString(mMoney));
                double maxAmount = getDouble(mRefundAmount);
                if (money <= 0) {
                    toastShow("提现金额不能少于0");
                    return;
                }
                if (money > maxAmount) {
                    toastShow("提现金额不得大于最高可提现金额");
                    return;
                }
                showDialogCancelable();
                mParams.clear();
                mParams.put("relateOrderNo", mRelateOrderNo);
                mParams.put("refundAmount", money);
                mPresenter.postData(UrlContent.WITHDRAWAL_URL, mParams, mHeaders, 201);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void success(String result) {
        InternetBusinessInfoBean bean = JsonUtils.GsonToBean(result, InternetBusinessInfoBean.class);
        bankInfo.setText(bean.getData().getCard().getBankCardNo());
        hideDialogCancelable();
    }

    @Override
    public void refresh(String result) {
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        hideDialogCancelable();
        finish();
    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String message) {
        hideDialogCancelable();
        toastShow(message);
    }

    @Override
    public void others(String result, int requestCode) {

    }
}
