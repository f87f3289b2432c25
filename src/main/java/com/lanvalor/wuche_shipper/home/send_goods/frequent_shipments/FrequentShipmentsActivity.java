/*
 * Shows a paged list of the shipper's frequent shipment records in a swipe-to-refresh
 * RecyclerView, using the supply list endpoint filtered to often-ordered, non-cancelled rows.
 * initView builds the presenter and sends the first page request. The presenter's callbacks
 * (success, refresh, loadMore, failed and others) parse the JSON into SupplyBean records and feed
 * the adapter. Tapping a row fetches that record's details and hands the record back to the caller
 * through setResult before the activity finishes. Tapping a row's delete area opens a confirm
 * popup, and confirming cancels that record and reloads page one; page, mParams, mCode and
 * mRecordsBean are shared across all these calls.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.DetailsBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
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

import java.util.List;

/**
 * 常发货源
 */

public class FrequentShipmentsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Result code sent back together with the chosen record in others before the activity
     * finishes.
     */
    public static final int FREQUENT_SHIPMENTS_CODE = 124;

    /**
     * One-based page number. onRefresh resets it to 1, onLoadMoreRequested advances it, and failed
     * steps it back after a failed load-more so the retry asks for the same page.
     */
    private int page = 1;

    private FrequentShipmentsAdapter mFrequentShipmentsAdapter;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_frequent_shipments;
    }

    @Override
    protected void initView() {
        appBar("常发货源");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // The activity is passed in twice, and its callback methods below receive the parsed
        // responses.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog opened here is closed by success, refresh or failed.
        showDialog();
        refreshData(200);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the "1" choice cancels. mCode was set by the row-child click that opened
                // the popup, so it names the record to delete. Code 11 is not 100, so the reply
                // takes the message-and-status branch of others.
                if (object.equals("1")){
                    showDialog();
                    // mParams is shared with the list and detail requests, so it is cleared to
                    // keep paging keys out of the cancel request.
                    mParams.clear();
                    mParams.put("code", mCode, new boolean[0]);
                    mPresenter.putData(UrlContent.CANCEL_OFTEN_ORDER_URL, mParams, mHeaders, 11);
                }
            }
        });
    }

    /**
     * Each list request asks for 10 rows. The 10 > size checks in success, refresh and loadMore
     * depend on this to spot the last page: for example, 7 rows back means there are no more
     * pages.
     */
    private void refreshData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page, new boolean[0]);
        mParams.put("pageSize", 10, new boolean[0]);
        mParams.put("isOftenOrder", 1, new boolean[0]);
        mParams.put("isCancel" , 0, new boolean[0]);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        // Goes back to the first page before reloading; this request is sent with code 201 instead
        // of the initial 200.
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        refreshData(202);
    }

    private WCPopupWindow mWCPopupWindow;

    /**
     * Builds a new adapter each time it runs and wires the load-more and click listeners again;
     * refresh also calls it when no adapter exists yet.
     */
    @Override
    public void success(String response) {
        hideDialog();
        List<SupplyBean.RecordsBean> records = JsonUtils.GsonToBean(response, SupplyBean.class).getData().getRecords();
        mFrequentShipmentsAdapter = new FrequentShipmentsAdapter(records);
        mRecyclerView.setAdapter(mFrequentShipmentsAdapter);
        mFrequentShipmentsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mFrequentShipmentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mFrequentShipmentsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mRecordsBean and mCode keep the tapped record for the later detail reply or the
                // delete confirm.
                List list = adapter.getData();
                mRecordsBean = (SupplyBean.RecordsBean) list.get(position);
                mCode = mRecordsBean.getCode();
                switch (view.getId()) {
                    case R.id.cl_layout:
                        showDialog();
                        mParams.clear();
                        // The detail request uses the list URL plus "/" and the record code, with
                        // no parameters.
                        mPresenter.getData(UrlContent.SUPPLY_LIST_URL+"/"+mCode, mParams, mHeaders, 100);
                        break;
                    case R.id.ll_right:
                        mWCPopupWindow.setShow("友情提示","确定删除该常发货源吗？","","");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });

        // A page with fewer than 10 rows means there is nothing more to load, so load-more is
        // switched off.
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }
        boolean empty = records.isEmpty();
        // The placeholder view is shown only when the list is empty.
        mLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh reply can arrive before any adapter exists, so success is used to create it.
        if (mFrequentShipmentsAdapter == null) {
            success(response);
            return;
        }
        SupplyBean supplyBean = JsonUtils.GsonToBean(response, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        mFrequentShipmentsAdapter.setNewData(records);
        boolean empty = records.isEmpty();
        mLinearLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        // Relies on the adapter from success, since load-more is only wired there. It touches
        // neither the dialog nor the refresh spinner.
        SupplyBean supplyBean = JsonUtils.GsonToBean(response, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        mFrequentShipmentsAdapter.addData(records);
        // A short page ends paging; a full page of 10 allows load-more to fetch the next page.
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        } else {
            mFrequentShipmentsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(error);
        // Only a failed load-more undoes page++. A failed refresh leaves page at 1.
        if (mFrequentShipmentsAdapter != null && mFrequentShipmentsAdapter.isLoading()) {
            page--;
            mFrequentShipmentsAdapter.loadMoreFail();
        }
    }

    private String mCode;
    private SupplyBean.RecordsBean mRecordsBean;
    @Override
    public void others(String response, int requestCode) {
        // Code 100 is the detail reply. It copies pushTargetChange onto the tapped record, returns
        // that record as the "bean" extra with FREQUENT_SHIPMENTS_CODE, and closes the activity.
        if(requestCode == 100){
            hideDialog();
            try{
                DetailsBean detailsBean = JsonUtils.GsonToBean(response, DetailsBean.class);
                DetailsBean.DataBean bean = detailsBean.getData();
                mRecordsBean.setPushTargetChange(bean.getPushTargetChange());
                Intent intent = new Intent();
                intent.putExtra("bean",mRecordsBean);
                setResult(FREQUENT_SHIPMENTS_CODE,intent);
                finish();
            }catch (Exception e){
                // A parse failure leaves the activity open; the dialog was already hidden before
                // parsing.
                e.printStackTrace();
            }
        }else {
            // Other codes, such as the cancel reply with code 11, show the server message and
            // reload page one when status is 0.
            try {
                BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
                toastShow(baseBean.msg);
                if (baseBean.status == 0) {
                    onRefresh();
                }
            }catch (Exception e){
                // On a parse failure, the dialog opened for the cancel is hidden here.
                hideDialog();
                e.printStackTrace();
            }
        }

    }

}
