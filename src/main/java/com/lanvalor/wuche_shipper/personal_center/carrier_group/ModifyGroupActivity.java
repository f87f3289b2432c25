/*
 * Shows the drivers in one carrier group as a paged list with pull-to-refresh and load-more, and
 * lets the user delete a driver, rename the group or add drivers chosen in AddDriverActivity.
 * Every request goes through mPresenter with a numeric tag: 200, 201 and 202 for list loads, and
 * 10, 11 and 12 for add, delete and rename, whose replies others() handles. All requests share
 * mParams, which is cleared before each is built. Tapping a row's delete icon or submitting the
 * rename dialog stores state in fields, and later callbacks read it back.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCEditPopupWindow;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ModifyGroupActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private ModifyGroupAdapter mModifyGroupAdapter;
    /**
     * The page number sent as pageNum. onRefresh resets it to 1, onLoadMoreRequested raises it,
     * and failed() lowers it again when a load-more fails.
     */
    private int page = 1;
    public static final int MODIFY_GROUP_CODE = 113;
    /**
     * Overwritten by each success and refresh reply, but not by loadMore. It is sent as
     * driverCodes on rename and handed to AddDriverActivity.
     */
    private String mDriverCodes;
    private String mTeamCode;
    private String mTeamName;
    private WCPopupWindow mWCPopupWindow;
    private WCEditPopupWindow mWCEditPopupWindow;
    /**
     * mCode and mPosition are set when a row's delete icon is tapped. The confirm handler and
     * others() case 11 read them back.
     */
    private String mCode;
    private int mPosition;
    /**
     * The name typed in the rename dialog. It is copied into mTeamName only after the server
     * returns status 0.
     */
    private String mTeamName1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_group;
    }

    @Override
    protected void initView() {
        appBar("分组信息");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mTeamCode = getIntent().getStringExtra("teamCode");
        mTeamName = getIntent().getStringExtra("teamName");
        tv_teamName.setText(mTeamName);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        page = 1;
        // mParams is shared by every request, so it is cleared first; otherwise keys from an
        // earlier request would be sent too.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 200);

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The confirm popup reports "1" for its confirm button; any other value closes it
                // without a request.
                if (o.equals("1")) {//确定
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);//删除传递司机的code
                    mPresenter.deleteData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 11);
                }
            }
        });
        mWCEditPopupWindow = new WCEditPopupWindow(this);
        mWCEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The rename request also resends mDriverCodes, so the group's current members are
                // posted together with the new name.
                mTeamName1 = o.toString();
                showDialog();
                mParams.clear();
                mParams.put("name", mTeamName1);
                mParams.put("teamCode", mTeamCode);
                mParams.put("driverCodes", mDriverCodes);
                mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 12);
            }
        });
    }

    @Override
    @OnClick({R.id.btn_addDriver, R.id.rl_layout})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addDriver://添加司机
                mBundle.clear();
                mBundle.putString("partyCode", mDriverCodes);
                Intent intent = new Intent(this, AddDriverActivity.class);
                // Both extras carry mDriverCodes, the codes from the latest list reply.
                intent.putExtra("partyCode", mDriverCodes);
                intent.putExtra("driverName", mDriverCodes);
                // The reply is handled in onActivityResult by its resultCode, not by
                // MODIFY_GROUP_CODE.
                startActivityForResult(intent, MODIFY_GROUP_CODE);
                break;
            case R.id.rl_layout:
                mWCEditPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                break;
        }
    }

    public void success(String result) {
        hideDialog();
        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        mDriverCodes = modifyGroupBean.getData().getDriverCodes();
        final List<ModifyGroupBean.RecordsBean> records = modifyGroupBean.getData().getPage().getRecords();
        // Each call builds a new adapter and attaches new listeners, replacing the previous
        // adapter.
        mModifyGroupAdapter = new ModifyGroupAdapter(records);
        mRecyclerView.setAdapter(mModifyGroupAdapter);
        mModifyGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModifyGroupBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mPosition = position;
                        // The code and position are read now because the confirm handler runs
                        // later, after the popup closes.
                        mCode = data.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "确定要删除" + data.get(position).getDriverName() + "吗？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });
        mModifyGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Pages hold 10 records. A reply with fewer, say 7, marks the last page. A reply with
        // exactly 10 leaves load-more on, and if the next page returns 0 records, that ends it.
        if (10 > records.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        }
        // The empty-state view is shown only when the reply has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        mDriverCodes = modifyGroupBean.getData().getDriverCodes();
        List<ModifyGroupBean.RecordsBean> records = modifyGroupBean.getData().getPage().getRecords();
        // Replaces the list with page 1, dropping any pages loaded earlier.
        mModifyGroupAdapter.setNewData(records);
        if (10 > records.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unlike success and refresh, this neither hides the dialog nor updates mDriverCodes.
     */
    public void loadMore(String result) {
        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        List<ModifyGroupBean.RecordsBean> records = modifyGroupBean.getData().getPage().getRecords();
        mModifyGroupAdapter.addData(records);
        if (10 > records.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        } else {
            mModifyGroupAdapter.loadMoreComplete();
        }
    }

    public void failed(String error) {
        hideDialog();
        toastShow(error);
        mSwipeRefreshLayout.setRefreshing(false);
        // The page count is rolled back only if a load-more was running. For example, if loading
        // page 3 fails, page drops back to 2, so the next request asks for page 3 again.
        if (mModifyGroupAdapter != null && mModifyGroupAdapter.isLoading()) {
            page--;
            mModifyGroupAdapter.loadMoreFail();
        }
    }

    public void others(String code, int which) {
        hideDialog();
        try {
            BaseBean bean = JsonUtils.GsonToBean(code, BaseBean.class);
            toastShow(bean.msg);
            // Any status other than 0 shows the server message but changes no state.
            if (bean.status != 0) return;
            switch (which) {
                case 10://添加司机
                    onRefresh();
                    break;
                case 11://删除司机
                    // The row is removed at once, then page 1 is fetched again so that
                    // mDriverCodes no longer holds the deleted driver.
                    mModifyGroupAdapter.remove(mPosition);
                    onRefresh();//重新取分组成员，再添加司机或改名时不带回删掉的司机
                    break;
                case 12:
                    tv_teamName.setText(mTeamName1);
                    mTeamName = mTeamName1;//再添加司机时用新名称
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        // Uses tag 200, the first-load tag, while no adapter exists yet, and 201 after that.
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders,
                mModifyGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 111 is handled, and it needs data carrying partyCode; any other result
        // is ignored.
        switch (resultCode) {
            case 111:
                String driverCodes = data.getStringExtra("partyCode");
                showDialog();
                mParams.clear();
                // Uses mTeamName, which others() updates after a successful rename, so adding
                // drivers keeps the new name.
                mParams.put("name", mTeamName);
                mParams.put("teamCode", mTeamCode);
                mParams.put("driverCodes", driverCodes);
                mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
                break;
        }
    }
}
