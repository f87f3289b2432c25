/*
 * Shows the account's ledger records one page of ten at a time, optionally filtered by a start and
 * end date chosen in a date-only picker. Each load clears the shared parameter map, fills in page
 * number, page size and both date strings, and passes a request code to the presenter. Code 200 is
 * sent when no adapter exists yet or on resume, 201 once an adapter exists, and 202 for the next
 * page. The success, refresh and loadMore callbacks respectively rebuild the adapter, replace its
 * rows, and append rows. The page counter, date strings and picker-bounding calendars are shared
 * between the picker callback, the click handler and the result callbacks.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.account.WithdrawalActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountDetailsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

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

    @BindView(R.id.tv_right_text)
    TextView rightText;

    private AccountDetailsAdapter mAccountDetailsAdapter;
    private BasePresenterImpl mPresenter;
    private TimePickerBuilder mTimePickerBuilder;
    private Date startDate, endDate;
    /**
     * One-based page number: reset to 1 before each full reload, raised by load-more, and lowered
     * again when a load-more fails.
     */
    private int page = 1;
    /**
     * Empty strings are sent as-is when no date range is chosen, and the reset button restores
     * them.
     */
    private String mStartTime = "", mEndTime = "";
    /**
     * Selects which branch of the picker callback runs: 0 after tapping the start field, 1 after
     * tapping the end field.
     */
    private int timeType = 0;
    /**
     * Formats the date sent to the server as eight digits, year then month then day.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");// 设置日期格式
    /**
     * The start picker's lower bound stays null, so it has no lower limit. startCalendar2 is
     * created on the first start pick and becomes the end picker's lower bound.
     */
    private Calendar startCalendar1 = null;
    private Calendar startCalendar2 = null;
    /**
     * endCalendar1 follows the chosen end date and caps the start picker. endCalendar2 caps the
     * end picker and is only set to the current moment on reset.
     */
    private Calendar endCalendar1 = Calendar.getInstance();
    private Calendar endCalendar2 = Calendar.getInstance();
    /**
     * Scratch calendar and formats used only by getDayDiffer, to compare years and to strip the
     * time of day.
     */
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat df1 = new SimpleDateFormat("yyyy");

    @Override
    protected void initView() {
        appBar("账户明细");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mTimePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Start-date branch. endDate is still null before an end is chosen, so
                // getDayDiffer returns 0 and the check passes.
                if (timeType == 0) {
                    if (startCalendar2 == null) {
                        startCalendar2 = Calendar.getInstance();
                    }

                    if (getDayDiffer(date, endDate) > 90) {
                        toastShow("查询时间间隔不能超过90天");
                        return;
                    }

                    startDate = date;
                    mStartTime = getTimes(startDate);
                    startTime.setText(getTime(startDate));
                    startCalendar2.setTime(date);
                    // Returns without loading while the other bound is empty, so a query only runs
                    // once both dates are set.
                    if (TextUtils.isEmpty(endTime.getText().toString())) {
                        toastShow("请选择结束时间");
                        return;
                    }
                } else {
                    if (getDayDiffer(startDate, date) > 90) {
                        toastShow("查询时间间隔不能超过90天");
                        return;
                    }

                    endDate = date;
                    mEndTime = getTimes(endDate);
                    endTime.setText(getTime(endDate));
                    endCalendar1.setTime(date);
                    if (TextUtils.isEmpty(startTime.getText().toString())) {
                        toastShow("请选择开始时间");
                        return;
                    }
                }
                // Both dates are now set, so the list reloads from page 1 with the new range.
                showDialogCancelable();
                onRefresh();
            }
        }).setType(new boolean[]{true, true, true, false, false, false});
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume sends code 200, so the adapter is rebuilt from page 1 each time the screen
        // returns to the foreground.
        showDialogCancelable();
        page = 1;
        getData(200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before the first response there is no adapter whose rows could be replaced, so the code
        // asks for a full build instead.
        int code = mAccountDetailsAdapter == null ? 200 : 201;
        getData(code);
    }

    public String getTimes(Date date) {
        return df.format(date);
    }

    private void getData(int code) {
        // mParams is reused between calls, so it is cleared first to drop keys left from an
        // earlier request.
        mParams.clear();
        mParams.put("pageNum", page);
        // The page size of 10 is the same threshold the callbacks use to detect the last page.
        mParams.put("pageSize", 10);
        mParams.put("startTime", mStartTime);
        mParams.put("endTime", mEndTime);
        mPresenter.getData(UrlContent.ACCOUNT_DETAILS_URL, mParams, mHeaders, code);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(202);
    }

    @Override
    @OnClick({R.id.ll_startLayout,R.id.ll_endLayout,R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_startLayout:
                timeType = 0;
                // The picker is rebuilt on each tap so the current range bounds take effect.
                mTimePickerBuilder.setRangDate(startCalendar1, endCalendar1).build().show();
                break;
            case R.id.ll_endLayout:
                timeType = 1;
                mTimePickerBuilder.setRangDate(startCalendar2, endCalendar2).build().show();
                break;
            case R.id.tv_right_text:
                showDialogCancelable();
                // Reset clears both dates and every picker bound, then reloads the unfiltered
                // list.
                startCalendar1 = null;
                startCalendar2 = null;
                endCalendar1.setTime(new Date());
                endCalendar2.setTime(new Date());
                startTime.setText("");
                endTime.setText("");
                mStartTime = "";
                mEndTime = "";
                endDate = null;
                startDate = null;
                onRefresh();
                break;
            default:
                break;
        }

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_account_details;
    }


    @Override
    public void success(String result) {
        AccountDetailsBean bean = JsonUtils.GsonToBean(result, AccountDetailsBean.class);
        List<AccountDetailsBean.RecordsBean> data = bean.getData().getRecords();
        // A new adapter is built on every 200 response, so the load-more and child-click listeners
        // are attached again each time.
        mAccountDetailsAdapter = new AccountDetailsAdapter(data);
        mRecyclerView.setAdapter(mAccountDetailsAdapter);
        mAccountDetailsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAccountDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_withdrawal:
                        AccountDetailsBean.RecordsBean list = (AccountDetailsBean.RecordsBean) adapter.getData().get(position);
                        // mBundle is a shared static bundle, so it is cleared before the row's
                        // refund amount and order number are added.
                        BasesActivity.mBundle.clear();
                        BasesActivity.mBundle.putString("refundAmount", list.getMaxRefundAmount());
                        BasesActivity.mBundle.putString("relateOrderNo", list.getOrderNo());
                        openActivity(WithdrawalActivity.class, BasesActivity.mBundle);
                        break;
                }
            }
        });

        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // A page with fewer than 10 rows is taken as the last one, which stops further load-more
        // requests.
        if (data.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        }
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void refresh(String result) {
        AccountDetailsBean bean = JsonUtils.GsonToBean(result, AccountDetailsBean.class);
        List<AccountDetailsBean.RecordsBean> data = bean.getData().getRecords();
        mAccountDetailsAdapter.setNewData(data);
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        if (data.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        }
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMore(String result) {
        AccountDetailsBean bean = JsonUtils.GsonToBean(result, AccountDetailsBean.class);
        List<AccountDetailsBean.RecordsBean> data = bean.getData().getRecords();
        // A full page of 10 re-arms load-more. A shorter page ends it.
        mAccountDetailsAdapter.addData(data);
        if (data.size() < 10) {
            mAccountDetailsAdapter.loadMoreEnd();
        } else {
            mAccountDetailsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back. For example, if page 3 fails, page returns
        // to 2, so the next scroll asks for page 3 again.
        if (mAccountDetailsAdapter != null && mAccountDetailsAdapter.isLoading()) {
            page--;
            mAccountDetailsAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {

    }

    /**
     * Returns end minus begin in days, which is negative when begin comes later and 0 when either
     * date is null. Within one year it subtracts day-of-year values, for example day 10 to day 40
     * gives 30.
     */
    public int getDayDiffer(Date beginDate, Date endDate) {
        if (beginDate == null || endDate == null) {
            return 0;
        }
        // Compares the formatted four-digit years as strings to choose between the day-of-year
        // path and the millisecond path.
        if (df1.format(beginDate).equals(df1.format(endDate))) {
            calendar.setTime(beginDate);
            int firstDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTime(endDate);
            int secondDay = calendar.get(Calendar.DAY_OF_YEAR);
            return secondDay - firstDay;
        } else {
            long differ = 0;
            try {
                // Formatting and then parsing at day precision strips the time of day, so the
                // millisecond difference spans whole days before being divided by the length of a
                // day.
                Date minDate = dateFormat.parse(dateFormat.format(beginDate));
                Date maxDate = dateFormat.parse(dateFormat.format(endDate));
                long diff = maxDate.getTime() - minDate.getTime();
                differ = diff / (1000 * 60 * 60 * 24);
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure yields 0, which the 90-day check in the picker treats as within
                // range.
                return 0;
            }
            return (int) differ;
        }

    }


}
