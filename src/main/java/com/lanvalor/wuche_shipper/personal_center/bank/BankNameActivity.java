/*
 * Lets the user pick a bank from a paged, searchable list and returns the chosen record to the
 * calling screen. The adapter starts empty. Every change to the search text resets the page and
 * requests matching banks, and pull-to-refresh and load-more reuse the same name and page counter.
 * Results arrive in success, refresh and loadMore, which replace or append rows, and tapping a row
 * sets the activity result and finishes.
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

import java.io.Serializable;
import java.util.List;

public class BankNameActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText searchContent;
    private BankNameAdapter mBankNameAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Current search text, kept so that refresh and load-more repeat the same filter. It stays
     * empty until the user types.
     */
    private String name = "";
    private int page = 1;
    /**
     * Result code passed to setResult; the selected bank travels in the bankData extra.
     */
    public static final int BANK_NAME_CODE = 0x83;
    /**
     * One Intent is kept for the activity and filled only when a row is tapped.
     */
    Intent intent = new Intent();

    @Override
    protected void initView() {
        appBar("选择开户银行");

        searchContent.setHint("请填写开户银行");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter must exist before any response arrives, because success and refresh write to
        // it directly.
        setAdapter();

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialogCancelable();
        getData(name,200);

        searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {     }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke starts a new first-page request: typing
                // "ab" sends one request for "a" and another for "ab".
                name = s.toString();
                page = 1;
                getData(name, 201);
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_name;
    }

    private void setAdapter() {
        mBankNameAdapter = new BankNameAdapter(null);
        mRecyclerView.setAdapter(mBankNameAdapter);
        mBankNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankNameBean.RecordsBean> data = adapter.getData();
                // The cast needs RecordsBean to be Serializable; otherwise it throws
                // ClassCastException at tap time.
                intent.putExtra("bankData", (Serializable) data.get(position));
                setResult(BANK_NAME_CODE, intent);
                BankNameActivity.this.finish();
            }
        });
        mBankNameAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 获取银行信息
     */
    private void getData(String name, int code) {
        // The params map is shared, so it is rebuilt for each request with the type, status
        // filter, name and page.
        mParams.clear();
        mParams.put("type", "bank");
        mParams.put("status", 0);     //状态（0正常 1停用）
        mParams.put("name", name);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.DICT_URL1, mParams, mHeaders, code);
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
    public void success(String result) {
        BankNameBean bankNameBean = JsonUtils.GsonToBean(result, BankNameBean.class);
        List<BankNameBean.RecordsBean> data = bankNameBean.getData().getRecords();
        mBankNameAdapter.setNewData(data);
        // Fewer than 10 records marks the last page, so load-more stops.
        if (10 > data.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void others(String result, int position) {

    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        BankNameBean bankNameBean = JsonUtils.GsonToBean(result, BankNameBean.class);
        List<BankNameBean.RecordsBean> data = bankNameBean.getData().getRecords();
        // Replaces all rows, so results from earlier search text or earlier pages are discarded.
        mBankNameAdapter.setNewData(data);
        if (10 > data.size()) {
            mBankNameAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        BankNameBean bankNameBean = JsonUtils.GsonToBean(result, BankNameBean.class);
        List<BankNameBean.RecordsBean> data = bankNameBean.getData().getRecords();
        mBankNameAdapter.addData(data);
        // Exactly 10 or more records marks this load complete, so another page can be requested.
        if (10 > data.size()) {
            mBankNameAdapter.loadMoreEnd();
        } else {
            mBankNameAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(error);
        // Only load-more failures undo the page increment, so the next attempt asks for the same
        // page again.
        if (mBankNameAdapter != null && mBankNameAdapter.isLoading()) {
            page--;
            mBankNameAdapter.loadMoreFail();
        }
    }
}
