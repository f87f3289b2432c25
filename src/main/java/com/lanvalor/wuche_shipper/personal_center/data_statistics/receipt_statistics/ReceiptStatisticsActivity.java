/*
 * Shows a paged list of waybill records from the waybill list endpoint, filtered by start date,
 * end date and coal type. Every list request reads the filter fields and the page counter. The
 * date picker, the type picker, the reset action and pull-to-refresh change those fields and
 * reload from page 1, while scrolling to the end advances the page. The first successful list
 * response also requests the goods list that fills the type picker. The loading dialog opened at
 * start is closed by the goods-list handler or by a failure.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptStatisticsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    private ReceiptStatisticsAdapter mReceiptStatisticsAdapter;
    private BasePresenterImpl mPresenter;
    private OptionsPickerView<String> mPvOptions;
    private TimePickerView mPvTime;
    private List<GoodsNameBean.RecordsBean> mRecords;
    /**
     * Picks the date that the shared time picker writes. 0 means the start date; any other value
     * (1 from the end-date view) means the end date.
     */
    private int time;
    /**
     * Filter values are sent unchanged with every list request. All three are empty at start and
     * again after a reset.
     */
    private String gmtCreatedStart = "";
    private String gmtCreatedEnd = "";
    private String coalType = "";
    /**
     * One-based page number. It is reset to 1 on refresh, incremented before a load-more request,
     * and decremented again if that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_receipt_statistics;
    }

    @Override
    protected void initView() {
        appBar("收货统计");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        // success does not close this dialog, so it stays up through the first list response. It
        // closes only in others or failed.
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Request code 200 tags the first load. Refreshes use 201, next-page loads use 202 and the
        // goods list uses 10.
        getData(200);
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time == 0) {
                    tv_startTime.setText(getTime(date));
                    // The picker shows only year, month and day, so both bounds get a midnight
                    // time. Picking a day D as the end date stores "D 00:00:00".
                    gmtCreatedStart = getTime(date) + " 00:00:00";
                } else {
                    tv_endTime.setText(getTime(date));
                    gmtCreatedEnd = getTime(date) + " 00:00:00";
                }

                // Any date change restarts from page 1, so the list matches the new range.
                refreshData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_type.setText(mRecords.get(options1).getName());
                // Only the first-level position is used, as an index into mRecords. The picker
                // labels are the names taken from mRecords in others.
                coalType = mRecords.get(options1).getCode();
                refreshData();
            }
        }).build();
    }

    private ArrayList<String> coalTypes = new ArrayList<>();

    /**
     * Builds the list query from the current page and filters. It clears the shared parameter map
     * first, so the goods-list keys (level, pageSize) are not sent along.
     */
    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("pageNum", page);//页码
        mParams.put("gmtCreatedStart",gmtCreatedStart);//开始时间
        mParams.put("gmtCreatedEnd", gmtCreatedEnd);//结束时间
        mParams.put("coalType", coalType);//煤种
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, requestCode);
    }

    @Override
    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_type, R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_endTime:
                time = 1;
                mPvTime.show();
                break;
            case R.id.tv_type:
                // The type picker has no options until the goods list has arrived, so tapping it
                // before then only shows a message.
                if (mRecords == null || mRecords.isEmpty()) {
                    toastShow("选择数据为空");
                    return;
                }
                mPvOptions.show();
                break;
            case R.id.tv_right_text:
                // Reset clears all three filters, restores the placeholder labels and reloads page
                // 1.
                gmtCreatedStart = "";
                gmtCreatedEnd = "";
                coalType = "";
                tv_startTime.setText("开始时间");
                tv_endTime.setText("结束时间");
                tv_type.setText("选择类型");
                refreshData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Restarts paging at page 1. Pull-to-refresh, both pickers and reset all use it.
     */
    private void refreshData() {
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request. If the request fails, failed steps it back, so a
        // failure on page 2 returns the counter to 1 and the next attempt asks for page 2 again.
        page++;
        getData(202);
    }

    @Override
    public void success(String response) {
        // Builds a fresh adapter for the first list response. Tapping an item opens the waybill
        // detail screen with that record's code in the bundle.
        List<ShippingStatisticsBean.RecordsBean> records = JsonUtils.GsonToBean(response, ShippingStatisticsBean.class).getData().getRecords();
        mReceiptStatisticsAdapter = new ReceiptStatisticsAdapter(records);
        mRecyclerView.setAdapter(mReceiptStatisticsAdapter);
        mReceiptStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ShippingStatisticsBean.RecordsBean> data = adapter.getData();
                mBundle.clear();
                mBundle.putString("code", data.get(position).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });
        mReceiptStatisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page with fewer than 10 records is treated as the last one. 7 records end paging; 10
        // leave it open.
        if (10 > records.size()) {
            mReceiptStatisticsAdapter.loadMoreEnd();
        }
        // The empty-state placeholder is visible only when the page has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        //获取煤种
        mParams.clear();
        // The coal-type list is requested after the first list response, at level 4 with up to 100
        // entries per page.
        mParams.put("level", "4");
        mParams.put("pageSize", 100);//每页条数
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 10);
    }

    @Override
    public void refresh(String response) {
        this.mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, the response gets the full first-load setup in success, which
        // also requests the goods list.
        if (mReceiptStatisticsAdapter == null) {
            success(response);
            return;
        }
        List<ShippingStatisticsBean.RecordsBean> records = JsonUtils.GsonToBean(response, ShippingStatisticsBean.class).getData().getRecords();
        // setNewData replaces the list instead of appending to it, which matches the page reset to
        // 1.
        mReceiptStatisticsAdapter.setNewData(records);
        if (10 > records.size()) {
            mReceiptStatisticsAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String response) {
        List<ShippingStatisticsBean.RecordsBean> records = JsonUtils.GsonToBean(response, ShippingStatisticsBean.class).getData().getRecords();
        mReceiptStatisticsAdapter.addData(records);
        // The same 10-record threshold decides between ending paging and allowing another load.
        if (10 > records.size()) {
            mReceiptStatisticsAdapter.loadMoreEnd();
        } else {
            mReceiptStatisticsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialogCancelable();
        this.mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back the page counter. A failed first load or refresh
        // leaves page at 1.
        if (mReceiptStatisticsAdapter != null && mReceiptStatisticsAdapter.isLoading()) {
            mReceiptStatisticsAdapter.loadMoreFail();
            page--;
        }
    }

    @Override
    public void others(String response, int requestCode) {
        try {
            mRecords = JsonUtils.GsonToBean(response, GoodsNameBean.class).getData().getRecords();
            // With no record list the picker gets no labels and the method returns at this point.
            if (mRecords == null) {
                return;
            }
            for (int i = 0; i < mRecords.size(); i++) {
                // Names are collected in the order of mRecords to form the picker labels.
                coalTypes.add(mRecords.get(i).getName());
            }
            mPvOptions.setPicker(coalTypes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        hideDialogCancelable();
    }
}
