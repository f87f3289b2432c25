/*
 * Shows a paged list of bids for one order, identified by the "code" intent extra, and lets the
 * user choose one bid's carrier after a confirmation popup. Every request goes through mPresenter
 * using the shared mParams map, which is cleared and refilled before each call, while page tracks
 * the last page asked for. success builds the adapter and its listeners, refresh replaces its
 * data, loadMore appends to it, and failed rolls page back when a load-more fails. A confirmed
 * choice posts the record's code, weight and vehicle count, and a reply with status 0 in others
 * reloads from page one.
 */
package com.lanvalor.wuche_shipper.my_supply.quote;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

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
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class QuoteActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    private String mCode;
    private BasePresenterImpl mPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private WCPopupWindow mWcPopupWindow;
    /**
     * Record whose select button was tapped last; the popup listener reads it on confirm, so it is
     * set before the popup is shown.
     */
    private QuoteBean.RecordsBean mRecordsBean;
    private QuoteAdapter mQuoteAdapter;
    /**
     * Page of the most recent list request, starting at 1; raised before each load-more and
     * lowered again in failed if that load fails.
     */
    private int page = 1;

    @Override
    protected void initView() {
        appBar("竞价列表");

        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared by every request here, so it is cleared first to drop keys left by an
        // earlier call such as selectBidWeight.
        mParams.clear();
        mParams.put("mainOrderCode", mCode);//订单code
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 200);

        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object option) {
                // Only option "1" sends the selection; any other option does nothing in this
                // listener.
                if (option.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    mParams.put("selectBidWeight", mRecordsBean.getBidWeight().toPlainString());//吨
                    mParams.put("selectBidCount", mRecordsBean.getBidCount());//车辆数
                    mPresenter.postData(UrlContent.SELECT_CARRIER_URL, mParams, mHeaders, 11);
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_quote;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("mainOrderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("mainOrderCode", mCode);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BID_LIST_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        QuoteBean quoteBean = JsonUtils.GsonToBean(response, QuoteBean.class);
        List<QuoteBean.RecordsBean> list = quoteBean.getData().getRecords();

        // Each call makes a new adapter and binds its listeners again; refresh also comes here
        // when no adapter exists yet.
        mQuoteAdapter = new QuoteAdapter(list);
        mRecyclerView.setAdapter(mQuoteAdapter);

        mQuoteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_select:
                        List<QuoteBean.RecordsBean> data = adapter.getData();

                        // position indexes the adapter's current data, which includes records
                        // appended by loadMore.
                        mRecordsBean = data.get(position);
                        mWcPopupWindow.setShow("操作提示", "确定要选择司机" + mRecordsBean.getDriverName() + "承运货物吗", "", "");
                        mWcPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });

        mQuoteAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 records ends paging: 7 records stops further load-more callbacks, while
        // exactly 10 leaves load-more on.
        if (10 > list.size())
            mQuoteAdapter.loadMoreEnd();

        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh can arrive before any list was shown, for example after the first load failed,
        // so the adapter is built through success.
        if (mQuoteAdapter == null) {
            success(response);
            return;
        }
        QuoteBean quoteBean = JsonUtils.GsonToBean(response, QuoteBean.class);
        List<QuoteBean.RecordsBean> list = quoteBean.getData().getRecords();

        mQuoteAdapter.setNewData(list);
        if (10 > list.size())
            mQuoteAdapter.loadMoreEnd();

        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String response) {
        QuoteBean quoteBean = JsonUtils.GsonToBean(response, QuoteBean.class);
        List<QuoteBean.RecordsBean> list = quoteBean.getData().getRecords();

        mQuoteAdapter.addData(list);
        // Same threshold as the first page: 10 records completes this load and allows another, 9
        // ends paging.
        if (10 > list.size())
            mQuoteAdapter.loadMoreEnd();
        else
            mQuoteAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String failed) {
        hideDialog();
        toastShow(failed);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more touches page: a failed request for page 3 sets page back to 2,
        // so the next attempt asks for 3 again.
        if (mQuoteAdapter != null && mQuoteAdapter.isLoading()) {
            page--;
            mQuoteAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int what) {
        hideDialog();
        try {
            BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
            toastShow(baseBean.msg);

            // On status 0 the list is reloaded from page one; any other status only shows the
            // message.
            if (baseBean.status == 0)
                onRefresh();
        } catch (Exception e) {
            // A reply that cannot be parsed is only logged; the dialog was already hidden above.
            e.printStackTrace();
        }
    }

}
