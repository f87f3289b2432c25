/*
 * Lets the user pick a driver to move an order to, with the order code taken from the "code"
 * intent extra. Drivers are loaded page by page with fixed filters, optionally narrowed by search
 * text; searching and refreshing restart at page 1 while load-more keeps the current search.
 * Tapping a driver stores its party and vehicle codes and opens a confirmation popup, and
 * confirming sends the transfer through putData with request code 11. Every request reuses the
 * shared mParams map, so callers clear it and add their own keys before getData appends the common
 * ones.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 调单
 */
public class TransferOrderActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private TransferOrderAdapter mTransferOrderAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Current search text; an empty value means no filter, and load-more resends searchInfo only
     * while it is non-empty.
     */
    private String mSearchInfo = "";
    private int page = 1;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Filled from the tapped driver row and read when the popup is confirmed, so the request uses
     * the driver tapped last.
     */
    private String mDriverCode, mVehicleCode,mCode;
    //判断首次进入界面是否传入司机的partyCode
    private String mPartyCode,mDriverName;
    public static final int DRIVER_CODE = 106;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transfer_order;
    }

    @Override
    protected void initView() {
        appBar("调单");
        mCode=getIntent().getStringExtra("code");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPartyCode = getIntent().getStringExtra("partyCode");
        mDriverName = getIntent().getStringExtra("driverName");
        // Without a partyCode extra, both values become empty strings rather than null.
        if(mPartyCode==null){
            mPartyCode="";
            mDriverName="";
        }
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        getData(200);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only the value "1" from the popup triggers the transfer request; any other value
                // does nothing.
                if (o.equals("1")) {
                    showDialog();
                    mParams.clear();
                    // mParams is cleared here as well, so the transfer request holds only the
                    // order, driver and vehicle codes and none of the list filters.
                    mParams.put("code",mCode);
                    mParams.put("driverCode", mDriverCode);
                    mParams.put("vehicleCode", mVehicleCode);
                    mPresenter.putData(UrlContent.TRANSFER_ORDER_URL, mParams, mHeaders, 11);
                }
            }
        });
    }

    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                mSearchInfo = et_searchContent.getText().toString().trim();
                // An empty or whitespace-only search is rejected with a toast and sends no
                // request.
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请填写搜索内容");
                    return;
                }
                showDialog();
                page = 1;
                mParams.clear();
                mParams.put("searchInfo", mSearchInfo);
                getData(201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Refresh drops the search, so the list goes back to all drivers matching the fixed
        // filters.
        mSearchInfo = "";
        mParams.clear();
        getData(201);
    }

    private void getData(int requestType) {
        // The fixed filters are added on top of whatever the caller left in mParams; for example,
        // a search for page 1 sends searchInfo, pageNum 1 and the five filter keys.
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("workStatus", 1);
        mParams.put("driverType", 3);
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, requestType);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        // Sending the search text again keeps later pages consistent with the filtered first page.
        if (!TextUtils.isEmpty(mSearchInfo)) {
            mParams.put("searchInfo", mSearchInfo);
        }
        getData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        List<DriverBean.RecordsBean> mList = JsonUtils.GsonToBean(result, DriverBean.class).getData().getRecords();
        mTransferOrderAdapter = new TransferOrderAdapter(mList);
        mRecyclerView.setAdapter(mTransferOrderAdapter);
        // The row is read from the adapter's current data, so positions stay valid after addData
        // has appended further pages.
        mTransferOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DriverBean.RecordsBean mBean = (DriverBean.RecordsBean) adapter.getData().get(position);
                mDriverCode = mBean.getPartyCode();
                mVehicleCode = mBean.getVehicleCode();
                mWCPopupWindow.setShow("友情提示", "确定调单给" + mBean.getName() + "吗？", "", "");
                mWCPopupWindow.showAtLocation(et_searchContent, Gravity.CENTER, 0, 0);
            }
        });
        mTransferOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 drivers, for example 4, marks the list as complete so load-more stops.
        if (10 > mList.size()) {
            mTransferOrderAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // With no adapter yet, for example when a search runs after the first load failed,
        // success() builds it.
        if (mTransferOrderAdapter == null) {
            success(result);
            return;
        }
        List<DriverBean.RecordsBean> mList = JsonUtils.GsonToBean(result, DriverBean.class).getData().getRecords();
        mTransferOrderAdapter.setNewData(mList);
        if (10 > mList.size()) {
            mTransferOrderAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        List<DriverBean.RecordsBean> mList = JsonUtils.GsonToBean(result, DriverBean.class).getData().getRecords();
        mTransferOrderAdapter.addData(mList);
        if (10 > mList.size()) {
            mTransferOrderAdapter.loadMoreEnd();
        } else {
            mTransferOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        // Status 0 is treated as a completed transfer and closes the screen; any other status
        // leaves the user on the list to pick again.
        BaseBean mBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(mBean.msg);
        if (mBean.status == 0) {
            finish();
        }
    }

    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a load-more in progress has advanced page, so it is rolled back and the footer
        // marked as failed, letting a retry request the same page.
        if (mTransferOrderAdapter != null && mTransferOrderAdapter.isLoading()) {
            page--;
            mTransferOrderAdapter.loadMoreFail();
        }
        toastShow(result);
    }
}
