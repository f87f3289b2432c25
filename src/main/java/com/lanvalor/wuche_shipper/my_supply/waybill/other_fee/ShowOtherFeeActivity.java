/*
 * Shows the paged list of other fees for one order, whose code arrives in the "code" intent extra.
 * initView sends the first page request, pull-to-refresh resets to page 1 and load-more advances
 * the page, and each request carries the same order code and page number through the shared
 * presenter. The result callbacks parse the records, build or refill the adapter, toggle the empty
 * placeholder and end paging when a page comes back short.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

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
 * 其他费用
 */
public class ShowOtherFeeActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ShowOtherFeeAdapter mShowOtherFeeAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * One-based page number sent as pageNum; it is raised before a load-more request and stepped
     * back in failed() so that a retry asks for the same page again.
     */
    private int page = 1;
    private String mCode;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_show_other_fee;
    }

    @Override
    protected void initView() {
        appBar("其他费用");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mCode = getIntent().getStringExtra("code");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(200);
    }

    private void getData(int requestType) {
        // mParams is inherited from the base activity and shared between requests, so it is
        // emptied first to drop keys left by earlier calls.
        mParams.clear();
        mParams.put("orderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.OTHER_FEE_URL,mParams,mHeaders,requestType);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        // A fresh adapter is built on every success call, replacing any earlier one, and the
        // load-more listener is attached to it again.
        List<OtherBean> list = JsonUtils.GsonToBean(result,ShowOtherFeeBean.class).getData().getRecords();
        mShowOtherFeeAdapter = new ShowOtherFeeAdapter(list);
        mRecyclerView.setAdapter(mShowOtherFeeAdapter);
        mShowOtherFeeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
        // A page shorter than 10 records is taken as the last one, so 7 records ends load-more
        // while a full page of 10 leaves it open.
        if (10 > list.size()) {
            mShowOtherFeeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // With no adapter yet, for instance after the first load failed, the full setup in
        // success() is used instead.
        if (mShowOtherFeeAdapter == null) {
            success(result);
            return;
        }
        List<OtherBean> list = JsonUtils.GsonToBean(result,ShowOtherFeeBean.class).getData().getRecords();
        mShowOtherFeeAdapter.setNewData(list);
        mLinearLayout.setVisibility(list.isEmpty()?View.VISIBLE:View.GONE);
        if (10 > list.size()) {
            mShowOtherFeeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        List<OtherBean> list = JsonUtils.GsonToBean(result,ShowOtherFeeBean.class).getData().getRecords();
        mShowOtherFeeAdapter.addData(list);
        if (10 > list.size()) {
            mShowOtherFeeAdapter.loadMoreEnd();
        } else {
            mShowOtherFeeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String result, int requestCode) {

    }

    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Refresh resets page to 1 before its request, so a value above 1 here comes from
        // load-more; the increment is undone and the load-more footer is marked as failed.
        if (page > 1) {
            page--;
            if (mShowOtherFeeAdapter != null) {
                mShowOtherFeeAdapter.loadMoreFail();
            }
        }
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
    }
}
