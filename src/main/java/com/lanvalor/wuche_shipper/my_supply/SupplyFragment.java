/*
 * Shows the shipper's supply orders in one paged list, filtered by the tab row and by criteria
 * returned from a search screen. Tab selection, pull-to-refresh, load-more and search results all
 * write filter fields or the page number and then call refreshData, which rebuilds the shared
 * mParams and asks the presenter for a page of 10 records with a request code (200, 201 or 202).
 * Item buttons either open another screen with the record code or store popupType and mCode and
 * show a confirmation popup. On confirmation, the popup listener sends code 10 to 13 or 100, and
 * others handles those replies. mParams and mBundle are shared and cleared before each use.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String>,
                                                              OnTabSelectListener {
    
    /**
     * Record from the latest item-button tap; others copies pushTargetChange onto it and passes it
     * to the release screen for edit or repeat.
     */
    private SupplyBean.RecordsBean mRecordsBean;
    private BasePresenterImpl mPresenter;
    private Intent mIntent;
    /**
     * Stays null until the first success, and clickRefreshData uses that null check to choose
     * request code 200 or 201.
     */
    private SupplyAdapter mSupplyAdapter;
    /**
     * Code of the record whose action is waiting for popup confirmation; the popup listener sends
     * it as the "codes" parameter or as the URL path.
     */
    private String mCode;
    private WCPopupWindow mWCPopupWindow;
    
    private MainActivity mMainActivity;
    
    @BindView(R.id.tab_layout) SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage) ViewPager mViewPager;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.default_img) LinearLayout default_img;
    @BindView(R.id.tv_searchNumber) TextView searchNumber;
    @BindView(R.id.rl_searchNumber) RelativeLayout rl_searchNumber;
    /**
     * One-based page number; full reloads reset it to 1, load-more increments it, and a failed
     * load-more decrements it again.
     */
    private int page = 1;
    /**
     * Filter fields sent with every list request, all starting empty; onTabSelect sets status,
     * isOftenOrder and isCancel, and onActivityResult sets the last four.
     */
    private String startGmtCreated = "";
    private String isOftenOrder = "";
    private String endGmtCreated = "";
    private String status = "";
    private String isCancel = "";
    private String mainOrderNumber = "";
    private String placeOfShipment = "";
    private String placeOfReceipt = "";
    private String coalTypeName = "";
    
    /**
     * One fragment per title, built in initView; tab selection here drives the list in this
     * fragment's own RecyclerView.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexes match the positions handled in onTabSelect, 0 to 8.
     */
    private final String[] mTitles = {
            "全部", "未接单", "已接单", "已装货", "已卸货", "已结算", "已完成", "已撤销", "常发货源"
    };
    
    public static SupplyFragment getInstance() {
        return new SupplyFragment();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.framgent_supply;
    }
    
    @Override
    public void initView() {
        // Casting assumes the host activity is MainActivity, whose loginAuthentication and
        // clickToJudge gate the clicks below.
        mMainActivity = (MainActivity) mActivity;
        
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        final MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        // The fragment itself is the refresh listener, so a pull calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置布局管理器
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(mActivity);
        // Only a click result equal to "1" sends a request; any other value leaves the popup's
        // action undone.
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    // mCode was set by the item-button tap that opened this popup.
                    mParams.put("codes", mCode);
                    // popupType picks the endpoint and request code; replies to 10 to 13 go to the
                    // else branch of others, which shows a toast and reloads.
                    switch (popupType) {
                        case 0://暂停
                            mPresenter.putData(UrlContent.PAUSE_ORDER_URL, mParams,
                                    mHeaders, 10);
                            break;
                        case 1://重新推送
                            mPresenter.putData(UrlContent.REFRESH_ORDER_URL, mParams,
                                    mHeaders, 11);
                            break;
                        case 2://删除货源
                            mPresenter.deleteData(UrlContent.SUPPLY_LIST_URL,
                                    mParams, mHeaders, 12);
                            break;
                        case 3://结束
                            mPresenter.putData(UrlContent.FINISH_ORDER_URL, mParams,
                                    mHeaders, 13);
                            break;
                        case 4://再来一单
                        case 5://编辑
                            // Edit and repeat-order both fetch the full record by putting the code
                            // in the path with no parameters; reply code 100 opens the release
                            // screen.
                            mParams.clear();
                            mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + mCode,
                                    mParams, mHeaders, 100);
                            break;
                    }
                }
            }
        });
    }
    
    @OnClick({R.id.tv_waybill, R.id.rl_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_waybill) {//运单
            // When loginAuthentication returns true the click is ignored.
            if (mMainActivity.loginAuthentication()) {
                return;
            }
            // Opening the full waybill list clears the four search filters and hides the badge,
            // and the empty mainOrderCode requests no single order.
            mainOrderNumber = "";
            placeOfShipment = "";
            placeOfReceipt = "";
            coalTypeName = "";
            rl_searchNumber.setVisibility(View.GONE);
            mBundle.clear();
            mBundle.putString("mainOrderCode", "");
            openActivity(WaybillListActivity.class, mBundle);
        } else if (v.getId() == R.id.rl_search) {//搜索
            if (mMainActivity.loginAuthentication()) {
                return;
            }
            // Current filters are passed so the search screen can start from them; the reply is
            // handled in onActivityResult.
            mIntent = new Intent(mActivity, SupplySearchActivity.class);
            mIntent.putExtra("mainOrderNumber", mainOrderNumber);
            mIntent.putExtra("placeOfShipment", placeOfShipment);
            mIntent.putExtra("placeOfReceipt", placeOfReceipt);
            mIntent.putExtra("coalTypeName", coalTypeName);
            startActivityForResult(mIntent, 10);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The list reloads with a loading dialog only while the fragment is visible; others also
        // calls this method after an action succeeds.
        if (!isHidden()) {
            showDialog();
            clickRefreshData();
        }
    }
    
    /**
     * Restarts at page 1 and chooses the first-load code 200 before any adapter exists, otherwise
     * the refresh code 201.
     */
    public void clickRefreshData() {
        page = 1;
        refreshData(null == mSupplyAdapter ? 200 : 201);
    }
    
    /**
     * Rebuilds mParams from scratch because the popup listener reuses the same map; the fixed page
     * size of 10 is what the "10 > list.size()" checks depend on.
     */
    private void refreshData(int type) {
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mParams.put("status", status);
        mParams.put("startGmtCreated", startGmtCreated);
        mParams.put("endGmtCreated", endGmtCreated);
        mParams.put("isOftenOrder", isOftenOrder);
        mParams.put("isCancel", isCancel);
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("placeOfShipment", placeOfShipment);
        mParams.put("placeOfReceipt", placeOfReceipt);
        mParams.put("coalTypeName", coalTypeName);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders,
                type);
    }
    
    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }
    
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; failed undoes it if the load fails.
        page++;
        refreshData(202);
    }
    
    @Override
    public void success(String bean) {
        hideDialog();
        // Each call builds a new adapter and re-attaches every listener, replacing any earlier
        // adapter.
        SupplyBean supplyBean = JsonUtils.GsonToBean(bean, SupplyBean.class);
        List<SupplyBean.RecordsBean> list = supplyBean.getData().getRecords();
        mSupplyAdapter = new SupplyAdapter(list);
        mRecyclerView.setAdapter(mSupplyAdapter);
        mSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When clickToJudge returns true the tap is ignored.
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                // Reads the adapter's current data, so position matches the list after any
                // setNewData or addData.
                List<SupplyBean.RecordsBean> list = adapter.getData();
                mRecordsBean = list.get(position);
                // Confirmed actions store popupType and mCode and show the popup, while navigation
                // actions put the code straight into mBundle.
                switch (view.getId()) {
                    case R.id.ll_oneMoreOrder://再来一单
                        popupType = 4;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("提示", "您确定要再来一单吗？",
                                "", "");
                        // default_img only serves as the anchor view for centering the popup.
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_adjustThePrice://调价
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(AdjustPriceActivity.class, mBundle);
                        break;
                    case R.id.ll_refresh://重新推送
                        popupType = 1;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "确定要向司机重新推送本单吗？",
                                "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_details://货源详情
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(DetailsActivity.class, mBundle);
                        break;
                    case R.id.ll_pause://货源暂停
                        popupType = 0;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示",
                                "订单暂停后司机不可接单！确认要暂停订单吗？", "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_quoteLayout://报价信息
                        mBundle.clear();
                        mBundle.putString("code", mRecordsBean.getCode());
                        openActivity(QuoteActivity.class, mBundle);
                        break;
                    case R.id.ll_delete://删除货源
                        popupType = 2;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "删除订单后不可恢复！确认要删除订单吗？",
                                "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_finish://结束货源
                        popupType = 3;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("操作提示", "确定要结束货源吗？",
                                "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_modify://编辑货源
                        popupType = 5;
                        mCode = mRecordsBean.getCode();
                        mWCPopupWindow.setShow("提示", "您确定要修改订单吗？",
                                "", "");
                        mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        mSupplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                List<SupplyBean.RecordsBean> list = adapter.getData();
                SupplyBean.RecordsBean rb = list.get(position);
                mBundle.clear();
                mBundle.putString("mainOrderCode", rb.getCode());
                openActivity(WaybillListActivity.class, mBundle);
            }
        });
        // Registers this fragment as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        mSupplyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // With a page size of 10, a shorter page is the last one: 7 records end load-more, while
        // exactly 10 leave it on, and the next scroll asks for page 2.
        if (10 > list.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when the page has no records.
        default_img.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void refresh(String bean) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Without an adapter yet, the reply goes through success so the adapter and its listeners
        // are created.
        if (null == mSupplyAdapter) {
            success(bean);
            return;
        }
        SupplyBean supplyBean = JsonUtils.GsonToBean(bean, SupplyBean.class);
        List<SupplyBean.RecordsBean> list = supplyBean.getData().getRecords();
        // Replaces the adapter's contents, matching page 1 set by every caller that uses code 201.
        mSupplyAdapter.setNewData(list);
        default_img.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > list.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
    }
    
    @Override
    public void loadMore(String bean) {
        SupplyBean supplyBean = JsonUtils.GsonToBean(bean, SupplyBean.class);
        List<SupplyBean.RecordsBean> list = supplyBean.getData().getRecords();
        // Appends to the existing adapter, which must already exist because load-more is only
        // wired up in success.
        mSupplyAdapter.addData(list);
        // For example, a page of 4 records ends load-more and a page of 10 re-enables it for the
        // next page.
        if (10 > list.size()) {
            mSupplyAdapter.loadMoreEnd();
        } else {
            mSupplyAdapter.loadMoreComplete();
        }
    }
    
    @Override
    public void failed(String bean) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back, so page 3 failing returns page to 2 and a
        // retry asks for page 3 again.
        if (null != mSupplyAdapter && mSupplyAdapter.isLoading()) {
            page--;
            mSupplyAdapter.loadMoreFail();
        }
        // The empty-state view shows if there is no adapter or it holds no records.
        default_img.setVisibility(null == mSupplyAdapter || mSupplyAdapter.getData().isEmpty()
                ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void others(String bean, int type) {
        hideDialog();
        // Code 100 is the record-detail reply for edit or repeat; popupType 4 (repeat) sends type
        // 2, otherwise type 1 (edit).
        if (type == 100) {
            try {
                DetailsBean detailsBean = JsonUtils.GsonToBean(bean, DetailsBean.class);
                DetailsBean.DataBean db = detailsBean.getData();
                mRecordsBean.setPushTargetChange(db.getPushTargetChange());
                mBundle.clear();
                mBundle.putSerializable("bean", mRecordsBean);
                mBundle.putInt("type", (popupType == 4 ? 2 : 1));//1为编辑 2再来一单
                openActivity(ReleaseSourceActivity.class, mBundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Action replies show the server message, then onResume reloads the list from page
                // 1.
                BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
                toastShow(baseBean.msg);
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 133 is handled, whatever the request code; data is read without a null
        // check.
        if (resultCode == 133) {
            // Counts the non-empty search filters for the badge; for example, an order number plus
            // a coal type gives 2, so the badge shows "2".
            searchFilterCount = 0;
            mainOrderNumber = data.getStringExtra("mainOrderNumber");
            placeOfShipment = data.getStringExtra("placeOfShipment");
            placeOfReceipt = data.getStringExtra("placeOfReceipt");
            coalTypeName = data.getStringExtra("coalTypeName");
            if (!TextUtils.isEmpty(mainOrderNumber)) {
                searchFilterCount++;
            }
            if (!TextUtils.isEmpty(placeOfShipment)) {
                searchFilterCount++;
            }
            if (!TextUtils.isEmpty(placeOfReceipt)) {
                searchFilterCount++;
            }
            if (!TextUtils.isEmpty(coalTypeName)) {
                searchFilterCount++;
            }
            rl_searchNumber.setVisibility(searchFilterCount == 0 ? View.GONE : View.VISIBLE);
            searchNumber.setText(String.format("%d", searchFilterCount));
            // Reloads from page 1 with the new search filters, and the tab filters stay as they
            // were.
            page = 1;
            refreshData(201);
        }
    }
    
    @Override
    public void onTabSelect(int position) {
        // For tabs 1 to 6, status is the position minus one, so tab 1 sends "0" and tab 6 sends
        // "5"; isCancel is "0" for those tabs and for the frequent-orders tab, and "1" for the
        // revoked tab.
        switch (position) {
            case 0://全部
                status = "";
                isOftenOrder = "";
                isCancel = "";
                break;
            case 1://未接单
            case 2://已接单
            case 3://已装货
            case 4://已卸货
            case 5://已结算
            case 6://已完成
                status = (position - 1) + "";
                isOftenOrder = "";
                isCancel = "0";
                break;
            case 7://已撤销
                status = "";
                isOftenOrder = "";
                isCancel = "1";
                break;
            case 8://常发货源
                status = "";
                isOftenOrder = "1";
                isCancel = "0";
                break;
        }
        // Every tab change reloads from page 1, and the search filters are kept.
        page = 1;
        refreshData(201);
    }
    
    @Override
    public void onTabReselect(int position) {
    
    }
    
    /**
     * Set by an item-button tap before the popup shows, then read when it is confirmed and again
     * in others to choose the release type.
     */
    private int popupType = 0;//0.暂停 1.重新推送 2.删除货源 3.结束 4.再来一单 5.编辑
    /**
     * Recomputed from scratch in each handled onActivityResult.
     */
    int searchFilterCount = 0;
    
    /**
     * Feeds the title list and the matching fragments to the ViewPager that the SlidingTabLayout
     * is bound to; the count follows mFragments, which holds nine entries after initView.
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
    
}
