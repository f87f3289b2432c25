/*
 * Shows a paged list of withdrawal records, filtered by a status tab and an optional created-date
 * range. Switching tabs, picking or clearing dates, pull-to-refresh and resuming the screen all
 * reset to page 1 and call getData, which sends the current status, page number and date strings
 * through the presenter. The fields status, page, gmtCreatedStart and gmtCreatedEnd are shared
 * state that every request reads. The success callback builds the list adapter, while refresh and
 * loadMore use the adapter that already exists, so the first fetch has to go through success.
 */
package com.lanvalor.wuche_shipper.personal_center.account.withdrawalRecord;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WithdrawalRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> , OnTabSelectListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_startTime)
    TextView startTime;
    @BindView(R.id.tv_endTime)
    TextView endTime;
    /**
     * Order matters: index i here matches case i in onTabSelect, so a new tab needs both a title
     * and a status case at the same position.
     */
    private final String[] mTitles = {"全部", "待审核", "已审核", "驳回", "处理中", "成功", "失败"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private WithdrawalRecordAdapter mWithdrawalRecordAdapter;
    /**
     * Empty for the first tab; each other tab sets one status keyword that is sent as the status
     * parameter.
     */
    private String status = "";
    private BasePresenterImpl mPresenter;
    private String gmtCreatedEnd = "";
    private String gmtCreatedStart = "";
    /**
     * One-based page number. refreshData resets it to 1, load more increments it before
     * requesting, and failed steps it back.
     */
    private int page = 1;
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Set to 0 for the start picker and 1 for the end picker just before the picker is shown; the
     * shared selection callback reads it to know which date the pick fills.
     */
    private int timeType = 0;
    /**
     * Stays null until a start date is picked, which leaves the end picker with no lower bound;
     * endCalendar1 starts at the current time and is the start picker's upper bound.
     */
    private Calendar startCalendar2 = null;
    private Calendar endCalendar1 = Calendar.getInstance();
    @Override
    protected int getContentViewX() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    @OnClick({R.id.ll_endLayout, R.id.ll_startLayout, R.id.tv_clear})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_endLayout:                                              //结束时间
                timeType=1;
                // Limits the end date to the chosen start date or later; the start branch below
                // limits the start date to the chosen end date or earlier, so the range cannot be
                // inverted.
                mTimePickerBuilder.setRangDate(startCalendar2, null).build().show();
                break;
            case R.id.ll_startLayout:                                              //开始时间
                timeType=0;
                mTimePickerBuilder.setRangDate(null, endCalendar1).build().show();
                break;
            case R.id.tv_clear:                                              //清空
                // Clearing restores the initial bounds (no start, end at now) and empty date
                // parameters, then refetches.
                startCalendar2 = null;
                endCalendar1.setTime(new Date());
                startTime.setText("");
                endTime.setText("");
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                showDialogCancelable();
                onRefresh();
                break;
        }
    }

    @Override
    protected void initView() {
        appBar("提现记录");
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        setRecycleViewLayoutManager(mRecyclerView);
        // A single builder serves both pickers; the callback stores the formatted date as both the
        // query value and the label, moves the matching picker bound, and reloads from page 1.
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType == 0) {
                    if (null == startCalendar2) {
                        startCalendar2 = Calendar.getInstance();
                    }
                    gmtCreatedStart = getTime(date);
                    startTime.setText(getTime(date));
                    startCalendar2.setTime(date);
                } else {
                    gmtCreatedEnd = getTime(date);
                    endTime.setText(getTime(date));
                    endCalendar1.setTime(date);
                }
                showDialogCancelable();
                onRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mSlidingTabLayout.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialogCancelable();
        // Runs on every return to the screen. On the first run the adapter is null, so request
        // code 200 is used.
        refreshData();
    }

    private void refreshData() {
        page = 1;
        // For example, the first fetch has no adapter and uses 200, which success handles by
        // creating one; later fetches use 201, whose handler calls setNewData on that adapter.
        getData(mWithdrawalRecordAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = "WAIT_AUDIT";
                break;
            case 2:
                status = "AUDITED";
                break;
            case 3:
                status = "REJECT";
                break;
            case 4:
                status = "DEALING";
                break;
            case 5:
                status = "SUCCESS";
                break;
            case 6:
                status = "FAIL";
                break;
        }
        showDialogCancelable();
        refreshData();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onRefresh() {
       // A pull-to-refresh keeps the current status and dates and only goes back to page 1.
       refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the next page is asked for; if the request fails,
        // failed undoes the increment.
        page++;
        getData(202);
    }

    @Override
    public void success(String jsonObject) {
        WithdrawalRecordBean withdrawalRecordBean = JsonUtils.<WithdrawalRecordBean>GsonToBean(jsonObject, WithdrawalRecordBean.class);
        List<WithdrawalRecordBean.RecordsBean> recordsBeans = withdrawalRecordBean.getData().getRecords();
        // A new adapter replaces any earlier one, and the load-more listener is registered on it
        // again.
        mWithdrawalRecordAdapter = new WithdrawalRecordAdapter(recordsBeans);
        mRecyclerView.setAdapter(mWithdrawalRecordAdapter);
        mWithdrawalRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than 10 records is treated as the last page, which stops further load-more calls.
        // For example, 7 records disables load more, while exactly 10 leaves it enabled.
        if (recordsBeans.size() < 10) {
            mWithdrawalRecordAdapter.loadMoreEnd();
        }
        hideDialogCancelable();

    }

    @Override
    public void others(String jsonObject, int requestCode) {

    }

    @Override
    public void failed(String jsonObject) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(jsonObject);
        // Only load-more failures roll back the page. For example, if page 3 fails, page becomes 2
        // and the next scroll asks for page 3 again; a failed first-page fetch keeps page at 1.
        if (page > 1) {
            page--;
            if (mWithdrawalRecordAdapter != null) {
                mWithdrawalRecordAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void refresh(String jsonObject) {
        WithdrawalRecordBean withdrawalRecordBean = JsonUtils.<WithdrawalRecordBean>GsonToBean(jsonObject, WithdrawalRecordBean.class);
        List<WithdrawalRecordBean.RecordsBean> list = withdrawalRecordBean.getData().getRecords();
        // Needs the adapter that success created; the list is replaced rather than appended.
        mWithdrawalRecordAdapter.setNewData(list);
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (list.size() < 10) {
            mWithdrawalRecordAdapter.loadMoreEnd();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String jsonObject) {
        WithdrawalRecordBean withdrawalRecordBean = JsonUtils.<WithdrawalRecordBean>GsonToBean(jsonObject, WithdrawalRecordBean.class);
        List<WithdrawalRecordBean.RecordsBean> list = withdrawalRecordBean.getData().getRecords();
        mWithdrawalRecordAdapter.addData(list);
        // A full page of 10 re-arms load more through loadMoreComplete; a short page ends it.
        if (list.size() < 10) {
            mWithdrawalRecordAdapter.loadMoreEnd();
        } else {
            mWithdrawalRecordAdapter.loadMoreComplete();
        }
    }

    /**
     * Serves the tab pages in order, pairing each fragment with the title at the same index, so
     * mFragments and mTitles must stay the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void getData(int requestCode) {
        // Cleared first so no keys from an earlier request are carried over into this one.
        mParams.clear();
        mParams.put("status", status);
        mParams.put("pageNum", page);
        mParams.put("gmtCreatedStart", gmtCreatedStart);
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);
        mParams.put("status", status);
        mPresenter.getData(UrlContent.WITHDRAWAL_RECORD_URL, mParams, mHeaders, requestCode);
    }
}
