/*
 * Shows the shipper's account balances and links to the record screens. On every resume it shows a
 * loading dialog and asks the presenter for the balance endpoint with request code 201, and the
 * presenter answers through the BaseView callbacks. refresh fills in the bank and platform
 * balances and writes their sum as the total. success writes a total from a user-info payload and
 * then requests the balance again. The bank rows appear only when the stored payment type is
 * "mybank".
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.account.accountDetails.AccountDetailsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord.WithdrawalRecordActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

public class AccountActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_bankBalance)
    TextView tv_bankBalance;
    @BindView(R.id.tv_platformBalance)
    TextView tv_platformBalance;
    @BindView(R.id.ll_bankBalance)
    LinearLayout ll_bankBalance;
    /**
     * Created in initView and reused for every request; the activity is passed in as the view that
     * receives the replies.
     */
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        appBar("账户信息");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        String type = getStringText(UrlContent.PAYMENT_TYPE);
        // The summary layout and the bank balance row use the same test, so they are always shown
        // or hidden together.
        ll_layout.setVisibility(type.equals("mybank") ? View.VISIBLE : View.GONE);
        ll_bankBalance.setVisibility(type.equals("mybank") ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // success does not close this dialog; it sends another balance request, and refresh,
        // failed or others close it.
        showDialog();
        // mParams is shared, so clearing it keeps earlier entries out of the balance request,
        // which sends no parameters.
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @OnClick({R.id.ll_transaction_record, R.id.ll_accountDetails, R.id.ll_bankBalance,R.id.ll_withdrawalRecord})
    @Override
    public void onClick(View view) {
        // The base handler runs first, so its own click handling still applies to these ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_transaction_record://交易记录
                openActivity(TransactionRecordActivity.class);
                break;
            case R.id.ll_accountDetails://账户明细
                openActivity(AccountDetailsActivity.class);
                break;
            case R.id.ll_bankBalance:
                openActivity(BankBalanceActivity.class);
                break;
            case R.id.ll_withdrawalRecord:  //提现记录
                openActivity(WithdrawalRecordActivity.class);
                break;
        }
    }

    @Override
    public void success(String data) {
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(data, UserInfoBean.class);
        // This total is only shown until refresh gets the balance reply and replaces it with bank
        // plus platform.
        tv_money.setText(userInfoBean.getData().getBalance());
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        BalanceBean balanceBean = JsonUtils.GsonToBean(data, BalanceBean.class);
        tv_bankBalance.setText(balanceBean.getData().getMybankBalance());
        tv_platformBalance.setText(balanceBean.getData().getPlatformBalance());
        // The total is computed from the two balance strings, not read from the reply. For
        // example, bank "12.5" and platform "7.5" give 20.0, which NumberUtils.getDecimal formats.
        tv_money.setText(String.format("%s", NumberUtils.getDecimal(getDouble(balanceBean.getData().getMybankBalance()) + getDouble(balanceBean.getData().getPlatformBalance()))));
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String error) {
        // Both error paths close the dialog opened in onResume and show the message.
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String message, int whichApi) {
        hideDialog();
        toastShow(message);
    }
}
