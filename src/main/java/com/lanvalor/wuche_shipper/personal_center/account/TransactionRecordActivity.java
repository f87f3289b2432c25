/*
 * Shows a paged list of transaction records with pull-to-refresh and load-more. initView requests
 * page 1, onRefresh resets to page 1, and onLoadMoreRequested asks for the next page, each through
 * the same presenter and URL. success builds the adapter, refresh replaces its rows and loadMore
 * appends to them. A page of fewer than 10 records stops further loading, and an empty list shows
 * the placeholder layout. The page counter and the shared mParams map carry state between these
 * calls.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;


    private BasePresenterImpl mPresenter;
    private TransactionRecordAdapter mTransactionRecordAdapter;
    /**
     * Sent as "pageNum". It starts at 1, is raised by load-more and is lowered again in failed
     * when a load-more fails, so a retry asks for the same page.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");

        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared by all requests, so it is cleared first and holds only this call's
        // pageNum.
        mParams.clear();
        mParams.put("pageNum", page);
        // The last argument is 200 here, 201 for refresh and 202 for load-more. Otherwise the
        // three requests differ only in the page number.
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        TransactionRecordBean mTransactionRecordBean = JsonUtils.GsonToBean(data, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> list = mTransactionRecordBean.getData().getRecords();
        // A new adapter is built on each call and given this activity as its load-more listener
        // for mRecyclerView, which is how scrolling reaches onLoadMoreRequested.
        mTransactionRecordAdapter = new TransactionRecordAdapter(list);
        mRecyclerView.setAdapter(mTransactionRecordAdapter);
        mTransactionRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than 10 records counts as the last page. For example, 7 records calls loadMoreEnd
        // and no more pages are requested, while exactly 10 leaves load-more on.
        if (10 > list.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, the response goes through success so the adapter gets built
        // and wired.
        if (mTransactionRecordAdapter == null) {
            success(data);
            return;
        }
        TransactionRecordBean mTransactionRecordBean = JsonUtils.GsonToBean(data, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> list = mTransactionRecordBean.getData().getRecords();
        mTransactionRecordAdapter.setNewData(list);
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > list.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String data) {
        TransactionRecordBean mTransactionRecordBean = JsonUtils.GsonToBean(data, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> list = mTransactionRecordBean.getData().getRecords();
        // Needs the adapter made by success, and adds the new rows after the existing ones.
        mTransactionRecordAdapter.addData(list);
        if (10 > list.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        } else {
            // A full page re-arms the load-more trigger so the next page can be requested.
            mTransactionRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String data) {
        hideDialog();
        // A running refresh spinner means a refresh failed, so only the spinner is stopped.
        // Otherwise, once an adapter exists, the failure is treated as a failed load-more.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mTransactionRecordAdapter != null) {
            mTransactionRecordAdapter.loadMoreFail();
            page--;
        }
    }

    @Override
    public void others(String data, int what) {

    }
}
