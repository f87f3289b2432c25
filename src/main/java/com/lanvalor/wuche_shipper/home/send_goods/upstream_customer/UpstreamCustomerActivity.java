/*
 * Shows a paged list of upstream customers fetched from UPSTREAM_CUSTOMER_URL, filtered by five
 * values taken from the launching intent. The first load, pull-to-refresh and scroll-to-load-more
 * each rebuild the shared request params with the current page and send them through the presenter
 * under their own tag (200, 201, 202). The responses arrive in success, refresh and loadMore,
 * which parse them into records for a single adapter, and failed dismisses the progress
 * indicators. Tapping a row hands that record back to the caller and closes the screen.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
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
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

public class UpstreamCustomerActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_upstream_customer;
    }
    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.default_img) LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private UpstreamCustomerAdapter mUpstreamCustomerAdapter;
    /**
     * One-based page number sent as pageNum. Refresh resets it, load-more advances it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Read once from the intent in initView and resent unchanged with every request, so all pages
     * share the same filter.
     */
    private String mShipperSubdivisionCode,mConsigneeSubdivisionCode,mWeight,mDistance,mCoalType;
    /**
     * Passed to setResult as the result code, so the caller must compare against this value rather
     * than RESULT_OK.
     */
    public static final int UPSTREAM_CUSTOMER_CODE = 107;


    @Override
    protected void initView() {
        appBar("上游客户");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mShipperSubdivisionCode = getIntent().getStringExtra("shipperSubdivisionCode");
        mConsigneeSubdivisionCode = getIntent().getStringExtra("consigneeSubdivisionCode");
        mWeight = getIntent().getStringExtra("weight");
        mDistance = getIntent().getStringExtra("distance");
        mCoalType = getIntent().getStringExtra("coalType");
        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());
        // The dialog opened here is dismissed in success or failed.
        showDialog();
        // mParams is a map shared through the base class, so it is cleared so that no keys from an
        // earlier request are sent.
        mParams.clear();
        mParams.put("shipperSubdivisionCode",mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode",mConsigneeSubdivisionCode);
        mParams.put("weight",mWeight);
        mParams.put("distance",mDistance);
        mParams.put("coalType",mCoalType);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL,mParams,mHeaders,200);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from the first page.
        page = 1;
        mParams.clear();
        mParams.put("shipperSubdivisionCode",mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode",mConsigneeSubdivisionCode);
        mParams.put("weight",mWeight);
        mParams.put("distance",mDistance);
        mParams.put("coalType",mCoalType);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL,mParams,mHeaders,201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent. If the request fails, failed steps it
        // back so that a retry asks for the same page.
        page++;
        mParams.clear();
        mParams.put("shipperSubdivisionCode",mShipperSubdivisionCode);
        mParams.put("consigneeSubdivisionCode",mConsigneeSubdivisionCode);
        mParams.put("weight",mWeight);
        mParams.put("distance",mDistance);
        mParams.put("coalType",mCoalType);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL,mParams,mHeaders,202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(json,UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> recordsBeans = upstreamCustomerBean.getData().getRecords();
        // A fresh adapter is created on each call, so anything shown before is replaced by this
        // response.
        mUpstreamCustomerAdapter = new UpstreamCustomerAdapter(recordsBeans);
        mRecyclerView.setAdapter(mUpstreamCustomerAdapter);
        mUpstreamCustomerAdapter.setOnLoadMoreListener(this,mRecyclerView);
        mUpstreamCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<UpstreamCustomerBean.RecordsBean> beans = adapter.getData();
                Intent intent = new Intent();
                // The tapped record is returned under the "data" extra as a Serializable.
                intent.putExtra("data",(Serializable) beans.get(position));
                setResult(UPSTREAM_CUSTOMER_CODE,intent);
                finish();
            }
        });
        // A page shorter than 10 records counts as the last one. For example, 7 records stops
        // further load-more requests, while exactly 10 leaves paging on.
        if (10 > recordsBeans.size()){
            mUpstreamCustomerAdapter.loadMoreEnd();
        }
        // The placeholder is shown only when the first page came back empty.
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, for example because the first load failed, the full first-load
        // setup in success is run instead.
        if (mUpstreamCustomerAdapter == null) {
            success(json);
            return;
        }
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(json,UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> recordsBeans = upstreamCustomerBean.getData().getRecords();
        mUpstreamCustomerAdapter.setNewData(recordsBeans);
        if (10 > recordsBeans.size()){
            mUpstreamCustomerAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        UpstreamCustomerBean upstreamCustomerBean = JsonUtils.GsonToBean(json,UpstreamCustomerBean.class);
        List<UpstreamCustomerBean.RecordsBean> list = upstreamCustomerBean.getData().getRecords();
        mUpstreamCustomerAdapter.addData(list);
        // A page of 10 ends the current load-more and allows the next one. A page of 3 marks the
        // list as finished.
        if (10 > list.size()){
            mUpstreamCustomerAdapter.loadMoreEnd();
        }else{
            mUpstreamCustomerAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The page is rolled back only when the failure came from a load-more in progress, not
        // from a first load or refresh.
        if (mUpstreamCustomerAdapter != null && mUpstreamCustomerAdapter.isLoading()) {
            page--;
            mUpstreamCustomerAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String json, int i) {

    }
}
