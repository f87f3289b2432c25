/*
 * Shows a paged list of common questions for the "type" given in the intent, with pull-to-refresh
 * and load-more. initView sends the first request, onRefresh asks for page 1 again and
 * onLoadMoreRequested asks for the next page. All three send the same four parameters and differ
 * only in page number and request code. Each JSON reply is parsed into CommonProblemBean records:
 * success builds the adapter, refresh replaces its data and loadMore appends to it.
 */
package com.lanvalor.wuche_shipper.personal_center.common_problem;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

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
 * 常见问题
 */
public class CommonProblemActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BasePresenterImpl mPresenter;
    private CommonProblemAdapter mCommonProblemAdapter;
    /**
     * Current page number sent as pageNum. It starts at 1, is reset to 1 on refresh, goes up by
     * one on each load-more and goes back down when that load-more fails.
     */
    private int page = 1;
    private String mType;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        mType = getIntent().getStringExtra("type");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by every request, so it is cleared first to keep keys from an earlier
        // request out of this one.
        mParams.clear();
        mParams.put("type", mType);
        mParams.put("isRelease", 1);
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        // Request code 200 marks the first load. onRefresh uses 201 and onLoadMoreRequested uses
        // 202.
        mPresenter.getData(UrlContent.PROBLEM_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String json) {
        hideDialog();
        CommonProblemBean commonProblemBean = JsonUtils.GsonToBean(json, CommonProblemBean.class);
        List<CommonProblemBean.RecordsBean> items = commonProblemBean.getData().getRecords();
        // A new adapter is made and attached here, and this activity is registered as its
        // load-more listener. Later refreshes reuse it through refresh().
        mCommonProblemAdapter = new CommonProblemAdapter(items);
        mRecyclerView.setAdapter(mCommonProblemAdapter);
        mCommonProblemAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page with fewer than 10 records counts as the last one. For example, 7 records call
        // loadMoreEnd, so no further page is requested.
        if (10 > items.size()) {
            mCommonProblemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, for example because the first load failed, the refresh reply
        // is handled as a first load.
        if (mCommonProblemAdapter == null) {
            success(json);
            return;
        }
        CommonProblemBean commonProblemBean = JsonUtils.GsonToBean(json, CommonProblemBean.class);
        List<CommonProblemBean.RecordsBean> items = commonProblemBean.getData().getRecords();
        mCommonProblemAdapter.setNewData(items);
        if (10 > items.size()) {
            mCommonProblemAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String json) {
        CommonProblemBean commonProblemBean = JsonUtils.GsonToBean(json, CommonProblemBean.class);
        List<CommonProblemBean.RecordsBean> items = commonProblemBean.getData().getRecords();
        mCommonProblemAdapter.addData(items);
        if (10 > items.size()) {
            mCommonProblemAdapter.loadMoreEnd();
        } else {
            mCommonProblemAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back, undoing the increment from
        // onLoadMoreRequested. For example, if page 3 fails, page returns to 2, so the next retry
        // asks for page 3 again.
        if (mCommonProblemAdapter != null && mCommonProblemAdapter.isLoading()) {
            page--;
            mCommonProblemAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String error, int requestCode) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("type", mType);
        mParams.put("isRelease", 1);
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.PROBLEM_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("type", mType);
        mParams.put("isRelease", 1);
        mParams.put("pageNum", page);
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.PROBLEM_URL, mParams, mHeaders, 202);
    }
}
