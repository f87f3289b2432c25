/*
 * Shows a paged list of complaint records for the order code passed in the intent, split by a
 * two-tab control into complaints made by the user and complaints made against the user. The
 * selected tab sets abnormalFrom, and onResume reloads page 1 with it each time the screen returns
 * or a tab is picked. Pull-to-refresh and load-more reuse the same parameters with different page
 * numbers and request codes. Replies go to success, refresh or loadMore, which build, reset or
 * append to one ComplaintRecordAdapter and show an empty placeholder when there are no records.
 * Tapping a record opens ComplaintDetailsActivity with that record.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 投诉记录
 */
public class ComplaintRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Placeholder layout shown only when the latest first-page result has no records.
     */
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private String[] mTitles = {"我投诉的", "投诉我的"};
    private ComplaintRecordAdapter mComplaintRecordAdapter;
    /**
     * Sent as abnormalFrom: 0 for the first tab and 1 for the second. It is kept across reloads so
     * refresh and load-more query the same tab.
     */
    private int abnormalFrom = 0;
    private int page = 1;
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mCode = getIntent().getStringExtra("code");
        mSegmentTabLayout.setTabData(mTitles);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        // No request is sent here. The first load comes from onResume, which runs after initView
        // when the activity starts.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick(R.id.btn_feedback)
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onTabSelect(int position) {
        // Going back to page 1 is needed because the other tab's list starts from its own first
        // page.
        page = 1;
        switch (position) {
            case 0:
                abnormalFrom = 0;
                break;
            case 1:
                abnormalFrom = 1;
                break;
        }
        // onResume is called directly so a tab switch reuses the same reload path. Once an adapter
        // exists, this uses request code 201, and its data is replaced rather than a new adapter
        // being built.
        onResume();
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        page = 1;
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);//订单详情code
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders,
                mComplaintRecordAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        ComplaintRecordBean bean = JsonUtils.GsonToBean(json, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> items = bean.getData().getRecords();
        mComplaintRecordAdapter = new ComplaintRecordAdapter(items);
        mRecyclerView.setAdapter(mComplaintRecordAdapter);
        mComplaintRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ComplaintRecordBean.RecordsBean> data = adapter.getData();
                mBundle.clear();
                // The tapped record is passed whole under "bean", so its class must stay
                // Serializable for putSerializable to accept it.
                mBundle.putSerializable("bean", data.get(position));
                openActivity(ComplaintDetailsActivity.class, mBundle);
            }
        });
        mComplaintRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 records ends paging. For example, 4 records call loadMoreEnd, and the
        // placeholder stays hidden because the list is not empty.
        if (10 > items.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // If the list has never been built, for example after a failed first load, the reply is
        // handled as a first load.
        if (mComplaintRecordAdapter == null) {
            success(json);
            return;
        }
        ComplaintRecordBean bean = JsonUtils.GsonToBean(json, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> items = bean.getData().getRecords();
        mComplaintRecordAdapter.setNewData(items);
        if (10 > items.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        ComplaintRecordBean bean = JsonUtils.GsonToBean(json, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> items = bean.getData().getRecords();
        // Appended pages leave the placeholder's visibility unchanged, since page 1 already
        // decided whether the list is empty.
        mComplaintRecordAdapter.addData(items);
        if (10 > items.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        } else {
            mComplaintRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only page numbers above 1 are rolled back, and only those come from a load-more. For
        // example, if page 2 fails, page returns to 1 and loadMoreFail lets the user retry page 2.
        // A failed first load or refresh leaves page at 1.
        if (page > 1 && mComplaintRecordAdapter != null) {
            page--;
            mComplaintRecordAdapter.loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String error, int requestCode) {

    }
}
