/*
 * Lets the user pick one bank's account-opening outlet from a searchable, paged list fetched from
 * the server, and hands the chosen record back to the calling screen as an activity result. Each
 * request sends the bank code from the intent, the current search text and the page number held in
 * shared fields. Requests are tagged 200 for the first load, 201 for a refresh or a new search,
 * and 202 for the next page. A failed next-page request rolls the page counter back so the same
 * page is asked for again.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class AccountOpeningOutletsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {


    /**
     * Result code set when an outlet is chosen; the record travels in the "outletsData" extra.
     */
    public static final int ACCOUNT_OPENING_OUTLETS_CODE = 132;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @BindView(R.id.et_searchContent)
    EditText searchContent;

    private AccountOpeningOutletsAdapter mBankNameAdapter;
    private BasePresenterImpl mPresenter;
    private String mBankNo;

    /**
     * Last search text, reused by refresh and load-more so they stay within the same search.
     */
    private String name = "";
    /**
     * Page to request, starting at 1 and reset to 1 by every refresh or search.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_name;
    }

    /**
     * One intent per activity, reused as the result carrier when an item is tapped.
     */
    Intent intent = new Intent();
    @Override
    protected void initView() {
        appBar("选择开户网点");

        //    设置recyclerView的布局方式
        setRecycleViewLayoutManager(mRecyclerView);

        //    设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(this);


        // Sent as bankCode on every request; null if the caller passed no "bankNo" extra.
        mBankNo = getIntent().getStringExtra("bankNo");

        setAdapter();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The loading dialog is shown only for this first load and is hidden by success or failed.
        showDialogCancelable();
        getData(name, 200);

        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every text change, including clearing the box to empty, restarts the search from
                // page 1.
                name = editable.toString();
                page = 1;
                getData(name, 201);
            }
        });
    }

    private void setAdapter() {
        // The adapter starts with no data until the first response arrives.
        mBankNameAdapter = new AccountOpeningOutletsAdapter(null);
        mRecyclerView.setAdapter(mBankNameAdapter);

        mBankNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<AccountOpeningOutletsBean.RecordsBean> data = adapter.getData();
                intent.putExtra("outletsData", data.get(position));
                setResult(ACCOUNT_OPENING_OUTLETS_CODE, intent);
                finish();
            }
        });

        // Scrolling to the end calls onLoadMoreRequested on this activity.
        mBankNameAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void getData(String name, int status) {
        // The shared parameter map is cleared so no key from an earlier request is sent again.
        mParams.clear();
        mParams.put("bankCode", mBankNo);
        mParams.put("bankName", name);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_ASSOCIATION_NUMBER_URL, mParams, mHeaders, status);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(name, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(name, 202);
    }

    @Override
    public void success(String info) {
        // Replaces the whole list; fewer than ten records, for example 7, ends load-more because
        // no further page is expected.
        List<AccountOpeningOutletsBean.RecordsBean> records = JsonUtils.GsonToBean(info, AccountOpeningOutletsBean.class).getData().getRecords();
        mBankNameAdapter.setNewData(records);
        if (10 > records.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        // The empty-state view is shown only when the result has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String info) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<AccountOpeningOutletsBean.RecordsBean> records = JsonUtils.GsonToBean(info, AccountOpeningOutletsBean.class).getData().getRecords();
        mBankNameAdapter.setNewData(records);
        if (10 > records.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void loadMore(String info) {
        List<AccountOpeningOutletsBean.RecordsBean> records = JsonUtils.GsonToBean(info, AccountOpeningOutletsBean.class).getData().getRecords();
        // Appends to the list; exactly ten records keep load-more open, so page 3 with ten records
        // lets page 4 be requested.
        mBankNameAdapter.addData(records);
        if (10 > records.size()) {
            mBankNameAdapter.loadMoreEnd();
        } else {
            mBankNameAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String info) {
        hideDialogCancelable();
        // Only a load-more had raised the page, so undoing it, for example 3 back to 2, makes the
        // next attempt ask for page 3 again.
        if (mBankNameAdapter.isLoading()) {
            page--;
            mBankNameAdapter.loadMoreFail();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(info);
    }

    @Override
    public void others(String info, int requestType) {

    }
}
