/*
 * Shows a paged, searchable list of drivers, lets the user tick several, and returns the chosen
 * drivers' codes and names to the host activity. The selection starts from the partyCode and
 * driverName extras of the host's intent. It is kept in mPartyCode and mDriverName as two
 * comma-joined strings whose entries line up by position. Ticking a driver appends to both
 * strings, unticking blanks the matching entries in both, and the confirm button drops the blanks
 * and returns the rest with DRIVER_CODE. Every list request goes through getData, so callers clear
 * mParams and add any search term first.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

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
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddDriverAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/*
* 指派司机-----司机
* */

public class DriverFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;

    private AddDriverAdapter mAddDriverAdapter;
    private BasePresenterImpl mPresenter;

    private int page = 1;
    /**
     * Search term reused by onRefresh and onLoadMoreRequested so that later pages stay filtered.
     */
    private String mSearchInfo = "";

    private String mPartyCode; //记录已经选择的司机的code
    private String mDriverName; //记录已经选择的司机的姓名
    /**
     * Result code passed to setResult along with the chosen drivers.
     */
    public static final int DRIVER_CODE = 106;


    public static DriverFragment getInstance() {
        return new DriverFragment();
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        // The extras may carry an earlier selection as comma-joined codes and names. Without
        // partyCode, both strings start empty, so the appending and splitting below work on
        // strings and not on null.
        mPartyCode = mActivity.getIntent().getStringExtra("partyCode");
        mDriverName = mActivity.getIntent().getStringExtra("driverName");
        if (mPartyCode == null) {
            mPartyCode = "";
            mDriverName = "";
        }
        showDialog();
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mParams.clear();
        getData(200);
    }

    /**
     * 获取数据
     */
    private void getData(int id) {
        // Does not clear mParams. It adds the fixed filters on top of what the caller put in, such
        // as searchInfo, so every caller clears mParams first.
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mParams.put("branchCodeExt", UrlContent.BRANCH_CODE);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }


    @Override
    @OnClick({R.id.tv_search, R.id.btn_determine})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_search: //搜索
                // mSearchInfo is set before the empty check. An empty entry sends no request now,
                // but it still clears the term that later refreshes and page loads send.
                mSearchInfo = et_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请填写搜索内容");
                    return;
                }
                page = 1;
                showDialog();
                mParams.clear();
                mParams.put("searchInfo", mSearchInfo);
                getData(201);
                break;
            case R.id.btn_determine: //确认选择
                //处理司机姓名和司机编号
                String mPartNo = "";
                String mName = "";
                // Drops the blank entries left by removals. With mPartyCode ",A,,B" and
                // mDriverName ",Ann,,Bob", the loop keeps A and B and builds ",A,B" and
                // ",Ann,Bob".
                String[] partNos = mPartyCode.split(",");
                String[] names = mDriverName.split(",");
                for (int i = 0;i < partNos.length;i++){
                    if (!TextUtils.isEmpty(partNos[i])){
                        mPartNo = mPartNo + "," + partNos[i];
                        // Names are taken by the same index as codes, so this relies on both
                        // strings lining up entry by entry.
                        mName = mName + "," + names[i];
                    }
                }
                if (!TextUtils.isEmpty(mPartNo)){
                    // Removes the leading comma, so ",A,B" becomes "A,B". If nothing was kept,
                    // both values stay "" and empty strings are returned.
                    mPartNo = mPartNo.substring(1,mPartNo.length());
                    mName = mName.substring(1,mName.length());
                }


                Intent mIntent = new Intent();
                mIntent.putExtra("partyCode", mPartNo);
                mIntent.putExtra("driverName", mName);
                mActivity.setResult(DRIVER_CODE, mIntent);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        if (!TextUtils.isEmpty(mSearchInfo))
            mParams.put("searchInfo", mSearchInfo);
        getData(201);

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        if (!TextUtils.isEmpty(mSearchInfo))
            mParams.put("searchInfo", mSearchInfo);
        getData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        DriverBean bean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> mRecords = bean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(mRecords);
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);

        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> datas = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean bean = datas.get(position);
                        // Toggles one driver. Unticking blanks its entry in both strings. Ticking
                        // appends it, so starting from "" and ticking A gives ",A" for codes and
                        // ",Ann" for names.
                        if (datas.get(position).getSelect().equals("1")) { //已选
                            removeSelected(bean.getPartyCode());
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("0");
                        } else { //未选
                            mPartyCode = mPartyCode + "," + bean.getPartyCode();
                            mDriverName = mDriverName + "," + bean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            bean.setSelect("1");
                        }
                        // Redraws all rows so the adapter's display follows the updated selection.
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Fewer than 10 rows counts as the last page, so loadMoreEnd stops further page requests.
        if (10 > mRecords.size())
            mAddDriverAdapter.loadMoreEnd();

        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);

    }

    private void removeSelected(String partyCode) {
        // The limit -1 keeps trailing empty entries, and matches are blanked rather than deleted,
        // so codes and names keep the same length and positions. For example, ",A,B" with A
        // removed becomes ",,B".
        String[] codes = mPartyCode.split(",", -1);
        String[] names = mDriverName.split(",", -1);
        for (int i = 0; i < codes.length && i < names.length; i++) {
            if (codes[i].equals(partyCode)) {
                codes[i] = "";
                names[i] = "";
            }
        }
        mPartyCode = TextUtils.join(",", codes);
        mDriverName = TextUtils.join(",", names);
    }

    @Override
    public void refresh(String result) {
        if (mAddDriverAdapter == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            success(result);
            return;
        }
        // The selection is passed in before the new rows are set, since ticks made on earlier
        // pages still apply.
        mAddDriverAdapter.setSelect(mPartyCode);
        mSwipeRefreshLayout.setRefreshing(false);

        DriverBean bean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> mRecords = bean.getData().getRecords();
        mAddDriverAdapter.setNewData(mRecords);
        if (10 > mRecords.size())
            mAddDriverAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialog();
    }

    @Override
    public void loadMore(String result) {
        // Same as in refresh: the adapter gets the current selection before the next page is
        // appended.
        mAddDriverAdapter.setSelect(mPartyCode);
        DriverBean bean = JsonUtils.GsonToBean(result, DriverBean.class);
        List<DriverBean.RecordsBean> mRecords = bean.getData().getRecords();
        mAddDriverAdapter.addData(mRecords);
        if (10 > mRecords.size())
            mAddDriverAdapter.loadMoreEnd();
        else
            mAddDriverAdapter.loadMoreComplete();
    }

    @Override
    public void others(String result, int requestCode) {

    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Undoes the raise from onLoadMoreRequested, so retrying load-more requests the same page
        // again.
        if (mAddDriverAdapter != null && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
    }


}
