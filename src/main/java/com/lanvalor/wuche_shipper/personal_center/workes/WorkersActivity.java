/*
 * Shows a company's members, grouped by role into tabs, with calling, editing, adding and deleting
 * members. On start it requests the role list (request code 100), builds one tab page per role and
 * selects the first tab, which loads page 1 of that role's employees. Each employee request
 * carries a code: 200 when no list adapter exists yet, 201 to reload and 202 for the next page.
 * The presenter reports results back through success, refresh, loadMore, failed or others. The
 * fields page, staffTypes, mData and mCode are shared between these callbacks, and mData must be
 * loaded before any tab or member action can use it.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功	能：公司成员
 */
public class WorkersActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    private BasePresenterImpl mPresenter;
    private WorkersAdapter mWorkersAdapter;
    /**
     * One-based page number sent as pageNum. Tab changes and refreshes reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    private int page = 1;
    private WCPopupWindow mWCPopupWindow;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * staffTypes holds the selected role's code and stays empty until the role list has loaded.
     * mCode holds the code of the member chosen for deletion, and the popup's confirm handler
     * reads it.
     */
    private String mCode, staffTypes = "", mRoleName, mRoleType;
    /**
     * Stays null until the role list (request 100) succeeds, so the click handlers check it before
     * opening the add or edit screen.
     */
    private ArrayList<WorkersTitleBean.DataBean> mData;

    @Override
    protected void initView() {
        appBar("公司成员");
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("添加成员");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is one map reused by every request, so it is cleared before each request to drop
        // keys left from the last one.
        mParams.clear();
        mPresenter.getData(UrlContent.SHIPMENT_ROLES_URL, mParams, mHeaders, 100);
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object view) {
                // Only the value "1" from the popup starts a delete of the member stored in mCode.
                // The reply comes back with request code 10 and is handled in others.
                if (view.equals("1")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.PAYEE_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_right_text})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right_text:
                // Without the role list, the add screen has no roles to offer, so the click is
                // refused with a toast.
                if (mData == null) {
                    toastShow("获取数据失败");
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("workersTitle", mData);
                openActivity(AddWorkersActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty staffTypes means no role has been selected yet, because the role list has not
        // arrived. Loading then would send an empty roleCode, so it is skipped.
        if (TextUtils.isEmpty(staffTypes)) {
            return;
        }
        showDialogCancelable();
        // Reloads the current role when returning to this screen, for example after adding or
        // editing a member. It uses 200 for the first load and 201 once a list exists.
        refreshData(mWorkersAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabSelect(int position) {
        page = 1;
        // Copies the tapped role's code, name and type. The name and type are later passed to the
        // edit screen, and the code is used as roleCode in every employee request.
        staffTypes = mData.get(position).getCode();
        mRoleName = mData.get(position).getRoleName();
        mRoleType = mData.get(position).getRole();
        refreshData(mWorkersAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    public void refreshData(int requestCode) {
        mParams.clear();
        mParams.put("roleCode", staffTypes);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.SHIPMENT_EMPLOYEES_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it. failed() undoes this step if the request
        // fails.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String successData) {
        // Builds a new adapter and attaches it, replacing any earlier one. The load-more and
        // item-click listeners are attached again on the new adapter.
        WorkersBean bean = JsonUtils.GsonToBean(successData, WorkersBean.class);
        List<WorkersBean.RecordsBean> records = bean.getData().getRecords();
        mWorkersAdapter = new WorkersAdapter(records);
        mRecyclerView.setAdapter(mWorkersAdapter);
        mWorkersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mWorkersAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which includes pages appended
                // by loadMore.
                final WorkersBean.RecordsBean recordsBean = (WorkersBean.RecordsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_phone:
                        final String phone = recordsBean.getPhone();
                        // A record without a phone number does nothing, instead of opening the
                        // dialer with an empty tel: URI.
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                    case R.id.tv_modify:
                        if (mData == null) {
                            toastShow("获取数据失败");
                            return;
                        }
                        mBundle.clear();
                        mBundle.putSerializable("workersTitle", mData);
                        mBundle.putSerializable("beanWorkers", recordsBean);
                        mBundle.putString("roleName", mRoleName);
                        mBundle.putString("shipmentRoleType", mRoleType);
                        openActivity(AddWorkersActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:
                        // The code is stored before the popup shows, because the confirm callback
                        // only receives the popup's value and not the record.
                        mCode = recordsBean.getCode();
                        mWCPopupWindow.setShow("删除提示", "确定要删除" + recordsBean.getUserName() + "吗？", "", "");
                        mWCPopupWindow.showAtLocation(mRecyclerView, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        // A page is treated as full at 10 records. Fewer, say 7, means this is the last page, so
        // load-more is switched off.
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String successData) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, the reload is handed to success, which creates one.
        if (mWorkersAdapter == null) {
            success(successData);
            return;
        }
        WorkersBean bean = JsonUtils.GsonToBean(successData, WorkersBean.class);
        List<WorkersBean.RecordsBean> records = bean.getData().getRecords();
        // Replaces the whole list, because a reload always asks for page 1.
        mWorkersAdapter.setNewData(records);
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String successData) {
        WorkersBean bean = JsonUtils.GsonToBean(successData, WorkersBean.class);
        List<WorkersBean.RecordsBean> records = bean.getData().getRecords();
        // Appends the page to the end of the list. loadMoreComplete re-arms paging only when a
        // full page of 10 arrived.
        mWorkersAdapter.addData(records);
        if (10 > records.size()) {
            mWorkersAdapter.loadMoreEnd();
        } else {
            mWorkersAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String failedData) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls page back. For example, if the request for page 3 fails,
        // page returns to 2, so the retry asks for page 3 again.
        if (mWorkersAdapter != null && mWorkersAdapter.isLoading()) {
            page--;
            mWorkersAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String successData, int requestCode) {
        if (requestCode == 10) {
            try {
                BaseBean bean = JsonUtils.GsonToBean(successData, BaseBean.class);
                toastShow(bean.msg);
                // Status 0 means the delete succeeded, so the list reloads from page 1 to drop the
                // removed member.
                if (bean.status == 0) {
                    onRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 100) {
            try {
                WorkersTitleBean bean = JsonUtils.GsonToBean(successData, WorkersTitleBean.class);
                // On a non-zero status mData stays null, so adding and editing stay blocked with a
                // toast.
                if (bean.status != 0) {
                    toastShow(bean.msg);
                    hideDialogCancelable();
                    return;
                }
                mData = bean.getData();
                // Creates one fragment per role, in the same order as mData, so MyPagerAdapter can
                // take titles from mData and pages from mFragments with the same index.
                for (int i = 0; i < mData.size(); i++) {
                    mFragments.add(SimpleCardFragment.getInstance(mData.get(i).getRoleName()));
                }
                MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
                mViewPager.setAdapter(adapter);
                mSlidingTabLayout.setViewPager(mViewPager);
                mSlidingTabLayout.setOnTabSelectListener(this);
                // Setting up the tabs does not load any data, so the first role is selected by
                // hand to start the first employee request.
                onTabSelect(0);
            } catch (Exception e) {
                hideDialogCancelable();
                e.printStackTrace();
            }
        }
    }

    /**
     * Supplies the ViewPager that SlidingTabLayout draws its tabs from. The page count comes from
     * mFragments and the titles come from mData.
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
            return mData.get(position).getRoleName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    protected int getContentViewX() {
        // Layout that holds the tabs, pager, swipe-refresh list and empty-state view bound above.
        return R.layout.activity_workers;
    }

}
