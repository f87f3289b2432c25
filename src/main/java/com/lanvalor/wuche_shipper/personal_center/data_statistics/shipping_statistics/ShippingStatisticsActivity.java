/*
 * Shows a paged list of shipping orders filtered by start date, end date and goods type, and opens
 * the waybill list for a tapped order. Every order query rebuilds the shared mParams map from the
 * page counter and the three filter strings, then sends it through one presenter: code 200 for the
 * first load, 201 for a restart at page 1 and 202 for the next page. After a list result reaches
 * success, the code asks for up to 100 level-4 goods names under code 10, and others turns them
 * into the type picker's choices. The date pickers, the type picker, pull-to-refresh and the reset
 * button all restart the list from page 1.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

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
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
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
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so the swipe layout and the adapter call back
 * into onRefresh and onLoadMoreRequested.
 */
public class ShippingStatisticsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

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

    private BasePresenterImpl mPresenter;
    private ShippingStatisticsAdapter mShippingStatisticsAdapter;
    /**
     * time tells the shared date picker which field to fill: 0 means start, any other value means
     * end. page is 1-based and goes back to 1 on every refresh.
     */
    private int time, page = 1;

    private OptionsPickerView<String> mPvOptions;
    private TimePickerView mPvTime;
    /**
     * mRecords and coalTypes are filled in the same order, so a picker index into coalTypes also
     * indexes mRecords.
     */
    private List<GoodsNameBean.RecordsBean> mRecords;
    private ArrayList<String> coalTypes = new ArrayList<>();
    /**
     * An empty string means no filter, but getData still sends the key with that empty value.
     */
    private String startGmtCreated = "", endGmtCreated = "", coalType = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_statistics;
    }

    @Override
    protected void initView() {
        appBar("发货统计");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("重置");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The dialog stays up until failed or others hides it, so it covers both the first order
        // list and the goods-name load.
        showDialogCancelable();
        mParams.clear();
        getData(200);
        //时间选择器
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onClick sets time just before showing the picker, which lets one picker serve
                // both date fields.
                if (time == 0) {
                    tv_startTime.setText(WCBaseActivity.getTime(date));
                    // Only year, month and day are picked, so both bounds get a midnight time,
                    // e.g. "2020-05-01" is sent as "2020-05-01 00:00:00".
                    startGmtCreated = WCBaseActivity.getTime(date) + " 00:00:00";
                } else {
                    tv_endTime.setText(WCBaseActivity.getTime(date));
                    endGmtCreated = WCBaseActivity.getTime(date) + " 00:00:00";
                }
                refreshData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The display shows the name, while the query filters on the code of the same
                // record.
                tv_type.setText(mRecords.get(options1).getName());
                coalType = mRecords.get(options1).getCode();
                refreshData();
            }
        }).build();
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.tv_type, R.id.tv_right_text})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_startTime:
                time = 0;
                mPvTime.show();
                break;
            case R.id.tv_endTime:
                time = 1;
                mPvTime.show();
                break;
            case R.id.tv_type:
                // The type list is empty until the goods-name request has come back through
                // others.
                if (mRecords == null || mRecords.isEmpty()) {
                    toastShow("选择数据为空");
                } else {
                    mPvOptions.show();
                }
                break;
            case R.id.tv_right_text:
                // Clears every filter and puts the hint texts back before reloading from page 1.
                startGmtCreated = "";
                endGmtCreated = "";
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

    private void refreshData() {
        page = 1;
        // mParams is shared with the goods-name request, so clearing it keeps level and pageSize
        // out of the order query.
        mParams.clear();
        getData(201);
    }

    private void getData(int requestCode) {
        mParams.put("pageNum", page);
        mParams.put("startGmtCreated", startGmtCreated);
        mParams.put("endGmtCreated", endGmtCreated);
        mParams.put("coalType", coalType);
        // getData only adds keys, so each caller must clear mParams first.
        mPresenter.getData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is moved forward before the request; failed moves it back if the load fails.
        page++;
        mParams.clear();
        getData(202);
    }

    @Override
    public void success(String string) {
        // Builds a fresh adapter on every call, and in doing so replaces any list already shown.
        List<ShippingStatisticsBean.RecordsBean> recordsBeans = JsonUtils.GsonToBean(string, ShippingStatisticsBean.class).getData().getRecords();
        mShippingStatisticsAdapter = new ShippingStatisticsAdapter(recordsBeans);
        mRecyclerView.setAdapter(mShippingStatisticsAdapter);
        mShippingStatisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShippingStatisticsBean.RecordsBean recordsBean = (ShippingStatisticsBean.RecordsBean) adapter.getData().get(position);
                mBundle.clear();
                mBundle.putString("mainOrderCode", recordsBean.getCode());
                openActivity(WaybillListActivity.class, mBundle);
            }
        });
        mShippingStatisticsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page holding fewer than 10 records is taken as the last one. For example, 7 records
        // stop any further load-more calls.
        if (10 > recordsBeans.size()) {
            mShippingStatisticsAdapter.loadMoreEnd();
        }
        // The placeholder view is shown only when the result has no records.
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        mParams.clear();
        mParams.put("level", "4");
        mParams.put("pageSize", 100);
        // Code 10 marks the goods-name request, and its result is handled in others.
        mPresenter.getData(UrlContent.GOODS_LIST_URL, mParams, mHeaders, 10);
    }

    @Override
    public void refresh(String string) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If a refresh result comes before any adapter exists, the full first-load path in success
        // runs instead.
        if (mShippingStatisticsAdapter == null) {
            success(string);
            return;
        }
        List<ShippingStatisticsBean.RecordsBean> recordsBeans = JsonUtils.GsonToBean(string, ShippingStatisticsBean.class).getData().getRecords();
        // setNewData replaces the list. Unlike success, this path keeps the same adapter and does
        // not ask for goods names again.
        mShippingStatisticsAdapter.setNewData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mShippingStatisticsAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String string) {
        List<ShippingStatisticsBean.RecordsBean> recordsBeans = JsonUtils.GsonToBean(string, ShippingStatisticsBean.class).getData().getRecords();
        mShippingStatisticsAdapter.addData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mShippingStatisticsAdapter.loadMoreEnd();
        } else {
            // loadMoreComplete keeps paging open because a full page of 10 may have more after it.
            mShippingStatisticsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String string) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mShippingStatisticsAdapter != null && mShippingStatisticsAdapter.isLoading()) {
            // This undoes the increment from onLoadMoreRequested, so a retry asks for the same
            // page. For example, if page 3 fails, page goes back to 2 and the next load-more asks
            // for 3 again.
            page--;
            mShippingStatisticsAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String string, int requestCode) {
        try {
            // A parsing exception is caught here, so the dialog below is still hidden when the
            // response is malformed.
            mRecords = JsonUtils.GsonToBean(string, GoodsNameBean.class).getData().getRecords();
            if (mRecords == null) {
                return;
            }
            for (int i = 0; i < mRecords.size(); i++) {
                coalTypes.add(mRecords.get(i).getName());
            }
            // The picker gets names only, and the selection callback maps its index back to
            // mRecords.
            mPvOptions.setPicker(coalTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideDialogCancelable();
    }
}
