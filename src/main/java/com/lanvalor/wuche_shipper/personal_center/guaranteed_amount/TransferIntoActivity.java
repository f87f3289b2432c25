/*
 * Lets the user move an amount into the guarantee deposit. initView shows the "money" extra passed
 * by GuaranteedAmountActivity, limits the input through setEditText and builds the presenter.
 * Confirm checks the entered text, shows a dialog and sends the text as "fee" through putData to
 * INTO_MONEY_URL. success shows the server's msg and closes the screen, and
 * GuaranteedAmountActivity's onResume then reloads the figures. failed keeps the screen open and
 * shows the message.
 */
package com.lanvalor.wuche_shipper.personal_center.guaranteed_amount;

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

public class TransferIntoActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_intoMoney)
    EditText et_intoMoney;
    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transfer_into;
    }

    @Override
    protected void initView() {
        appBar("转入到保证金");
        String money = getIntent().getStringExtra("money");
        tv_money.setText(money);
        setEditText(et_intoMoney, 2);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_confirm:
                String inMoney = getETString(et_intoMoney);
                // Only empty input is rejected here. Any other string getETString returns, such as
                // "0", is sent unchanged and left to the server.
                if (TextUtils.isEmpty(inMoney)) {
                    toastShow("请填写转入金额");
                    return;
                }
                showDialog();
                // Cleared so that a "fee" from an earlier attempt, or keys put by other code,
                // don't stay in the shared map.
                mParams.clear();
                mParams.put("fee", inMoney);
                mPresenter.putData(UrlContent.INTO_MONEY_URL, mParams, mHeaders, 200);
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        // The toast shows the reply's msg field, and finish runs whatever that message says.
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void failed(String message) {
        hideDialog();
        // The screen stays open so the user can correct the amount and confirm again.
        toastShow(message);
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
