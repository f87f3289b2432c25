/*
 * Lets the user change a supply's unit price. On open it shows a progress dialog and fetches the
 * supply's details using the code passed in the intent. success parses that reply and shows the
 * remaining amount, remaining car count and current price. Submitting sends the code and new price
 * with putData. refresh shows the server's message and closes the screen, and failed shows the
 * error. Each of these three handlers hides the dialog. mParams is shared by both requests, so it
 * is cleared before each one is filled.
 */
package com.lanvalor.wuche_shipper.my_supply;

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

import java.math.BigDecimal;

public class AdjustPriceActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_adjustUnitPrice)
    EditText et_adjustUnitPrice;
    @BindView(R.id.tv_remainingAmount)
    TextView tv_remainingAmount;
    @BindView(R.id.tv_remainingCar)
    TextView tv_remainingCar;
    @BindView(R.id.tv_freightUnitPrice)
    TextView tv_freightUnitPrice;

    private BasePresenterImpl mPresenter;
    private String mCode;

    @Override
    protected void initView() {
        appBar("调价");
        setEditText(et_adjustUnitPrice, 2);
        mCode = getIntent().getStringExtra("code");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The details request sends no parameters; the code travels in the path instead.
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode, mParams, mHeaders, 200);
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String adjustUnitPrice = getETString(et_adjustUnitPrice);
                // Empty input stops here, before the dialog opens or any request is made.
                if (TextUtils.isEmpty(adjustUnitPrice)) {
                    toastShow("请填写调整单价");
                    return;
                }
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("price", adjustUnitPrice);
                mPresenter.putData(UrlContent.ADJUST_PRICE_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_adjust_price;
    }

    @Override
    public void success(String response) {
        hideDialog();
        DetailsBean.DataBean dataBean = JsonUtils.GsonToBean(response, DetailsBean.class).getData();
        // compareTo is used rather than equals because BigDecimal.equals also compares scale, so
        // 0.00 would not equal ZERO.
        boolean isLastWeight = dataBean.getLastWeight().compareTo(BigDecimal.ZERO) == 0;
        // A non-zero weight such as 12.500 becomes "12.5". Trailing zeros are stripped and plain
        // notation avoids output like "1E+1" for 10.
        tv_remainingAmount.setText(isLastWeight ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString());
        tv_remainingCar.setText(dataBean.getNotReceivedCount());
        tv_freightUnitPrice.setText(dataBean.getPrice());
    }

    @Override
    public void others(String response, int dataKey) {
    }

    @Override
    public void loadMore(String response) {
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(response, BaseBean.class).msg);
        // Closes the screen once the price change reply has been shown.
        finish();
    }

    @Override
    public void failed(String error) {
        toastShow(error);
        hideDialog();
    }
}
