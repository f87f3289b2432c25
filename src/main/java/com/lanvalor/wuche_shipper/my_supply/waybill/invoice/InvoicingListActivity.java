/*
 * Shows the default invoice-information records for a waybill in a paged, pull-to-refresh list and
 * lets the user request an invoice against one of them. The waybill code and a type arrive through
 * the intent, and each resume reloads page 1 through the presenter. success builds the adapter on
 * first display, refresh replaces its rows and loadMore appends, each treating fewer than ten rows
 * as the last page. One row button posts an invoice request and closes the screen with a result
 * code on status 0, and another opens the record for editing.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 发票索取,开票列表记录
 */
public class InvoicingListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Page number sent as pageNum: reset to 1 on refresh, raised by load-more and lowered again
     * when a load-more fails.
     */
    private int page = 1;
    private InvoicingListAdapter mInvoicingListAdapter;
    private BasePresenterImpl mPresenter;

    /**
     * Waybill code read from the intent, sent both as detailCodes to the detail screen and as the
     * first InvoicingBean argument.
     */
    private String mCode;
    private String mType;
    /**
     * Result code set only after an invoice request returns status 0.
     */
    public static final int INVOICING_LIST_CODE = 126;

    @Override
    protected void initView() {
        appBar("发票索取");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getStringExtra("type");
        // The presenter is created here, so requests can only be made after initView has run.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing_list;
    }

    @Override
    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add:
                mBundle.clear();
                // Type 0 opens the add screen for a new record; row button tv_btn2 uses type 1
                // with the record attached.
                mBundle.putInt("type", 0);
                openActivity(AddInvoiceActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // Reloading on every resume makes the list pick up records added or edited in
        // AddInvoiceActivity on return.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // mParams is shared by all requests, so it is cleared before each one to drop keys left by
        // the previous call.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("type",mType);
        //只显示默认的开票信息
        mParams.put("isInvoiceDefault", 1);
        // Request code 200 is sent while no adapter exists yet and 201 afterwards, so the first
        // load builds the adapter and later loads only replace its rows.
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("type",mType);
        //只显示默认的开票信息
        mParams.put("isInvoiceDefault", 1);
        // Request code 202 marks a next-page request; page has already been incremented, e.g. from
        // 1 to 2.
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(response, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // A new adapter and new listeners are attached on each call, replacing any earlier ones.
        mInvoicingListAdapter = new InvoicingListAdapter(records);
        mRecyclerView.setAdapter(mInvoicingListAdapter);
        mInvoicingListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoicingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                List data = baseAdapter.getData();
                mBundle.clear();
                mBundle.putString("code", ((InvoiceInformationBean.RecordsBean) data.get(position)).getCode());//发票的code
                mBundle.putString("detailCodes", mCode);//运单的code
                openActivity(InvoicingActivity.class, mBundle);
            }
        });
        mInvoicingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view,final int position) {
                List data = baseAdapter.getData();
                switch (view.getId()) {
                    case R.id.tv_btn1:
                        showDialog();
                        // Pairs the waybill code with the tapped record's code; the JSON is posted
                        // under request code 11.
                        InvoicingBean invoicingBean=new InvoicingBean(mCode, ((InvoiceInformationBean.RecordsBean)data.get(position)).getCode());
                        mParams.clear();
                        mPresenter.postUpJson(UrlContent.INVOICE_URL,JsonUtils.GsonString(invoicingBean),mHeaders,11);
                        break;
                    case R.id.tv_btn2:
                        mBundle.clear();
                        mBundle.putInt("type", 1);
                        mBundle.putSerializable("bean", (Serializable) data.get(position));
                        openActivity(AddInvoiceActivity.class, mBundle);
                        break;
                    default:
                        break;
                }
            }
        });
        // Pages hold ten rows: 7 rows ends paging, while exactly 10 leaves load-more enabled.
        if (10 > records.size()) {
            //不够一页，没有更多数据
            mInvoicingListAdapter.loadMoreEnd();
        }
        // The empty-state layout is shown only when the returned page has no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(response, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // setNewData discards earlier pages, which matches page having been reset to 1.
        mInvoicingListAdapter.setNewData(records);
        if (10 > records.size()) {
            //不够一页，没有更多数据
            mInvoicingListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void loadMore(String response) {
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(response, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // Rows are appended after those already shown rather than replacing them.
        mInvoicingListAdapter.addData(records);
        if (10 > records.size()) {
            //不够一页，没有更多数据
            mInvoicingListAdapter.loadMoreEnd();
        } else {
            // A full page of ten rows keeps load-more enabled for the following page.
            mInvoicingListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String response,int where) {
        hideDialog();
        try{
        // Parse errors are caught below, so a malformed reply leaves the screen open with no
        // toast.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        // Only status 0 sets INVOICING_LIST_CODE and closes the screen; any other status just
        // shows the message.
        if(baseBean.status==0){
            setResult(INVOICING_LIST_CODE);
            finish();
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Undoes the page increment from a failed load-more so the same page is asked for again: a
        // failed request for page 3 sets page back to 2, and the next load-more asks for page 3.
        if (mInvoicingListAdapter != null && mInvoicingListAdapter.isLoading()) {
            page--;
            mInvoicingListAdapter.loadMoreFail();
        }
        toastShow(error);
    }
}
