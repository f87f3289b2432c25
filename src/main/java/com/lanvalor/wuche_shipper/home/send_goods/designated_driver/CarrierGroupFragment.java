/*
 * Lists carrier groups in a paged, pull-to-refresh list and lets the user add, edit, delete or
 * pick one. Page requests go through a BasePresenterImpl with a request code, and the replies
 * arrive in success, refresh and loadMore, which build or update a single CarrierGroupAdapter. A
 * delete is confirmed in a popup, sent with code 10 and finished in others. Picking a row returns
 * its code and name to the host activity and closes it. The callbacks share page, mPosition and
 * mCode, and onResume reloads page 1 each time the fragment comes back into view.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupAdapter;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupBean;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.ModifyGroupActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CarrierGroupFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {
    /**
     * Result code passed to setResult when a group is picked, so the caller can tell this answer
     * apart from its other results.
     */
    public static final int CARRIER_GROUP_CODE = 125;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private CarrierGroupAdapter mCarrierGroupAdapter;
    private BasePresenterImpl mPresenter;

    /**
     * Page last requested: onResume and onRefresh reset it to 1, onLoadMoreRequested raises it,
     * and failed lowers it again when a next-page load fails.
     */
    private int page = 1;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Both are set together when a row's delete button is tapped. The confirmed request sends
     * mCode and others() removes row mPosition, so both must still describe the same row when the
     * reply arrives.
     */
    private int mPosition; //待删除的位置
    private String mCode;//待删除的车队编号

    public static CarrierGroupFragment getInstance() {
        return new CarrierGroupFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_carrier_group;
    }

    @Override
    public void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(mActivity);
        // Only the value "1" from the popup starts the delete; any other value does nothing.
        // Request code 10 sets this request apart from the list loads, which use 200, 201 and 202.
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                if (obj.equals("1")) {
                    showDialog();
                    // mParams is shared with the list requests, so it is cleared first; otherwise
                    // acceptType and pageNum would be sent along with the delete.
                    mParams.clear();
                    mParams.put("teamCodes", mCode);
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_add})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.btn_add: //添加车队
                // No result is read back here; the new group appears because onResume reloads page
                // 1 on return.
                openActivity(AddGroupActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);

    }

    @Override
    public void success(String result) {
        hideDialog();
        CarrierGroupBean bean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> mRecords = bean.getData().getRecords();

        mCarrierGroupAdapter = new CarrierGroupAdapter(mRecords);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);

        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> datas = adapter.getData();
                switch (view.getId()) {
                    // Only remembers the row and asks for confirmation; the delete itself is sent
                    // from the popup listener set up in initView.
                    case R.id.tv_delete:
                        mPosition = position;
                        mCode = datas.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "确定要删除"+ datas.get(position).getName() + "？","","");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.tv_modify:
                        // mBundle is shared, so it is cleared to keep earlier extras out of the
                        // modify screen.
                        mBundle.clear();
                        mBundle.putString("teamCode", datas.get(position).getCode());
                        mBundle.putString("teamName", datas.get(position).getName());
                        openActivity(ModifyGroupActivity.class, mBundle);
                        break;

                }
            }
        });

        mCarrierGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                List<CarrierGroupBean.RecordsBean> datas = adapter.getData();

                // Picking a row ends the selection: the host activity receives teamCode and
                // teamName with CARRIER_GROUP_CODE and is finished.
                Intent mIntent = new Intent();
                mIntent.putExtra("teamCode",datas.get(position).getCode());
                mIntent.putExtra("teamName",datas.get(position).getName());
                mActivity.setResult(CarrierGroupFragment.CARRIER_GROUP_CODE,mIntent);
                mActivity.finish();
            }
        });

        mCarrierGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 rows counts as the last page. With 7 rows, loadMoreEnd stops further page
        // requests; with 10, the next page can still be requested.
        if (10 > mRecords.size())
            mCarrierGroupAdapter.loadMoreEnd();
        // The placeholder layout is shown only when this page has no rows.
        mLinearLayout.setVisibility(mRecords.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCarrierGroupAdapter == null) {
            success(result);
            return;
        }

        CarrierGroupBean bean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> mRecords = bean.getData().getRecords();
        // setNewData swaps in all the rows while keeping the existing adapter and its listeners.
        mCarrierGroupAdapter.setNewData(mRecords);
        if (10 > mRecords.size())
            mCarrierGroupAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(mRecords.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void loadMore(String result) {
        // Appends the next page. The adapter already exists here, because load-more is only wired
        // up in success().
        CarrierGroupBean bean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> mRecords = bean.getData().getRecords();
        mCarrierGroupAdapter.addData(mRecords);
        if (10 > mRecords.size())
            mCarrierGroupAdapter.loadMoreEnd();
        else
            mCarrierGroupAdapter.loadMoreComplete();
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        BaseBean mBaseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(mBaseBean.msg);
        if (mBaseBean.status == 0){
            mCarrierGroupAdapter.remove(mPosition);
        }
    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCarrierGroupAdapter != null && mCarrierGroupAdapter.isLoading()) {
            // Undoes the raise from onLoadMoreRequested so a retry asks for the same page: if page
            // 2 fails, page drops back to 1 and the next load-more requests 2 again.
            page--;
            mCarrierGroupAdapter.loadMoreFail();
        }
    }
}
