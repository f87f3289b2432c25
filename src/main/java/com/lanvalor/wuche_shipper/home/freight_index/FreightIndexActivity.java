/*
 * Shows the freight rate index as a paged list with pull-to-refresh and scroll-to-load-more.
 * initView sends the first page request, and the presenter's reply reaches success, refresh or
 * loadMore, which parse the JSON and then build, replace or extend the adapter. The page counter
 * and the inherited mParams map are rewritten before each request. When a load-more request fails,
 * failed rolls the counter back.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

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

public class FreightIndexActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private FreightIndexAdapter mFreightIndexAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Page number sent as pageNum, starting at 1. onRefresh resets it to 1 and onLoadMoreRequested
     * advances it.
     */
    private int page = 1;
    private FreightIndexAdapter mNewsListAdapter;

    @Override
    protected void initView() {
        appBar("运价指数");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // Clearing drops any keys left from an earlier request before pageNum is set.
        mParams.clear();
        mParams.put("pageNum", page);
        // Tag 200 marks the first load. onRefresh and onLoadMoreRequested send 201 and 202 for a
        // refresh and a load-more.
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams,mHeaders,200);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_index;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams,mHeaders,201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams,mHeaders,202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        FreightIndexBean mFreightIndexBean = JsonUtils.GsonToBean(json, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = mFreightIndexBean.getData().getRecords();
        // On the first load a new adapter is built and attached, and load-more listening is wired
        // to it here.
        mFreightIndexAdapter = new FreightIndexAdapter(data);
        mRecyclerView.setAdapter(mFreightIndexAdapter);
        mFreightIndexAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page shorter than 10 records is taken as the last one: 7 records ends load-more, while
        // 10 leaves it open.
        if (10 > data.size()) mFreightIndexAdapter.loadMoreEnd();
        // The default image shows only when the page has no records.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void others(String json, int type) {

    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If a refresh arrives before any adapter exists, success builds one instead of replacing
        // data.
        if (mFreightIndexAdapter == null) {
            success(json);
            return;
        }
        FreightIndexBean mFreightIndexBean = JsonUtils.GsonToBean(json, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = mFreightIndexBean.getData().getRecords();
        mFreightIndexAdapter.setNewData(data);
        if (10 > data.size()) mFreightIndexAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        FreightIndexBean mFreightIndexBean = JsonUtils.GsonToBean(json, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> data = mFreightIndexBean.getData().getRecords();
        // Appends to the existing adapter, so success must have run first.
        mFreightIndexAdapter.addData(data);
        if (10 > data.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        } else {
            mFreightIndexAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // isLoading is true only while a load-more is pending. Undoing page++ makes the next
        // attempt ask for the same page: a failed page 3 drops back to 2, and the retry requests 3
        // again.
        if (mFreightIndexAdapter != null && mFreightIndexAdapter.isLoading()) {
            page--;
            mFreightIndexAdapter.loadMoreFail();
        }
        toastShow(json);
    }
}
