/*
 * Shows a pageable, searchable list of saved routes from one endpoint. The user can pick a route
 * to hand back to the caller, add or edit one in AddAddressActivity, or delete one after a
 * confirmation popup. Each request clears the shared parameter map, refills it with pageNum and
 * searchInfo, and passes the presenter a request code (200, 201, 202 or 10); results come back
 * through success, refresh, loadMore, failed or others. The page counter, search text and pending
 * delete code and position are fields shared by these callbacks, and mPresenter exists only after
 * onResume has run.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 常用路线
 */

public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Result code set on the caller's result when a route is picked; the chosen route travels as
     * the Serializable extra "bean".
     */
    public static final int COMMON_SIT_CODE = 105;//常用路线返回码

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private CommonSitAdapter mCommonSitAdapter;
    private WCPopupWindow mWCPopopWindow;//提示框
    /**
     * Last page number requested; reset to 1 for each fresh query and bumped by one per load-more.
     */
    private int page = 1;
    private BasePresenterImpl mPresenter;
    private String mSearchInfo = "";//搜索内容
    /**
     * Set when a row's delete button is tapped, then sent as "codes" once the popup is confirmed;
     * mPosition is removed from the adapter when the reply arrives in others.
     */
    private String mCode;//删除常用路线用到
    private int mPosition;//要删除条目的位置

    @Override
    protected void initView() {
        //常用路线
        appBar("常用路线");

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("新增路线");
        mSwipeRefreshLayout.setOnRefreshListener(this);

        setRecycleViewLayoutManager(mRecyclerView);

        //提示框
        mWCPopopWindow = new WCPopupWindow(this);
        mWCPopopWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the "1" answer from the popup triggers the delete; any other value just
                // closes it with no request.
                if (object.equals("1")) {
                    showDialog();
                    // The map is cleared first so pageNum and searchInfo from the list requests
                    // are not sent with the delete.
                    BasesActivity.mParams.clear();
                    BasesActivity.mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL, BasesActivity.mParams, BasesActivity.mHeaders, 10);
                }
            }
        });

    }

    @Override
    @OnClick({R.id.tv_right_text, R.id.iv_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right_text://新增路线
                mBundle.clear();
                // Type 0 opens the address screen for a new route; the edit button uses type 1
                // plus the route.
                mBundle.putInt("type", 0);
                openActivity(AddAddressActivity.class, mBundle);
                break;
            case R.id.iv_search://点击搜索
                mSearchInfo = getETString(et_searchContent);
                // An empty search only shows a toast and sends nothing, so the current list and
                // page stay as they are.
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请填写搜索内容");
                    return;
                }
                page = 1;
                mParams.clear();
                mParams.put("pageNum", page);
                mParams.put("searchInfo", mSearchInfo);
                mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // The presenter is rebuilt and page 1 reloaded with the current search each time the
        // screen resumes, so edits made in AddAddressActivity show on return. Code 200 is used
        // before any adapter exists, 201 afterwards.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, mCommonSitAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String data) {
        hideDialog();
        CommonSitBean bean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> list = bean.getData().getRecords();

        // A new adapter and all its listeners are created on every call, replacing any earlier
        // one.
        mCommonSitAdapter = new CommonSitAdapter(list);
        mRecyclerView.setAdapter(mCommonSitAdapter);
        mCommonSitAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCommonSitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击返回选中的路线
                List list = adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("bean", (Serializable) list.get(position));
                CommonSitActivity.this.setResult(COMMON_SIT_CODE, intent);
                finish();
            }
        });
        mCommonSitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List list = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_modify://修改
                        mBundle.clear();
                        mBundle.putSerializable("bean", (Serializable) list.get(position));
                        mBundle.putInt("type", 1);
                        openActivity(AddAddressActivity.class, mBundle);
                        break;
                    case R.id.tv_delete://删除
                        mWCPopopWindow.setShow("", "您确定要删除该条路线么？", "", "");
                        mWCPopopWindow.showAtLocation(tv_right_text, Gravity.CENTER, 0, 0);
                        mCode = ((CommonRouteBean) list.get(position)).getCode();
                        mPosition = position;
                        break;
                }
            }
        });
        // The server is treated as sending 10 rows per page: a page of, say, 7 rows means no
        // further pages, so load-more is turned off.
        if (10 > list.size())
            mCommonSitAdapter.loadMoreEnd();

        // The empty-state view shows only when the returned page has no rows.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // When no list has been built yet, the data goes through success so the adapter and
        // listeners get created.
        if (mCommonSitAdapter == null) {
            success(data);
            return;
        }

        CommonSitBean bean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> list = bean.getData().getRecords();
        mCommonSitAdapter.setNewData(list);

        if (10 > list.size())
            mCommonSitAdapter.loadMoreEnd();

        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CommonSitBean bean = JsonUtils.GsonToBean(data, CommonSitBean.class);
        List<CommonRouteBean> list = bean.getData().getRecords();
        mCommonSitAdapter.addData(list);

        // Exactly 10 rows leave load-more on for the next page; fewer end it.
        if (10 > list.size())
            mCommonSitAdapter.loadMoreEnd();
        else
            mCommonSitAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String error) {
        hideDialog();
        toastShow(error);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back. For example, if page 2 fails, page returns
        // to 1 and the next scroll asks for page 2 again.
        if (mCommonSitAdapter != null && mCommonSitAdapter.isLoading()) {
            page--;
            mCommonSitAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int requestCode) {
        hideDialog();
        try {
            BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
            toastShow(bean.msg);
            // The row at mPosition is removed after the reply's message is shown. Any exception
            // thrown here is caught and printed, so the list is left unchanged.
            mCommonSitAdapter.remove(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search filter and reloads page 1 of the full list.
        mSearchInfo = "";
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves ahead before the request; failed steps it back if the load fails.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 202);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

}
