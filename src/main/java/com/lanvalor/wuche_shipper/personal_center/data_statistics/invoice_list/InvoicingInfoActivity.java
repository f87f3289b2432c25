/*
 * Shows one invoice's details. initView reads the "code" intent extra and sends one request with
 * it. The reply arrives in success, which parses the JSON into InvoicingInfoBean. It then fills
 * the header text views from the invoice part and lists the detail entries in the RecyclerView
 * through InvoicingInfoAdapter. The loading dialog opened before the request is closed on both
 * success and failure, while refresh, loadMore and others do nothing.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

//发票详情
public class InvoicingInfoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_taxRegistrationNumber)
    TextView tv_taxRegistrationNumber;
    @BindView(R.id.tv_invoiceAmount)
    TextView tv_invoiceAmount;
    @BindView(R.id.tv_invoiceTitle)
    TextView tv_invoiceTitle;
    @BindView(R.id.tv_freightAmount)
    TextView tv_freightAmount;

    @Override
    protected void initView() {
        appBar("发票详情");
        // The layout manager must be set before success attaches the adapter, or the list would
        // show no rows.
        setRecycleViewLayoutManager(recyclerView);
        String code = getIntent().getStringExtra("code");
        BasePresenterImpl mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is an inherited map shared across requests, so it is cleared first to keep
        // earlier entries out of this call.
        mParams.clear();
        mParams.put("code", code);
        mPresenter.getData(UrlContent.INVOICE_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String o) {
        hideDialog();
        // Any missing data or invoice object in the reply makes the getters below throw, since
        // nothing is null-checked.
        InvoicingInfoBean mInvoicingInfoBean = JsonUtils.GsonToBean(o, InvoicingInfoBean.class);
        List<InvoicingInfoBean.DetailListBean> detailList = mInvoicingInfoBean.getData().getDetailList();
        InvoicingInfoAdapter mInvoicingInfoAdapter = new InvoicingInfoAdapter(detailList);
        recyclerView.setAdapter(mInvoicingInfoAdapter);

        InvoicingInfoBean.InvoiceBean invoice = mInvoicingInfoBean.getData().getInvoice();
        tv_taxRegistrationNumber.setText(invoice.getInvoiceNumber());
        // Amounts are joined to the currency sign as returned, without the two-decimal rounding
        // the list screen applies.
        tv_invoiceAmount.setText("¥ " + invoice.getInvoiceAmount());
        tv_invoiceTitle.setText(invoice.getInvoiceTitle());
        tv_freightAmount.setText("¥ " + invoice.getFreightAmount());
    }

    @Override
    public void failed(String e) {
        hideDialog();
        toastShow(e);
    }

    @Override
    public void refresh(String o) {

    }

    @Override
    public void loadMore(String o) {

    }

    @Override
    public void others(String path, int url) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing_info;
    }
}
