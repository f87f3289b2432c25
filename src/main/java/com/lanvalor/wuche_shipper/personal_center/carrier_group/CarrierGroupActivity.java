/*
 * Shows the user's carrier groups as a paged, pull-to-refresh list and lets each group be edited
 * in another screen or deleted after a popup confirmation. Every list request reuses the shared
 * mParams map, cleared and refilled with acceptType 1 and the current page number, and goes
 * through the same presenter. The JSON replies are handled by success, refresh or loadMore, which
 * build, replace or extend the adapter. A delete first stores the tapped row's position and code,
 * so that when a reply with status 0 reaches others, that same row is removed.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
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

public class CarrierGroupActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private BasePresenterImpl mPresenter;
    /**
     * Page number sent as pageNum. It is reset to 1 on resume and refresh, raised by one per
     * load-more, and lowered again when that load fails.
     */
    private int page = 1;
    private CarrierGroupAdapter mCarrierGroupAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Code and row index of the group picked for deletion. They are set when its delete button is
     * tapped and read by the popup confirm handler and by the delete reply.
     */
    private String mCode;
    private int mPosition;

    @Override
    protected void initView() {
        appBar("承运分组");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object tag) {
                // "1" means the deletion was confirmed
                if (tag.equals("1")) {
                    showDialog();
                    // Cleared first because the map is shared with the list requests and would
                    // otherwise still carry acceptType and pageNum alongside teamCodes.
                    mParams.clear();
                    mParams.put("teamCodes", mCode);
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one on every resume, so changes made in the add or modify screens show up
        // on return. The request code is 200 while no adapter exists and 201 once one does.
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @OnClick({R.id.btn_add})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                openActivity(AddGroupActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_carrier_group;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request is sent. failed undoes it if the load-more does not
        // succeed, so the same page is asked for again next time.
        page++;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String s) {
        hideDialog();
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(s, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        // Builds a fresh adapter and fresh listeners on each call, replacing any adapter set
        // earlier.
        mCarrierGroupAdapter = new CarrierGroupAdapter(records);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);
        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final List data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_modify:
                        // The bundle is a static shared between activities, so it is cleared
                        // before the code and name of the tapped group are put in.
                        BasesActivity.mBundle.clear();
                        BasesActivity.mBundle.putString("teamCode", ((CarrierGroupBean.RecordsBean) data.get(position)).getCode());
                        BasesActivity.mBundle.putString("teamName", ((CarrierGroupBean.RecordsBean) data.get(position)).getName());
                        openActivity(ModifyGroupActivity.class, BasesActivity.mBundle);
                        break;
                    case R.id.tv_delete:
                        // Kept for the confirm handler, which sends this code, and for others,
                        // which removes this row after a successful delete.
                        mPosition = position;
                        mCode = ((CarrierGroupBean.RecordsBean) data.get(mPosition)).getCode();
                        mWCPopupWindow.setShow("", "确定要删除" + ((CarrierGroupBean.RecordsBean) data.get(position)).getName() + "？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        mCarrierGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 records means the last page was reached. For example, 7 rows ends paging,
        // while exactly 10 leaves load-more active.
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // When no adapter exists yet, the reply is handled as a full initial load instead.
        if (mCarrierGroupAdapter == null) {
            success(s);
            return;
        }
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(s, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        mCarrierGroupAdapter.setNewData(records);
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String s) {
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(s, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> records = carrierGroupBean.getData().getRecords();
        // Appends this page. A full page of 10 completes the load so the next page can be
        // requested; a shorter one ends paging.
        mCarrierGroupAdapter.addData(records);
        if (10 > records.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        } else {
            mCarrierGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a load-more in progress is rolled back: the page counter steps back and the adapter
        // shows its failed-load state.
        if (mCarrierGroupAdapter != null && mCarrierGroupAdapter.isLoading()) {
            page--;
            mCarrierGroupAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestState) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
            toastShow(baseBean.msg);
            // Status 0 counts as success and removes the row recorded at the delete tap. Parse
            // errors are printed and swallowed, with the dialog already hidden.
            if (baseBean.status == 0) {
                mCarrierGroupAdapter.remove(mPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
