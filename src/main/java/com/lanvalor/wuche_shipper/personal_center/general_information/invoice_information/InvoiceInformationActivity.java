/*
 * Shows a paged list of invoice records with pull-to-refresh, load-more, edit and delete. Each
 * request goes through mPresenter with parameters in the shared mParams and a request code: 200
 * when no adapter exists yet, 201 for reloads, 202 for the next page and 10 for deletion. The
 * answers come back through success, refresh, loadMore, failed and others. The fields page, mCode
 * and mPosition carry state from a user action to its reply. A page with fewer than ten records
 * marks the end of the list.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class InvoiceInformationActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Stays null until the first successful list reply, and onResume and refresh use that null
     * check to tell a first load from a reload.
     */
    private InvoiceInformationAdapter mInvoiceInformationAdapter;
    /**
     * One-based page counter; every full reload resets it to 1, and failed steps it back when a
     * load-more call fails.
     */
    private int page = 1;
    private WCPopupWindow mWcPopupWindow;
    /**
     * The code and adapter position of the row picked for deletion are saved on the delete tap,
     * then read when the popup is confirmed and again when the delete reply arrives.
     */
    private String mCode;
    private int mPosition;
    private BasePresenterImpl mPresenter;

    @Override
    protected void initView() {
        appBar("开票信息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only the value "1" from the popup counts as confirmation; the params map is
                // cleared first so a leftover pageNum is not sent with the delete.
                if (o.equals("1")) {
                    mParams.clear();
                    mParams.put("codes", mCode, new boolean[0]);
                    /** 删除 */
                    mPresenter.deleteData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 10);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from AddInvoiceActivity, so
        // the list restarts from page 1 and picks up added or edited records.
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("pageNum", page, new boolean[0]);
        /* 获取列表信息 */
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, mInvoiceInformationAdapter == null ? 200 : 201);

    }

    /**
     * 添加开票信息
     */
    @OnClick(R.id.btn_addInvoice)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addInvoice:
                openActivity(AddInvoiceActivity.class);
                break;
        }

    }


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Always sends code 201; refresh copes with a missing adapter by falling back to success.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page, new boolean[0]);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 201);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request and rolled back in failed, so on page 2 a failed
        // request for 3 returns page to 2 and the next attempt asks for 3 again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page, new boolean[0]);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        InvoiceInformationBean mBigBean = JsonUtils.GsonToBean(data, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> mRecords = mBigBean.getData().getRecords();
        // Builds a fresh adapter and re-attaches the load-more and row listeners, so this path
        // sets up the whole list rather than appending to it.
        mInvoiceInformationAdapter = new InvoiceInformationAdapter(mRecords);
        mRecyclerView.setAdapter(mInvoiceInformationAdapter);
        mInvoiceInformationAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoiceInformationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Only the position and code are stored here; the row is removed later in
                        // others, once the reply to the confirmed delete reports success.
                        mPosition = position;
                        mCode = ((InvoiceInformationBean.RecordsBean) data.get(position)).getCode();
                        mWcPopupWindow.setShow("删除提醒", "确定要删除此条开票信息吗？", "", "");
                        mWcPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_modify:
                        mBundle.clear();
                        // The tapped record is handed to AddInvoiceActivity under the key "bean",
                        // so the same screen serves for editing.
                        mBundle.putSerializable("bean", (Serializable) data.get(position));
                        openActivity(AddInvoiceActivity.class, mBundle);
                        break;
                }
            }
        });
        // Fewer than ten records means there is no further page: 7 records stops load-more, while
        // exactly 10 leaves it on, and a following empty page then ends it in loadMore.
        if (10 > mRecords.size()) {
            mInvoiceInformationAdapter.loadMoreEnd();
        }
        // The placeholder layout replaces the list when the reply holds no records.
        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh can arrive before any adapter exists, and is then handled as a first load.
        if (mInvoiceInformationAdapter == null) {
            success(data);
            return;
        }
        InvoiceInformationBean mBigBean = JsonUtils.GsonToBean(data, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> mRecords = mBigBean.getData().getRecords();
        // setNewData replaces the rows while keeping the listeners set up in success.
        mInvoiceInformationAdapter.setNewData(mRecords);
        if (10 > mRecords.size()) {
            mInvoiceInformationAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        InvoiceInformationBean mBigBean = JsonUtils.GsonToBean(data, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> mRecords = mBigBean.getData().getRecords();
        mInvoiceInformationAdapter.addData(mRecords);
        // A full page here calls loadMoreComplete so the adapter can ask for the next page.
        if (10 > mRecords.size()) {
            mInvoiceInformationAdapter.loadMoreEnd();
        } else {
            mInvoiceInformationAdapter.loadMoreComplete();
        }
        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String str) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back the page counter; a failed first load or refresh
        // leaves page at 1.
        if (mInvoiceInformationAdapter != null && mInvoiceInformationAdapter.isLoading()) {
            page--;
            mInvoiceInformationAdapter.loadMoreFail();
        }
        toastShow(str);
    }

    @Override
    public void others(String data, int request) {
        try {
            // Treats the reply as the outcome of the delete: status 0 removes the row at
            // mPosition, and a parse error is printed and ignored, leaving the list unchanged.
            BaseBean mBaseBean = JsonUtils.GsonToBean(data, BaseBean.class);
            toastShow(mBaseBean.msg);
            if (mBaseBean.status == 0) {
                mInvoiceInformationAdapter.remove(mPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_information;
    }

}
