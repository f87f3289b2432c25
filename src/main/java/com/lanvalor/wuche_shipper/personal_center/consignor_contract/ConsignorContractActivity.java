/*
 * Shows contract records as a paged list with pull-to-refresh. initView builds the presenter and
 * asks for page 1; results come back through success, refresh, loadMore or failed, which parse the
 * JSON into records and then create, replace or extend the adapter and toggle the empty-state
 * view. The page counter is shared by onRefresh, onLoadMoreRequested and failed, which reset,
 * advance or roll it back so the next pageNum matches what the list holds.
 */
package com.lanvalor.wuche_shipper.personal_center.consignor_contract;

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

public class ConsignorContractActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private ConsignorContractAdapter mConsignorContractAdapter;
    /**
     * Sent as pageNum; it changes only in onRefresh, onLoadMoreRequested and failed.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_consignor_contract;
    }

    @Override
    protected void initView() {
        appBar("货主合同");
        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getData(200);

    }

    /**
     * The request is built from the current page, and code is passed through unchanged: 200 for
     * the first load, 201 for refresh and 202 for load more.
     */
    private void getData(int code) {
        // mParams is inherited and reused, so clearing it drops keys left by an earlier request.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CONSIGNOR_CONTRACT_URL, mParams, mHeaders, code);
    }

    /**
     * Builds a new adapter and registers this activity for load-more on it; loadMore depends on
     * the adapter set here.
     */
    @Override
    public void success(String response) {
        hideDialog();
        ConsignorContractBean bean = JsonUtils.GsonToBean(response, ConsignorContractBean.class);
        List<ConsignorContractBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        mConsignorContractAdapter = new ConsignorContractAdapter(recordsBeans);
        mRecyclerView.setAdapter(mConsignorContractAdapter);
        mConsignorContractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        // A page with fewer than 10 records ends load-more: 7 records stop it, while 10 leave it
        // on for the next page.
        if (recordsBeans.size() < 10) {
            mConsignorContractAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If no first load has built an adapter yet, the refresh result is handled as a first
        // load.
        if (mConsignorContractAdapter == null) {
            success(response);
            return;
        }
        ConsignorContractBean bean = JsonUtils.GsonToBean(response, ConsignorContractBean.class);
        List<ConsignorContractBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        mConsignorContractAdapter.setNewData(recordsBeans);
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        if (recordsBeans.size() < 10) {
            mConsignorContractAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        ConsignorContractBean bean = JsonUtils.GsonToBean(response, ConsignorContractBean.class);
        List<ConsignorContractBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        mConsignorContractAdapter.addData(recordsBeans);
        if (recordsBeans.size() < 10) {
            mConsignorContractAdapter.loadMoreEnd();
        } else {
            mConsignorContractAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        toastShow(response);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back: if page 3 fails, page returns to 2, so the
        // next request asks for 3 again.
        if (mConsignorContractAdapter != null && mConsignorContractAdapter.isLoading()) {
            page--;
            mConsignorContractAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String other, int code) {

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, dropping any load-more position.
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the call carries the next page; failed undoes it.
        page += 1;
        getData(202);
    }
}
