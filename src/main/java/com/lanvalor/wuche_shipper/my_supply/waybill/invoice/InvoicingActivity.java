/*
 * Shows the default invoice information linked to a code and lets the user request an invoice or
 * edit that information. initView reads the code and detailCodes extras and asks mPresenter for
 * page 1 of invoice information filtered by type 0, isInvoiceDefault 1 and that code. success
 * shows the first returned record and keeps it in mRecordsBean for the modify button. The request
 * button posts detailCodes with the intent code as invoiceMessageCode, and refresh toasts the
 * reply's message, closing the screen when its status is 0. A loading dialog is shown before each
 * request and hidden in success, refresh and failed.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

public class InvoicingActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.tv_invoiceTitle)
    TextView tv_invoiceTitle;
    @BindView(R.id.tv_taxRegistrationNumber)
    TextView tv_taxRegistrationNumber;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountNumber)
    TextView tv_accountNumber;
    @BindView(R.id.tv_registeredAddress)
    TextView tv_registeredAddress;
    @BindView(R.id.tv_registeredFixedPhone)
    TextView tv_registeredFixedPhone;
    @BindView(R.id.tv_typeName)
    TextView tv_typeName;
    @BindView(R.id.tv_receiverUserName)
    TextView tv_receiverUserName;
    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWcPopupWindow;
    private int first = 0;
    private String mCode;
    private String mDetailCodes;
    /**
     * First record from the last successful load; it stays null until then, which the modify
     * button checks.
     */
    private InvoiceInformationBean.RecordsBean mRecordsBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing;
    }

    @Override
    protected void initView() {
        appBar("发票详情");
        mCode = getIntent().getStringExtra("code");
        mDetailCodes = getIntent().getStringExtra("detailCodes");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        //分页
        showDialog();
        mParams.clear();
        mParams.put("pageNum", 1);
        mParams.put("type", 0);
        mParams.put("isInvoiceDefault", 1);
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 200);
        mWcPopupWindow = new WCPopupWindow(this);
        // Opens the invoice information list only when the popup reports the mark "1"; other marks
        // are ignored.
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object mark) {
                if (mark.equals("1")) {
                    openActivity(InvoiceInformationActivity.class);
                }
            }
        });
    }

    @OnClick({R.id.btn_modify, R.id.btn_requestInvoice})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_requestInvoice:
                showDialog();
                mParams.clear();
                // detailCodes is passed on exactly as received in the intent, and billingType is
                // always 0 for this request.
                mParams.put("detailCodes", mDetailCodes);
                mParams.put("invoiceMessageCode", mCode);
                mParams.put("billingType", 0);
                mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
                break;

            case R.id.btn_modify:
                // Nothing can be edited until success has stored a record.
                if(mRecordsBean==null)return;
                mBundle.clear();
                mBundle.putInt("type",1);
                // Passing the record with putSerializable requires RecordsBean to be Serializable.
                mBundle.putSerializable("bean",mRecordsBean);
                openActivity(AddInvoiceActivity.class,mBundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void success(String data) {
        // The dialog is hidden before the empty check so it also closes when no record came back.
        hideDialog();
        InvoiceInformationBean.DataBean bean = JsonUtils.GsonToBean(data, InvoiceInformationBean.class).getData();
        // no invoice information on record yet
        if (bean.getRecords() == null || bean.getRecords().isEmpty()) return;
        // Only the first record is kept and shown; any others in the page are ignored.
        mRecordsBean = (InvoiceInformationBean.RecordsBean) bean.getRecords().get(0);
        tv_invoiceTitle.setText(mRecordsBean.getInvoiceTitle());
        tv_taxRegistrationNumber.setText(mRecordsBean.getTaxRegistrationNumber());
        tv_bank.setText(mRecordsBean.getBankName());
        tv_accountNumber.setText(mRecordsBean.getAccountNumber());
        tv_registeredAddress.setText(mRecordsBean.getRegisteredAddress());
        tv_registeredFixedPhone.setText(mRecordsBean.getRegisteredFixedPhone());
        tv_typeName.setText(mRecordsBean.getTypeName());
        tv_receiverUserName.setText(mRecordsBean.getReceiverUserName());
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void refresh(String data) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        // On status 0 the screen closes after the toast; any other status leaves it open with the
        // message shown.
        if (bean.status == 0) finish();

    }

    @Override
    public void failed(String message) {
        // Network or parse failures only toast the message; the screen and any loaded record stay
        // as they were.
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String message, int what) {

    }
}
