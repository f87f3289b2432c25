/*
 * Shows a paged list of insurance policies that can be filtered through a search screen, and opens
 * a policy's PDF link when a row is tapped. The first request fetches page 1 with no filters.
 * Pull-to-refresh, the refresh button, a returned search result and load-more each rebuild the
 * shared mParams map from the seven filter fields and the page counter. The presenter answers
 * through success, refresh, loadMore or failed, which fill, replace or extend the adapter's data.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

//保险管理-保单列表
public class InsurancePolicyActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    /**
     * Request code passed when starting the search screen; onActivityResult matches on the
     * returned result code, not on this value.
     */
    public static final int INSURANCE_POLICY_CODE = 122;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_right_image)
    ImageView iv_right_image;
    /**
     * Created in success; refresh reuses it and only builds it through success when it is still
     * null.
     */
    private InsurancePolicyAdapter mInsurancePolicyAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Page sent as pageNum. It is reset to 1 for each search or refresh, raised before each
     * load-more and lowered again in failed if that load-more fails.
     */
    private int page = 1;
    /**
     * The filter fields start empty and are sent as empty strings until the search screen supplies
     * values.
     */
    private String mainOrderNumber = "";            //主订单号
    private String orderDetailNumber = "";        //子订单号
    private String policyNo = "";                    //保单号
    private String gmtCreatedStart = "";            //开始时间
    private String gmtCreatedEnd = "";             //结束时间
    private String shipmentInfo = "";               //托运人信息
    private String driverInfo = "";                 //承运人信息

    @Override
    protected void initView() {
        appBar("保单列表");
        iv_right_image.setVisibility(View.VISIBLE);
        iv_right_image.setImageResource(R.mipmap.search1);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialog();
        // The trailing codes 200, 201 and 202 tag the first load, a search or refresh, and a
        // further page respectively.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("pageNum", page);
        // The first load sends only pageNum, with no filter keys.
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.iv_refresh, R.id.iv_right_image})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_refresh:
                showDialog();
                // Refreshing from the button goes through onRefresh, so it also clears every
                // active filter.
                onRefresh();
                break;
            case R.id.iv_right_image:
                startActivityForResult(new Intent(this, InsurancePolicySearchActivity.class), INSURANCE_POLICY_CODE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the refresh button drop all filters, so the list returns to its
        // unfiltered state.
        mainOrderNumber = "";
        orderDetailNumber = "";
        policyNo = "";
        gmtCreatedStart = "";
        gmtCreatedEnd = "";
        shipmentInfo = "";
        driverInfo = "";
        searchData();
    }

    private void searchData() {
        page = 1;
        // mParams is cleared first so keys from an earlier request cannot leak into this one.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("orderDetailNumber", orderDetailNumber);
        mParams.put("policyNo", policyNo);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("shipmentInfo", shipmentInfo);
        mParams.put("driverInfo", driverInfo);
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. For example, a failure while loading page 3
        // sets it back to 2 in failed, so a retry asks for page 3 again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("orderDetailNumber", orderDetailNumber);
        mParams.put("policyNo", policyNo);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("shipmentInfo", shipmentInfo);
        mParams.put("driverInfo", driverInfo);
        mPresenter.getData(UrlContent.INSURED_LIST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        // Assumes the parsed response has a non-null data object and a non-null records list.
        List<InsurancePolicyBean.RecordsBean> list = JsonUtils.GsonToBean(json, InsurancePolicyBean.class).getData().getRecords();
        // Each call replaces the adapter and its click and load-more listeners with fresh ones.
        mInsurancePolicyAdapter = new InsurancePolicyAdapter(list);
        mRecyclerView.setAdapter(mInsurancePolicyAdapter);
        mInsurancePolicyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsurancePolicyBean.RecordsBean item = (InsurancePolicyBean.RecordsBean) adapter.getData().get(position);
                String openInsurePDF = item.getOpenInsurePDF();
                // Rows without a PDF link show a toast instead of opening anything.
                if (TextUtils.isEmpty(openInsurePDF)) {
                    toastShow("保单详情无法查看");
                    return;
                }
                Intent intent = new Intent();
                // A VIEW intent on the link lets the system pick an app, such as a browser, to
                // open the PDF.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(openInsurePDF);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        mInsurancePolicyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page with fewer than 10 records counts as the last one. For example, 7 records call
        // loadMoreEnd, so onLoadMoreRequested is not triggered again.
        if (10 > list.size())
            mInsurancePolicyAdapter.loadMoreEnd();
        // The placeholder view is shown only when the list is empty.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void refresh(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // If a refresh result arrives before any adapter exists, success builds the adapter
        // instead.
        if (mInsurancePolicyAdapter == null) {
            success(json);
            return;
        }
        List<InsurancePolicyBean.RecordsBean> list = JsonUtils.GsonToBean(json, InsurancePolicyBean.class).getData().getRecords();
        mInsurancePolicyAdapter.setNewData(list);
        if (10 > list.size())
            mInsurancePolicyAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        List<InsurancePolicyBean.RecordsBean> list = JsonUtils.GsonToBean(json, InsurancePolicyBean.class).getData().getRecords();
        // New records are appended. A full page of 10 or more calls loadMoreComplete so scrolling
        // can request the next page.
        mInsurancePolicyAdapter.addData(list);
        if (10 > list.size())
            mInsurancePolicyAdapter.loadMoreEnd();
        else mInsurancePolicyAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // The page is rolled back only when a load-more was in progress, because first loads and
        // refreshes always use page 1.
        if (mInsurancePolicyAdapter != null && mInsurancePolicyAdapter.isLoading()) {
            page--;
            mInsurancePolicyAdapter.loadMoreFail();
        }
        toastShow(json);
    }

    @Override
    public void others(String json, int type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The seven filters are replaced with the search screen's returned values, and the list
        // reloads from page 1.
        if (InsurancePolicySearchActivity.INSURANCE_POLICY_SEARCH_CODE == resultCode) {
            mainOrderNumber = data.getStringExtra("mainOrderNumber");
            orderDetailNumber = data.getStringExtra("orderDetailNumber");
            policyNo = data.getStringExtra("policyNo");
            gmtCreatedStart = data.getStringExtra("gmtCreatedStart");
            gmtCreatedEnd = data.getStringExtra("gmtCreatedEnd");
            shipmentInfo = data.getStringExtra("shipmentInfo");
            driverInfo = data.getStringExtra("driverInfo");
            searchData();
        }

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_insurance_policy;
    }
}
