/*
 * Shows a paged list of invoices filtered by status, with one tab per status above it. initView
 * builds the tabs over placeholder pages and sends the first request. Pull-to-refresh, load-more
 * and tab selection each rebuild the shared mParams from page and invoiceStatus before calling the
 * presenter. success, refresh and loadMore parse the JSON reply into InvoiceListBean records and
 * then create, replace or extend the adapter. failed undoes a pending page step. A reply with
 * fewer than 10 records is treated as the last page.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {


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

    /**
     * Holds one placeholder page per entry of mTitles, in the same order, so tab positions line up
     * with the titles and with the cases in onTabSelect.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "全部", "待审核", "已开票", "已取消"
    };
    private InvoiceListAdapter mInvoiceListAdapter;

    private BasePresenterImpl mPresenter;
    /**
     * Page currently requested: reset to 1 by refresh and tab changes, raised by load-more and
     * lowered again if that load fails.
     */
    private int page = 1;
    private String invoiceStatus = "";//发票状态 0 待审核 1 已开票 2 已取消
    @Override
    protected void initView() {
        appBar("发票列表");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);


        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is shared by every request, so it is cleared first to drop keys left by earlier
        // calls.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("invoiceStatus", invoiceStatus);
        // Each caller passes its own code: 200 here, 201 for refresh and tab changes, 202 for
        // load-more.
        mPresenter.getData(UrlContent.INVOICE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("invoiceStatus", invoiceStatus);
        mPresenter.getData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request is sent; failed steps it back if the load fails.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("invoiceStatus", invoiceStatus);
        mPresenter.getData(UrlContent.INVOICE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String o) {
        hideDialog();
        InvoiceListBean bean = JsonUtils.GsonToBean(o, InvoiceListBean.class);
        List<InvoiceListBean.RecordsBean> records = bean.getData().getRecords();

        // A new adapter is made on each call and bound to the RecyclerView, with this activity as
        // the load-more listener.
        mInvoiceListAdapter = new InvoiceListAdapter(records);
        mRecyclerView.setAdapter(mInvoiceListAdapter);
        mInvoiceListAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mInvoiceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                // mBundle is a static bundle reached through BasesActivity, so it is cleared
                // before the invoice code is put in.
                BasesActivity.mBundle.clear();
                BasesActivity.mBundle.putString("code", ((InvoiceListBean.RecordsBean)data.get(position)).getCode());
                openActivity(InvoicingInfoActivity.class, BasesActivity.mBundle);
            }
        });

        // Fewer than 10 records marks the last page; for example, 7 records stop further load-more
        // calls.
        if (10 > records.size())
            mInvoiceListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String e) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this, e, Toast.LENGTH_SHORT).show();
        // Only a failed load-more moves page back. For example, a failed request for page 3 leaves
        // page at 2, so the next attempt asks for page 3 again.
        if (mInvoiceListAdapter != null && mInvoiceListAdapter.isLoading()) {
            page--;
            mInvoiceListAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String o) {
        mSwipeRefreshLayout.setRefreshing(false);
        // No adapter exists yet, so the reply is handled as a first load by success.
        if (mInvoiceListAdapter == null) {
            success(o);
            return;
        }
        InvoiceListBean mInvoiceListBean = JsonUtils.GsonToBean(o, InvoiceListBean.class);
        List<InvoiceListBean.RecordsBean> records = mInvoiceListBean.getData().getRecords();
        mInvoiceListAdapter.setNewData(records);
        if (10 > records.size())
            mInvoiceListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String o) {
        InvoiceListBean mInvoiceListBean = JsonUtils.GsonToBean(o, InvoiceListBean.class);
        List<InvoiceListBean.RecordsBean> records = mInvoiceListBean.getData().getRecords();
        // New rows go after the existing ones. With 10 or more, more may follow, so loading is
        // only marked complete.
        mInvoiceListAdapter.addData(records);
        if (10 > records.size())
            mInvoiceListAdapter.loadMoreEnd();
        else mInvoiceListAdapter.loadMoreComplete();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_list;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab 0 clears the filter, and tabs 1 to 3 send their position minus one; for example, tab
        // 2 sends "1". Any other position keeps the current status.
        switch (position) {
            case 0:
                invoiceStatus = "";
                break;
            case 1:
            case 2:
            case 3:
                invoiceStatus = "" + (position - 1);
                break;
        }
        // A new filter always starts again from page 1 and uses the refresh code 201.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("invoiceStatus", invoiceStatus);
        mPresenter.getData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void others(String path, int url) {

    }

    /**
     * Serves the placeholder fragments and their titles from mFragments and mTitles, which must
     * stay the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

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
}
