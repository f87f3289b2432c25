/*
 * Lists drivers page by page, lets the user search them, tick several drivers, and return the
 * ticked ones. The selection lives in two comma-joined strings, one of party codes and one of
 * names, kept index-aligned. They can arrive through the intent, grow when a row is ticked and get
 * a blanked slot when one is unticked. Requests go through getData with code 200 for the first
 * load, 201 for a search or pull-to-refresh, and 202 for the next page. The swipe layout and the
 * adapter's load-more listener drive the later requests.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class AddDriverActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;

    private AddDriverAdapter mAddDriverAdapter;
    private BasePresenterImpl mPresenter;

    /**
     * The page number is 1-based. A search or refresh resets it, a load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private String mSearchInfo = "";
    /**
     * These may contain empty slots such as ",A,,B" once drivers are unticked, so the positions in
     * the two strings must stay aligned.
     */
    private String mPartyCode;
    private String mDriverName;

    /**
     * Passed to setResult as the result code, so callers must check for this value.
     */
    public static final int ADD_DRIVER_CODE = 111;//添加司机标志

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_driver;
    }

    @Override
    protected void initView() {
        appBar("司机列表");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mPartyCode = getIntent().getStringExtra("partyCode");
        mDriverName = getIntent().getStringExtra("driverName");

        // Null extras become "" so that split and string concatenation below work without special
        // cases.
        if (mPartyCode == null) {
            mPartyCode = "";
        }
        if (mDriverName == null) {
            mDriverName = "";
        }

        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mParams.clear();
        getData(200);
    }

    @OnClick({R.id.btn_determine, R.id.iv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                String s1 = "";
                String s2 = "";
                // Example: codes ",A,,B" and names ",Ann,,Bo". Skipping empty codes builds s1
                // ",A,B" and s2 ",Ann,Bo". Names are read at the same index as their code.
                String[] split = mPartyCode.split(",");
                String[] split1 = mDriverName.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        s1 = s1 + "," + split[i];
                        s2 = s2 + "," + split1[i];
                    }
                }
                if (TextUtils.isEmpty(s1)) {
                    toastShow("请选择指定司机");
                } else {
                    // Drops the leading comma the loop always adds, turning ",A,B" into "A,B".
                    s1 = s1.substring(1, s1.length());
                    s2 = s2.substring(1, s2.length());

                    Intent intent = new Intent();
                    intent.putExtra("partyCode", s1);
                    intent.putExtra("driverName", s2);
                    setResult(ADD_DRIVER_CODE, intent);
                    finish();
                }

                break;
            case R.id.iv_search:
                mSearchInfo = et_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请填写搜索内容");
                } else {
                    showDialogCancelable();
                    // A new search starts again from the first page.
                    page = 1;
                    mParams.clear();
                    mParams.put("searchInfo", mSearchInfo);
                    getData(201);
                }
                break;
        }
    }

    /**
     * Adds paging and branch fields on top of whatever the caller already put in mParams, so
     * callers clear the map first and then add searchInfo if they need it.
     */
    private void getData(int code) {
        mParams.put("pageNum", page);
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);

        mPresenter.getData(UrlContent.CARRIER_GROUP_DRIVER_URL, mParams, mHeaders, code);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        // Keeps the last search term, so a pull-to-refresh reloads the filtered list.
        if (!TextUtils.isEmpty(mSearchInfo)) {
            mParams.put("searchInfo", mSearchInfo);
        }
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        mParams.clear();
        if (!TextUtils.isEmpty(mSearchInfo)) {
            mParams.put("searchInfo", mSearchInfo);
        }
        getData(202);
    }

    @Override
    public void success(String jsonData) {
        // Builds a new adapter and rewires its listeners each time this runs. The current
        // selection is applied before attaching, so rows bind with their ticks shown.
        DriverBean driverBean = JsonUtils.GsonToBean(jsonData, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(records);
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);


        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean recordsBean = data.get(position);
                        // Unticking blanks the code's slot and pushes the shorter list to the
                        // adapter before the row's flag is set to "0", because convert can only
                        // set rows to "1".
                        if (recordsBean.getSelect().equals("1")) {
                            removeSelected(recordsBean.getPartyCode());
                            mAddDriverAdapter.setSelect(mPartyCode);
                            recordsBean.setSelect("0");
                        } else {
                            // Ticking adds the code and the name at the same position in their
                            // strings, which keeps the two lists aligned.
                            mPartyCode = mPartyCode + "," + recordsBean.getPartyCode();
                            mDriverName = mDriverName + "," + recordsBean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            recordsBean.setSelect("1");
                        }
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


        // A page with fewer than 10 records is treated as the last, which turns off further
        // load-more requests.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    private void removeSelected(String partyCode) {
        // A limit of -1 keeps trailing empty slots, so the positions stay aligned. Example: codes
        // ",A,B" with names ",Ann,Bo"; removing A gives ",,B" and ",,Bo". Only the first matching
        // slot is blanked.
        String[] codes = mPartyCode.split(",", -1);
        String[] names = mDriverName.split(",", -1);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(partyCode)) {
                codes[i] = "";
                if (i < names.length) {
                    names[i] = "";
                }
                break;
            }
        }
        mPartyCode = TextUtils.join(",", codes);
        mDriverName = TextUtils.join(",", names);
    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a load-more that was in progress rolls the page back, so the next attempt asks for
        // the same page again.
        if (mAddDriverAdapter != null && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int what) {

    }

    @Override
    public void refresh(String jsonData) {
        // A refresh before any adapter exists falls back to the full setup in success.
        if (mAddDriverAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(jsonData);
            return;
        }
        mAddDriverAdapter.setSelect(mPartyCode);
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(jsonData, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.setNewData(records);

        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String jsonData) {
        // New rows bind against the current selection string, so drivers ticked earlier show as
        // ticked on later pages too.
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean driverBean = JsonUtils.GsonToBean(jsonData, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.addData(records);

        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }
}
