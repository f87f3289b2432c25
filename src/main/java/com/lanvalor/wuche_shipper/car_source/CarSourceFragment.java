/*
 * Shows the same paged list of vehicle sources as a fragment hosted in MainActivity, whose loading
 * dialog it shows and hides. Each time the fragment resumes it reloads page 1, so returning to it
 * always shows fresh data. Responses arrive through success, refresh and loadMore, which build the
 * adapter, replace its data or append a page. The page counter supplies pageNum for each request
 * and is stepped back when a pending load-more fails.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class CarSourceFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Set by a cast in initView, so the fragment must be attached to a MainActivity.
     */
    MainActivity mMainActivity;
    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;
    /**
     * One-based page number sent as pageNum; reset on resume and refresh, incremented on
     * load-more.
     */
    private int page = 1;

    public static CarSourceFragment getInstance() {
        return new CarSourceFragment();
    }

    @Override
    public void initView() {
        // The cast throws ClassCastException if the host activity is of any other type.
        mMainActivity = (MainActivity) mActivity;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
    }

    @Override
    public void onResume() {
        // The first resume passes 200, while the adapter is still null; later resumes pass 201, so
        // the existing list is replaced instead of rebuilt.
        super.onResume();
        mMainActivity.showDialog();
        page = 1;
        // Only pageNum is sent here, with no branchCode parameter.
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, mCarSourceAdapter == null ? 200 : 201);
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_car_source;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; failed rolls it back if the load-more does not succeed.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        mMainActivity.hideDialog();
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(data, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        // A new adapter, with its listeners, is created on each success and replaces any earlier
        // one on the RecyclerView.
        mCarSourceAdapter = new CarSourceAdapter(records);
        mRecyclerView.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCarSourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The shared bundle is cleared so only the tapped record is passed to
                // CarSourceInfoActivity.
                mBundle.clear();
                mBundle.putSerializable("bean", (Serializable) adapter.getData().get(position));
                openActivity(CarSourceInfoActivity.class, mBundle);
            }
        });
        // A page size of 10 is assumed: fewer records, for example 6, mark the end and disable
        // load-more.
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String error) {
        mMainActivity.hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // page is stepped back only when a load-more is pending; for example, a failed request for
        // page 3 returns page to 2 so a retry asks for page 3 again.
        if (mCarSourceAdapter != null && mCarSourceAdapter.isLoading()) {
            page--;
            mCarSourceAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String data) {
        // The dialog is hidden here too, because onResume shows it even when it requests with code
        // 201.
        mMainActivity.hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Without an adapter yet, the response is handled as a full initial load.
        if (mCarSourceAdapter == null) {
            success(data);
            return;
        }
        List<CarSourceBean.RecordsBean> records = JsonUtils.GsonToBean(data, CarSourceBean.class).getData().getRecords();
        mCarSourceAdapter.setNewData(records);
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(data, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = carSourceBean.getData().getRecords();
        mCarSourceAdapter.addData(records);
        // Fewer than 10 records end paging; a full page of 10 marks the load complete so another
        // can follow.
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        } else {
            mCarSourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String str, int requestCode) {

    }
}
