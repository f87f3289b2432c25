/*
 * Shows a paged, pull-to-refresh list of recommended vehicle sources fetched from CAR_SOURCE_URL
 * through a BasePresenterImpl. The presenter is given request code 200 for the first load in
 * initView, 201 on pull-to-refresh and 202 on load-more, and the screen implements success,
 * refresh, loadMore and failed to take in responses. Each response is parsed into CarSourceBean,
 * and its records either build a new adapter, replace the list or are appended. The shared page
 * counter drives the pageNum parameter and is rolled back when a request fails.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * description: 车源推荐
 */
public class CarSourceActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Stays null until the first success builds it; refresh checks this to decide whether to build
     * the list or replace its data.
     */
    private CarSourceAdapter mCarSourceAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * One-based page number sent as pageNum; reset to 1 for initial and refresh loads and
     * incremented before each load-more.
     */
    private int page = 1;

    @Override
    protected void initView() {
        appBar("车源推荐");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // Must be created before getData runs, since every request goes through this presenter.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        page = 1;
        getData(200);
    }

    private void getData(int requestCode) {
        // The shared parameter map is cleared so keys from an earlier request are not resent; only
        // pageNum and branchCode go out.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the next page is asked for; failed undoes this if the
        // request does not succeed.
        page++;
        getData(202);
    }

    @Override
    public void success(String bean) {
        hideDialog();
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(bean, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        // A new adapter is built on each success, so its load-more and click listeners are
        // registered again here.
        mCarSourceAdapter = new CarSourceAdapter(records);
        mRecyclerView.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCarSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // The bundle is static and shared, so it is cleared first to avoid carrying extras
                // from an earlier navigation.
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putSerializable("bean", (Serializable) data.get(position));
                openActivity(CarSourceInfoActivity.class, BasesActivity.mBundle);
            }
        });
        mCarSourceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (view.getId() == R.id.iv_phone) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data1 = Uri.parse("tel:" + ((CarSourceBean.RecordsBean) data.get(position)).getDriverPhone());
                    intent.setData(data1);
                    startActivity(intent);
                }
            }
        });
        // A page size of 10 is assumed: a first page of 7 records turns load-more off, while
        // exactly 10 leaves it on.
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        // The default_img container acts as the empty-state view, shown only when no records came
        // back.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String bean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If the first load has not built an adapter yet, the refresh response is handled as a
        // full initial load.
        if (mCarSourceAdapter == null) {
            success(bean);
            return;
        }
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(bean, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        // setNewData replaces every earlier page, matching the page reset to 1 in onRefresh.
        mCarSourceAdapter.setNewData(records);
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String bean) {
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(bean, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        mCarSourceAdapter.addData(records);
        // For example, a load-more returning 4 records ends paging; one returning 10 marks this
        // load complete so the next can start.
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        } else {
            mCarSourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more footer is put into its failed state, which lets the user retry
        // it.
        if (mCarSourceAdapter != null && mCarSourceAdapter.isLoading()) {
            mCarSourceAdapter.loadMoreFail();
        }
        // Undoes the load-more increment: a failed request for page 2 sets page back to 1, so a
        // retry asks for page 2 again; page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void others(String str, int requestCode) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source;
    }
}
