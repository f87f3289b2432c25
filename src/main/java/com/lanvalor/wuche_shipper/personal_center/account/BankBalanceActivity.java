/*
 * Shows the wallet's bank deposit details. initView opens a loading dialog and requests
 * ACCOUNT_INFO_URL with the /TRADE_DEPOSIT suffix through a BasePresenterImpl, which reports back
 * through the BaseView callbacks. success parses the JSON into a BankBalanceBean and fills four
 * text views, while failed and others hide the dialog and toast the text.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.widget.TextView;

import butterknife.BindViews;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class BankBalanceActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * The id order fixes the list indices used in success: 0 is the cert name, 1 the branch name,
     * 2 the card number and 3 the branch number.
     */
    @BindViews({R.id.tv_bankCertName, R.id.tv_branchName, R.id.tv_bankCardNo, R.id.tv_branchNo})
    List<TextView> tvs;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_balance;
    }

    private BasePresenterImpl presenter;

    @Override
    protected void initView() {
        appBar("钱包信息");
        showDialog();
        presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The inherited parameter map is cleared so that no earlier entries are sent with this
        // request.
        mParams.clear();
        presenter.getData(UrlContent.ACCOUNT_INFO_URL+"/TRADE_DEPOSIT",mParams,mHeaders,200);
    }

    @Override
    public void success(String data) {
        hideDialog();
        BankBalanceBean bankBalanceBean = JsonUtils.GsonToBean(data, BankBalanceBean.class);
        BankBalanceBean.DataBean dataBean = bankBalanceBean.getData();
        // A response without a data object leaves the views unchanged; the dialog is already
        // hidden.
        if (dataBean == null){
            return;
        }
        tvs.get(0).setText(dataBean.getBankCertName());
        tvs.get(1).setText(dataBean.getBranchName());
        tvs.get(2).setText(dataBean.getBankCardNo());
        tvs.get(3).setText(dataBean.getBranchNo());
    }

    @Override
    public void refresh(String data) {
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
    }

    @Override
    public void others(String message, int whichApi) {
        hideDialog();
        toastShow(message);
    }
}
